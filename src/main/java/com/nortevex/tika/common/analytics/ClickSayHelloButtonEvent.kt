/*
 * Reports a tap on the say-hello button of the friends page, with gender and user id as properties
 * and, unlike most events here, no anchor flag.
 */
package com.nortevex.tika.common.analytics

/**
 * 交友頁面，點擊打招呼按鈕
 */
class ClickSayHelloButtonEvent(val gender: String,
                               val userId: Long) : AnalyticsEvent {
    override val eventName: String
        get() = "af_makeFriendPage_click_SayHelloButton"

    override val properties: Map<String, Any>
        get() {
            val map = mutableMapOf<String, Any>()
            map["af_Gender"] = gender
            map["af_userID"] = userId
            return map
        }
}
