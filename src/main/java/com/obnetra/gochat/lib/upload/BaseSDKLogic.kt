/*
 * Sets the contract for an upload backend: init with an endpoint and credentials, upload a
 * builder's payload into a bucket, then clear. Default methods check the builder first and report
 * outcomes through its callbacks, the fail or success callback before endBack, each skipped when
 * unset.
 */
package com.obnetra.gochat.lib.upload

import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.upload.config.UpLoadBuilder
import com.obnetra.gochat.lib.utils.string
import com.tencent.mars.xlog.Mloger

interface BaseSDKLogic {

    fun init(
        endpoint: String,
        keyId: String,
        keySecret: String,
        token: String
    )

    fun backFail(build: UpLoadBuilder, err: String) {

        Mloger.e(err)
        build.failBack?.invoke(err)


        build.endBack?.invoke()
    }

    fun backSuss(build: UpLoadBuilder, res: BeanUploadRes) {
        Mloger.d("上传成功 ---(" + build + ")")
        build.sussBack?.invoke(res)
        Mloger.d("上传成功2 ---(" + build.endBack + ")")

        build.endBack?.invoke()
    }

    fun clear()
    //检查参数。
    fun checkBuilder(build: UpLoadBuilder, isAsync: Boolean = true): Boolean {
        // Checks run in order and stop at the first failure; with isAsync false, false is returned
        // without any callback firing.
        if (build.path == null && build.fileByte == null) {
            if (isAsync) backFail(
                build,
                string(R.string.upload_file_address_is_empty)
            )
            return false
        }
        // A set path must name an existing file even when bytes are also given.
        if (build.path != null && !(FileUtils.isFileExists(build.path!!))) {
            Mloger.d("文件地址  ${build.path}")
            if (isAsync) backFail(
                build,
                string(R.string.upload_file_address_no_exit)
            )
            return false
        }
        if (build.type == null) {
            if (isAsync) backFail(
                build,
                ""
            )
            return false
        }

        if (TextUtils.isEmpty(build.name)) {
            if (isAsync) backFail(
                build,
                ""
            )
            return false
        }

        return true
    }

    fun upload(build: UpLoadBuilder, domain: BeanBucket)

}
