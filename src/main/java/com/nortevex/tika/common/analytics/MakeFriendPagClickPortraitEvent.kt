/*
 * Reports a tap on a user portrait in the friends page, carrying whether that user is live plus
 * gender and user id.
 */
package com.nortevex.tika.common.analytics

/**
 * 交友页面，点击人头
 */
class MakeFriendPagClickPortraitEvent(val ifLive: Boolean,
                                      val gender: String,
                                      val userId: Long) : AnalyticsEvent {
    override val eventName: String
        get() = "af_makeFriendPage_click_portrait"

    override val properties: Map<String, Any>
        get() {
            val map = mutableMapOf<String, Any>()
            // The live flag goes through BuryingPoint.friendlyStr, as anchor flags do elsewhere.
            map["af_ifLive"] = BuryingPoint.friendlyStr(ifLive)
            map["af_Gender"] = gender
            map["af_userID"] = userId
            return map
        }
}
