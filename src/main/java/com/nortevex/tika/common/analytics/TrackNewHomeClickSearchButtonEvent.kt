/*
 * Records a tap on the new home page's search button; sends no properties.
 */
package com.nortevex.tika.common.analytics

class TrackNewHomeClickSearchButtonEvent : AnalyticsEvent {
    override val eventName: String get() = "tk_newHome_click_searchButton"

    override val properties: Map<String, Any> get() = emptyMap<String, Any>()
}
