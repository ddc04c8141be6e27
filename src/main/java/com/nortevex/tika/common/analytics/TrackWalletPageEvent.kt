/*
 * Reports tk_core_page_buyMore with no properties; properties always returns an empty map.
 */
package com.nortevex.tika.common.analytics

class TrackWalletPageEvent : AnalyticsEvent {
    override val eventName: String get() = "tk_core_page_buyMore"
    override val properties: Map<String, Any?> get() = emptyMap()
}
