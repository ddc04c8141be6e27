/*
 * Generic completion callback; success may carry a nullable value, which defaults to null.
 */
package com.obnetra.im.sdk.listener

interface MOValueCallBack<T> {
    fun onSuccess(value : T? = null)
    fun onError(error: Int, errorMsg: String)
}
