package com.obnetra.gochat.lib.down

/**
 * Settings and callbacks for one download; a null callback is simply not called.
 */
class DownOptions {
    var suss: ((path: String) -> Unit)? = null
    var loading: ((progress: Int) -> Unit)? = null
    var error: ((type: Int) -> Unit)? = null
    var fail: (() -> Unit)? = null
    var type = DownType.other


    /**
     * 本地文件存储的文件夹
     */
    var localPath: String = ""
    /**
     * 文件名，下载对应本地的文件名
     */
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
