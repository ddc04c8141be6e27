/*
 * Reports tk_userDetail_click_goChat with the detail user's Long id and three flags: isLiving,
 * isFollow under tk_ifFollowDetailUsr_var, and isMeLiving. Each read builds a new map, and all
 * four values are non-null.
 */
package com.nortevex.tika.common.analytics

class TrackUserDetailGoChatEvent(
    private val detailUserId: Long,
    private val isLiving: Boolean,
    private val isFollow: Boolean,
    private val isMeLiving: Boolean,
) : AnalyticsEvent {
    override val eventName: String get() = "tk_userDetail_click_goChat"
    override val properties: Map<String, Any?> get() = mutableMapOf<String, Any?>().apply {
        put("tk_detailUserId_var", detailUserId)
        put("tk_ifLiveing_var", isLiving)
        put("tk_ifFollowDetailUsr_var", isFollow)
        put("tk_ifMeLiving_var", isMeLiving)
    }
}
