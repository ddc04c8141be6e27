/*
 * Records a tap on the noble experience-cards button, with an empty property map.
 */
package com.nortevex.tika.common.analytics

class TrackNobleClickExperienceCardButtonEvent : AnalyticsEvent {
    override val eventName: String get() = "tk_nobles_click_experienceCardsButton"
    override val properties: Map<String, Any> get() = emptyMap()
}
