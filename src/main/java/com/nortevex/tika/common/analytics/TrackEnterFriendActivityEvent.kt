/*
 * Records entering the expand-your-friends screen, reporting only the EnterFriendsSource source
 * value of the entry used.
 */
package com.nortevex.tika.common.analytics

class TrackEnterFriendActivityEvent(
    private val enterFriendsSource: EnterFriendsSource
) : AnalyticsEvent {

    override val eventName: String get() = "tk_friends_event_expandYourFriends"

    override val properties: Map<String, Any> get() = mutableMapOf<String, Any>(
        "tk_expandedYourFriendsEntry_var" to enterFriendsSource.source
    )
}
