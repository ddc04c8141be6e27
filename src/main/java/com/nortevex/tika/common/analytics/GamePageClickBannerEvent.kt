/*
 * Reports a tap on a game banner of the game page; each read of properties builds a new map with
 * gender, user id, anchor flag and game name.
 */
package com.nortevex.tika.common.analytics

/**
 * 遊戲頁面，點擊banner統計事件
 */
class GamePageClickBannerEvent(val gender: String,
                               val userId: Long,
                               val ifAnchor: Boolean,
                               val gameName: String) : AnalyticsEvent {
    override val eventName: String
        get() = "af_gamePage_click_gameBanner"

    override val properties: Map<String, Any>
        get() {
            val map = mutableMapOf<String, Any>()
            map["af_Gender"] = gender
            map["af_userID"] = userId
            // Converted through BuryingPoint.friendlyStr like the other anchor flags.
            map["af_ifAnchor"] =  BuryingPoint.friendlyStr(ifAnchor)
            map["af_gameName"] = gameName
            return map
        }
}
