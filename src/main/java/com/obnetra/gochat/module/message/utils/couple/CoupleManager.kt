/*
 * Sends and answers couple invitations in a single chat. Each public method first checks that the
 * account is not partly banned. It then calls the socket API inside a coroutine. Only when the
 * server replies `ok` does it build a couple-invite chat message and send it through the chat
 * manager; otherwise the server's `msg` is shown as a toast. Answering also posts a refreshed copy
 * of the original invite so the UI can update it.
 */
package com.obnetra.gochat.module.message.utils.couple

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.R
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toJson
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.message.http.MessageSocketApi
import com.obnetra.gochat.module.message.model.ChatModel
import com.obnetra.im.sdk.core.bean.Answer
import com.obnetra.im.sdk.core.bean.MOMsgCoupleInvite
import com.obnetra.im.sdk.model.MOConversationType
import kotlinx.coroutines.withContext

class CoupleManager : ICoupleManager {

    override fun sendCoupleInvite(chatId: Long) {
        // When the account is partly banned, this returns silently with no request and no toast.
        if (!checkCoupleRule()) return
        mLaunch {
            httpFlow({
                MessageSocketApi.sendCoupleInvite(chatId)
            }).next {
                when {
                    ok -> withContext(mMain) {
                        // Falls back to 0 when the response carries no data, so this path always
                        // yields a non-null intimacy and is never treated as a gift invite.
                        sendCoupleInviteMessage(chatId, data?.intimacy ?: 0L)
                    }
                    else -> msg.toastShort()
                }
            }
        }
    }

    override fun sendCoupleInviteFromGift(chatIds: List<Long>) {
        if (!checkCoupleRule()) return
        mLaunch {
            // Each chatId gets its own request, and a failure toasts the server message for that
            // id only.
            chatIds.forEach { chatId ->
                httpFlow({
                    MessageSocketApi.sendCoupleInvite(chatId, true)
                }).next {
                    when {
                        ok -> withContext(mMain) { sendCoupleInviteMessage(chatId, null) }
                        else -> msg.toastShort()
                    }
                }
            }
        }
    }

    override fun answerCoupleInvite(chatId: Long, couple: MOMsgCoupleInvite, onFinishRequest: () -> Unit) {
        // On this early return `onFinishRequest` is never called, so callers must not rely on it
        // to reset UI state.
        if (!checkCoupleRule()) return
        mLaunch {
            httpFlow({
                // Index 0 is the accept answer, following the order of the answers built in
                // `sendCoupleInviteMessage`.
                MessageSocketApi.answerCoupleInvite(chatId, couple.answerIndex == 0)
            }).next {
                when {
                    ok -> answerCoupleInviteMessage(chatId, couple)
                    else -> msg.toastShort()
                }
                // Runs after both success and failure.
                onFinishRequest()
            }
        }
    }

    private fun checkCoupleRule(): Boolean {
        return !AroHelper.Report.appealService.isAccountPartBan()
    }

    // A null intimacy marks an invite sent together with a gift
    private fun sendCoupleInviteMessage(chatId: Long, intimacy: Long?) {
        val isGift = intimacy == null
        val msg = MOMessage.createCoupleInviteMessage(
            chatId,
            MOConversationType.SingleChat,
            MOMsgCoupleInvite(
                desc = if (isGift) string(R.string.message_cp_invite_from_gift_content)
                else string(R.string.message_couple_invite_intimacy_text, GoChatUtlis.toIntimate(intimacy)),
                listOf(
                    Answer(string(com.obnetra.gochat.module.message.R.string.message_accept)),
                    Answer(string(com.obnetra.gochat.module.message.R.string.message_reject))
                ),
                "",
                true,
                isFromGift = isGift,
                intimacy = intimacy ?: 0L
            ).toJson()
        )
        MessageClient.getInstance()
            .chatManager()
            .sendMessage(msg, ChatModel)

        // Only a non-gift invite opens the chat screen. Gift invites may target many chats, so
        // they stay where they are.
        if (!isGift) {
            AroHelper.Message.goHome(chatId, MOConversationType.SingleChat)
        }
    }

    private fun answerCoupleInviteMessage(chatId: Long, couple: MOMsgCoupleInvite) {
        var message = MessageClient.getInstance()
                .chatManager()
                .getMessage(chatId, MOConversationType.SingleChat, couple.answerToMsgId ?: 0L)
        // The stored message is cloned before its content is replaced.
        message = message?.clone()
        message?.content = couple.toJson()
        MessageEventHelper.refreshCoupleInviteMessageEvent().postValue(message)

        // This runs after the refresh JSON is built on the line above, so the refreshed invite
        // keeps its invite flag while the reply message is marked as an answer.
        couple.isInvite = false
        val msg = MOMessage
                .createCoupleInviteMessage(chatId,
                        MOConversationType.SingleChat,
                        couple.copy(answer = couple.answerText).toJson())
        MessageClient.getInstance()
                .chatManager()
                .sendMessage(msg, ChatModel)
    }
}
