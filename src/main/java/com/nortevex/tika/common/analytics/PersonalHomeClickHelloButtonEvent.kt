/*
 * Reports a tap on the say-hello button of a personal home page; unlike ClickSayHelloButtonEvent
 * it also sends the anchor flag via BuryingPoint.friendlyStr.
 */
package com.nortevex.tika.common.analytics

/**
 * 用于统计点击个人主页中点击打招呼的事件
 */
class PersonalHomeClickHelloButtonEvent(val gender: String,
                                        val userId: Long,
                                        val ifAnchor: Boolean) : AnalyticsEvent {
    override val eventName: String
        get() = "af_personalHome_click_helloButton"

    override val properties: Map<String, Any>
        get() {
            val map = mutableMapOf<String, Any>()
            map["af_Gender"] = gender
            map["af_userID"] = userId
            map["af_ifAnchor"] = BuryingPoint.friendlyStr(ifAnchor)
            return map
        }


}
