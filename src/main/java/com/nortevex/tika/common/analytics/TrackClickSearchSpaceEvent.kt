/*
 * Analytics record for a search-space button click, with the room, the game result and count, the
 * skip, success and continue flags, the entry and the search-space type.
 */
package com.nortevex.tika.common.analytics

class TrackClickSearchSpaceEvent(
    private val roomId: String,
    private val result: String,
    private val count: Int,
    private val isSkipAnim: Boolean,
    private val enterGameSource: EnterGameSource,
    private val searchSpaceType: SearchSpaceType,
    private val isSuccess: Boolean,
    private val isGameContinue: Boolean
) : AnalyticsEvent {
    override val eventName: String get() =
        "tk_searchSpace_click_searchSpaceButton"

    /**
     * A new map is built on each read; the two enums contribute their source and type values, and
     * the other values go out as given.
     */
    override val properties: Map<String, Any> get() = mutableMapOf<String, Any>(
        "tk_roomId_var" to roomId,
        "tk_gameResult_var" to result,
        "tk_gameTimes_var" to count,
        "tk_ifSkipGame_var" to isSkipAnim,
        "tk_searchSpaceEntry_var" to enterGameSource.source,
        "tk_searchSpaceType_var" to searchSpaceType.type,
        "tk_ifSearchSpaceSuccessful_var" to isSuccess,
        "tk_ifGameCoutinue_var" to isGameContinue
    )
}
