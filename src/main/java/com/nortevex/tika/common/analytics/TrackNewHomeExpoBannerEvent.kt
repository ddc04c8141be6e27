package com.nortevex.tika.common.analytics

class TrackNewHomeExpoBannerEvent(private val bannerId: String, private val sortNumber: String) :
    AnalyticsEvent {
    override val eventName: String get() = "tk_newHome_expo_banner1"
    /**
     * The keys match TrackExpoBannerEvent; only the event name differs.
     */
    override val properties: Map<String, Any> get() = mutableMapOf<String, Any>(
        "tk_bannerId_var" to bannerId,
        "tk_sortNum_var" to sortNumber
    )
}
