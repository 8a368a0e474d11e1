package com.tencent.cos.task.listener;

import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;

/**
 * Replacement for the Tencent COS client, which cannot be had here; not the real library.
 */
public interface IUploadTaskListener extends ICmdTaskListener {

    void onProgress(COSRequest cosRequest, long currentSize, long totalSize);

    void onCancel(COSRequest cosRequest, COSResult cosResult);
}
