/*
 * Declares the ARouter service through which other modules reach chat features: opening
 * conversations, contact and badge state, following, gifts, relationship invites and tips
 * messages. Callers get an implementation from ARouter, so they never depend on its class. Many
 * operations are suspend functions that wrap their outcome in BeanResult. Navigation and dialog
 * calls return Unit directly.
 */
package com.obnetra.gochat.lib.api.arouter.provider

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanGiftReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanRelationshipBuildType
import com.obnetra.gochat.lib.api.arouter.bean.BeanSendGiftParam
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity
import com.obnetra.gochat.lib.api.arouter.bean.GuardInfo
import com.obnetra.gochat.lib.api.arouter.bean.ProfileByDefinedReply
import com.obnetra.gochat.lib.api.arouter.gcenum.ProfileSource
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.im.sdk.model.MOConversationType

interface IMessageProvider : IProvider {

    /**
     * time is nullable, so a caller may open the conversation without supplying one.
     */
    fun goChatActivity(chatId: Long, conversationType: MOConversationType, time: Long?)

    suspend fun getContactInfo(userId: Long): BeanContactInfo?
    /**
     * Fetches the user from the server in the background and stores it on this device.
     */
    fun syncUserInfoToLocal(userId: Long)
    fun getMessageDialogFragment(): Fragment
    /**
     * This and nowConversationType both return nullable values, so callers must handle a null
     * result.
     */
    fun nowConversationId(): Long?
    fun nowConversationType(): Int?
    suspend fun reqRequestApply(id: Long, roomId: Long, userId: Long, type: Int, op: Int, rate: String? = null): BeanResult<Any?>
    suspend fun likeUser(userId: Long, from: Int): BeanResult<Any>
    /**
     * The first component here is a Boolean, while getAllConversationAndRequestBadge returns two
     * Ints.
     */
    fun getAllConversationBadge(): Pair<Boolean, Int>
    fun getAllConversationAndRequestBadge(): Pair<Int, Int>

    /**
     * Omitted arguments default to isAll = true and source = ProfileSource.INDEX.source. The reply
     * inside the BeanResult is nullable.
     */
    suspend fun getContactInfoByServer(userId: Long, filed: List<Int>, isAll: Boolean = true, source: String = ProfileSource.INDEX.source): BeanResult<ProfileByDefinedReply?>

    suspend fun setFollowContact(userId: Long, isAdd: Boolean): BeanResult<Any>
    suspend fun removeFanContact(userId: Long): BeanResult<Any>
    suspend fun setUserRemark(userId: Long, remarkName: String): BeanResult<Any>
    fun sendGift(fm: FragmentManager, containerId: Int, chatId: Long, conversationType: MOConversationType)
    /**
     * sendGiftToUser, sendGiftInVoice and sendGiftInFamily share the BeanSendGiftParam input and
     * the BeanGiftReply result. A caller therefore picks among them by method name, not by
     * argument type.
     */
    suspend fun sendGiftToUser(param: BeanSendGiftParam): BeanResult<BeanGiftReply>
    suspend fun sendGiftInVoice(param: BeanSendGiftParam): BeanResult<BeanGiftReply>
    suspend fun blockUpdateContact(userId: Long)
    fun sendCoupleInviteMessage(chatId: Long)

    fun checkVoiceChatIng():Boolean

    fun sendCoupleInviteFromGift(chatIds: List<Long>)
    fun isChatMsgActivity(chatId: Long, type: MOConversationType): Boolean
    fun showLoginOutTimeDialog(msg: String)
    suspend fun sendGiftInFamily(param: BeanSendGiftParam): BeanResult<BeanGiftReply>
    fun showCoupleSuccessDialog(userId: Long)

    fun sendRelationshipInviteMessage(targetId: Long, bothway: Boolean, leftName: String, rightName: String, custom: Boolean, type: Int)
    fun showRelationshipSuccessDialog(data: BeanRelationshipBuildType?)
    suspend fun getGuardianInfo(userId: Long): BeanResult<GuardInfo>

    fun forwardLiveActToMessage(context: Context, data: BeanVoiceRoomActivity)

    suspend fun leaveNowVoiceRoom()

    fun showMessageBottomDialog(context: Context)

    suspend fun sendFamilyApplyMessage(familyId: Long)

    /**
     * A call that omits the last two arguments uses isLastMsg = false and isSave = true.
     */
    suspend fun sendTipsMessage(conversationId: Long, conversationType: MOConversationType, content: String, isLastMsg: Boolean = false, isSave: Boolean = true)

}
