// Stand-in for Garena payment (billing), which cannot be had here; not the real library.
package com.garena.pay.android;

import com.garena.pay.android.data.TransactionInfo;
import com.garena.pay.android.data.TransactionStatus;

public interface GGPayResponseCallback {

    void onPaymentProcessed(TransactionStatus status, Exception exception, TransactionInfo transactionInfo);
}
