/*
 * Reports that the game tab on the home page was shown; its event name has no expo part, unlike
 * the friends tab exposure event.
 */
package com.nortevex.tika.common.analytics

/**
 * 首页曝光游戏tab事件
 */
class HomeExpoGameTabEvent(val gender: String,
                           val userId: Long,
                           val ifAnchor:Boolean) : AnalyticsEvent {
    override val eventName: String
        get() = "af_home_gameTab"

    override val properties: Map<String, Any>
        get() {
            val map = mutableMapOf<String, Any>()
            map["af_Gender"] = gender
            map["af_userID"] = userId
            // The flag goes through BuryingPoint.friendlyStr.
            map["af_ifAnchor"] = BuryingPoint.friendlyStr(ifAnchor)
            return map
        }
}
