/*
 * Lists online users for selection, where tapping a row toggles its isChecked flag and its check
 * icon. checkList holds the selected users. Binding syncs it with each item's flag, and each tap
 * updates it and passes the same list object to the listener. Because the list is built while rows
 * bind, a checked user whose row has never been bound is not in it.
 */
package com.valtador.game.ui.adapter

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.valtador.lib.games.databinding.ItemPk2UserSelectBinding

class Pk2OnlineUserAdapter : BaseAdapter<BeanUserInfo, ItemPk2UserSelectBinding>() {
    private val checkList = ArrayList<BeanUserInfo>()

    private var listener: OnCheckListener? = null

    override fun convert(holder: BindViewHolder<ItemPk2UserSelectBinding>, item: BeanUserInfo) {
        holder.viewBinding.run {
            qivAvatar.loadImage(item.avatar)
            tvNickname.text = item.nickname
            // The list is reconciled here, so the item's flag decides membership each time the row
            // binds.
            if (item.isChecked) {
                if (!checkList.contains(item))
                    checkList.add(item)
                ivCheck.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.icon_purple_checked)
            } else {
                if (checkList.contains(item))
                    checkList.remove(item)
                ivCheck.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.icon_pk_user_unselect)
            }
            // The icon and list change in place without notifying the adapter, so the row is not
            // rebound.
            rlRoot.setOnDebouncedClickListener {
                if (item.isChecked) {
                    item.isChecked = false
                    checkList.remove(item)
                    ivCheck.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.icon_pk_user_unselect)
                } else {
                    item.isChecked = true
                    if (!checkList.contains(item))
                        checkList.add(item)
                    ivCheck.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.icon_purple_checked)
                }
                // This passes the adapter's own list, not a copy, so a receiver that keeps it will
                // see later changes.
                listener?.onChecked(checkList)
            }
        }
    }

    fun setOnCheckListener(listener: OnCheckListener) {
        this.listener = listener
    }

    interface OnCheckListener {
        fun onChecked(data: ArrayList<BeanUserInfo>)
    }

    /**
     * Only the list is emptied; the items' isChecked flags stay set, so checked rows join the list
     * again when they are next bound.
     */
    fun clearCheckList() {
        checkList.clear()
    }

    /**
     * Returns the same live list instance that the listener receives.
     */
    val checkData get() = checkList

}
