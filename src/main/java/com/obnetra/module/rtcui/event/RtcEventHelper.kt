/*
 * Resolves the LiveEventBus channel keyed "rtcEvent" and typed to RtcEvent, anew on each access.
 */
package com.obnetra.module.rtcui.event

import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus

object RtcEventHelper {

    fun getRtcEvent(): LiveEventBus.Observable<RtcEvent> {
        return LiveEventBus.get().with("rtcEvent",RtcEvent::class.java)
    }

    /**
     * Without JvmName, this getter's Java name would clash with getRtcEvent().
     */
    @get:JvmName("rtcEventProperty")
    val rtcEvent
        get() = getRtcEvent()
}
