/*
 * Records a tap on the renew-now button; its two properties match
 * TrackNobleClickOpenNowButtonEvent, so only the event name tells them apart.
 */
package com.nortevex.tika.common.analytics

class TrackNobleClickRenewNowButtonEvent(private val roomId: String, private val openNobleSource:String) : AnalyticsEvent {
    override val eventName: String get() = "tk_nobles_click_renewNowButton"
    override val properties: Map<String, Any> get() = mutableMapOf(
        "tk_roomId_var" to roomId,
        "tk_myNoblesEntry_var" to openNobleSource,
    )
}
