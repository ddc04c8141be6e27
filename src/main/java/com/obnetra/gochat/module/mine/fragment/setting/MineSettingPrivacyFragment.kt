/*
 * Shows two privacy switches, seeds them from the cached user setting, and sends each toggle to
 * the view model as a privacy type code plus an int value. initUI seeds the switches and then
 * attaches the listeners. initOther subscribes to the view state. A failed result shows its
 * message and flips the matching switch back.
 */
package com.obnetra.gochat.module.mine.fragment.setting

import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.int_
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.bean.SettingPrivacyType
import com.obnetra.gochat.module.mine.databinding.FragmentMineSettingPrivacyBinding
import com.obnetra.gochat.module.mine.viewmodels.MineSettingViewModel
import com.obnetra.gochat.module.mine.viewmodels.MineSettingViewState

/**
 *  desc   :设置-隐私设置
 */
class MineSettingPrivacyFragment : BaseFragment<FragmentMineSettingPrivacyBinding>() {

    private val viewModel by viewModels<MineSettingViewModel>()
    private val userInfo by lazy {
        UserInfoUtils.getInstance()
    }

    override fun initUI() {
        initSettingPrivacy()

        binding.mineTivHideCharm.setSwitchCheckChangeListener {
            // The charm switch submits under the hideWealth type, and failResetCheck relies on
            // this same pairing to find the switch to undo.
            submitSettingPrivacy(SettingPrivacyType.sptr_hideWealth.value, it.int_())
        }

        binding.mineTivHideGife.setSwitchCheckChangeListener {
            submitSettingPrivacy(SettingPrivacyType.sptr_hideGift.value, it.int_())
        }
    }

    override fun initOther() {
        super.initOther()
        initObserver()
    }


    /*** 初始化隐私设置-开关*/
    private fun initSettingPrivacy() {
        // If either userSetting or privacy is null, both switches keep their layout default.
        userInfo.userSetting?.let { userSetting ->
            userSetting.privacy?.let {
                binding.mineTivHideCharm.setRightSwitchChecked(it.hideWealth)// 隐藏魅力值开关
                binding.mineTivHideGife.setRightSwitchChecked(it.hideGift)// 隐藏礼物位置开关
            }
        }
    }


    /*** 提交-修改隐私设置*/
    private fun submitSettingPrivacy(type: Int, value: Int) {
        viewModel.submitSettingPrivacy(type, value)
    }


    private fun initObserver() {
        observe(viewModel.viewState) { result ->
            when (result) {
                is MineSettingViewState.SettingSuccessful -> {
                    // 修改隐私设置成功
                }
                // 修改隐私设置-失败
                is MineSettingViewState.SettingFailed -> {
                    result.msg.toastShort()
                    // The type carried by the failure picks which switch to revert.
                    failResetCheck(result.type)
                }
                else -> {}
            }
        }
    }


    /*** 失败-重置选中状态*/
    private fun failResetCheck(type: Int) {
        // Inverts the switch's current state instead of restoring a saved value, since the failed
        // toggle already flipped it. For example, hide-gift turned on and rejected goes back to
        // off. A type matching neither branch leaves both switches unchanged.
        if (type == SettingPrivacyType.sptr_hideWealth.value) {
            // 隐藏魅力值
            binding.mineTivHideCharm.setRightSwitchChecked(!binding.mineTivHideCharm.getRightSwitchIsChecked())
        } else if (type == SettingPrivacyType.sptr_hideGift.value) {
            // 隐藏礼物位置
            binding.mineTivHideGife.setRightSwitchChecked(!binding.mineTivHideGife.getRightSwitchIsChecked())
        }
    }
}
