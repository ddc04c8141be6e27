/*
 * Lists payment methods as selectable rows, keeps one of them marked as chosen and reports each
 * tap to the itemClick callback. convert styles a row from the item's isCheck flag, fills the
 * label and leading icon from payWay, and sets a click handler that moves the selection. The
 * handler clears the previously checked item in the shared data list, refreshes that row, marks
 * the tapped item and then calls itemClick. setSelectStyle holds the colour and background rules,
 * and isDialog picks one of two visual sets.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import android.widget.RelativeLayout
import android.widget.TextView

import com.obnetra.gochat.lib.api.arouter.bean.BeanPayWay
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ItemPayWayBinding

/**
 * 充值时支付方式选择
 */
class PayWayAdapter(
    val isDialog: Boolean = false,
    val isVip: Boolean = false,
    val itemClick: (BeanPayWay) -> Unit
) :
    BaseAdapter<BeanPayWay, ItemPayWayBinding>() {

    override fun convert(holder: BindViewHolder<ItemPayWayBinding>, item: BeanPayWay) {
        var isCheck = item.isCheck
        // The style comes only from the stored flag, so a row redrawn after notifyItemChanged
        // shows its cleared state.
        setSelectStyle(isCheck, holder.viewBinding.tvRecharge, holder.viewBinding.rlPayWay, isDialog)

        // 1: Google Play, 4: Checkout, 5: Huawei
        when (item.payWay) {
            // For a payWay other than 1, 4 or 5, no branch runs, so this bind sets neither the
            // label nor the icon.
            1 -> {
                holder.viewBinding.tvRecharge.text = string(R.string.mine_charge_pay_google)
                holder.viewBinding.tvRecharge.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_google_play_pay,
                    0,
                    0,
                    0
                )
            }

            4 -> {
                holder.viewBinding.tvRecharge.text = string(R.string.mine_charge_pay_checkout)
                holder.viewBinding.tvRecharge.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_pay_checkout,
                    0,
                    0,
                    0
                )
            }

            5 -> {
                holder.viewBinding.tvRecharge.text = string(R.string.mine_charge_pay_huawei)
                holder.viewBinding.tvRecharge.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_pay_huawei,
                    0,
                    0,
                    0
                )
            }
        }

        if (isVip) {
            // The cast requires tvRecharge's parent to be a RelativeLayout; this rule aligns the
            // label to the parent's start edge.
            val layoutParams = holder.viewBinding.tvRecharge.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
        }

        holder.viewBinding.root.setOnDebouncedClickListener {
            // This search runs before any flag changes, so it finds the row that was checked
            // before this tap. If the tapped row was already checked, it is found here, cleared
            // and refreshed, and then marked again below.
            val selectIndex = this.data.indexOfFirst { it.isCheck }
            // The tapped row is restyled at once instead of waiting for a rebind.
            setSelectStyle(
                true,
                holder.viewBinding.tvRecharge,
                holder.viewBinding.rlPayWay,
                isDialog
            )
            if (selectIndex != -1) {
                this.data[selectIndex].isCheck = false
                this.notifyItemChanged(selectIndex)
            }
            // The flag is set only after the old one is cleared, so the search above could not
            // match this item first.
            item.isCheck = true

            // itemClick is called last, when the data already reflects the new selection.
            itemClick(item)
        }
    }

    /**
     * A checked row gets white text and a purple-border background, with a separate drawable when
     * isDialog is true. An unchecked row gets white text in the dialog and a theme text colour
     * otherwise, and each case has its own background drawable.
     */
    private fun setSelectStyle(
        isCheck: Boolean,
        textView: TextView,
        parent: RelativeLayout,
        isDialog: Boolean = false
    ) {
        if (isCheck) {
            textView.setTextColor(color(com.obnetra.lib_track.R.color.white))
            if (isDialog) {
                parent.setBackgroundResource(R.drawable.rect_purple_border_10_select)
            } else {
                parent.setBackgroundResource(R.drawable.rect_purple_border_select)
            }
        } else {
            if (isDialog) {
                textView.setTextColor(color(com.obnetra.lib_track.R.color.white))
                parent.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_white_05_round10)
            } else {
                textView.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1))
                parent.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_white_10dp)
            }

        }

    }
}
