/*
 * Uploads a file or byte array to an OSS bucket asynchronously, using STS credentials. The first
 * init creates the OSSClient; later calls only swap its credential provider. upload refuses to run
 * until that client exists. normalUpload adds a Date header from server time and converts WebP,
 * TIFF or unknown images to JPEG. It then builds a CRC64-checked put request and leaves the
 * outcome to the SDK callback. That callback reports through backSuss or backFail and deletes any
 * temporary JPEG in both branches.
 */
package com.obnetra.gochat.lib.upload

import android.graphics.Bitmap
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.DateUtil
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.obnetra.gochat.lib.upload.config.UpLoadBuilder
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.string
import com.tencent.mars.xlog.Mloger

class OssSDKLogic: BaseSDKLogic {

    /**
     * Null until the first init, and checked by upload before any request is built.
     */
    private var mOss: OSSClient? = null

    override fun init(endpoint: String, keyId: String, keySecret: String, token: String) {
        var provider = OSSStsTokenCredentialProvider(keyId, keySecret, token)
        // The endpoint and timeouts of the first call stick: a later init with another endpoint
        // only updates the key, secret and token.
        if (mOss == null) {
            var config = ClientConfiguration()
            config.socketTimeout = 30*1000
            config.connectionTimeout = 30*1000
            // No retries, so one failed attempt lands in onFailure.
            config.maxErrorRetry = 0
            mOss = OSSClient(Utils.getApp(),endpoint,provider,config)
            OSSLog.enableLog()
        } else {
            mOss?.updateCredentialProvider(provider)
        }


    }

    override fun upload(build: UpLoadBuilder, domain: BeanBucket) {
        // A builder rejected by checkBuilder returns with no callback from this method.
        if (!checkBuilder(build)) {
            return
        }
        if (mOss == null) {
            backFail(build, string(R.string.upload_init_failed))
            return
        }

        normalUpload(build, domain)
    }

    /**
     * 普通上传
     */
    private fun normalUpload(build: UpLoadBuilder, domain: BeanBucket) {
        // Server-based millis are turned into a Date, then into an RFC 822 string sent as the Date
        // header.
        var photoTime = DateUtil.formatRfc822Date(TimeUtils.millis2Date( MTimeUtils.getServerMillis()))

        //创建上传Object的Metadata
        var metadata = ObjectMetadata().apply {
            setHeader("Date", photoTime)
        }

        //是否是转换过的
        var isChange = false
        if (ImageUtils.isImage(build.path)) {// 判断是图片
            val type = ImageUtils.getImageType(build.path)
            // Same JPEG conversion as the OBS path; path, name and isChange switch only
            // once the output was written.
            if (type == ImageUtils.ImageType.TYPE_WEBP || type == ImageUtils.ImageType.TYPE_TIFF || type == ImageUtils.ImageType.TYPE_UNKNOWN) {
                val outPath: String =
                    PathUtils.getExternalAppCachePath() + "/"  + MTimeUtils.getServerMillis() + ".c"
                val bitmap: Bitmap? = ImageUtils.getBitmap(build.path)
                // Here, success is the boolean returned by save; when it is false, the original
                // path and name stay.
                if (ImageUtils.save(bitmap, outPath, Bitmap.CompressFormat.JPEG)) {
                    build.path =  outPath
                    build.name =  FileUtils.getFileMD5ToString(build.path!!).lowercase()+".jpeg"
                    isChange = true
                }
            }
        }


       var put : PutObjectRequest
        // A non-null path selects a file upload; otherwise the bytes in fileByte are passed to the
        // request.
        if (build.path != null) {
            put = PutObjectRequest(domain.bucket,build.name,build.path,metadata)
        } else {
            put = PutObjectRequest(domain.bucket,build.name,build.fileByte,metadata)
        }

        // CRC64 checking is on, so the SDK verifies the uploaded data's checksum.
        put.setCRC64(OSSRequest.CRC64Config.YES)
        //设置进度条回调
        put.setProgressCallback{ request, currentSize, totalSize ->
            val percent =
                currentSize * 1.0 / totalSize
            build.progressBack?.invoke(percent)

        }

        // Returns at once, so normalUpload finishes before the outcome is known; results arrive
        // only through this callback.
        mOss?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                Mloger.d("UploadSuccess")
                Mloger.e("Bucket: ${domain.bucket}\n" + "Object: ${request.objectKey}\n" + "ETag: ${result.eTag}\n" + "RequestId: ${result.requestId}\n" + "Callback: ${result.serverCallbackReturnBody}")
                // The URL uses the domain and build.name, the MD5 name when converted.
                var url = UploadUtils.getUpLoadFileUrl(domain.domain,build.name!!)
                backSuss(build, BeanUploadRes(true, url))
                if (isChange) {
                    FileUtils.delete(build.path)
                }
            }

            // Either exception, or both, may be set; in every case a single backFail follows.
            override fun onFailure(
                request: PutObjectRequest,
                clientExcepion: ClientException?,
                serviceException: ServiceException?
            ) {
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace()
                    // A client exception covers local failures, such as network errors, before the
                    // service answers.
                    Mloger.e("clientException:" + clientExcepion?.message)
                }
                if (serviceException != null) {
                    // 服务异常
                    Mloger.e("ErrorCode:" + serviceException.errorCode)
                    Mloger.e("RequestId:" + serviceException.requestId)
                    Mloger.e("HostId:" + serviceException.hostId)
                    Mloger.e("RawMessage:" + serviceException.rawMessage)
                    Mloger.printErrStackTrace(serviceException, "OSS上传异常")

                }
                backFail(build, string(R.string.upload_file_failed))
                if (isChange) {
                    FileUtils.delete(build.path)
                }
            }

        })
    }

    /**
     * Does nothing; the client and its credentials remain.
     */
    override fun clear() {

    }

}
