package com.nortevex.tika.common.analytics

class TrackNewHomeClickBannerEvent(
    private val bannerId: Long,
    private val sortNumber: Int
) : AnalyticsEvent {
    override val eventName: String get() = "tk_newHome_click_banner1"
    /**
     * sortNumber is sent as given, with no +1 as in TrackEnterRoomEvent.
     */
    override val properties: Map<String, Any> get() = mutableMapOf<String, Any>(
        "tk_bannerId_var" to bannerId,
        "tk_sortNum_var" to sortNumber
    )
}
