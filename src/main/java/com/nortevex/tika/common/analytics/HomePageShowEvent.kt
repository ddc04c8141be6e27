package com.nortevex.tika.common.analytics

class HomePageShowEvent : AnalyticsEvent {
    override fun getEventName() = "tk_core_page_home"

    /**
     * No properties are attached; the event name alone identifies it.
     */
    override fun getProperties() = emptyMap<String, Any>()
}
