/*
 * Records opening the my-nobles page with the room id and the entry it was opened from.
 */
package com.nortevex.tika.common.analytics

class TrackNoblePageEvent(private val roomId: String, private val openNobleSource:String) : AnalyticsEvent {
    override val eventName: String get() = "tk_nobles_paga_myNobles"
    override val properties: Map<String, Any> get() = mutableMapOf(
        "tk_roomId_var" to roomId,
        "tk_myNoblesEntry_var" to openNobleSource,
    )
}
