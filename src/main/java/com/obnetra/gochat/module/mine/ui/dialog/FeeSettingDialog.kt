/*
 * Fee picker dialog: it shows each charge rule's description in the inherited single picker and
 * preselects the rule for the current coin, or else the default rule. On confirm it submits the
 * picked rule's coin and the fee type through the view model. The builder-style setters must be
 * called before the dialog is shown, because convertView reads the list and the selected coin. The
 * callback fires only after the view model reports success.
 */
package com.obnetra.gochat.module.mine.ui.dialog

import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.bean.BeanChargeRule
import com.obnetra.gochat.module.mine.bean.SettingChargeType
import com.obnetra.gochat.module.mine.viewmodels.MineSettingViewModel
import com.obnetra.gochat.module.mine.viewmodels.MineSettingViewState

class FeeSettingDialog : SinglePickerDialog() {

    private val viewModel: MineSettingViewModel by viewModels()
    private val mFeeList = mutableListOf<BeanChargeRule>()
    /**
     * Coin of the applied rule; it is compared with each rule's coin to choose the first
     * selection.
     */
    private var mSelectCoin: Int? = null
    /**
     * Id of the rule the picker jumps to when a submit fails with code 844.
     */
    private var maxOptionId: Int? = null

    /**
     * Passed unchanged to the submit call and back to the callback; defaults to none.
     */
    private var feeType: Int = SettingChargeType.sct_none.value

    //点击确认回调
    var mFeeCallback: ((Int, Int) -> Unit)? = null

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {

        // Labels reach the picker before the parent's convertView runs, and the selection is
        // applied after it; picker index mPos maps back into mFeeList by the same order.
        setData(mFeeList.map {
            it.desc
        })

        super.convertView(holder, dialog)

        mFeeList.find {
            it.coin == mSelectCoin
        }.let {
            // With coins 10 and 20 and mSelectCoin 30, no rule matches, so the default-flagged
            // rule is picked; with no default rule the picker keeps its own start.
            if (it == null) {
                //获取默认选项
                val default = mFeeList.find { bean ->
                    bean.default
                }
                if (default != null) {
                    originItem = default.desc
                    setPickerSelectItem(default.desc)
                }
            } else {
                originItem = it.desc
                setPickerSelectItem(it.desc)
            }
        }

        initObserver()
    }

    fun setFeeList(feeList: MutableList<BeanChargeRule>): FeeSettingDialog {
        mFeeList.clear()
        mFeeList.addAll(feeList)
        return this
    }

    fun setFeeType(type: Int): FeeSettingDialog {
        feeType = type
        return this
    }

    fun setFeeMaxOptionId(feeId: Int?): FeeSettingDialog {
        maxOptionId = feeId
        return this
    }

    fun setFeeConfirmCallback(callback: (Int, Int) -> Unit): FeeSettingDialog {
        mFeeCallback = callback
        return this
    }

    fun setSelectCoin(coin: Int): FeeSettingDialog {
        mSelectCoin = coin
        return this
    }

    private fun initObserver() {
        observe(viewModel.viewState) {
            when (it) {
                is MineSettingViewState.SettingFeeSuccessful -> {
                    // The dialog closes only here; the callback gets the value carried by the
                    // state, not the picked coin.
                    mFeeCallback?.invoke(it.value, feeType)
                    dismiss()
                }

                is MineSettingViewState.SettingFeeFailed -> {
                    it.msg.toastShort()

                    // For code 844 the dialog stays open and the picker moves to the rule with
                    // maxOptionId, if one exists.
                    if (it.code == 844) {
                        // Move the picker to the maximum allowed option
                        val findMaxOption = mFeeList.find { fee ->
                            fee.id == maxOptionId
                        }
                        if (findMaxOption != null) {
                           setPickerSelectItem(findMaxOption.desc)
                        }
                        return@observe
                    }
                }
                else -> {

                }
            }
        }
    }

    override fun onComplete() {
        // Submits only when the selection changed and mPos indexes into the list; otherwise it
        // closes without a request.
        if (isChangeItem && mPos < mFeeList.size) {
            viewModel.submitSettingFee(feeType,  mFeeList[mPos].coin)
        } else {
            dismiss()
        }
    }
}
