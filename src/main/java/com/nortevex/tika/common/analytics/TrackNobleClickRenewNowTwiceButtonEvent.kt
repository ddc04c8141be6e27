/*
 * Records a tap on the renew-now-twice button, with six properties built into a new map on each
 * read.
 */
package com.nortevex.tika.common.analytics

/**
 * Like TrackNobleClickPayEvent plus renewalTime as an Int; failReason goes out unchanged, including
 * when empty.
 */
class TrackNobleClickRenewNowTwiceButtonEvent(
    private val roomId: String,
    private val openNobleSource: String,
    private val nobleType: String,
    private val renewalTime: Int,
    private val openSuccess: Boolean,
    private val failReason: String,
) : AnalyticsEvent {
    override val eventName: String get() = "tk_nobles_click_renewNowTwiceButton"
    /**
     * mutableMapOf keeps insertion order, so when the map is iterated, renewalTime comes between
     * the noble type and the success flag, as written here.
     */
    override val properties: Map<String, Any> get() = mutableMapOf(
        "tk_roomId_var" to roomId,
        "tk_myNoblesEntry_var" to openNobleSource,
        "tk_nobleType_var" to nobleType,
        "tk_renewalTime_var" to renewalTime,
        "tk_ifOpenNobleSuccessful_var" to openSuccess,
        "tk_openNobleFailReason_var" to failReason,
    )
}
