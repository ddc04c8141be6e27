/*
 * Screen where the user sets a per-minute voice call price and turns voice call answering on or
 * off. On start it registers a view-state observer, asks the view model for the fee list, and sets
 * the answer switch from the cached user settings. Tapping the price row opens a picker dialog
 * built from the cached fee list. If the list is not loaded yet, the tap requests it with the
 * title and type instead, and the isClickDialog flag lets the reply open the dialog. Switch
 * changes are submitted at once and flipped back if the submit fails; a true call-status event
 * closes the screen.
 */
package com.obnetra.gochat.module.mine.fragment.setting

import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.int_
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanChargeRule
import com.obnetra.gochat.module.mine.bean.BeanChargeRuleList
import com.obnetra.gochat.module.mine.bean.SettingChargeType
import com.obnetra.gochat.module.mine.databinding.FragmentMineSettingFeeBinding
import com.obnetra.gochat.module.mine.ui.dialog.FeeSettingDialog
import com.obnetra.gochat.module.mine.viewmodels.MineSettingViewModel
import com.obnetra.gochat.module.mine.viewmodels.MineSettingViewState

class MineSettingFeeFragment : BaseFragment<FragmentMineSettingFeeBinding>() {

    private val viewModel: MineSettingViewModel by viewModels()

    private val userInfo = UserInfoUtils.getInstance()

    /**
     * Stays null until the first SettingFeeList state arrives. It decides whether a price tap
     * opens the dialog directly and whether initCoin may fill in the price row.
     */
    private var userSettingFee: BeanChargeRuleList? = null


    override fun initUI() {
        binding.mineTivVoicePrice.setOnDebouncedClickListener {
            showPricePickerDialog(string(R.string.mine_setting_fee_voice_price), SettingChargeType.sct_voiceCoin.value)
        }

        // The new checked value goes through int_ and is submitted straight away. If the submit
        // fails, the SettingFeeFailed branch in the observer turns the switch back.
        binding.mineTivVoiceAnswer.setSwitchCheckChangeListener {
            viewModel.submitSettingFee(SettingChargeType.sct_recvVoice.value, it.int_())
        }
    }

    override fun initOther() {
        super.initOther()
        // The observer is registered before initData, so the state from getSettingFeeList already
        // has a receiver.
        initObserver()
        initData()
    }

    private fun initData() {
        viewModel.getSettingFeeList()

        userInfo.userSetting?.charge?.let {
            binding.mineTivVoiceAnswer.setRightSwitchChecked(it.recvVoice)
        }
    }

    private fun initCoin() {
        // The price text is set only when both the saved charge settings and the fee list are
        // present. Until then the row keeps its layout text.
        if (userInfo.userSetting?.charge == null || userSettingFee == null) return
        userInfo.userSetting?.charge?.voiceCoin?.let {
            binding.mineTivVoicePrice.setRightString(getCoinDescWithUnit(it,string(R.string.mine_minute)))
        }
    }

    /**
     * A coin value of 0 shows the free string. Any other value is formatted by toWalletDoubleStr
     * and followed by the coin string, a slash and the unit, e.g. the minute string for voice.
     */
    private fun getCoinDescWithUnit(coin: Int,unit:String): String {
        return if (coin == 0) {
            string(R.string.mine_free)
        } else {
                GoChatUtlis.toWalletDoubleStr(coin.toLong()) + string(R.string.mine_coin) + "/" + unit
        }
    }

    private fun initObserver() {
        observe(viewModel.viewState) {
            when (it) {
                is MineSettingViewState.SettingFeeFailed -> {
                    it.msg.toastShort()
                    if (it.type == SettingChargeType.sct_recvVoice.value) {
                        // Restore the switch to its state before the failed submit
                        val isChecked = binding.mineTivVoiceAnswer.getRightSwitchIsChecked()
                        binding.mineTivVoiceAnswer.setRightSwitchChecked(!isChecked)
                    } else if (it.type == SettingChargeType.sct_recvVideo.value) {
                    }
                }
                is MineSettingViewState.SettingFeeList -> {
                    // Each list reply replaces the cache, and later taps open the dialog from it
                    // without a new request.
                    userSettingFee = it.feeList
                    // Set only when a price tap found no cached fee list. Only the reply to that
                    // tap carries back a title and type, so it alone opens the dialog, once;
                    // any other reply refreshes the price row.
                    if (isClickDialog && it.type != SettingChargeType.sct_none.value) {
                        isClickDialog = false
                        showPricePickerDialog(it.title, it.type)
                    } else {
                        initCoin()
                    }
                }
                is MineSettingViewState.SettingFeeListFailed -> {
                    it.msg.toastShort()
                }
                else -> {}
            }
        }

        EventHelper.callStatusEvent.observe(this) {
            if (it){
                // Leaves this screen through the activity's back handling whenever the event
                // carries true.
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Set by showPricePickerDialog when no fee list is cached. The observer clears it once the
     * reply that carries a real type opens the dialog.
     */
    private var isClickDialog = false
    private fun showPricePickerDialog(title: String, type: Int) {
        if (userSettingFee==null){
            isClickDialog = true
            viewModel.getSettingFeeList(title,type)
        }else{
            // A new dialog is built on every tap. The options, the preselected coin and the max
            // option all come from the cached list and the user settings.
            FeeSettingDialog()
                .setFeeList(getPriceList(type).toMutableList())
                .setFeeType(type)
                .setFeeMaxOptionId(getMaxOptionId(type))
                .setFeeConfirmCallback { coin,reType->
                    setItemPrice(coin,reType)
                }
                .setSelectCoin(getSelectItemText(type))
                .setTitle(title)
                .setOutCancel(false)
                .show(requireContext())
        }
    }

    /**
     * Entries 0, 1 and 2 of anchorPoint belong to the message, voice and video types. Any other
     * type gets null.
     */
    private fun getMaxOptionId(type: Int): Int?{
        return if (type == SettingChargeType.sct_msgCoin.value) {
            userSettingFee?.anchorPoint?.get(0)
        } else if (type == SettingChargeType.sct_voiceCoin.value) {
            userSettingFee?.anchorPoint?.get(1)
        } else if (type == SettingChargeType.sct_videoCoin.value) {
            userSettingFee?.anchorPoint?.get(2)
        } else {
           null
        }
    }

    /**
     * Returns an empty list when the cache or the matching field is null, so the dialog then has
     * no options.
     */
    private fun getPriceList(type: Int):List<BeanChargeRule>{
        return if (type == SettingChargeType.sct_msgCoin.value) {
            userSettingFee?.msg?:emptyList()
        } else if (type == SettingChargeType.sct_voiceCoin.value) {
            userSettingFee?.voice?:emptyList()
        } else if (type == SettingChargeType.sct_videoCoin.value) {
            userSettingFee?.video?:emptyList()
        } else {
            emptyList()
        }
    }

    /**
     * Only the voice type changes the screen, because this layout has just the voice price row.
     * Other types are ignored.
     */
    private fun setItemPrice(price: Int, type:Int) {
        if (type == SettingChargeType.sct_voiceCoin.value) {
            binding.mineTivVoicePrice.setRightString(getCoinDescWithUnit(price,string(R.string.mine_minute)))
        }
    }

    /**
     * Falls back to 0 when the settings are missing, which the dialog gets as the selected coin
     * and the row would show as free.
     */
    private fun getSelectItemText(type:Int):Int{
        return  if (type == SettingChargeType.sct_msgCoin.value) {
            userInfo.userSetting?.charge?.msgCoin?:0
        } else if (type == SettingChargeType.sct_voiceCoin.value) {
            userInfo.userSetting?.charge?.voiceCoin?:0
        } else if (type == SettingChargeType.sct_videoCoin.value) {
            userInfo.userSetting?.charge?.videoCoin?:0
        } else {
            0
        }
    }
}
