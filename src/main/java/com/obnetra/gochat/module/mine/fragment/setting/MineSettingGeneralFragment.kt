/*
 * Shows the general settings screen, where each switch starts from the locally cached user
 * settings and reports later toggles through MineSettingViewModel. initUI fills the switches first
 * and only then registers their listeners, and initOther starts observing the view model's state.
 * When the view model reports SettingFailed, the matching switch is flipped back so the screen
 * does not show a value that was never saved. The personalise switch and the invite code entry
 * work on the local user cache instead.
 */
package com.obnetra.gochat.module.mine.fragment.setting

import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.int
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.SettingCommonType
import com.obnetra.gochat.module.mine.databinding.FragmentMineSettingGeneralBinding
import com.obnetra.gochat.module.mine.ui.dialog.InviteCodeDialog
import com.obnetra.gochat.module.mine.viewmodels.MineSettingViewModel
import com.obnetra.gochat.module.mine.viewmodels.MineSettingViewState

class MineSettingGeneralFragment : BaseFragment<FragmentMineSettingGeneralBinding>() {

    private val viewModel: MineSettingViewModel by viewModels()
    /**
     * Lazily resolved shared user cache, used for reading settings and for saving the invite code
     * flag.
     */
    private val userInfo by lazy { UserInfoUtils.getInstance() }

    override fun initUI() {
        // Stored values are applied before any listener below is registered, so setting the
        // initial switch states does not pass through those listeners.
        initSettingGeneral()
        binding.mineTivGeneralCupid.setSwitchCheckChangeListener { isChecked ->
            submitSettingGeneral(SettingCommonType.scm_cupid.value, isChecked.int())
        }
        binding.mineTivGeneralAutoPlayVideo.setSwitchCheckChangeListener { isChecked ->
            submitSettingGeneral(SettingCommonType.scm_autoPlay.value, isChecked.int())
        }
        binding.mineTivGeneralIntimacy.setSwitchCheckChangeListener { isChecked ->
            submitSettingGeneral(SettingCommonType.scm_showIntimacy.value, isChecked.int())
        }
        binding.mineTivGeneralIncome.setSwitchCheckChangeListener { isChecked ->
            submitSettingGeneral(SettingCommonType.scm_showPoint.value, isChecked.int())
        }
        // This switch only writes the local preference and is never sent to the view model, so
        // failedResetCheckStatus has no branch for it.
        binding.mineTivGeneralPersonalise.setSwitchCheckChangeListener { isChecked ->
            // -1 为关闭  1为允许
            UserInfoUtils.getInstance().setIsOpenPersonalise(if (isChecked) 1 else -1)
        }
        binding.mineTivGeneralInvite.setOnDebouncedClickListener {
            showInviteCodeDialog()
        }
    }

    private fun showInviteCodeItem(isShow: Boolean) {
        binding.mineTivGeneralInvite.visibleOrGone(isShow)
    }

    private fun showInviteCodeDialog() {
        InviteCodeDialog()
            .setTitle(string(com.obnetra.gochat.lib.tool.R.string.tips))
            .setSubtitle((string(R.string.mine_invite_code_subtitle)))
            .setHintText(string(R.string.mine_invite_code_input_hint))
            .setConfirmCallback {
                // 绑定邀请码成功
                toastShort("\u9080\u8bf7\u7801\u7ed1\u5b9a\u6210\u529f")
                // 保存邀请码设置状态
                val userInfo = userInfo.userInfo
                // The local val above shadows the fragment's userInfo field, which is why the save
                // call needs the this@ qualifier; a null cached profile skips both the flag and
                // the save.
                userInfo?.isSetInviteCode = true
                userInfo?.let { localUserInfo ->
                    this@MineSettingGeneralFragment.userInfo.saveInfo(localUserInfo)
                }
                // Hiding the entry after a successful bind keeps the user from opening the dialog
                // again on this screen.
                showInviteCodeItem(false)
            }
            .show(childFragmentManager)
    }

    override fun initOther() {
        super.initOther()
        // Observation starts after the base class finishes its own setup.
        initObserver()
    }

    private fun initSettingGeneral() {
        // The cupid row is hidden entirely in the audit environment.
        binding.llCupidContainer.visibleOrGone(!GlobalConfig.getInstance().isAuditEnv)
        val settingInfo = userInfo.userSetting
        // If no common settings are cached, every switch keeps its layout default.
        settingInfo?.common?.let { commonSetting ->
            binding.mineTivGeneralCupid.setRightSwitchChecked(commonSetting.cupid)
            binding.mineTivGeneralAutoPlayVideo.setRightSwitchChecked(commonSetting.autoPlay)
            binding.mineTivGeneralIntimacy.setRightSwitchChecked(commonSetting.showIntimacy)
            binding.mineTivGeneralIncome.setRightSwitchChecked(commonSetting.showPoint)
            // Stored -1 means off and 1 means on, so the >= 0 check treats anything not negative
            // as enabled.
            binding.mineTivGeneralPersonalise.setRightSwitchChecked(UserInfoUtils.getInstance().isOpenPersonalise() >= 0)
        }

        val showInviteCode = userInfo.isShowInviteCode
        showInviteCodeItem(showInviteCode)
    }

    private fun submitSettingGeneral(type: Int, value: Int) {
        viewModel.submitSettingGeneral(type, value)
    }

    private fun initObserver() {
        // Only SettingFailed is acted on; every other state is ignored here.
        observe(viewModel.viewState) {
            if (it is MineSettingViewState.SettingFailed) {
                toastShort(it.msg)
                failedResetCheckStatus(it.type)
            }
        }
    }

    /**
     * 上传设置失败 重置选择状态
     */
    private fun failedResetCheckStatus(type: Int) {
        // The switch is toggled rather than set to a fixed value, because after a failed submit it
        // still shows the rejected choice. For example, cupid turned on and rejected is set back
        // to off. A type that matches no branch changes nothing.
        if (type == SettingCommonType.scm_cupid.value) {
            binding.mineTivGeneralCupid.setRightSwitchChecked(!binding.mineTivGeneralCupid.rightSwitchIsChecked)
        } else if (type == SettingCommonType.scm_autoPlay.value) {
            binding.mineTivGeneralAutoPlayVideo.setRightSwitchChecked(!binding.mineTivGeneralAutoPlayVideo.rightSwitchIsChecked)
        } else if (type == SettingCommonType.scm_showIntimacy.value) {
            binding.mineTivGeneralIntimacy.setRightSwitchChecked(!binding.mineTivGeneralIntimacy.rightSwitchIsChecked)
        } else if (type == SettingCommonType.scm_showPoint.value) {
            binding.mineTivGeneralIncome.setRightSwitchChecked(!binding.mineTivGeneralIncome.rightSwitchIsChecked)
        }
    }
}
