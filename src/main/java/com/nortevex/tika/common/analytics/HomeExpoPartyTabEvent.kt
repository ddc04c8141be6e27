/*
 * Reports that the party tab on the home page was shown, with gender, user id and the anchor flag
 * converted by BuryingPoint.friendlyStr.
 */
package com.nortevex.tika.common.analytics

/**
 * 首页曝光派对tab事件
 */
class HomeExpoPartyTabEvent(val gender: String,
                            val userId: Long,
                            val ifAnchor:Boolean) : AnalyticsEvent {
    override val eventName: String
        get() = "af_home_partyTab"

    override val properties: Map<String, Any>
        get() {
            val map = mutableMapOf<String, Any>()
            map["af_Gender"] = gender
            map["af_userID"] = userId
            map["af_ifAnchor"] = BuryingPoint.friendlyStr(ifAnchor)
            return map
        }
}
