/*
 * Records a like on a dynamic with the poster id as text and the follow state, entry page and type
 * as source values; apart from the page key, the keys match TrackDynamicCommentEvent.
 */
package com.nortevex.tika.common.analytics

class TrackDynamicLikeEvent(
    private val userId: Long,
    private val follow: FollowSource,
    private val page: DynamicPageSource,
    private val type: DynamicType
) : AnalyticsEvent {

    override val eventName: String get() = "tk_dynamic_click_like"

    override val properties: Map<String, Any> get() {
        return mutableMapOf<String, Any>(
            "tk_postDynamicUserId_var" to userId.toString(),
            "tk_ifFollowDetailUsr_var" to follow.source,
            "tk_pageEntryDynamicLike_var" to page.source,
            "tk_dynamicType_var" to type.source
        )
    }
}
