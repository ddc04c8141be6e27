/*
 * Shows payment methods as rows with an icon, a label and a check box, keeps one method chosen and
 * passes taps to itemClick. convert sets the label and icon from payWay, which can be 1 or 4, and
 * draws the check box from isCheck. Its click handler moves the selection through the shared data
 * list, refreshing the row that was checked before, and then calls itemClick.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import com.obnetra.gochat.lib.api.arouter.bean.BeanPayWay
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ItemPayWayHorizonBinding

/**
 * 支付方式选择
 */
class PayWayHorizonAdapter(val itemClick: (BeanPayWay) -> Unit) :
    BaseAdapter<BeanPayWay, ItemPayWayHorizonBinding>() {

    override fun convert(holder: BindViewHolder<ItemPayWayHorizonBinding>, item: BeanPayWay) {
        // 1: Google Play, 4: Checkout
        when (item.payWay) {
            1 -> {
                holder.viewBinding.tvPayWay.text = string(R.string.mine_charge_pay_google)
                holder.viewBinding.ivPayIcon.setImageResource(R.drawable.icon_google_pay)
            }

            4 -> {
                holder.viewBinding.tvPayWay.text = string(R.string.mine_charge_pay_checkout)
                holder.viewBinding.ivPayIcon.setImageResource(R.drawable.icon_pay_checkout)
            }
        }
        // The check box image follows the stored flag on every bind, so clearing the flag and
        // refreshing a row unchecks its box.
        if (item.isCheck) {
            holder.viewBinding.ivPayCheck.setImageResource(R.drawable.icon_check_box_select_red)
        } else {
            holder.viewBinding.ivPayCheck.setImageResource(R.drawable.icon_check_box_unselect_red)
        }


        holder.viewBinding.root.setOnDebouncedClickListener {
            // A tap on the row that is already checked changes nothing and does not call
            // itemClick.
            if (item.isCheck) return@setOnDebouncedClickListener
            holder.viewBinding.ivPayCheck.setImageResource(R.drawable.icon_check_box_select_red)
            // This search runs before this item is marked, so it finds the row that was selected
            // before.
            val selectIndex = this.data.indexOfFirst { it.isCheck }
            if (selectIndex != -1) {
                this.data[selectIndex].isCheck = false
                this.notifyItemChanged(selectIndex)
            }
            item.isCheck = true

            itemClick(item)
        }
    }
}
