/*
 * Reports tk_userDetail_click_unfollowUsr with the same three keys as the follow event. The map is
 * typed with nullable values and filled by put calls, yet all three values are non-null.
 */
package com.nortevex.tika.common.analytics

class TrackUserDetailClickUnFollowEvent(
    private val detailUserId: Long,
    private val isLiving: Boolean,
    private val isMeLiving: Boolean,
) : AnalyticsEvent {
    override val eventName: String get() = "tk_userDetail_click_unfollowUsr"
    override val properties: Map<String, Any?> get() = mutableMapOf<String, Any?>().apply {
        put("tk_detailUserId_var", detailUserId)
        put("tk_ifLiveing_var", isLiving)
        put("tk_ifMeLiving_var", isMeLiving)
    }
}
