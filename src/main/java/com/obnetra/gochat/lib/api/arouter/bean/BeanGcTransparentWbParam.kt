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
) : Serializable
