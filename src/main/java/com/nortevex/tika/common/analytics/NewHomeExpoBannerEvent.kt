package com.nortevex.tika.common.analytics

class NewHomeExpoBannerEvent(private val bannerId: String, private val sortNumber: String) :
    AnalyticsEvent {
    override fun getEventName() = "tk_newHome_expo_banner1"
    /**
     * The keys match ExpoBannerEvent; only the event name differs.
     */
    override fun getProperties() = mutableMapOf<String, Any>(
        "tk_bannerId_var" to bannerId,
        "tk_sortNum_var" to sortNumber
    )
}
