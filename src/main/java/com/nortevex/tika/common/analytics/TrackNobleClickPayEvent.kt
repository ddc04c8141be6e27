/*
 * Records a pay-now tap and its outcome: room, entry, noble type, a success flag and the failure
 * reason text, which is sent as given whatever the success flag says.
 */
package com.nortevex.tika.common.analytics

class TrackNobleClickPayEvent(
    private val roomId: String,
    private val openNobleSource: String,
    private val nobleType: String,
    private val openSuccess: Boolean,
    private val failReason: String
) : AnalyticsEvent {
    override val eventName: String get() = "tk_nobles_click_payNowButton"
    override val properties: Map<String, Any> get() = mutableMapOf(
        "tk_roomId_var" to roomId,
        "tk_myNoblesEntry_var" to openNobleSource,
        "tk_nobleType_var" to nobleType,
        "tk_ifOpenNobleSuccessful_var" to openSuccess,
        "tk_openNobleFailReason_var" to failReason,
    )
}
