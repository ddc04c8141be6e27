package com.obnetra.im.sdk.core

/**
 * Negative codes mark network or server failures, and positive codes mark request errors.
 */
object ErrorCons {
    const val NETWORK_ERROR = -8201 //网络错误
    const val SERVER_ERROR = -8202 //服务器异常
    const val SERVER_TIMEOUT = -8203 //服务器超时

    const val UPLOAD_FAIL = 8210 //上传文件失败
    const val INVALID_APPKEY = 8300 //无效的appkey
    const val NOT_FILE = 8309 //文件不存在
}
