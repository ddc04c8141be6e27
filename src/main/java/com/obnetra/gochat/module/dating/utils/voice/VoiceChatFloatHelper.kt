/*
 * Keeps one app-wide floating voice-chat window through FloatingX. init installs it once and keeps
 * it off VoiceChatActivity and PreviewActivity. show marks the chat as floating, then after a 400
 * ms delay on the main thread shows the window and wires the avatar, reopen and quit clicks. Every
 * hide bumps a shared token so that a delayed show still waiting is dropped.
 */
package com.obnetra.gochat.module.dating.utils.voice

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.base.app.BaseApp
import com.obnetra.gochat.lib.common.widget.avatar.CusVoiceRoomAvatarView
import com.obnetra.gochat.lib.utils.mDelay
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.ui.voice.VoiceChatActivity
import com.obnetra.lib.media.preview.PreviewActivity
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.helper.AppHelper
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.withContext

object VoiceChatFloatHelper {
    fun isShow() = FloatingX.control().isShow()
    private var isInit = false
    /**
     * Show takes the incremented value and later compares it, so a hide or show in between cancels
     * it: show takes 1, hide makes it 2, and the delayed block sees 1 != 2 and returns.
     */
    @Volatile
    private var showToken = 0

    fun init() {
        // Later calls return at once, so the window is installed only once.
        if (isInit) return
        isInit = true
        Mloger.d("悬浮窗 ========启动")
        FloatingX.install(AppHelper.builder().apply {
            setContext(BaseApp.instance())
            setLayout(R.layout.view_voice_chat_float)
            setGravity(FxGravity.RIGHT_OR_BOTTOM)
            setEnableEdgeAdsorption(true)
            setEnableAssistDirection(0F, ppx(235), 0F, 0F)
            addInstallBlackClass(VoiceChatActivity::class.java, PreviewActivity::class.java)
        }.build())
    }

    fun show() {
        val show = isShow()
        Mloger.d("悬浮窗 ======== " + show)
        // When the window is already visible, nothing is changed and no new show is scheduled.
        if (show) return
        VoiceChatHelper.instance.changeFloat(true)
        val token = ++showToken
        mLaunch {
            mDelay(400)
            withContext(mMain) {
                // The token differs when a hide or another show ran during the wait, so this stale
                // request does nothing.
                if (token != showToken) return@withContext
                FloatingX.control().show(ActivityUtils.getTopActivity())
                FloatingX.control().updateViewContent {
                    val iv = it.getView<CusVoiceRoomAvatarView>(R.id.iv_icon)
                    iv.loadAvatarAndPendant(
                        VoiceChatHelper.instance.info?.cover,
                        VoiceChatHelper.instance.info?.item
                    )
                    // Reopens voice chat on the activity that is on top at click time, using the
                    // id and room type held when the click happens.
                    it.getView<View>(R.id.view).setOnClickListener {
                        VoiceChatHelper.instance.goVoiceChat(
                            ActivityUtils.getTopActivity(),
                            VoiceChatHelper.instance.voiceChatId,
                            VoiceChatHelper.instance.voiceRoomType
                        )
                    }
                    it.getView<View>(R.id.iv_close).setOnClickListener {
                        VoiceChatHelper.instance.quitVoiceChat()
                    }
                }
            }
        }
    }

    fun close() {
        hide()
        // Unlike stop, close also clears the floating flag on VoiceChatHelper.
        VoiceChatHelper.instance.isFloat = false
    }

    fun stop() {
        hide()
    }

    private fun hide() {
        // The token is bumped before the isInit check, so a pending show is cancelled even when
        // the window was never installed.
        showToken++
        if (!isInit) return
        mLaunch(mMain) {
            FloatingX.control().hide()
        }
    }
}
