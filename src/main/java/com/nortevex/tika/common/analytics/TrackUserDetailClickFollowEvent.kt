/*
 * Reports tk_userDetail_click_goFollowUsr with the detail user's Long id and the isLiving and
 * isMeLiving flags. Unlike the room events, it carries no room id.
 */
package com.nortevex.tika.common.analytics

class TrackUserDetailClickFollowEvent(
    private val detailUserId: Long,
    private val isLiving: Boolean,
    private val isMeLiving: Boolean
) : AnalyticsEvent {
    override val eventName: String get() = "tk_userDetail_click_goFollowUsr"
    override val properties: Map<String, Any> get() = mutableMapOf(
        "tk_detailUserId_var" to detailUserId,
        "tk_ifLiveing_var" to isLiving,
        "tk_ifMeLiving_var" to isMeLiving,
    )
}
