// Replacement for the Tencent COS client, which cannot be had here; not the real library.
package com.tencent.cos.model;

import com.tencent.cos.task.listener.ICmdTaskListener;

public class DeleteObjectRequest extends COSRequest {

    private ICmdTaskListener listener;

    public ICmdTaskListener getListener() {
        return listener;
    }

    public void setListener(ICmdTaskListener listener) {
        this.listener = listener;
    }
}
