/*
 * Reports a received message by posting its MOMessage on the "key_report_message" event-bus
 * channel. isCompleteTextMatch hides the entry for the viewer's own messages, for anything not in
 * SUCCESS send status, and for messages in customer conversations. It also hides a set of
 * notification, game, invite, announcement, call, gift, Q&A and share messages.
 */
package com.obnetra.gochat.module.message.widgets.chat.popup.item

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.AnnounceActivityMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.AnnounceMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.CaiquanMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.DatingInviteMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.MomentTransferMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.NobleGiveMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.NotifyMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.RTCInviteMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.TouziMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.VoiceInviteMessageItem
import com.obnetra.gochat.module.message.widgets.menu.MenuItem
import com.obnetra.im.sdk.model.MOConversationType

/**
 * The label comes from com.obnetra.gochat.lib.common.R, not this module's R.
 */
class ReportMenuItem(baseMessage: BaseMessageItem) :
    ChatMenuItem(baseMessage, StringUtils.getString(R.string.common_report), -1) {

    override fun dispatchClick(v: View, callback: ((message: BaseMessageItem, menuItem: MenuItem) -> Unit)?) {
        // This posts the raw MOMessage, as delete does, while reply and recall post the
        // BaseMessageItem. Receivers on each channel must observe the matching class.
        LiveEventBus.get()
            .with("key_report_message", MOMessage::class.java)
            .postValue(mBaseMessage.imMessage)
    }

    override fun isCompleteTextMatch(): Boolean {
        // Every clause must hold, so one failing check hides the entry. Exclusions take two forms:
        // by adapter item class and by the message's msgType, with all call types left to
        // MsgModelUtils.isCallType. A new exclusion goes in as one more &&-joined negation.
        // Because !isSender comes first, the viewer's own messages are rejected before any type
        // check.
        return !mBaseMessage.imMessage.isSender &&
                mBaseMessage.imMessage.sendStatus == MOSendStatus.SUCCESS
                && mBaseMessage !is NotifyMessageItem
                && mBaseMessage !is MomentTransferMessageItem
                && mBaseMessage !is NobleGiveMessageItem
                && mBaseMessage !is CaiquanMessageItem
                && mBaseMessage !is TouziMessageItem
                && mBaseMessage !is RTCInviteMessageItem
                && mBaseMessage !is VoiceInviteMessageItem
                && mBaseMessage !is DatingInviteMessageItem
                && mBaseMessage !is AnnounceMessageItem
                && mBaseMessage !is AnnounceActivityMessageItem
                && !MsgModelUtils.isCallType(mBaseMessage.imMessage.msgType)
                && mBaseMessage.imMessage.msgType != MOMessageType.GIFT
                && mBaseMessage.imMessage.msgType != MOMessageType.QA
                && mBaseMessage.imMessage.conversationType != MOConversationType.Customer
                && mBaseMessage.imMessage.msgType != MOMessageType.COUPLE_INVITE
                && mBaseMessage.imMessage.msgType != MOMessageType.RELATIONSHIP_INVITE
                && mBaseMessage.imMessage.msgType != MOMessageType.DATING_ACT_SHARE
                && mBaseMessage.imMessage.msgType != MOMessageType.GAME_ROOM_BALOOT_SHARE

    }
}
