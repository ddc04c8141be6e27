/*
 * Reports a tap on the home match banner as an analytics event whose property map is built fresh
 * on each read.
 */
package com.nortevex.tika.common.analytics

/**
 * 首页，点击匹配banner统计事件
 */
class ClickMatchBannerEvent(val gender: String,
                            val userId: Long,
                            val ifAnchor:Boolean) : AnalyticsEvent {
    override val eventName: String
        get() = "af_home_click_matchBanner"

    override val properties: Map<String, Any>
        get() {
            val map = mutableMapOf<String, Any>()
            map["af_Gender"] = gender
            map["af_userID"] = userId
            // The flag goes through BuryingPoint.friendlyStr and is not stored as a raw Boolean.
            map["af_ifAnchor"] = BuryingPoint.friendlyStr(ifAnchor)
            return map
        }
}
