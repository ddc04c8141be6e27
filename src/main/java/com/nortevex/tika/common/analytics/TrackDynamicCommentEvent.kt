/*
 * Records a comment sent on a dynamic; the poster's id is converted to text, while the follow
 * state and dynamic type go out as their source values.
 */
package com.nortevex.tika.common.analytics

class TrackDynamicCommentEvent(
    private val userId: Long,
    private val follow: FollowSource,
    private val type: DynamicType
) : AnalyticsEvent {

    override val eventName: String get() = "tk_dynamic_send_comments"

    override val properties: Map<String, Any> get() {
        return mutableMapOf<String, Any>(
            "tk_postDynamicUserId_var" to userId.toString(),
            "tk_ifFollowDetailUsr_var" to follow.source,
            "tk_dynamicType_var" to type.source
        )
    }
}
