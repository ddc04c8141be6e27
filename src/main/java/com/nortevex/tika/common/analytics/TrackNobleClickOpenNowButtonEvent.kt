/*
 * Records a tap on the open-now button, with the room id and the open source string both sent
 * unchanged.
 */
package com.nortevex.tika.common.analytics

class TrackNobleClickOpenNowButtonEvent(private val roomId: String, private val openNobleSource:String) : AnalyticsEvent {
    override val eventName: String get() = "tk_nobles_click_openNowButton"
    override val properties: Map<String, Any> get() = mutableMapOf(
        "tk_roomId_var" to roomId,
        "tk_myNoblesEntry_var" to openNobleSource,
    )
}
