/*
 * Holds one optional listener that supplies session data (device info, token, channel, language,
 * timeout, auth key) and receives heartbeat, connection-state and login-expiry callbacks. The
 * public property and setSocketStateListener write the same field.
 */
package com.obnetra.im.sdk

class MOOptions {

    var socketListener: ISocketStateListener? = null

    interface ISocketStateListener {
        val deviceInfo: Map<String, Any>
        val userToken: String
        val isAuditEnv: Boolean
        val channel: String
        val nowLanguage: String?
        val connectTimeOut: Int
        val authKey: Long

        fun socketSendHeart()

        fun onSocketConnectState(state: Int)

        fun onLoginExpired(isOtherLogin: Boolean, msg: String)//isOtherLogin  true 被其他设备挤下  false 登录过期

        fun getTranslateStr(value: String): String

        fun getSocketDomain(nowDomain: String): String//动态获取socket域名

        fun getSocketDomainAddress(type: Int, socketUrl: String): String?//动态获取域名IP
    }

    fun setSocketStateListener(listener: ISocketStateListener) {
        this.socketListener = listener
    }
}
