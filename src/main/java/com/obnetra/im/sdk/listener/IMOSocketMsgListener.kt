/*
 * Receives each socket message as an integer op and a string body.
 */
package com.obnetra.im.sdk.listener

interface IMOSocketMsgListener {
    fun onMsgReceiver(op: Int, msg: String)
}
