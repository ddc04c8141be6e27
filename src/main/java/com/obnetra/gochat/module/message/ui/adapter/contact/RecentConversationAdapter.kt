/*
 * Base adapter for recent-conversation rows. setUserItemData fills a UserItemView from a
 * BeanConversationWrapper: type 1 rows get a user avatar and name, and other types show the label.
 * It then sets a debounced click that acts only on type 1 rows.
 */
package com.obnetra.gochat.module.message.ui.adapter.contact

import androidx.viewbinding.ViewBinding
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.load
import com.obnetra.gochat.module.message.bean.BeanConversationWrapper
import com.obnetra.gochat.module.message.widgets.user.UserItemView
import com.obnetra.im.sdk.model.MOConversationType

abstract class RecentConversationAdapter<VB : ViewBinding> : BaseAdapter<BeanConversationWrapper, VB>() {

    fun setUserItemData(view: UserItemView, t: BeanConversationWrapper) {
        val binding = view.binding

        // A type 1 row describes a single user, taken from beanContactInfo.
        if (t.type == 1) {
            // For a type 1 row with no contact info, the avatar and name are reset, so a reused
            // row shows no other user; the click listener below is still set.
            if (t.beanContactInfo != null) {
                binding.qivAvatar.load(t.beanContactInfo!!.user.avatar)
                binding.tvName.setNicknameText(t.beanContactInfo!!.user)
                t.beanContactInfo!!.user.voiceSignature
            } else {
                binding.qivAvatar.setImageResource(CommonR.drawable.icon_selecte_avatar)
                binding.tvName.text = ""
            }
        }else{
            // Rows of any type other than 1 show the label instead of user details.
            binding.tvLabel.visible()
        }

        view.setOnDebouncedClickListener("AbsContactListFragment") {
            //去主页
            if (t.type == 1) {
                // A type 1 row without contact info ignores the click, and rows of other types
                // never navigate.
                t.beanContactInfo ?: return@setOnDebouncedClickListener
                AroHelper.Message.goHome(t.beanContactInfo!!.user.id, MOConversationType.SingleChat)
            }

        }

    }

}
