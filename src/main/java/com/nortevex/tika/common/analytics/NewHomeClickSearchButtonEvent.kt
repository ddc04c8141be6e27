package com.nortevex.tika.common.analytics

class NewHomeClickSearchButtonEvent : AnalyticsEvent {
    override fun getEventName() = "tk_newHome_click_searchButton"

    /**
     * No properties are attached; the event name is the whole record.
     */
    override fun getProperties() = emptyMap<String, Any>()
}
