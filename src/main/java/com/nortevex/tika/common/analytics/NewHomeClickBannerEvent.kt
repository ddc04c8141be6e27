package com.nortevex.tika.common.analytics

class NewHomeClickBannerEvent(
    private val bannerId: Long,
    private val sortNumber: Int
) : AnalyticsEvent {
    override fun getEventName() = "tk_newHome_click_banner1"
    /**
     * sortNumber is sent as given, with no +1 as in EnterRoomEvent.
     */
    override fun getProperties() = mutableMapOf<String, Any>(
        "tk_bannerId_var" to bannerId,
        "tk_sortNum_var" to sortNumber
    )
}
