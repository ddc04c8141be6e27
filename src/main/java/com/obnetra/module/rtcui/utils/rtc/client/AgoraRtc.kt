/*
 * Agora factory: create builds the engine from the application context, the app id string resource
 * and the handler; legacy mode is ignored.
 */
package com.obnetra.module.rtcui.utils.rtc.client

import com.blankj.utilcode.util.Utils
import com.obnetra.gochat.lib.utils.string
import com.obnetra.module.agora.R
import com.obnetra.module.rtcui.utils.rtc.AbsRtcEngine
import com.obnetra.module.rtcui.utils.rtc.AgoraRtcEngine
import com.obnetra.module.rtcui.utils.rtc.base.IRtcEngineEventHandler
import com.tencent.mars.xlog.Mloger

class AgoraRtc : AbsRtc() {
    override fun create(handler: IRtcEngineEventHandler): AbsRtcEngine {
        Mloger.d("RTC引擎初始化  声网")
        return AbsRtcEngine.create(Utils.getApp(), string(R.string.agora_app_id), handler)
    }

    override fun useLegacyMode(mRtcEngine: AbsRtcEngine?, isUseLegacyMode: Boolean) {
    }

    /**
     * The cast makes destroy act only on an AgoraRtcEngine; null or another vendor's engine is
     * left untouched.
     */
    override fun destroy(mRtcEngine: AbsRtcEngine?) {
        (mRtcEngine as? AgoraRtcEngine)?.destroy()
    }
}
