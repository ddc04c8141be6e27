/*
 * Binds rows of the noble exchange list, where each entry is a stored noble the user can tick.
 * Noble details are looked up in the global config by nobleId. The tick reflects the item's own
 * isCheck flag, so the selection lives in the data and survives row recycling. A tap flips that
 * flag, redraws the box at once and then reports the item to the listener given through
 * setOnVipClickListener.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import com.obnetra.gochat.lib.api.arouter.bean.UnActiveVip
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ItemNobleExchangeBinding

class MineNobleExchangeNobleAdapter : BaseAdapter<UnActiveVip, ItemNobleExchangeBinding>() {
    override fun convert(holder: BindViewHolder<ItemNobleExchangeBinding>, item: UnActiveVip) {
        // noble is null when the config has no entry for nobleId. The name argument below is then
        // null, and the can-change line is cleared.
        val noble = GlobalConfig.instance.getNobleInfo(item.nobleId)
        holder.viewBinding.ivVipIcon.loadImage(noble?.bigIcon)

        if (item.isActive) {
            holder.viewBinding.tvVipName.setText(
                context.getString(
                    R.string.mine_noble_exchange_vip_name, noble?.name,
                    string(R.string.mine_noble_exchange_has_active)
                )
            )
            holder.viewBinding.tvRemainDays.setText(
                context.getString(
                    R.string.mine_noble_exchange_remain_days, item.days.toString()
                )
            )
        } else {
            holder.viewBinding.tvVipName.setText(
                context.getString(
                    R.string.mine_noble_exchange_vip_name, noble?.name,
                    string(R.string.mine_noble_exchange_no_active)
                )
            )
            // Inactive rows show the bare day count with the shared day word appended directly,
            // rather than the remain-days format used for active rows.
            holder.viewBinding.tvRemainDays.setText(item.days.toString() +string(com.obnetra.gochat.lib.common.R.string.common_day))
        }

        if (noble != null) {
            holder.viewBinding.tvCanChangeDay.setText(
                context.getString(
                    R.string.mine_noble_can_chage_days,
                    "VIP" + (noble.id + 1), item.canChangeDay
                )
            )
        } else {
            holder.viewBinding.tvCanChangeDay.setText("")
        }
        holder.viewBinding.rlRoot.setOnClickListener {
            if (item.isCheck) {
                item.isCheck = false
                holder.viewBinding.ivCheck.setBackgroundResource(R.drawable.icon_check_box_unselect_red);
            } else {
                item.isCheck = true
                holder.viewBinding.ivCheck.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.icon_purple_checked);
            }
            listener?.onClick(item)
        }
        // Reapplies the box from isCheck on every bind, because the click handler only changes the
        // view it was bound to.
        if (item.isCheck) {
            holder.viewBinding.ivCheck.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.icon_purple_checked);
        } else {
            holder.viewBinding.ivCheck.setBackgroundResource(R.drawable.icon_check_box_unselect_red);
        }
    }

    /**
     * The listener is read only when a row is tapped, so it may be set before or after the list is
     * filled.
     */
    private var listener: OnVipClickListener? = null
    fun setOnVipClickListener(l: OnVipClickListener) {
        listener = l
    }

    interface OnVipClickListener {
        fun onClick(item: UnActiveVip)
    }
}
