package com.meltevia.integrate.bean;

/**
 * A game event. code 1000 means the player has entered the game.
 */
public class SubmitExtraDataParams {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
