/*
 * Wraps an object storage client behind static entry points and reports results through native
 * callback methods keyed by the caller's request handle. StartCos must run first. It writes the
 * app id, bucket, persistence id and endpoint into CosUtils statics, which InitCOSClient reads
 * when it builds the single shared client. Each upload or delete then runs on its own new thread.
 * The listener built for each request carries the handle, so progress, success and failure reach
 * OnSchedule, OnSuccess or OnFailure for the right request.
 */
package com.tencent.cos.local;

import android.content.Context;
import android.util.Log;

import com.tencent.cos.COSClient;
import com.tencent.cos.COSClientConfig;
import com.tencent.cos.common.COSEndPoint;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.DeleteObjectRequest;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.ICmdTaskListener;
import com.tencent.cos.task.listener.IUploadTaskListener;

import org.cocos2dx.lib.Cocos2dxActivity;

public class CosManager {
    /**
     * Set to true only by InitCos and never reset; both AskCos entry points refuse work while it
     * is false.
     */
    private boolean mIsInit = false;
    private COSClient mCOSClient;
    private COSClientConfig mCOSClientConfig;
    /**
     * The single instance, created lazily by GetInstance.
     */
    private static CosManager mCosManager = null;
    //=============================API=======================================
    public static void StartCos(String strAppId, String strBucket, String strPeristenceId, String strRegion) {
        // A null or empty region rejects the start before any CosUtils field is written, and
        // nothing is initialised.
        if(strRegion == null || strRegion.isEmpty()) {
            Log.v("[ddt_log]TencentCosUpload", "Cos 启动失败");
            return ;
        }

        CosUtils.TENCENT_COS_APPID = strAppId;
        CosUtils.TENCENT_COS_BUCKET = strBucket;
        CosUtils.TENCENT_COS_PERSISTENCEID = strPeristenceId;
        // Only "gz", "sh" and "tj" select an endpoint. Any other non-empty region leaves
        // TENCENT_COS_END_POINT as it was, yet the start still goes ahead.
        if(strRegion.equals("gz")) {
            CosUtils.TENCENT_COS_END_POINT =COSEndPoint.COS_GZ;
        } else if(strRegion.equals("sh")) {
            CosUtils.TENCENT_COS_END_POINT =COSEndPoint.COS_SH;
        } else if(strRegion.equals("tj")) {
            CosUtils.TENCENT_COS_END_POINT =COSEndPoint.COS_TJ;
        }

        Log.v("[ddt_log]TencentCosUpload","Cos 启动成功 strAppId:"+strAppId
                +"\n strBucket:"+strBucket
                +"\n strRegion:"+strRegion
                +"\n strPeristenceId:"+strPeristenceId);

        // A second StartCos call still overwrites the CosUtils fields, but Start returns early
        // once IsInit is true, so the existing client keeps its old settings.
        Start();
    }

    public static void AskCosUpload(final int reqHandle, final String srcPath, final String dstPath
            ,boolean isInsertonly, final String sign, final String strBucket) {
        Log.v("[ddt_log]TencentCosUpload","AskCosUpload");
        CosManager cosMgr = GetInstance();
        // If the client is not started, the request fails at once on the caller's thread with code
        // -11, and the same code is used in AskCosDelete.
        if(!cosMgr.IsInit()) {
            CosManager.OnFailure(reqHandle, -11, "对象存储没有启动！");
            return ;
        }

        cosMgr.AskUpload(reqHandle,srcPath,dstPath,isInsertonly,sign,strBucket);
    }
    public static void AskCosDelete(final int reqHandle, final String dstPath, final String sign, final String strBucket) {
        CosManager cosMgr = GetInstance();
        if(!cosMgr.IsInit()) {
            CosManager.OnFailure(reqHandle, -11, "对象存储没有启动！");
            return ;
        }
        cosMgr.AskDelete(reqHandle,dstPath,sign,strBucket);
    }
    //=============================CALLBACK=======================================
    public static native void OnSuccess(int reqHandle,String strAccessUrl);
    public static native void OnFailure(int reqHandle,int iErrCode,String strErrorMsg);
    public static native void OnSchedule(int reqHandle,long iTotalSize,long iProgressSize);

    public static CosManager GetInstance() {
        if (mCosManager==null)  {
            mCosManager=new CosManager();
        }
        return mCosManager;
    }
    /**
     * Returns true when already started; otherwise InitCos builds the client, which also always
     * returns true.
     */
    public static boolean Start() {
        CosManager cosMgr = GetInstance();
        if(cosMgr.IsInit()) {
            return true;
        }
        return cosMgr.InitCos();
    }

    public boolean AskUpload(final int reqHandle, final String srcPath,final String dstPath,final boolean isInsertonly,final String sign,final String strBucket) {

        // Only the source path is checked here, before any thread starts; a bad path is reported
        // as code -10 through OnFailure, and the method returns false.
        if(!CosUtils.IsExistPath(srcPath)) {
            OnFailure(reqHandle,-10,"上传路径错误！");
            return false;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                PutObjectRequest putObjectRequest = new PutObjectRequest();
                putObjectRequest.setBucket(strBucket);
                putObjectRequest.setCosPath(dstPath);
                putObjectRequest.setSrcPath(srcPath);
                putObjectRequest.setSign(sign);
                // The insert-only flag is sent as the string "1" or "0".
                putObjectRequest.setInsertOnly(isInsertonly ? "1" : "0");
                CosUploadListener listener = new CosUploadListener(reqHandle);
                putObjectRequest.setListener(listener);
                Log.v("[ddt_log]TencentCosUpload","开始上传： \n srcPath:"+srcPath+"\n dstPath:"+dstPath);
                mCOSClient.putObject(putObjectRequest);
            }
        }).start();
        // true means only that the upload thread was started; the real outcome arrives later
        // through the listener.
        return true;
    }
    /**
     * Unlike AskUpload, no path is checked before the thread starts, and the method always returns
     * true.
     */
    public boolean AskDelete(final int reqHandle, final String dstPath, final String sign, final String strBucket) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DeleteObjectRequest deleteObjectRequest = new DeleteObjectRequest();
                deleteObjectRequest.setBucket(strBucket);
                deleteObjectRequest.setCosPath(dstPath);
                deleteObjectRequest.setSign(sign);
                CosCmdTaskListener listener = new CosCmdTaskListener(reqHandle);
                deleteObjectRequest.setListener(listener);
                mCOSClient.deleteObject(deleteObjectRequest);
            }
        }).start();
        return true;
    }

    public boolean IsInit() {
        return mIsInit;
    }
    /**
     * The endpoint is read from CosUtils at build time, so it reflects whatever the last StartCos
     * call set.
     */
    private void InitCOSClient(Context context){
        String appid = CosUtils.TENCENT_COS_APPID;
        String peristenceId = CosUtils.TENCENT_COS_PERSISTENCEID;
        mCOSClientConfig = new COSClientConfig();
        mCOSClientConfig.setEndPoint(CosUtils.TENCENT_COS_END_POINT);
        mCOSClient = new COSClient(context, appid, mCOSClientConfig, peristenceId);

    }
    private boolean InitCos() {
        // Takes its context from Cocos2dxActivity, so the game activity must exist before the
        // first start.
        InitCOSClient(Cocos2dxActivity.getContext());
        mIsInit = true;
        return true;
    }

    public class CosUploadListener implements IUploadTaskListener {
        private int mReqHandle = 0;
        public CosUploadListener(int handle) {
            mReqHandle = handle;
        }

        @Override
        public void onProgress(COSRequest cosRequest, long currentSize, long totalSize) {
            // Total size is passed before current size, the reverse of this callback's own
            // parameter order.
            CosManager.OnSchedule(mReqHandle,totalSize,currentSize);
            if(CosUtils.DEBUG) {
                // For example, 512 bytes sent of 2048 gives 51200 / 2048.0 = 25, logged as 25%.
                long progress = (long)((100 * currentSize) / (totalSize * 1.0f));
                Log.v("[ddt_log]TencentCosUpload", "请求ID:"+mReqHandle+ " Size:" + currentSize+"/"+totalSize+ "\n 上传中: " + progress + "%" );
            }
        }
        @Override
        public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
            // The cast holds because this listener is attached only to the PutObjectRequest built
            // in AskUpload.
            PutObjectResult result = (PutObjectResult) cosResult;
            final String access_url = result.access_url;
            String url = result.url;
            // Only access_url goes back through OnSuccess; url is used just in the debug log.
            CosManager.OnSuccess(mReqHandle,access_url);
            if(CosUtils.DEBUG) {
                Log.v("[ddt_log]TencentCosUpload","请求ID:" + mReqHandle+ "\n 上传成功，下载路径: " + access_url +"操作路径：\n"+url);
            }
        }

        @Override
        public void onFailed(COSRequest cosRequest, COSResult cosResult) {
            CosManager.OnFailure(mReqHandle,cosResult.code,cosResult.msg);
            if(CosUtils.DEBUG) {
                Log.v("[ddt_log]TencentCosUpload","请求ID:" + mReqHandle+ "\n 上传失败 ret:"+cosResult+ " msg:"+cosResult.msg);
            }
        }

        @Override
        public void onCancel(COSRequest cosRequest, COSResult cosResult) {
            // A cancelled upload is reported exactly like a failure, with the result's code and
            // message.
            this.onFailed(cosRequest,cosResult);
        }
    };
    /**
     * Listener for deletes; success has no URL to report, so OnSuccess receives an empty string.
     */
    public class CosCmdTaskListener implements ICmdTaskListener {
        private int mReqHandle = 0;
        public CosCmdTaskListener(int handle) {
            mReqHandle = handle;
        }

        @Override
        public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
            CosManager.OnSuccess(mReqHandle,"");
        }

        @Override
        public void onFailed(COSRequest cosRequest, COSResult cosResult) {
            CosManager.OnFailure(mReqHandle,cosResult.code,cosResult.msg);
            if(CosUtils.DEBUG) {
                Log.v("[ddt_log]TencentCosUpload","请求删除 失败  请求ID:" + mReqHandle+ " code:" +cosResult.code + " errorMsg:" +cosResult.msg);
            }
        }

    };

}
