/*
 * Shows one withdrawal's detail in a dialog. The WithdrawalsDetailReply placed in the arguments is
 * read back and written into the binding's text views, and the close icon dismisses the dialog. A
 * value that is missing or null becomes an empty string.
 */
package com.obnetra.gochat.module.mine.fragment.income

import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.WithdrawalsDetailReply
import com.obnetra.gochat.module.mine.databinding.DialogMineIncomeDetailBinding
import java.text.SimpleDateFormat
import java.util.Locale

class MineIncomeDetailDialog : BaseNiceDialog() {

    override fun intLayoutId(): Int {
        return R.layout.dialog_mine_income_detail
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        with(DialogMineIncomeDetailBinding.bind(holder.convertView)) {
            // With no arguments bundle, every text is left as the layout sets it, but the close
            // button is still wired.
            arguments?.let {
                val data = it.getExtraData() as? WithdrawalsDetailReply
                // Way codes 0 and 1 both choose the WeChat title, and 2 chooses the bank-card
                // title. Any other code, or missing data, leaves the title empty.
                val tvCardTextId = when (data?.way) {
                    0 -> R.string.mine_has_change_to_wechat
                    1 -> R.string.mine_has_change_to_wechat
                    2 -> R.string.mine_has_change_to_bank_card
                    else -> null
                }
                tvTitle.text = tvCardTextId?.let { res -> res.string() } ?: ""
                tvCardNo.text = data?.account ?: ""
                tvSerialNumber.text = data?.detail?.orderNo ?: ""
                tvMoney.text = data?.detail?.price ?: ""
                val time = data?.detail?.let { deta ->
                    val sdf = SimpleDateFormat("yyyy/M/dd HH:mm:ss", Locale.CHINESE)
                    sdf.format(deta.finished)
                } ?: ""
                tvTime.text = time
            }

            ivClose.setOnDebouncedClickListener {
                dismiss()
            }
        }
    }
}
