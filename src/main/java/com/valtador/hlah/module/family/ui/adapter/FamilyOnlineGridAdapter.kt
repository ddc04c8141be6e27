/*
 * Shows each family member as an avatar with pendant in a grid, and opens that member's profile
 * when the cell is tapped.
 */
package com.valtador.hlah.module.family.ui.adapter

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.FamilyMember
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.valtador.hlah.module.family.databinding.ItemFamilyOnlineGridMemberBinding

class FamilyOnlineGridAdapter : BaseAdapter<FamilyMember, ItemFamilyOnlineGridMemberBinding>() {
    override fun convert(
        holder: BindViewHolder<ItemFamilyOnlineGridMemberBinding>,
        item: FamilyMember
    ) {
        holder.viewBinding.cavFamilyUser.loadAvatarAndPendant(item.user)

        // The profile is keyed by the member's user id; the tap listener is debounced.
        holder.viewBinding.root.setOnDebouncedClickListener {
            AroHelper.Mine.goPersonalDetail(item.user.id)
        }
    }
}
