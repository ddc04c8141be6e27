/*
 * Backs the settings screen of a one-to-one chat, and each public method starts its own coroutine
 * and reports back only through the LiveData fields. Contact data comes from GlobalConfig for the
 * secretary and helper ids, and from the contact manager for everyone else. Remark, follow and
 * block actions each call the server first; on success they then update the local contact store,
 * republish the contact and post app-wide events. The methods that write progressDialogState
 * synchronously before launching must be called on the main thread. The dialog is lowered again on
 * every completed path of those actions.
 */
package com.obnetra.gochat.module.message.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanPhotoReply
import com.obnetra.gochat.lib.api.arouter.bean.EventBlock
import com.obnetra.gochat.lib.api.arouter.bean.ReportMsgBean
import com.obnetra.gochat.lib.api.arouter.bean.ReportParamBean
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.http.MessageSocketApi
import com.obnetra.gochat.module.message.http.SettingSocketApi
import com.obnetra.gochat.module.message.utils.IntimacyHideMemberUtils
import com.obnetra.im.sdk.model.MOConversationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SingleChatSettingViewModel : BaseViewModel() {
    val contactInfoLiveData = MutableLiveData<BeanContactInfo>()
    val photoReplyLiveData = MutableLiveData<BeanPhotoReply>()
    /**
     * Has the same type as contactInfoLiveData, but only getUserDistance fills it, and always from
     * a server fetch.
     */
    val distanceLiveData = MutableLiveData<BeanContactInfo>()
    val progressDialogState = MutableLiveData<Boolean>()
    val messageReportParamLiveData = MutableLiveData<ReportParamBean>()
    /**
     * Starts false and becomes true after a successful remark change, so observers can tell
     * whether any setting was edited.
     */
    val editState = MutableLiveData<Boolean>(false)

    /**
     * Does nothing for conversation types other than SingleChat. isRefresh chooses a server fetch
     * over the local lookup; postValue is used because the work runs on the IO dispatcher.
     */
    fun attachInfo(chatId: Long, moConversationType: MOConversationType, isRefresh: Boolean = false) {
        if (moConversationType == MOConversationType.SingleChat) {
            launch(Dispatchers.IO) {
                // 小秘书，小助手
                if (GlobalConfig.instance.isSecretary(chatId)) {
                    // If GlobalConfig has no secretary or helper object, the coroutine ends
                    // without posting anything.
                    val user = GlobalConfig.instance.secretary ?: return@launch
                    contactInfoLiveData.postValue(BeanContactInfo(user))
                } else if (GlobalConfig.instance.isHelper(chatId)) {
                    val user = GlobalConfig.instance.helper ?: return@launch
                    contactInfoLiveData.postValue(BeanContactInfo(user))
                } else {
                    val contactInfo = if (!isRefresh) {
                        MessageClient.instance.contactManager().getContactById(chatId)
                    } else {
                        MessageClient.instance.contactManager().getContactByServer(chatId)
                    }
                    contactInfoLiveData.postValue(contactInfo)
                }
            }
        }
    }

    fun remarkName(targetId: Long, name: String) {
        // Uses .value rather than postValue, so this must run on the main thread.
        progressDialogState.value = true
        launch {
            // The name is sent as the setting value together with the fixed argument 2.
            val httpResult = httpFlow { SettingSocketApi.changeOtherUserSettingArg(targetId, 2, name) }
            httpResult.next {
                if (it.ok) {
                    // When no contact is loaded yet, the dialog is hidden and nothing further in
                    // this block runs.
                    val userInfoBean = contactInfoLiveData.value?.copy() ?: run {
                        progressDialogState.value = false
                        return@next
                    }
                    userInfoBean.user.remarkName = name
                    contactInfoLiveData.value = userInfoBean
                    editState.value = true
                    // The local store write runs in its own IO coroutine, so the UI update, event
                    // and toast do not wait for it.
                    launch(Dispatchers.IO) {
                        MessageClient.instance.contactManager().updateContact(
                            userId = targetId,
                            remark = name,
                            other = userInfoBean.toUserJson()
                        )
                    }
                    // Lets conversation lists refresh the shown name without reloading.
                    MessageEventHelper.refreshConversationEvent.postValue(userInfoBean)
                    com.obnetra.gochat.lib.common.R.string.common_setting_success.toast()
                } else {
                    it.msg.toast()
                }
                progressDialogState.value = false
            }
        }
    }

    // isAdd true 加关注，false 取消关注
    fun setFollowContact(userId: Long, isAdd: Boolean) {
        progressDialogState.value = true
        launch(Dispatchers.IO) {
            // Calls ProHelper directly on the IO dispatcher, without httpFlow.
            val result = ProHelper.message.setFollowContact(userId, isAdd)
            if (!result.ok) {
                result.msg.toast()
            } else {
                // Writes the follow flag locally, then reads the contact back, so the posted value
                // reflects what the store now holds.
                MessageClient.instance.contactManager().updateContact(userId, follow = isAdd)
                val contactInfo = MessageClient.instance.contactManager().getContactById(userId)
                contactInfoLiveData.postValue(contactInfo)
            }
            // Runs on both the success and the failure path, switching to Main because .value is
            // set here.
            withContext(Dispatchers.Main) {
                progressDialogState.value = false
            }
        }
    }

    fun blockUser(userId: Long) {
        progressDialogState.value = true
        launch {
            // The same userId, 1 and false are later passed to EventBlock.
            val httpResult = httpFlow { ProHelper.mine.setBlock(userId, 1, false) }
            httpResult.next {
                if (!it.ok) {
                    it.msg.toast()
                    progressDialogState.value = false
                    return@next
                }
                withContext(Dispatchers.IO) {
                    // After a block, the follow and fans flags are both cleared in the local
                    // store.
                    MessageClient.instance.contactManager().updateContact(userId, follow = false, fans = false)
                }
                EventHelper.blockActionEvent.postValue(EventBlock(userId, 1, false))
                R.string.message_block_user_success.toast()
                progressDialogState.value = false
            }
        }
    }

    fun reportMessage(it: MOMessage) {
        launch(Dispatchers.IO) {
            // The same type filter is passed to both neighbour queries.
            val queryTypeList = intArrayOf(MOMessageType.GIFT.type, MOMessageType.TIPS.type, MOMessageType.QA.type)
            val limit = 20
            val messageList = arrayListOf<MOMessage>()
            // Two queries are anchored at the reported message's timestamp and differ only in
            // their two boolean flags. Each is limited to 20, so the list holds at most 20 + 1 +
            // 20 = 41 messages.
            MessageClient.instance.chatManager()
                .getMessageByTimestamp(it.conversationId, it.conversationType, it.timestamp, true, 20, false, queryTypeList)
                .let {
                    messageList.addAll(it)
                }
            // The reported message goes between the two query results.
            messageList.add(it)
            MessageClient.instance.chatManager()
                .getMessageByTimestamp(it.conversationId, it.conversationType, it.timestamp, false, limit, true, queryTypeList)
                .let {
                    messageList.addAll(it)
                }
            with(messageList) {
                // The list always holds at least the reported message, so sorting is skipped only
                // when neither query returned anything. The sort puts the combined list in
                // timestamp order, whatever order each query returned.
                if (size > 1) {
                    sortBy { it.timestamp }
                }
            }
            val reportMessageList = messageList.map {
                ReportMsgBean(it.conversationType.type, it.msgType.type, it.msgId, it.timestamp, it.from, it.conversationId, it.content)
            }

            // Built from the same fields as the list entries, so the reported message appears both
            // in the list and on its own.
            val currentMessage = ReportMsgBean(it.conversationType.type, it.msgType.type, it.msgId, it.timestamp, it.from, it.conversationId, it.content)
            // The first argument is 2 for SingleChat and 6 for every other conversation type.
            val reportParamBean = ReportParamBean(
                if (it.conversationType == MOConversationType.SingleChat) 2 else 6,
                it.msgId,
                it.from,
                reportMessageList.toMutableList(),
                currentMessage
            )
            messageReportParamLiveData.postValue(reportParamBean)
        }
    }

    fun getRealPhotos(userId: Long) {
        launch {
            val httpResult = httpFlow { MessageSocketApi.getRealPhotos(userId) }
            // Failed results and null data leave photoReplyLiveData unchanged, and no toast is
            // shown.
            httpResult.next {
                if (it.ok) {
                    it.data?.let {
                        photoReplyLiveData.value = it
                    }
                }
            }
        }
    }

    fun getUserDistance(userId: Long) {
        launch(Dispatchers.IO) {
            val contactInfo = MessageClient.instance.contactManager().getContactByServer(userId)
            // A null server result posts nothing, so the previous distance value stays visible.
            if (contactInfo != null) {
                withContext(Dispatchers.Main) {
                    distanceLiveData.value = contactInfo
                }
            }
        }
    }

    fun showInIntimacy(userId: Long, show: Boolean) {
        // show = true takes the user out of the hidden set; false adds them to it.
        if (show) {
            IntimacyHideMemberUtils.removeHideMembers(userId)
        } else {
            IntimacyHideMemberUtils.putHideMembers(userId)
        }
    }

    fun getUserNobleInfo(userId: Long) {
        launch(Dispatchers.IO) {
            val contactInfo = MessageClient.instance.contactManager().getContactByServer(userId)
            contactInfo?.user?.let { user ->
                withContext(mMain) {
                    // Falls back to 0 when the user has no noble entry. If the contact or its user
                    // is null, no navigation happens.
                    val nobleId = user.noble?.id ?: 0
                    AroHelper.Mine.goNobleCenterPage(nobleId, user.id)
                }
            }
        }
    }
}
