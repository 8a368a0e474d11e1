// Stand-in for Garena payment (billing), which cannot be had here; not the real library.
package com.garena.pay.android.data;

/**
 * The stand-in takes no payment, so there is nothing to tell of it.
 */
public class TransactionInfo {
}
