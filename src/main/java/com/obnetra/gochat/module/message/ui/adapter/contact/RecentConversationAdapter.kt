package com.obnetra.gochat.module.message.ui.adapter.contact

import androidx.viewbinding.ViewBinding
import com.obnetra.gochat.lib.api.arouter.AroHelper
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

        if (t.type == 1) {
            // For a type 1 row with no contact info, the whole method returns here. The views stay
            // unbound and no click listener is set.
            t.beanContactInfo?:return

            binding.qivAvatar.load(t.beanContactInfo!!.user.avatar)
            binding.tvName.setNicknameText(t.beanContactInfo!!.user)
            t.beanContactInfo!!.user.voiceSignature
        }else{
            // Other types only show the label. The avatar and name are left untouched.
            binding.tvLabel.visible()
        }

        view.setOnDebouncedClickListener("AbsContactListFragment") {
            //去主页
            if (t.type == 1) {
                // Contact info is checked again when the click happens. Clicks on rows of other
                // types do nothing.
                t.beanContactInfo ?: return@setOnDebouncedClickListener
                AroHelper.Message.goHome(t.beanContactInfo!!.user.id, MOConversationType.SingleChat)
            }

        }

    }

}
