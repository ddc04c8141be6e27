/*
 * Reports a tap on the match button of the match page with gender, user id and anchor flag;
 * properties builds a new mutable map on every read.
 */
package com.nortevex.tika.common.analytics

/**
 * 匹配按钮，点击事件上报
 */
class MatchPageClickMatchButtonEvent(val gender: String,
                                     val userId: Long,
                                     val ifAnchor: Boolean) : AnalyticsEvent {
    override val eventName: String
        get() = "af_matchPage_click_matchButton"

    override val properties: Map<String, Any>
        get() {
            val map = mutableMapOf<String, Any>()
            map["af_Gender"] = gender
            map["af_userID"] = userId
            map["af_ifAnchor"] = BuryingPoint.friendlyStr(ifAnchor)
            return map
        }
}
