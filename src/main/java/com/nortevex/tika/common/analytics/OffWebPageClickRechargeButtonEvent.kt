/*
 * Reports a tap on the recharge button of the offline web page, sending gender, user id and the
 * anchor flag converted by BuryingPoint.friendlyStr.
 */
package com.nortevex.tika.common.analytics

/**
 * 离线网页页面
 * 点击充值按钮
 */
class OffWebPageClickRechargeButtonEvent(val gender: String,
                                         val userId: Long,
                                         val ifAnchor: Boolean) : AnalyticsEvent {
    override val eventName: String
        get() = "af_offWebPage_click_rechargeButton"

    override val properties: Map<String, Any>
        get() {
            val map = mutableMapOf<String, Any>()
            map["af_Gender"] = gender
            map["af_userID"] = userId
            // The flag is sent in converted form, not as a Boolean.
            map["af_ifAnchor"] = BuryingPoint.friendlyStr(ifAnchor)
            return map
        }
}
