/*
 * Reports that the friends tab on the home page was shown, an exposure rather than a click, with
 * gender, user id and anchor flag.
 */
package com.nortevex.tika.common.analytics

/**
 * 首页曝光交友tab
 */
class HomeExpoFriendsTabEvent(val gender: String,
                              val userId: Long,
                              val ifAnchor:Boolean) : AnalyticsEvent {
    override val eventName: String
        get() = "af_home_expo_makeFriendsTab"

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
