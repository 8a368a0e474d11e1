package com.garena.pay.android.data;

/**
 * Stand-in for Garena payment (billing), which cannot be had here; not the real library.
 * The stand-in takes no payment, so there is nothing to tell of it.
 */
public class TransactionInfo {
}
