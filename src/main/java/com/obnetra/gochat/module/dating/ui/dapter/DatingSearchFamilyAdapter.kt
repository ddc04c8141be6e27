/*
 * Binds searched family entries into list rows, filling in avatar, name, level, account number and
 * member count from each SimpleFamily. Taps on the row or its join button go to one optional
 * OnFamilyClickListener. The listener is read when a tap happens, not when the row is bound, so a
 * listener registered after rows are shown still gets their taps; with no listener, taps do
 * nothing.
 */
package com.obnetra.gochat.module.dating.ui.dapter

import com.obnetra.gochat.lib.api.arouter.bean.SimpleFamily
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.dating.databinding.ItemDatingSearchFamilyBinding

class DatingSearchFamilyAdapter : BaseAdapter<SimpleFamily, ItemDatingSearchFamilyBinding>() {

    interface OnFamilyClickListener {
        fun onItemClick(bean: SimpleFamily)
        fun onJoinClick(bean: SimpleFamily)
    }

    /**
     * Null until setOnFamilyClickListener is called, and each call replaces the previous listener.
     */
    private var clickListener: OnFamilyClickListener? = null

    override fun convert(holder: BindViewHolder<ItemDatingSearchFamilyBinding>, item: SimpleFamily) {
        holder.viewBinding.qivFamilyAvatar.loadImage(item.icon)

        holder.viewBinding.tvFamilyName.text = item.name
        holder.viewBinding.ivFamilyLevel.setLevel(item.level.level)
        holder.viewBinding.csFamilyId.setNormalIDText(item.account.toString(),12)
        holder.viewBinding.tvFamilyMemberCount.text = item.memberNum.toString()
        holder.viewBinding.tvJoin.setOnDebouncedClickListener {  }
        holder.viewBinding.tvJoin.setOnDebouncedClickListener { clickListener?.onJoinClick(item) }
        holder.viewBinding.rlTop.setOnDebouncedClickListener { clickListener?.onItemClick(item) }

    }

    fun setOnFamilyClickListener(l: OnFamilyClickListener) {
        this.clickListener = l
    }

}
