/*
 * Holds one global HTTP error listener; the Retrofit client's logging interceptor forwards errors
 * to it.
 */
package com.obnetra.gochat.lib.framework.https

object HttpUtils {

    var lisener: HttpListener?=null
    public fun setHttpListener(lisener: HttpListener){
        this.lisener=lisener
    }

    public interface HttpListener {
        fun errorHttp(errorUrl: String?, t: Throwable?, code: Int?)
    }
}
