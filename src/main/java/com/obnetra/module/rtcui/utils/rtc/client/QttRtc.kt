/*
 * Factory for the ChannelEngine SDK: create points the SDK log at a date-named file in the app's
 * log directory, then builds a QttRtcEngine with the handler. destroy deletes only a QttRtcEngine,
 * and useLegacyMode reaches the engine only when legacy mode is off.
 */
package com.obnetra.module.rtcui.utils.rtc.client

import com.blankj.utilcode.util.Utils
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.module.rtcui.utils.rtc.AbsRtcEngine
import com.obnetra.module.rtcui.utils.rtc.QttRtcEngine
import com.obnetra.module.rtcui.utils.rtc.base.IRtcEngineEventHandler
import com.dorlerex.sdk.channel.ChannelEngine
import com.tencent.mars.xlog.Mloger

class QttRtc : AbsRtc() {
    override fun create(handler: IRtcEngineEventHandler): AbsRtcEngine {
        Mloger.d("RTC引擎初始化  擎声  SDK版本 1.11.5")
        // A failure to set up the SDK log file must not stop engine creation
        runCatching {
            // The name changes with the current date string, so each day gets its own file; the
            // second argument is 10 * 1024 = 10240.
            ChannelEngine.SetLogFile(AppDirsManager.getQttLogPath() + "/qtt_" + MTimeUtils.getCurrentDateStr() + ".log", 10 * 1024)
        }
        return QttRtcEngine(Utils.getApp(), "YOUR_QTT_APP_KEY", handler)
    }


    override fun destroy(mRtcEngine: AbsRtcEngine?) {
        (mRtcEngine as? QttRtcEngine)?.delete()
    }

    override fun useLegacyMode(mRtcEngine: AbsRtcEngine?, isUseLegacyMode: Boolean) {
        Mloger.d(" qtt isUseLegacyMode:$isUseLegacyMode")
        // Passing true does nothing; false calls useLegacyMode on the engine, and only if it is a
        // QttRtcEngine.
        if (!isUseLegacyMode) {
            Mloger.d(" qtt isUseLegacyMode 关闭fd释放")
            (mRtcEngine as?QttRtcEngine)?.useLegacyMode()
        }
    }

}
