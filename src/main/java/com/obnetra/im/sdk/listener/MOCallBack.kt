/*
 * Completion callback that reports either success or an error code with its message.
 */
package com.obnetra.im.sdk.listener

interface MOCallBack {
    fun onSuccess()
    fun onError(errorCode: Int, errorMsg: String)

}
