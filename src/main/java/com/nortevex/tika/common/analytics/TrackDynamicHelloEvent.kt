package com.nortevex.tika.common.analytics

class TrackDynamicHelloEvent(
    private val userId: Long,
    private val follow: FollowSource,
    private val page: String,
    private val type: String
) : AnalyticsEvent {

    override val eventName: String get() = "tk_dynamic_click_sayHello"

    override val properties: Map<String, Any> get() {
        // Unlike TrackDynamicLikeEvent, page and type arrive as plain strings and are sent unchanged.
        // The user id is converted to text.
        return mutableMapOf<String, Any>(
            "tk_postDynamicUserId_var" to userId.toString(),
            "tk_ifFollowDetailUsr_var" to follow.source,
            "tk_pageEntryDynamicSayHello_var" to page,
            "tk_dynamicType_var" to type
        )
    }
}
