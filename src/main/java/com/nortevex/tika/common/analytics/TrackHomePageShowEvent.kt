/*
 * Records the home page being shown; it carries no properties at all.
 */
package com.nortevex.tika.common.analytics

class TrackHomePageShowEvent : AnalyticsEvent {
    override val eventName: String get() = "tk_core_page_home"

    override val properties: Map<String, Any> get() = emptyMap<String, Any>()
}
