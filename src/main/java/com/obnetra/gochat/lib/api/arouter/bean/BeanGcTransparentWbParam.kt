package com.obnetra.gochat.lib.api.arouter.bean

import java.io.Serializable

/**
 * GC透明webview的参数
 */
data class BeanGcTransparentWbParam(
    val url: String = "",
    val title: String? = "",
    val chatId: Long = 0,
    val userInfo: BeanUserInfo? = null,
    val gameId: Int = 0,
    val payH5: BeanH5PayParam? = null,
    /** where the page was opened from (1: a voice room banner) */
    val fromType: Int = 0,
    val userId: Long = 0,
    val roomId: Long = 0,
    /** counts the openings, so each one gives a different parameter */
    val testId: Int = 0,
) : Serializable {
    /** The chat's form: transWebViewUrl is the url, conversationType the chat id, fromUser the user. */
    constructor(transWebViewUrl: String?, conversationType: Long, fromUser: BeanUserInfo?) :
            this(url = transWebViewUrl ?: "", chatId = conversationType, userInfo = fromUser)
}
