/*
 * Uploads a file or byte array to an OBS bucket, blocking the caller, through an ObsClient that
 * init must create before upload is called. If the client is missing, upload reports failure
 * through backFail. normalUpload adds a server-time metadata entry and may re-encode the image to
 * a temporary JPEG with an MD5-based name. It then sends the object and reports the object URL
 * through backSuss, or a failure through backFail. The temporary JPEG is deleted after success and
 * after either caught exception.
 */
package com.obnetra.gochat.lib.upload

import android.graphics.Bitmap
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.obnetra.gochat.lib.upload.config.UpLoadBuilder
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.string
import com.obs.services.ObsClient
import com.obs.services.ObsConfiguration
import com.obs.services.exception.ObsException
import com.obs.services.model.ObjectMetadata
import com.obs.services.model.ProgressListener
import com.obs.services.model.PutObjectRequest
import com.tencent.mars.xlog.Mloger
import java.io.ByteArrayInputStream
import java.io.File

class ObsSDKLogic: BaseSDKLogic {
    /**
     * Stays null until init runs; upload checks it and reports failure instead of uploading.
     */
    private var mObs: ObsClient? = null

    /**
     * Each call builds a new client and replaces any earlier one, using the given endpoint and
     * STS-style key, secret and token.
     */
    override fun init(endpoint: String, keyId: String, keySecret: String, token: String) {
        var config =  ObsConfiguration()
        config.socketTimeout = 30*1000
        config.connectionTimeout = 30*1000
        // With zero retries, one failed attempt goes straight to the catch blocks and backFail.
        config.setMaxErrorRetry(0)
        config.endPoint = endpoint

        mObs = ObsClient(keyId, keySecret, token, config)
    }

    override fun upload(build: UpLoadBuilder, domain: BeanBucket) {
        // checkBuilder runs before the client check, so a rejected builder returns before any
        // client-missing failure is reported.
        if (!checkBuilder(build)) {
            return
        }
        if (mObs == null) {
            backFail(build, string(R.string.upload_init_failed))
            return
        }
        normalUpload(build, domain)
    }

    /**
     * 普通上传
     */
    private fun normalUpload(build: UpLoadBuilder, domain: BeanBucket) {
        // Server-based millis formatted as an RFC 1123 string and attached as user metadata under
        // x-obs-date.
        var photoTime = MTimeUtils.formatRfc1123Date(MTimeUtils.getServerMillis())

        //创建上传Object的Metadata
        var metadata = ObjectMetadata().apply {
            addUserMetadata("x-obs-date", photoTime)
        }


        //是否是转换过的
        var isChange = false
        if (ImageUtils.isImage(build.path)) {// 判断是图片
            val type = ImageUtils.getImageType(build.path)
            // Only WebP, TIFF and unrecognised images are re-encoded; other image types and
            // non-images upload unchanged.
            if (type == ImageUtils.ImageType.TYPE_WEBP || type == ImageUtils.ImageType.TYPE_TIFF || type == ImageUtils.ImageType.TYPE_UNKNOWN) {
                val outPath: String =
                    PathUtils.getExternalAppCachePath() + "/"  + MTimeUtils.getServerMillis() + ".c"
                val bitmap: Bitmap? = ImageUtils.getBitmap(build.path)
                // The boolean from save is not used; success is judged below by the file existing
                // with a non-zero length.
                ImageUtils.save(bitmap, outPath, Bitmap.CompressFormat.JPEG)

                val dstFile = File(outPath)
                if (dstFile.exists()) {
                    if (dstFile.length() > 0) {
                        build.path =  outPath
                        // Object name becomes the lowercase MD5 hex of the new JPEG, 32
                        // characters, followed by ".jpeg".
                        build.name = FileUtils.getFileMD5ToString(build.path!!).lowercase()+".jpeg"
                        // Marks build.path as a temporary file this method must delete on every
                        // reported outcome.
                        isChange = true
                    } else {
                        // Conversion failed, so the upload continues with the original path and
                        // name.
                        Mloger.printErrStackTrace(Exception("文件上传转换失败路径：" + build.path),"文件上传转换失败")
                    }
                } else {
                    Mloger.printErrStackTrace(Exception("文件路径不存在：" + build.path),"文件上传转换失败")
                }
            }
        }

        try {
            //创建上传请求
            val request = PutObjectRequest()
            request.apply {
                bucketName = domain.bucket//**您的存储空间名称**
                objectKey = build.name//**对象名**
                this.metadata = metadata
                // Without a path, the bytes in fileByte are sent. A null or empty array throws,
                // and the generic catch below turns that into backFail.
                if (build.path == null) {
                    val byteArray = build.fileByte
                    if (byteArray == null || byteArray.isEmpty()) {
                        val ex = Exception("文件大小为0")
                        Mloger.printErrStackTrace(ex,"文件大小为0")
                        throw ex
                    } else {
                        this.input = ByteArrayInputStream(byteArray)
                    }
                } else {
                    //需确保待上传文件存在
                    val file = File(build.path!!)
                    // An existing but zero-length file is rejected in the same way.
                    if (!file.exists() || file.length() <= 0) {
                        val ex = Exception("文件不存在或者文件大小为0 路径 ${build.path}")
                        Mloger.printErrStackTrace(ex,"文件不存在或者文件大小为0")
                        throw ex
                    } else {
                        this.file = file
                    }
                }
            }

            Mloger.D("bucketName: ${request.bucketName} objectKey:${request.objectKey}")

            // Written by the progress callback and read after putObject to spot a transfer that
            // reported no bytes.
            var uploadSize :Long = 0L
            //设置进度条回调
            request.progressListener = ProgressListener { status ->
                val percent = status.transferPercentage
                uploadSize  = status.transferredBytes
                // transferPercentage runs from 0 to 100, so dividing gives progressBack a
                // fraction; for example, 45 becomes 0.45. Negative values are skipped.
                if (percent >= 0) {
                    build.progressBack?.invoke(percent / 100.0)
                }
            }

            // Blocks until the upload finishes, or throws into the catch blocks below.
            val result = mObs?.putObject(request)
            result?.let {
                Mloger.d("UploadSuccess transferredBytes:${uploadSize}")
                Mloger.e("Bucket: ${domain.bucket}\n" + "Object: ${it.objectKey}\n" + "ETag: ${it.etag}\n" + "RequestId: ${it.requestId}\n" + "ObjectUrl: ${it.objectUrl}")
                // The URL uses the bucket's domain and build.name, which is the MD5 name when the
                // image was converted.
                var url = UploadUtils.getUpLoadFileUrl(domain.domain,build.name!!)
                backSuss(build, BeanUploadRes(true, url))
                if (isChange) {
                    FileUtils.delete(build.path)
                }
                // Only logged, because success has already been reported.
                if (uploadSize == 0L) {
                    Mloger.printErrStackTrace(Exception("上传成功，但文件大小为0,文件路径:" + build.path),"上传成功，但文件大小为0")
                }

            }


        } catch (e: ObsException) {// Obs异常处理
            Mloger.e("ErrorCode:" + e.errorCode)
            Mloger.e("ErrorRequestId:" + e.errorRequestId)
            Mloger.e("ErrorHostId:" + e.errorHostId)
            Mloger.e("ErrorMessage:" + e.errorMessage)
            Mloger.printErrStackTrace(e,"OSS上传异常")
            backFail(build, string(R.string.upload_file_failed))
            if (isChange) {
                FileUtils.delete(build.path)
            }
        } catch (e: Exception) {// 其他异常处理
            Mloger.e("RawMessage:" + e.message)
            Mloger.printErrStackTrace(e,"OSS上传异常")
            backFail(build, string(R.string.upload_file_failed))
            if (isChange) {
                FileUtils.delete(build.path)
            }
        }

    }

    /**
     * Does nothing; the client stays in place.
     */
    override fun clear() {

    }
}
