// Stand-in for the game's native side of CosManager, whose library cannot be loaded in the JVM.
package com.tencent.cos.local;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A Robolectric shadow of the three native callbacks that records each call, in order, as
 * "OnSuccess handle url", "OnFailure handle code message" or "OnSchedule handle total progress".
 */
@Implements(CosManager.class)
public class ShadowCosManager {

    public static final BlockingQueue<String> calls = new LinkedBlockingQueue<>();

    @Implementation
    protected static void OnSuccess(int reqHandle, String strAccessUrl) {
        calls.add("OnSuccess " + reqHandle + " " + strAccessUrl);
    }

    @Implementation
    protected static void OnFailure(int reqHandle, int iErrCode, String strErrorMsg) {
        calls.add("OnFailure " + reqHandle + " " + iErrCode + " " + strErrorMsg);
    }

    @Implementation
    protected static void OnSchedule(int reqHandle, long iTotalSize, long iProgressSize) {
        calls.add("OnSchedule " + reqHandle + " " + iTotalSize + " " + iProgressSize);
    }

    /**
     * The next recorded call, waiting up to five seconds for it; null if none came.
     */
    public static String next() throws InterruptedException {
        return calls.poll(5, TimeUnit.SECONDS);
    }
}
