/*
 * Backs a conversation settings screen: pinning a chat, loading its contact and clearing its
 * history. Work runs in coroutines on Dispatchers.IO, and results reach the UI through two
 * LiveData fields. conversationLiveData carries the contact, and progressDialogState goes true
 * then false around a history clear. Group chats are handled apart, and only single chats touch
 * the contact store.
 */
package com.obnetra.gochat.module.message.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.im.sdk.model.MOConversationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConversationSettingViewModel : BaseViewModel() {

    val conversationLiveData = MutableLiveData<BeanContactInfo>()
    val progressDialogState = MutableLiveData<Boolean>()

    fun stickTop(conversationId: Long, conversationType: MOConversationType, isStickTop: Boolean) {
        // A group pin is one saved flag that is not tied to conversationId, and the refresh event
        // is posted with null because no contact is loaded.
        if (conversationType == MOConversationType.GroupChat) {
            UserInfoUtils.getInstance().saveIsFamilyTopChat(isStickTop)
            MessageEventHelper.refreshConversationEvent.postValue(null)
        } else {
            launch(Dispatchers.IO) {
                if (conversationType == MOConversationType.SingleChat) {
                    // The contact is updated first and then read back, so the posted contact
                    // already carries the new stick value; a null lookup posts nothing.
                    MessageClient.getInstance().contactManager()
                        .updateContact(conversationId, stick = isStickTop)
                    val contactInfo =
                        MessageClient.getInstance().contactManager().getContactById(conversationId)
                    MessageClient.getInstance().chatManager()
                        .insertConversation(conversationId, conversationType, null, null)
                    contactInfo?.let {
                        conversationLiveData.postValue(contactInfo)
                        MessageEventHelper.refreshConversationEvent.postValue(contactInfo)
                    }
                }
            }
        }
    }

    fun attachConversation(conversationId: Long, conversationType: MOConversationType) {
        launch(Dispatchers.IO) {
            if (conversationType == MOConversationType.SingleChat) {
                val contactInfo =
                    MessageClient.getInstance().contactManager().getContactById(conversationId)
                contactInfo?.let {
                    conversationLiveData.postValue(contactInfo)
                }
            }
        }
    }

    fun clearMessage(chatId: Long, conversationType: MOConversationType) {
        // This is set on the caller's thread before the IO work starts. The reset below switches
        // to Main because value, unlike postValue, is set directly.
        progressDialogState.value = true
        launch(Dispatchers.IO) {
            MessageClient.getInstance().chatManager()
                .delAllMessageByUserName(chatId, conversationType)
            LiveEventBus.get().with("key_delete_all_message", Boolean::class.java).postValue(true)
            withContext(Dispatchers.Main) {
                progressDialogState.value = false
            }
        }
    }
}
