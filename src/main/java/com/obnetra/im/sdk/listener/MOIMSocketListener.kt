/*
 * Notified when the socket connection state changes and when the database opens.
 */
package com.obnetra.im.sdk.listener

interface MOIMSocketListener {
    fun onConnected()
    fun onConnectIng()
    fun onDisconnected(errCode: Int, errMsg: String)
    fun onDataBaseOpen()
}
