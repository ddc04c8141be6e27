package com.nortevex.tika.common.analytics

class ExpoBannerEvent(private val bannerId: String, private val sortNumber: String) :
    AnalyticsEvent {
    override fun getEventName() = "tk_home_expo_banner1"
    /**
     * Both values arrive as strings; sortNumber is sent with no offset.
     */
    override fun getProperties() = mutableMapOf<String, Any>(
        "tk_bannerId_var" to bannerId,
        "tk_sortNum_var" to sortNumber
    )
}
