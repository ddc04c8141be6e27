/*
 * Reports a tap on a message, passing gender, user id and the caller's sendPortal string unchanged
 * as properties.
 */
package com.nortevex.tika.common.analytics

/**
 * 消息点击事件
 */
class NewsClickEvent(val gender: String,
                     val userId: Long,
                     val sendPortal: String) : AnalyticsEvent {
    override val eventName: String
        get() = "af_news_click"

    override val properties: Map<String, Any>
        get() {
            val map = mutableMapOf<String, Any>()
            map["af_Gender"] = gender
            map["af_userID"] = userId
            // Stored exactly as given, with no check on its content.
            map["af_sendPortal"] = sendPortal
            return map
        }
}
