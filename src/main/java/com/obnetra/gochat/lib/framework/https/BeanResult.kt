/*
 * Holds a reply's payload, status code and message.
 */
package com.obnetra.gochat.lib.framework.https

data class BeanResult<T>(
    var data:T?=null,
    var code:Int=200,
    var msg:String=""
) {
    /**
     * True only for code 200, so a fresh BeanResult is ok.
     */
    val ok:Boolean
        get() = code==200
}
