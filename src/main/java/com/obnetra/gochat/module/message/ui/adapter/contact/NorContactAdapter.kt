/*
 * Base adapter for contact rows of BeanContactInfo. setUserItemData binds the avatar, name and
 * touch handlers onto a UserItemView. removeItem and refreshFriendState find a row by user id in
 * the adapter's data and change only that row.
 */
package com.obnetra.gochat.module.message.ui.adapter.contact

import androidx.viewbinding.ViewBinding
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.supermanager.SuperManagerOpDialog
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.message.widgets.user.UserItemView
import com.obnetra.im.sdk.model.MOConversationType

abstract class NorContactAdapter<VB : ViewBinding> : BaseAdapter<BeanContactInfo, VB>() {

    fun setUserItemData(view: UserItemView, item: BeanContactInfo) {
        val binding = view.binding
        binding.qivAvatar.loadImage(item.user.avatar)
        binding.tvName.setNicknameText(item.user)
        // Name and id are read once at bind time, so both long-press dialogs show the values the
        // row had when it was bound.
        var name = item.user.nickname
        var uid = item.user.id
        binding.qivAvatar.setOnLongClickListener {
            SuperManagerOpDialog.show(name, uid)
            true
        }
        binding.tvName.setOnLongClickListener {
            SuperManagerOpDialog.show(name, uid)
            true
        }
        // Clicks are debounced under this key and open the single chat for the bound user's id.
        view.setOnDebouncedClickListener("AbsContactListFragment") {
            //去主页
            AroHelper.Message.goHome(item.user.id,MOConversationType.SingleChat)

        }
    }

    fun removeItem(userId:Long){
        // Only the first row with this id is removed, and an unknown id does nothing.
        data.indexOfFirst { it.user.id == userId }.takeIf { it>=0 }?.let {
            removeAt(it)
        }
    }

    /**
     * A null flag leaves that field unchanged. The row is redrawn whenever the id is found, even
     * when both flags are null.
     */
    fun refreshFriendState(userId:Long,isFollows:Boolean?=null,followMe:Boolean?=null){
        data.indexOfFirst { it.user.id == userId }.takeIf { it>=0 }?.let { index ->
            isFollows?.let {
                data[index].isFollows = it
            }
            followMe?.let {
                data[index].followMe = it
            }
            notifyItemChanged(index)
        }
    }

}
