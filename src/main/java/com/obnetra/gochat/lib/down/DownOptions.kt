/*
 * Holds the target folder, file name, type and optional callbacks for one download. DownClient
 * fills in the paths and type, while the caller sets the callbacks through the on methods inside
 * its configuration block.
 */
package com.obnetra.gochat.lib.down

class DownOptions {
    var suss: ((path: String) -> Unit)? = null
    var loading: ((progress: Int) -> Unit)? = null
    var error: ((type: Int) -> Unit)? = null
    var fail: (() -> Unit)? = null
    var type = DownType.other


    /**
     * 本地文件存储的文件夹
     */
    fun setLocalPath(value: String) { localPath = value }
    /**
     * The JVM setter is renamed so that it does not clash with the explicit setLocalPath.
     */
    @set:JvmName("localPathValueSet")
    var localPath: String = ""
    /**
     * 文件名，下载对应本地的文件名
     */
    fun setFileName(value: String) { fileName = value }
    @set:JvmName("fileNameValueSet")
    var fileName: String = ""

    fun onSuss(suss: (path: String) -> Unit) {
        this.suss = suss
    }
    fun onError(error: (type: Int) -> Unit) {
        this.error = error
    }
    fun onFail(fail: () -> Unit) {
        this.fail = fail
    }
    fun onLoading(loading: (progress: Int) -> Unit) {
        this.loading = loading
    }
}
