/*
 * Lists profile fields as rows of name and content, plus expand rows with their own layout, and
 * can shorten the list. While isOnlyCount is true, getItemCount reports at most maxCount entries,
 * so only the first nine items are bound. setShowOnlyCount turns this limit on or off and redraws
 * the list. convert fills only profile rows, so expand rows show only their layout.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.PersonalBasicProfile
import com.obnetra.gochat.module.mine.databinding.ItemMinePersonalBasicInfoBinding

class PersonalBasicInfoAdapter : BaseMultiItemQuickAdapter<PersonalBasicProfile, BaseViewHolder>() {

    init {
        addItemType(PersonalBasicProfile.TYPE_EXPAND, R.layout.item_mine_personal_basic_info_expand)
        addItemType(PersonalBasicProfile.TYPE_PROFILE, R.layout.item_mine_personal_basic_info)
    }
    private var maxCount = 9
    private var isOnlyCount = true
    fun setShowOnlyCount(showOnlyCount: Boolean) {
        this.isOnlyCount = showOnlyCount
        // A full refresh is used because the item count itself changes.
        notifyDataSetChanged()
    }

    // limited to maxCount items while only the collapsed view is shown
    override fun getItemCount(): Int {
        // With 12 items and the limit on, 9 rows show. With 5 items, all 5 show.
        return if (isOnlyCount) super.getItemCount().coerceAtMost(maxCount) else super.getItemCount()
    }


    override fun convert(holder: BaseViewHolder, item: PersonalBasicProfile) {
        if (holder.itemViewType == PersonalBasicProfile.TYPE_PROFILE) {
            val binding = ItemMinePersonalBasicInfoBinding.bind(holder.itemView)
            binding.tvPersonalBasicName.text = item.name
            binding.tvPersonalBasicContent.text = item.content
        }
    }
}
