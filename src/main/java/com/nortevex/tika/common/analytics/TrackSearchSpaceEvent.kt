/*
 * Reports tk_searchSpace_page_searchSpace with the room id and the entry source string, sent under
 * the tk_searchSpaceEntry_var key.
 */
package com.nortevex.tika.common.analytics

class TrackSearchSpaceEvent(private val roomId: String,private val enterGameSource:String) : AnalyticsEvent {
    override val eventName: String get() = "tk_searchSpace_page_searchSpace"
    override val properties: Map<String, Any> get() = mutableMapOf(
        "tk_roomId_var" to roomId,
        "tk_searchSpaceEntry_var" to enterGameSource
    )
}
