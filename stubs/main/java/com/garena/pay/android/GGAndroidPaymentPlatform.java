// Stand-in for Garena payment (billing), which cannot be had here; not the real library.
package com.garena.pay.android;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.garena.pay.android.data.GGPayment;
import com.garena.pay.android.data.TransactionInfo;
import com.garena.pay.android.data.TransactionStatus;

/**
 * It logs each payment it is handed and answers unpaid. Only a test's own call of
 * answerNextPaymentPaidForTest makes the next answer paid.
 */
public class GGAndroidPaymentPlatform {

    private static final String TAG = "GGAndroidPaymentPlatform";
    private static boolean nextPaymentPaid;

    public static void answerNextPaymentPaidForTest() {
        nextPaymentPaid = true;
    }

    public static void processPayment(Activity activity, GGPayment payment, GGPayResponseCallback callback, int requestCode) {
        Log.i(TAG, "payment buyer " + payment.buyerId + " server " + payment.serverId + " role " + payment.roleId + " locale " + payment.locale);
        if (nextPaymentPaid) {
            nextPaymentPaid = false;
            callback.onPaymentProcessed(TransactionStatus.COMPLETED, null, new TransactionInfo());
        } else {
            callback.onPaymentProcessed(TransactionStatus.CLOSED_WITH_ERROR, new Exception("unpaid: the billing stand-in takes no payment"), new TransactionInfo());
        }
    }

    public static void onActivityResult(Intent data) {
        Log.i(TAG, "onActivityResult");
    }
}
