package com.obnetra.gochat.module.dating.ui.voice

import android.Manifest
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.AroHelper.withData
import com.obnetra.gochat.lib.api.arouter.AroHelper.withId
import com.obnetra.gochat.lib.api.arouter.IVoiceRoomAct
import com.obnetra.gochat.lib.api.arouter.IVoiceRoomAudioPermission
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardDatingRoom
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardVoiceRoom
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceGameParam
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import com.obnetra.gochat.lib.base.BasePanelFragment
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.setExtraData
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ActivitiyVoiceChatBinding
import com.obnetra.gochat.module.dating.dialog.DatingListMoreGameFragment
import com.obnetra.gochat.module.dating.dialog.DatingRoomDataDialog
import com.obnetra.gochat.module.dating.dialog.DatingRoomInfoDialog
import com.obnetra.gochat.module.dating.ui.voice.dialog.InviteUpGuestMicDialog
import com.obnetra.gochat.module.dating.ui.voice.dialog.InviteVoiceMicDialog
import com.obnetra.gochat.module.dating.ui.voice.dialog.RoomBlackDialog
import com.obnetra.gochat.module.dating.ui.voice.dialog.VoiceRankDialog
import com.obnetra.gochat.module.dating.ui.voice.dialog.VoiceRoomEditAnnouncementDialog
import com.obnetra.gochat.module.dating.ui.voice.dialog.VoiceRoomPersonalProfileDialog
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatFloatHelper
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.message.widgets.voicechat.VoiceChatView
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.lib.tool.R as ToolR

// This file shows part 10 of the VoiceChatActivity class: the panel, dialog and
// lifecycle helpers, the permission request and the remaining overrides.
// Members used here but declared in other parts:
//   private val mPermissionLauncher: PermissionLauncher
//   private val mFragmentHelper: FragmentHelper
//   val viewModels: VoiceChatViewModel
class VoiceChatActivity : BaseActivity<ActivitiyVoiceChatBinding>(), VoiceChatView, IVoiceRoomAct,
    IVoiceRoomAudioPermission {

    override fun applyNavigationBarInsets() {}

    /**
     * Shared helper instance; the mic, speaker and room state used below is read from and written
     * to it.
     */
    val voiceChatHelper = VoiceChatHelper.getInstance()


    private fun cleanVoiceRoomPositionHot() {
        voiceChatHelper.cleanAllMicHot()
    }

    private fun showClearMsgDialog() {
        ConfirmCancelDialog().setContent(getString(R.string.dating_setting_clear_msg_dialog_tips))
            .setCancel(string(CommonR.string.tv_cancel))
            .setConfirm(string(CommonR.string.tv_queren))
            .setConfirmListener {
                viewModels.clearHistoryMsg()
            }.show(this)

    }

    private fun showRoomBlack() {
        val fragment = RoomBlackDialog()
        fragment.setDismissListener {
            mFragmentHelper.hide(fragment)
        }
        mFragmentHelper.show(fragment)
    }

    private fun showRoomInfo() {
    }

    private fun showRListMoreGame(gameList: List<VoiceGame>) {
        val tag = DatingListMoreGameFragment::class.java.name
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            ToolR.anim.open_anim_up_in2,
            ToolR.anim.close_anim_down_out2
        )
        // The tag is the class name, the same key removePanelFragment looks up when this panel is
        // dismissed.
        val fragment = DatingListMoreGameFragment().setFragmentDismissCall {
            removePanelFragment(tag)
        }
        val arguments = Bundle()
        arguments.setExtraData(BeanVoiceGameParam(gameList))
        fragment.arguments = arguments
        // The panel is added over fl_voice_fragment_panel, not replaced, so anything already in
        // that container stays.
        transaction.add(R.id.fl_voice_fragment_panel, fragment, tag)
        transaction.commitAllowingStateLoss()
    }

    private fun shareVoiceRoom() {
        // Nothing is shared when there is no room info. With voiceRoomType 1 a missing cover also
        // stops the share, while the other branch sends an empty cover instead.
        with(VoiceChatHelper.getInstance().info ?: return) {
            if (VoiceChatHelper.getInstance().voiceRoomType == 1) {
                AroHelper.Message.goForward(
                    BeanForwardVoiceRoom(
                        VoiceChatHelper.getInstance().voiceChatId,
                        this.cover ?: return,
                        this.name
                    )
                )
            } else {
                // With joinPerm 2 the room is not forwarded here; shareVoiceRoomBlock runs in a
                // coroutine instead.
                if (this.joinPerm == 2) {
                    mLaunch { shareVoiceRoomBlock() }
                } else {
                    AroHelper.Message.goForward(
                        BeanForwardDatingRoom(
                            VoiceChatHelper.getInstance().voiceChatId,
                            this.cover ?: "",
                            this.name,
                            this.type,
                            "111",
                        )
                    )
                }
            }
        }
    }

    private fun syncGameStatus() {
    }

    private fun showDatingInfoDialog() {
        val fragment = DatingRoomInfoDialog().backToRoomInfoDialog()
        fragment.setDismissListener {
            mFragmentHelper.hide(fragment)
        }
        val extras = Bundle()
        // Without room info the dialog still opens, with an empty arguments bundle.
        VoiceChatHelper.getInstance().info?.let {
            extras.putSerializable("params_room_info", it)
        }
        fragment.arguments = extras
        mFragmentHelper.show(fragment)
    }

    /**
     * 房间资料
     */
    private fun showDatingDataDialog() {
        // Offline, only a toast is shown and no panel is opened.
        if (!NetworkUtils.isConnected()) {
            string(CommonR.string.network_error).toastShort()
            return
        }
        val tag = DatingRoomDataDialog::class.java.name
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            ToolR.anim.open_anim_up_in2,
            ToolR.anim.close_anim_down_out2
        )
        // Dismissing removes the panel by its class-name tag.
        val fragment = DatingRoomDataDialog().setFragmentDismissCall {
            removePanelFragment(tag)
        }.backToRoomInfoDialog()
        val extras = Bundle()
        fragment.arguments = extras
        transaction.add(R.id.fl_voice_fragment_panel, fragment, tag)
        transaction.commit()
    }

    private fun showPersonalProfileDialog(userId: Long, userInfo: BeanUserInfo? = null) {
        if (!NetworkUtils.isConnected()) {
            toast(CommonR.string.network_error)
            return
        }
        val fragment = VoiceRoomPersonalProfileDialog()
        val extras = Bundle()
        extras.withId(userId)
        extras.withData(userInfo)
        fragment.arguments = extras
        fragment.setDismissListener {
            mFragmentHelper.hide(fragment)
        }
        fragment.setActionCallback { code, info ->
            when (code) {
                264 -> {
                    showGiftDialog(info)
                }

                256 -> {
                    // The rank panel is removed and all games are closed before the profile block
                    // starts. lifecycleScope cancels that block if the activity is destroyed.
                    val tag = VoiceRankDialog::class.java.name
                    removePanelFragment(tag)
                    AroHelper.Games.getGamesService().closeAllGame()
                    lifecycleScope.launch { showPersonalProfileBlock(info) }
                }
            }
        }
        mFragmentHelper.show(fragment)
    }

    /*****************************
     * *************** start Dialog管理*******************
     *****************************/
    internal fun showInviteUpMicDialog(indexPos: Long) {
        val fragment = InviteVoiceMicDialog()
        val argument = Bundle()
        // indexPos reaches the dialog as its id argument.
        argument.withId(indexPos)
        fragment.arguments = argument
        fragment.setDismissListener {
            mFragmentHelper.hide(fragment)
        }
        mFragmentHelper.show(fragment)
    }

    internal fun showInviteUpGuestMicDialog(guestPos: Int) {
        val fragment = InviteUpGuestMicDialog()
        val argument = Bundle()
        // guestPos reaches the dialog as its id argument.
        argument.withId(guestPos)
        fragment.arguments = argument
        fragment.setDismissListener {
            mFragmentHelper.hide(fragment)
        }
        mFragmentHelper.show(fragment)
    }


    private fun showVoiceRoomAnnouncementEditDialog() {
        val fragment = VoiceRoomEditAnnouncementDialog()
        fragment.setDismissListener {
            mFragmentHelper.hide(fragment)
            // Closing the announcement editor reopens the room data panel, so the same network
            // check runs again.
            showDatingDataDialog()
        }
        mFragmentHelper.show(fragment)
    }


    /*****************************
     * *************** end Dialog管理*******************
     *****************************/

    /**
     * 切换麦克风状态
     */
    override fun changeMicrophoneState() {

        viewModels.changeMicrophoneState()

    }

    /**
     * 切换抱麦状态
     */
    override fun changeWheatState() {

        viewModels.changeWheatState()
    }


    override fun showSoftInput() {
        binding.viewInput.showSoftInput()
    }

    override fun showApplyUpMicDialog() {
        // The cast throws ClassCastException if the provided fragment is not a BasePanelFragment.
        val fragment = ProHelper.message.messageDialogFragment as BasePanelFragment<*>
        fragment.setDismissListener {
            // The bottom bar state is refreshed before the panel is hidden, so it shows any mic
            // change made in the dialog.
            binding.ltBottom.refreshViewState()
            mFragmentHelper.hide(fragment)
        }
        mFragmentHelper.show(fragment)
    }

    override fun setSpeakerMute() {
        voiceChatHelper.updateRoomSpeaker()
    }


    private fun hidePanelFragment(panelFragment: String) {
        // Same guard and commit rule as removePanelFragment, but the fragment is only hidden and
        // stays attached.
        if (isFinishing) return
        supportFragmentManager.findFragmentByTag(panelFragment)?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.hide(it)
            transaction.commitAllowingStateLoss()
        }
    }

    fun removePanelFragment(panelFragment: String) {
        // No transaction is started once the activity is finishing. commitAllowingStateLoss keeps
        // a call made after state saving from throwing, but this removal may then be lost on
        // restore.
        if (isFinishing) return
        supportFragmentManager.findFragmentByTag(panelFragment)?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(it)
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        checkIsFinishing()
    }

    /**
     * super.onBackPressed() may not mark the activity as finishing right away, so the floating
     * window is shown at once only if it already is, and otherwise after one recheck 100 ms later
     * on the main thread.
     */
    private fun checkIsFinishing() {
        Mloger.D("checkIsFinishing ${isFinishing}")
        if (isFinishing) {
            showFloat()
        } else {
            // If the activity is still not finishing after the delay, no floating window is shown.
            mLaunch {
                delay(100)
                withContext(mMain) {
                    if (isFinishing) {
                        showFloat()
                    }
                }
            }
        }
    }

    internal fun showFloat() {
        VoiceChatFloatHelper.init()
        VoiceChatFloatHelper.show()
    }

    private fun closeKeepScreenOn() {
        // Clearing the flag lets the screen time out again; keepScreenOn adds it back.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun keepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun requestPermission(back: (Boolean) -> Unit) {
        mPermissionLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO)) { result ->
            val allGranted = result.all { it.value }
            back.invoke(allGranted)
        }
    }

}
