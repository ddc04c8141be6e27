/*
 * Binds each noble privilege row: the description, an optional sub-line, an icon, and text colours
 * that depend on whether the user holds the privilege. Both branches set the icon and both text
 * colours, and the description and sub-line are set before the branch. So a recycled row is fully
 * restyled from the current item alone.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanNobleAuthority
import com.obnetra.gochat.lib.base.utils.getDisplayDesc
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ItemNoblePrivilegesBinding

class MineNobleAdapter :
    BaseAdapter<BeanNobleAuthority, ItemNoblePrivilegesBinding>() {
    override fun convert(
        holder: BindViewHolder<ItemNoblePrivilegesBinding>,
        item: BeanNobleAuthority
    ) {
        holder.viewBinding.tvNoblePrivilegesDesc.text = item.getDisplayDesc()

        val childAuthority: String? = item.childAuthority
        // The sub-line shows only when childAuthority has text; null or empty hides it. The text
        // is assigned either way, so a reused row never keeps an earlier item's sub-line.
        holder.viewBinding.tvNoblePrivilegesChild.visibleOrGone(!childAuthority.isNullOrEmpty())
        holder.viewBinding.tvNoblePrivilegesChild.text = childAuthority

        // A held privilege loads activeIcon over the active placeholder and uses two orange
        // shades, one for each text. A missing privilege loads icon over the plain placeholder and
        // gives both texts the same faded white.
        if (item.hasAuthority) {
            holder.viewBinding.ivNoblePrivilegesIcon.loadImage(
                item.activeIcon,
                placeHolderDrawable = ResourceUtils.getDrawable(R.drawable.icon_noble_privileges_active)
            )
            holder.viewBinding.tvNoblePrivilegesDesc.setTextColor(
                ColorUtils.getColor(
                    com.obnetra.gochat.lib.common.R.color.orange_d3b6a2
                )
            )
            holder.viewBinding.tvNoblePrivilegesChild.setTextColor(
                ColorUtils.getColor(
                    com.obnetra.gochat.lib.common.R.color.orange_d3b6a2_60
                )
            )
        } else {
            holder.viewBinding.ivNoblePrivilegesIcon.loadImage(
                item.icon,
                placeHolderDrawable = ResourceUtils.getDrawable(R.drawable.icon_noble_privileges)
            )
            holder.viewBinding.tvNoblePrivilegesDesc.setTextColor(
                ColorUtils.getColor(
                    com.obnetra.gochat.lib.common.R.color.white_ffffff_25
                )
            )
            holder.viewBinding.tvNoblePrivilegesChild.setTextColor(
                ColorUtils.getColor(
                    com.obnetra.gochat.lib.common.R.color.white_ffffff_25
                )
            )
        }
    }
}
