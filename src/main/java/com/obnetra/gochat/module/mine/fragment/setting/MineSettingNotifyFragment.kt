/*
 * Drives the notification settings screen by seeding five switches from the cached user settings
 * and sending each switch change to the view model as its SettingNtyType value plus the checked
 * state as an int. The view model's view state is observed, and on SettingFailed the switch for
 * the returned type is flipped back and the message is toasted. The new-message switch works
 * differently: it mirrors the system notification permission, which is re-read on every resume.
 * Toggling it opens a dialog that leads to the app's system settings page rather than submitting a
 * value.
 */
package com.obnetra.gochat.module.mine.fragment.setting

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NotificationUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.int_
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.SettingNtyType
import com.obnetra.gochat.module.mine.databinding.FragmentMineSettingNotifyBinding
import com.obnetra.gochat.module.mine.utils.BrandUtils
import com.obnetra.gochat.module.mine.viewmodels.MineSettingViewModel
import com.obnetra.gochat.module.mine.viewmodels.MineSettingViewState

class MineSettingNotifyFragment : BaseFragment<FragmentMineSettingNotifyBinding>() {

    private val viewModel: MineSettingViewModel by viewModels()
    private val userInfo by lazy { UserInfoUtils.getInstance() }

    override fun initUI() {
        initSettingNotify()
        // The reported state is negated, so a switch now reporting false arrives as isOpen true
        // and selects the "already permitted" dialog text.
        binding.mineTivNotifyNew.setSwitchCheckChangeListener { switchChecked ->
            goNotifySettingPage(!switchChecked)
        }
        binding.mineTivNotifyTop.setSwitchCheckChangeListener {
            // The switch has already moved when this runs, so a failed submit is undone later by
            // failResetCheck rather than here.
            submitSettingNotify(SettingNtyType.snty_topMsg.value, it.int_())
        }
        binding.mineTivNotifyMsgDetail.setSwitchCheckChangeListener {
            submitSettingNotify(SettingNtyType.snty_msgDetail.value, it.int_())
        }
        binding.mineTivNotifySound.setSwitchCheckChangeListener {
            submitSettingNotify(SettingNtyType.snty_voice.value, it.int_())
        }
        binding.mineTivNotifyShock.setSwitchCheckChangeListener {
            submitSettingNotify(SettingNtyType.snty_shake.value, it.int_())
        }
        binding.mineTivNotifyVoiceVideo.setSwitchCheckChangeListener {
            submitSettingNotify(SettingNtyType.snty_audioVideo.value, it.int_())
        }
        //实时提醒设置入口隐藏
        binding.mineTivNotifyRealTime.setOnDebouncedClickListener {
            // The user info is read again at click time, and if it is null the click does nothing;
            // the web page URL uses the first element of the brand pair cast to String.
            UserInfoUtils.getInstance().userInfo?.also {userInfo->
                AroHelper.Common.goGcWebView(
                    GoChatWebUrl.getSettingNotifyGuideUrl(BrandUtils.getBrandName().first as String),
                    string(R.string.mine_qx_use_skill),userInfo)
            }

        }
        // The click handler stays attached but the entry is gone from the layout, so it cannot be
        // tapped.
        binding.mineTivNotifyRealTime.visibleOrGone(false)
    }

    override fun initOther() {
        super.initOther()
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        // Running on every resume means returning from the system settings page picks up a
        // permission change made there.
        updateNtfNewMsg()
    }
    //回到页面时同步系统通知开关状态
    private fun updateNtfNewMsg(){
        binding.mineTivNotifyNew.setRightSwitchChecked(NotificationUtils.areNotificationsEnabled())
        // The current permission is passed to the view model as an int, keeping its new-message
        // value in step with the system state shown on the switch.
        viewModel.updateSettingNtyNewMsg(NotificationUtils.areNotificationsEnabled().int_())
    }

    private fun initSettingNotify() {
        // If userSetting or nty is null, no switch is set and each keeps its layout default.
        userInfo.userSetting?.nty?.also {
            binding.mineTivNotifyTop.setRightSwitchChecked(it.topMsg)
            binding.mineTivNotifyMsgDetail.setRightSwitchChecked(it.msgDetail)
            binding.mineTivNotifySound.setRightSwitchChecked(it.voic)
            binding.mineTivNotifyShock.setRightSwitchChecked(it.shak)
            binding.mineTivNotifyVoiceVideo.setRightSwitchChecked(it.audioVideo)
        }
    }

    private fun goNotifySettingPage(isOpen:Boolean) {
        val content = string(
            if (isOpen) R.string.mine_system_notice_permited
            else R.string.mine_system_notice_permit_need
        )

        // Confirm only opens settings and leaves the switch as tapped, because onResume resets it
        // from the real permission. setOutCancel(false) forces the user to choose confirm or
        // cancel.
        ConfirmCancelDialog()
            .setTitle(string(com.obnetra.gochat.lib.common.R.string.tv_warm_tip))
            .setContent(content)
            .setConfirm(string(com.obnetra.gochat.lib.common.R.string.common_permission_go_open))
            .setConfirmListener {
                val intent = Intent()
                // This is the standard action for the app details screen, and the package URI
                // targets this app.
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", AppUtils.getAppPackageName(), null)
                startActivity(intent)
            }
            .setCancelListener {
                // Cancel flips the switch back, since the permission itself has not changed.
                binding.mineTivNotifyNew.setRightSwitchChecked(!binding.mineTivNotifyNew.rightSwitchIsChecked)
            }
            .setOutCancel(false)
            .show(requireContext())

    }

    private fun submitSettingNotify(type: Int, value: Int) {
        viewModel.submitSettingNotify(type, value)
    }

    private fun initObserver() {
        // SettingSuccessful needs no UI work because the switch already shows the submitted state.
        observe(viewModel.viewState) { viewState ->
            when (viewState) {
                //接受成功无需处理
                is MineSettingViewState.SettingSuccessful -> {
                }

                //接受失败，需要回滚选中状态，并提示
                is MineSettingViewState.SettingFailed -> {
                    viewState.msg.toastShort()
                    failResetCheck(viewState.type)
                }

                else -> {}
            }
        }
    }

    /**
     * Each branch toggles the current state rather than restoring a stored one, so this assumes
     * the switch still shows the submitted value. A type with no matching branch is ignored.
     */
    private fun failResetCheck(type: Int) {
        //失败回滚选中状态
        when (type) {
            SettingNtyType.snty_newMsg.value -> {
                binding.mineTivNotifyNew.setRightSwitchChecked(!binding.mineTivNotifyNew.rightSwitchIsChecked)
            }

            SettingNtyType.snty_topMsg.value -> {
                binding.mineTivNotifyTop.setRightSwitchChecked(!binding.mineTivNotifyTop.rightSwitchIsChecked)
            }

            SettingNtyType.snty_msgDetail.value -> {
                binding.mineTivNotifyMsgDetail.setRightSwitchChecked(!binding.mineTivNotifyMsgDetail.rightSwitchIsChecked)
            }

            SettingNtyType.snty_voice.value -> {
                binding.mineTivNotifySound.setRightSwitchChecked(!binding.mineTivNotifySound.rightSwitchIsChecked)
            }

            SettingNtyType.snty_shake.value -> {
                binding.mineTivNotifyShock.setRightSwitchChecked(!binding.mineTivNotifyShock.rightSwitchIsChecked)
            }

            SettingNtyType.snty_audioVideo.value -> {
                binding.mineTivNotifyVoiceVideo.setRightSwitchChecked(!binding.mineTivNotifyVoiceVideo.rightSwitchIsChecked)
            }
        }
    }
}
