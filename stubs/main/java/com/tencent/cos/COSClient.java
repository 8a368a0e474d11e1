// Replacement for the Tencent COS client, which cannot be had here; not the real library.
package com.tencent.cos;

import android.content.Context;

import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.DeleteObjectRequest;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.ICmdTaskListener;
import com.tencent.cos.task.listener.IUploadTaskListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A small working object store on local files: each object is a file under the context's files
 * directory, at cos/<endpoint>/<bucket>/<COS path>. Results go to the request's listener on the
 * calling thread.
 */
public class COSClient {

    private static final int ERROR_OBJECT_EXISTS = -1;
    private static final int ERROR_IO = -2;
    private static final int ERROR_NO_SUCH_OBJECT = -3;
    private static final int BUFFER_SIZE = 8192;
    private final File root;

    /**
     * appid and persistenceId are ignored, and objects are written to local files under the app's
     * files directory instead of being uploaded to the Tencent COS service as the real client
     * does.
     */
    public COSClient(Context context, String appid, COSClientConfig config, String persistenceId) {
        root = new File(context.getFilesDir(), "cos/" + config.endPoint);
    }

    public void putObject(PutObjectRequest request) {
        IUploadTaskListener listener = request.getListener();
        File source = new File(request.getSrcPath());
        File object = object(request);
        if ("1".equals(request.getInsertOnly()) && object.exists()) {
            listener.onFailed(request, result(new COSResult(), ERROR_OBJECT_EXISTS, "object already exists: " + request.getCosPath()));
            return;
        }
        object.getParentFile().mkdirs();
        long total = source.length();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(object)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            long done = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                listener.onProgress(request, done, total);
            }
        } catch (IOException e) {
            listener.onFailed(request, result(new COSResult(), ERROR_IO, "upload failed: " + e.getMessage()));
            return;
        }
        PutObjectResult result = result(new PutObjectResult(), 0, "SUCCESS");
        // The access URL here is a local file URI, not the web address the real service returns.
        result.access_url = object.toURI().toString();
        result.url = request.getCosPath();
        listener.onSuccess(request, result);
    }

    public void deleteObject(DeleteObjectRequest request) {
        ICmdTaskListener listener = request.getListener();
        if (object(request).delete()) {
            listener.onSuccess(request, result(new COSResult(), 0, "SUCCESS"));
        } else {
            listener.onFailed(request, result(new COSResult(), ERROR_NO_SUCH_OBJECT, "no such object: " + request.getCosPath()));
        }
    }

    private File object(COSRequest request) {
        return new File(new File(root, request.getBucket()), request.getCosPath());
    }

    private static <T extends COSResult> T result(T result, int code, String msg) {
        result.code = code;
        result.msg = msg;
        return result;
    }
}
