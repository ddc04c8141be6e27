/*
 * Per-vendor factory for RTC engines: a subclass creates an engine bound to an event handler,
 * destroys it, and applies legacy mode.
 */
package com.obnetra.module.rtcui.utils.rtc.client

import com.obnetra.module.rtcui.utils.rtc.AbsRtcEngine
import com.obnetra.module.rtcui.utils.rtc.base.IRtcEngineEventHandler

abstract class AbsRtc {
    abstract fun create(handler: IRtcEngineEventHandler): AbsRtcEngine
    abstract fun destroy(mRtcEngine: AbsRtcEngine?)
    abstract fun useLegacyMode(mRtcEngine: AbsRtcEngine?, isUseLegacyMode: Boolean)

}
