/*
 * Reports a tap on the offline web link in the personal center, sending gender, user id and the
 * anchor flag through BuryingPoint.friendlyStr.
 */
package com.nortevex.tika.common.analytics

/**
 * 个人中心，点击离线链接上报
 */
class PersonalCenterClickoffWebLinkEvent(val gender: String,
                                         val userId: Long,
                                         val ifAnchor: Boolean) : AnalyticsEvent {
    override val eventName: String
        get() = "af_personalCenter_click_offWebLink"

    override val properties: Map<String, Any>
        get() {
            val map = mutableMapOf<String, Any>()
            map["af_Gender"] = gender
            map["af_userID"] = userId
            map["af_ifAnchor"] = BuryingPoint.friendlyStr(ifAnchor)
            return map
        }
}
