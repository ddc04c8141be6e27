/*
 * Shows a row of selected users, each as an avatar with a close button. A tap on the close button
 * is passed to the registered delete listener, and this adapter's code removes nothing from its
 * own list.
 */
package com.obnetra.gochat.module.dating.adapter

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.dating.databinding.ItemPkSelectUserBinding

class DatingPkSelectUserAdapter : BaseAdapter<BeanUserInfo, ItemPkSelectUserBinding>() {
    interface OnDeleteListener {
        fun onDelete(user:BeanUserInfo)
    }

    /**
     * Holds at most one listener, and a later setOnDeleteListener call replaces the earlier one.
     * Until a listener is set, close taps do nothing.
     */
    private var listener: OnDeleteListener? = null
    fun setOnDeleteListener(l: OnDeleteListener) {
        this.listener = l
    }

    override fun convert(holder: BindViewHolder<ItemPkSelectUserBinding>, item: BeanUserInfo) {
        val binding = holder.viewBinding
        binding.qivAvatar.loadImage(item.avatar)
        binding.ivClose.setOnDebouncedClickListener {
            listener?.onDelete(item)
        }
    }

}
