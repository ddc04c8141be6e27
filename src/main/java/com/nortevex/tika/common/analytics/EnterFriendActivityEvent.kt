package com.nortevex.tika.common.analytics

class EnterFriendActivityEvent(
    private val enterFriendsSource: EnterFriendsSource
) : AnalyticsEvent {

    override fun getEventName() = "tk_friends_event_expandYourFriends"

    /**
     * Only the entry source string is sent, under a single key.
     */
    override fun getProperties() = mutableMapOf<String, Any>(
        "tk_expandedYourFriendsEntry_var" to enterFriendsSource.source
    )
}
