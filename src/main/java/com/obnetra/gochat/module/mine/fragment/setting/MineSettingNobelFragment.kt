/*
 * Shows three noble privacy switches (hide visits, hide rank and track) and a button that leads to
 * noble purchase or upgrade. Each switch change is first checked against the user's noble status.
 * An allowed change is sent through MineSettingViewModel. A refused change flips the switch back
 * and opens a notice dialog. Initial switch states come from the cached user settings. A
 * SettingFailed view state flips back the switch whose type failed, so the switches keep matching
 * the server after an error.
 */
package com.obnetra.gochat.module.mine.fragment.setting

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.NobleIdType
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmDialog
import com.obnetra.gochat.lib.common.widget.textview.TextItemView
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.int_
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.NobleSettingFromType
import com.obnetra.gochat.module.mine.bean.SettingNobleType
import com.obnetra.gochat.module.mine.databinding.FragmentMineSettingNobelBinding
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.viewmodels.MineSettingViewModel
import com.obnetra.gochat.module.mine.viewmodels.MineSettingViewState

class MineSettingNobelFragment : BaseFragment<FragmentMineSettingNobelBinding>() {

    /**ViewModel*/
    private val viewModel : MineSettingViewModel by viewModels()

    /**用户信息管理类*/
    private val userInfo = UserInfoUtils.getInstance()

    /**跳转来源*/
    private val mFromType by lazy {
        // This is null only when the fragment has no arguments at all. With arguments present but
        // the key absent, getInt yields 0 instead.
        arguments?.getInt(PARAM_FROM_TYPE)
    }

    override fun initUI() {
        /**设置按钮*/
        initBtnState()

        binding.mineTivHideVisit.setSwitchCheckChangeListener { checked ->
            if (isOpenNobel()) {
                submitSettingNobel(SettingNobleType.snt_hideVisit.value, checked.int_())
            } else {
                /**开启贵族才可设置*/
                showLimitDialog(string(R.string.mine_vip_can_setting), binding.mineTivHideVisit)
            }
        }

        binding.mineTivHideRank.setSwitchCheckChangeListener { checked ->
            if (isOpenNobel()) {
                submitSettingNobel(SettingNobleType.snt_hideRank.value, checked.int_())
            } else {
                /**开启贵族才可设置*/
                showLimitDialog(string(R.string.mine_vip_can_setting), binding.mineTivHideRank)
            }
        }

        // Tracking is stricter than the other two switches: holding any noble is not enough, and
        // the noble id must exceed the vip3 value.
        binding.mineTivTrack.setSwitchCheckChangeListener { checked ->
            if (isOverVIP3()) {
                submitSettingNobel(SettingNobleType.snt_track.value, checked.int_())
            } else {
                /**VIP4及以上才可设置*/
                showLimitDialog(string(R.string.mine_noble_no_vip4), binding.mineTivTrack)
            }
        }

        binding.mineTvNobelOpen.setOnDebouncedClickListener{
            // Opened without arguments, so the button goes to the noble center with the current
            // noble id, or 0 when there is none.
            if (mFromType == null) {
                /**贵族中心*/
                AroHelper.Mine.goNobleCenterPage(userInfo.userInfo?.noble?.id ?: 0)
            } else {
                // Any other source value makes the button do nothing.
                if (mFromType == NobleSettingFromType.at_noble.value){
                    /**返回我的贵族页并通知当前贵族等级*/
                    findNavController().popBackStack(R.id.mineMyNobleFragment,true)
                    MineEventHelper.nobleSettingBackEvent.postValue(userInfo.userInfo?.noble?.id)
                }
            }
        }
    }

    override fun initOther() {
        super.initOther()

        initObserver()
        initSettingNobel()
    }

    private fun initObserver() {
        observe(viewModel.viewState){
            if (it is MineSettingViewState.SettingFailed) {
                it.msg.toastShort()
                // The switch already shows the user's change, so the type from the failure state
                // decides which switch gets inverted back.
                failResetCheck(it.type)
            }
        }
    }

    /**初始化贵族设置*/
    private fun initSettingNobel() {
        // When either the settings or their noble part is missing, the switches keep their layout
        // defaults.
        userInfo.userSetting?.let { us ->
            us.noble?.let { un ->
                binding.mineTivHideVisit.setRightSwitchChecked(un.hideVisit && isOpenNobel())
                binding.mineTivHideRank.setRightSwitchChecked(un.hideRank && isOpenNobel())
                binding.mineTivTrack.setRightSwitchChecked(un.track && isOverVIP3())
            }
        }
    }

    private fun initBtnState() {
        /**设置按钮*/
        if (isCount()) {
            /**去提升*/
            binding.mineTvNobelOpen.text = string(R.string.mine_setting_nobel_promote)
        } else {
            /**去开通*/
            binding.mineTvNobelOpen.text = string(R.string.mine_setting_nobel_open)
        }
    }

    /**提交设置贵族*/
    private fun submitSettingNobel(type : Int, isOpen : Int) {
        viewModel.submitSettingNobel(type, isOpen)
    }

    /**已开通贵族*/
    private fun isOpenNobel() : Boolean {
        return userInfo.userInfo?.noble != null
    }

    /**和开通时用法相同*/
    private fun isCount() : Boolean {
        return userInfo.userInfo?.noble != null
    }

    /**是vip3以上*/
    private fun isOverVIP3() : Boolean {
        // Elvis binds tighter than the comparison, so a missing noble counts as id 0 before being
        // compared.
        return if (userInfo.userInfo?.noble?.id ?: 0 > NobleIdType.nit_vip3.value){
            true
        } else {
            false
        }
    }

    private fun refreshNobel() {
        initBtnState()
    }

    /**设置失败时恢复开关状态*/
    private fun failResetCheck(type : Int) {
        // Types other than these three are ignored. Inverting the current state assumes the switch
        // still shows the change that failed.
        when (type) {
            SettingNobleType.snt_hideVisit.value -> {
                binding.mineTivHideVisit.setRightSwitchChecked(!binding.mineTivHideVisit.getRightSwitchIsChecked())
            }
            SettingNobleType.snt_hideRank.value -> {
                binding.mineTivHideRank.setRightSwitchChecked(!binding.mineTivHideRank.getRightSwitchIsChecked())
            }
            SettingNobleType.snt_track.value -> {
                binding.mineTivTrack.setRightSwitchChecked(!binding.mineTivTrack.getRightSwitchIsChecked())
            }
        }
    }

    private fun showLimitDialog(content : String, itemView : TextItemView) {
        // Undoes the toggle the user just made before the dialog explains why, so the switch never
        // shows an unsaved state.
        itemView.setRightSwitchChecked(!itemView.getRightSwitchIsChecked())

        ConfirmDialog()
            .setTitle(string(com.obnetra.gochat.lib.common.R.string.tv_warm_tip))
            .setConfirm(string(com.obnetra.gochat.lib.common.R.string.common_i_know))
            .setContent(content)
            .setOutCancel(false)
            .show(requireContext())
    }

    companion object {
        const val PARAM_FROM_TYPE = "noble_setting_from_type"

        const val NOBLE_COUNT = 3

        /**
         * Follows the action from the my-noble page only. fromType is stored under PARAM_FROM_TYPE
         * and read back lazily as mFromType, which in turn decides what the open button does.
         */
        fun goNobleSettingPage(fragment: Fragment, fromType : Int){
            fragment.findNavController().safeNavigate(R.id.action_mineMyNobleFragment_to_mineSettingNobelFragment, bundleOf(
                PARAM_FROM_TYPE to fromType
            ))
        }
    }
}
