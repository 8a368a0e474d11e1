// Stand-in for Garena payment (billing), which cannot be had here; not the real library.
package com.garena.pay.android.data;

/**
 * Values below CLOSED_WITH_ERROR are paid.
 */
public enum TransactionStatus {
    COMPLETED(0), CLOSED_WITH_ERROR(1);

    private final int value;

    TransactionStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
