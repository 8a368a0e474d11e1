/*
 * Exposes one custom permission name as a constant inside a nested permission class.
 */
package com.renlara.garena_google;

public final class Manifest {

    public static final class permission {
        public static final String PUSH_NOTIFICATION_TOKEN_UPDATE = "com.garena.game.ddtmycn.permission.PUSH_NOTIFICATION_TOKEN_UPDATE";
    }
}
