/*
 * Sends relationship invitations in single chats and answers them. Each public method first runs
 * checkAccount. It then launches a coroutine that calls MessageSocketApi inside httpFlow and reads
 * the result with next. An ok result leads to a relationship-invite message being built and sent
 * through MessageClient's chat manager. Other results show the server message as a toast, except
 * codes 807 and 803 when sending, which open a recharge dialog instead.
 */
package com.obnetra.gochat.module.message.utils.couple

import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.R
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.MMain
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toJson
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.message.http.MessageSocketApi
import com.obnetra.gochat.module.message.model.ChatModel
import com.obnetra.im.sdk.core.bean.Answer
import com.obnetra.im.sdk.core.bean.MOMsgRelationshipInvite
import com.obnetra.im.sdk.model.MOConversationType
import kotlinx.coroutines.withContext

class RelationshipManager : IRelationshipManager {
    //发起亲密关系
    override fun sendRelationshipInvite(
        targetId: Long, bothway: Boolean, leftName: String, rightName: String,
        custom: Boolean, type: Int
    ) {
        // When the account is partially banned, the method returns before any request, with no
        // toast or other feedback.
        if (!checkAccount()) {
            return
        }
        mLaunch {
            val resultFlow = httpFlow {
                MessageSocketApi.sendInviteBuildRelationship(
                    targetId, bothway, leftName,
                    rightName, custom, type
                )
            }
            // If Result.data is null, intimacy falls back to 0L, and that 0 is what gets formatted
            // into the invite text.
            resultFlow.next { Result ->
                if (Result.ok) {
                    // The message is built and sent on MMain because the same call also navigates
                    // to the chat with AroHelper.Message.goHome.
                    withContext(MMain) {
                        // The last argument is true when either flag is set, so bothway=false with
                        // custom=true still selects the two-name text.
                        sendRelationshipInviteMessage(
                            targetId,
                            Result.data?.intimacy ?: 0L,
                            leftName,
                            rightName,
                            type,
                            bothway || custom
                        )
                    }
                } else if (Result.code == 807 || Result.code == 803) {
                    // For code 807 or 803, the recharge dialog is shown over the current top
                    // activity, and the code is passed through unchanged.
                    withContext(MMain) {
                        AroHelper.Mine.walletProvider.showRechargeWithCodeDialog(
                            ActivityUtils.getTopActivity(),
                            RechargeDialogSource.rds_custom_relationship,
                            Result.code
                        )
                    }
                } else {
                    // Any other failure only shows Result.msg, and no message is sent.
                    Result.msg.toastShort()
                }
            }
        }
    }

    //回复亲密关系
    override fun answerRelationshipInvite(
        targetId: Long,
        relationship: MOMsgRelationshipInvite
    ) {
        if (!checkAccount()) {
            return
        }
        mLaunch {
            val resultFlow = httpFlow {
                // An answerIndex of 0 is sent as acceptance. Any other index, including 1, is sent
                // as rejection. This matches the Accept-then-Reject answer order built in
                // sendRelationshipInviteMessage.
                MessageSocketApi.answerRelationshipInvite(
                    targetId, relationship.answerIndex == 0
                )
            }
            resultFlow.next { Result ->
                if (Result.ok) {
                    answerRelationshipInviteMessage(targetId, relationship)
                } else {
                    Result.msg.toastShort()
                }
            }
        }
    }

    private fun checkAccount(): Boolean {
        // The check returns a nullable Boolean. Only an explicit true blocks the action; null or
        // false lets it continue.
        if (AroHelper.Report.appealService.isAccountPartBan() == true) {
            return false
        }
        return true
    }

    internal fun sendRelationshipInviteMessage(
        chatId: Long, intimacy: Long, leftName: String, rightName: String, type: Int,
        isBothOrCustom: Boolean
    ) {
        // The invite text embeds the intimacy after GoChatUtlis.toIntimate formats it. The answers
        // are always Accept at index 0 and Reject at index 1.
        val message = MOMessage.CREATOR.createRelationshipInviteMessage(
            chatId,
            MOConversationType.SingleChat,
            toJson(
                MOMsgRelationshipInvite(
                    if (isBothOrCustom) string(
                        R.string.message_relationship_invite_bothway_intimacy_text,
                        GoChatUtlis.toIntimate(intimacy), leftName, rightName
                    ) else string(
                        R.string.message_relationship_invite_single_intimacy_text,
                        GoChatUtlis.toIntimate(intimacy),
                        leftName
                    ),
                    arrayOf(
                        Answer(string(com.obnetra.gochat.module.message.R.string.message_accept)),
                        Answer(string(com.obnetra.gochat.module.message.R.string.message_reject))
                    ).toList(),
                    "",
                    true,
                    intimacy = intimacy,
                    type = type
                )
            )
        )
        MessageClient.getInstance().chatManager().sendMessage(message, ChatModel)
        // After the message is sent, navigation goes to the single chat for chatId.
        AroHelper.Message.goHome(chatId, MOConversationType.SingleChat)
    }

    internal fun answerRelationshipInviteMessage(
        chatId: Long,
        relationship: MOMsgRelationshipInvite
    ) {
        // The original invite is looked up by answerToMsgId, using 0 when that is null. If it is
        // found, its clone gets the answered relationship as content. If it is not found, msg is
        // null and null is posted.
        val msg =
            MessageClient.getInstance().chatManager()
                .getMessage(chatId, MOConversationType.SingleChat, relationship.answerToMsgId ?: 0)
                .run {
                    this?.clone()?.apply {
                        content = toJson(relationship)
                    }
                }
        MessageEventHelper.refreshRelationshipInviteMessageEvent().postValue(msg)

        // apply changes the caller's relationship object itself. This runs after the refresh
        // content was serialized, so the refreshed message keeps the earlier isInvite value.
        val msgContentTemp = relationship.apply {
            isInvite = false
        }
        // The reply sent is a copy whose answer is set to answerText, sent as a new
        // relationship-invite message in the same chat.
        val msgContent = msgContentTemp.copy(answer = msgContentTemp.answerText)
        val message = MOMessage.CREATOR.createRelationshipInviteMessage(
            chatId,
            MOConversationType.SingleChat,
            toJson(msgContent)
        )
        MessageClient.getInstance().chatManager().sendMessage(message, ChatModel)
    }
}
