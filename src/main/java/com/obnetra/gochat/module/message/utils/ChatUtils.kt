/*
 * Turns chat timestamps and conversation-list previews into display text, picks the adapter item
 * class for each message, and renders server-sent tip messages as clickable text.
 * getConversationTime and getNewChatTime map a millisecond timestamp to a label, and isSameDay,
 * isYesterday and isLastWeek decide which label applies. getMessageSummary and createMessageItem
 * both switch on MOMessage.msgType and parse the message's JSON content where they need to, so a
 * new message type needs a branch in each. getSystemMessage walks MsgTips.tipsArray row by row and
 * gives each unit a span chosen by its linkType, and getSystemMessageSummary flattens the same
 * rows into plain text. getTextLink and getTextLink2 split inline "[$title$(color#link)]" markup
 * into triples.
 */
package com.obnetra.gochat.module.message.utils

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.GiftType
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.base.utils.BeanJump
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.JumpManager
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.base.utils.getDisplayName
import com.obnetra.gochat.lib.common.emoji.EmojixUtils
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.bean.BeanCallEvent
import com.obnetra.gochat.lib.message.bean.BeanReedit
import com.obnetra.gochat.lib.message.bean.MsgAnnounceType
import com.obnetra.gochat.lib.message.bean.MsgTips
import com.obnetra.gochat.lib.message.bean.TipType
import com.obnetra.gochat.lib.message.chat.model.MOMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOReplyMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOTextMessageBody
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.message.model.MOConversation
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.model.ChatModel
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.SystemMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.ATMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.AnnounceActivityMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.AnnounceImageMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.AnnounceMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.BalootShareMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.CaiquanMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.CallMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.CoupleInviteMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.DatingInviteMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.GiftMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.ImageMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.MomentTransferMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.NobleGiveMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.NoneMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.NotifyMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.QAMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.RTCInviteMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.RelationshipInviteMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.ReplyMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.TextMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.TouziMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.VideoMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.VoiceActShareMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.VoiceInviteMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.VoiceMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.system.NormalSystemMessageItem
import com.obnetra.gochat.module.message.widgets.span.TipClickSpan
import com.obnetra.gochat.module.message.widgets.text.LongClickDisableTextView
import com.obnetra.im.sdk.core.bean.MOMsgAnnounce
import com.obnetra.im.sdk.core.bean.MOMsgDatingInvite
import com.obnetra.im.sdk.core.bean.MOMsgGift
import com.obnetra.im.sdk.core.bean.MOMsgMomentTransfer
import com.obnetra.im.sdk.core.bean.MOMsgNobleGive
import com.obnetra.im.sdk.core.bean.MOMsgRTCInvite
import com.obnetra.im.sdk.core.bean.MOMsgReply
import com.obnetra.im.sdk.core.bean.MOMsgText
import com.obnetra.im.sdk.core.bean.MOMsgVoiceInvite
import com.obnetra.im.sdk.core.bean.Question
import com.obnetra.im.sdk.model.MOConversationType
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.lib.message.R as LibMessageR
import com.obnetra.gochat.lib.utils.R as UtilsR

/**
 * Singleton with no fields of its own. Every member reads shared state through UserInfoUtils,
 * GlobalConfig, resources or the message client, so any call gives the same result for the same
 * app state.
 */
object ChatUtils {
    /**
     * Label for the conversation list. The checks run in order: today gives "HH:mm", yesterday
     * gives the localized yesterday string, two to six days back gives the weekday name, and
     * anything older or in the future gives "yyyy/MM/dd". Time labels and full dates pass through
     * toNormalNumber.
     */
    fun getConversationTime(timestamp: Long): String {
        // cal holds the current moment and dateCal holds the message time. Both come from
        // Calendar.getInstance, so both use the default time zone.
        val cal = Calendar.getInstance()
        val dateCal = Calendar.getInstance()
        dateCal.timeInMillis = timestamp
        return when {
            // isSameDay compares only year, month and day-of-month, so any time on today's
            // calendar date lands here whatever the hour.
            isSameDay(cal, dateCal) -> {
                "${TimeUtils.millis2String(timestamp, "HH:mm").toNormalNumber()}"
            }

            // This must be tested before isLastWeek, because the isLastWeek window also covers
            // yesterday. Swapping the two would show a weekday name instead of "yesterday".
            isYesterday(timestamp) -> {
                UtilsR.string.yesterday.string()
            }

            // This branch is reached only after yesterday has been excluded, so it covers
            // timestamps from more than one to six days before today's midnight, which is two to
            // six calendar days ago.
            isLastWeek(timestamp) -> {
                val pattern = "EEEE"
                // "EEEE" gives the full weekday name in the app's current language rather than the
                // device locale, for example a Monday timestamp in a French setting.
                SimpleDateFormat(pattern, LanguageHelper.nowLanguage).format(Date(timestamp))
            }

            else -> {
                "${TimeUtils.millis2String(timestamp, "yyyy/MM/dd").toNormalNumber()}"
            }
        }

    }

    /**
     * True when time falls in the half-open window from six days before today's local midnight up
     * to that midnight. Example: with midnight T, a message at T minus 3 days plus 2 hours is
     * inside and returns true, while one at T plus 1 hour (later today) is outside.
     */
    private fun isLastWeek(time: Long): Boolean {
        try {
            // Formatting today's date as "yyyy-MM-dd" and parsing it back drops the clock time,
            // which leaves today's local midnight in milliseconds.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val today = dateFormat.parse(dateFormat.format(Date()))
            // 86400000 is one day in milliseconds. Times six it is 518400000, which still fits in
            // an Int before it is widened against today.time.
            if (time <= today.time && time > today.time - 86400000 * 6) {
                return true
            }
        } catch (e: ParseException) {
            // A ParseException cannot come from a string this method formatted itself, but if one
            // did, the method falls through to false.
            e.printStackTrace()
        }
        return false
    }

    /**
     * True when time lies in the 24 hours that end at today's local midnight. The upper bound is
     * inclusive, so a timestamp exactly at midnight counts as yesterday here, but isSameDay in
     * getConversationTime catches it first.
     */
    fun isYesterday(time: Long): Boolean {
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val today = dateFormat.parse(dateFormat.format(Date()))
            // Example: with midnight T, a timestamp at T minus 10 minutes passes both checks, and
            // one at T minus 25 hours fails the lower bound.
            if (time <= today.time && time > today.time - 86400000) {
                return true
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Compares only the calendar fields, each read in its own Calendar's time zone. Hours and
     * minutes are ignored, so 00:01 and 23:59 on one date match.
     */
    fun isSameDay(calDateA: Calendar, calDateB: Calendar): Boolean {
        return calDateA[Calendar.YEAR] == calDateB[Calendar.YEAR] &&
                calDateA[Calendar.MONTH] == calDateB[Calendar.MONTH] &&
                calDateA[Calendar.DATE] == calDateB[Calendar.DATE]
    }

    /**
     * 获取聊天显示时间（日期后带时段）
     *
     * @param timestamp 以毫秒为单位的时间戳
     */
    fun getNewChatTime(timestamp: Long): String {
        // Short form that always adds the period-of-day label where the language allows it.
        return getNewChatTime(timestamp, true)
    }

    /**
     * 获取聊天显示时间，isOver 为 true 且非英文时日期后带时段，如:凌晨03:03
     *
     * @param timesamp 以毫秒为单位的时间戳
     */
    fun getNewChatTime(timesamp: Long, isOver: Boolean): String {
        // cal is the current time and targetCal is the message time. Year, month and date
        // comparisons below are made field by field between these two.
        val cal = Calendar.getInstance()
        val targetCal = Calendar.getInstance()
        targetCal.timeInMillis = timesamp
        // The hour of day, 0 to 23, chooses the period label, for example dawn for 3 or noon for
        // 12 and 13.
        val currHour = targetCal[Calendar.HOUR_OF_DAY]
        // The ranges cover 0 to 23 with no gaps, and HOUR_OF_DAY never leaves that range, so the
        // empty-string fallback is never reached.
        val timeFormat =
            when (currHour) {
                in 0..5 -> StringUtils.getString(R.string.message_before_dawn)
                in 6..11 -> StringUtils.getString(R.string.message_morning)
                in 12..13 -> StringUtils.getString(R.string.message_noon)
                in 14..17 -> StringUtils.getString(R.string.message_afternoon)
                in 18..23 -> StringUtils.getString(R.string.message_night)
                else -> ""
            }
        // Both date patterns come from resources, so their layout depends on the language. They
        // are local variables and are changed for this call only.
        var TIME_FORMAT_MONTH_DAY = StringUtils.getString(R.string.message_date_month_day)
        var TIME_FORMAT_YEAR_MONTH_DAY = StringUtils.getString(R.string.message_date_year_month_day)
        // Unless the app language is English and when isOver is set, a space, the period label and
        // the hour-minute pattern are appended to both patterns. Example: a 03:03 message can read
        // like the KDoc's "凌晨03:03" after the date part.
        if (isOver && LanguageHelper.nowLanguage != Locale.ENGLISH) {
            TIME_FORMAT_MONTH_DAY += " ${timeFormat}${StringUtils.getString(R.string.message_date_hour_minute)}"
            TIME_FORMAT_YEAR_MONTH_DAY += " ${timeFormat}${StringUtils.getString(R.string.message_date_hour_minute)}"
        }
        // Checks go from the nearest to the farthest: same year and month, then same year, then
        // older. Each branch yields one finished string.
        val format = when {
            cal[Calendar.YEAR] == targetCal[Calendar.YEAR] -> {
                // 同一月份
                if (cal[Calendar.MONTH] == targetCal[Calendar.MONTH]) {
                    // This is the day-of-month difference within one month. A message from the
                    // 31st of the previous month seen on the 1st never reaches here and takes the
                    // month-day branch below.
                    when (cal[Calendar.DATE] - targetCal[Calendar.DATE]) {
                        // Today shows only "HH:mm", with no date and no period label.
                        0 -> getHourAndMin(timesamp)  // 今天
                        // Yesterday is the localized yesterday string joined directly to "HH:mm",
                        // for example yesterday followed by 21:40.
                        1 ->  UtilsR.string.yesterday.string() + getHourAndMin(timesamp) // 昨天
                        // Two to six days back within the month use the month-day pattern, with
                        // the period label when it was added above.
                        2, 3, 4, 5, 6 -> {
                            Log.e("-----","---------timeFormat==>" + TIME_FORMAT_MONTH_DAY)
                            if(targetCal[Calendar.WEEK_OF_MONTH] == cal[Calendar.WEEK_OF_MONTH]){
                                targetCal[Calendar.DAY_OF_WEEK]
                                getTime(timesamp, TIME_FORMAT_MONTH_DAY)
                            }else  getTime(timesamp, TIME_FORMAT_MONTH_DAY)
                        }

                        else -> {
                            // Seven or more days back in this month, and negative differences from
                            // future timestamps, also use the month-day pattern.
                            getTime(timesamp, TIME_FORMAT_MONTH_DAY)
                        }
                    }
                } else {
                    // Same year but a different month always uses the month-day pattern.
                    Log.e("-----","---------timeFormat==>" + TIME_FORMAT_MONTH_DAY)
                    getTime(timesamp, TIME_FORMAT_MONTH_DAY)
                }
            }

            else -> getTime(timesamp, TIME_FORMAT_YEAR_MONTH_DAY)
        }
        // toNormalNumber runs on every branch's output, so all digits in the label go through the
        // same conversion.
        return format.toNormalNumber()
    }


    /**
     * Formats with the default locale's SimpleDateFormat in 24-hour "HH:mm", for example 14:05. It
     * does not use LanguageHelper.
     */
    fun getHourAndMin(time: Long): String {
        val timeFormat = "HH:mm"
        return SimpleDateFormat(timeFormat).format(Date(time))
    }

    fun getTime(time: Long, timeFormat: String?): String {
        // A null pattern gives an empty string instead of formatting.
        return timeFormat?.let { TimeUtils.millis2String(time, it) } ?: ""
    }


    /**
     * 获取消息摘要
     */
    fun getMessageSummary(conversation: MOConversation, lastMessage: MOMessage?): CharSequence {
        // A conversation with no last message has an empty preview, with no failure prefix and no
        // sender name.
        if (lastMessage == null) {
            return ""
        }
        // The unread count only affects whether the MatchUp and Heart tips get the highlight
        // colour.
        val hasUnread = conversation.unReadMessageCount > 0
        val builder = SpannableStringBuilder()
        // A message that failed to send gets the resend label first, in the theme's red text
        // colour, before any sender prefix or content.
        if (lastMessage.sendStatus == MOSendStatus.FAILED) {
            builder.append(
                R.string.message_resend_summary.string(),
                ForegroundColorSpan(CommonR.color.theme_text_R_color.color()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Sender label for group chats. It stays empty unless the lookup below finds a user.
        var from = ""
        if (lastMessage.conversationType == MOConversationType.GroupChat) {
            // runBlocking on Dispatchers.IO keeps the calling thread waiting until the database
            // lookup finishes, so from is set before the prefix is appended below.
            runBlocking(Dispatchers.IO) {
                // 获取发送者id
               val senderId = if (lastMessage.isSender) {
                    UserInfoUtils.instance.userId
                } else {
                    lastMessage.from
                }
                // A null or zero sender adds no name, but the colon prefix below is still
                // appended.
                if (senderId != null && senderId != 0L) {
                    // Sender id -5 is shown with the systemName string resource instead of a user
                    // lookup.
                    if (senderId == -5L) {
                        from = com.valtador.hlah.R.string.systemName.string()
                    } else {
                        // Other users come from the local user table, and the current user comes
                        // from the in-memory profile.
                        val userInfo = when (senderId == UserInfoUtils.instance.userId) {
                            false -> {
                                val targetUser =
                                    UserDatabase.instance.getUserDao().selectTargetUser(senderId)
                                targetUser?.let {
                                    // A stored row with null userInfo is parsed from "{}", so the
                                    // result is a bean without a nickname and the label becomes
                                    // empty.
                                    Gson().fromJson(it.userInfo ?: "{}", BeanUserInfo::class.java)
                                } ?: let {
                                    // When the user is not stored yet, a load and a local sync are
                                    // started and null is returned, so this call shows an empty
                                    // name.
                                    AroHelper.User.loadUserInfoToLocalCallBack(senderId)
                                    ProHelper.message.syncUserInfoToLocal(senderId)
                                    null
                                }
                            }

                            true -> {
                                // The current user's own profile is read from UserInfoUtils with
                                // no database access.
                                UserInfoUtils.instance.userInfo
                            }
                        }
                        userInfo?.let {
                            from = it.nickname ?: ""
                            // The number is appended only when the display id exists, its qxNum is
                            // non-zero and isQxNum is set. Example: nickname "Lina" with qxNum
                            // 8021 gives "Lina[8021]".
                            if (it.displayIds != null) {
                                var displayId = AroHelper.User.getCurrentDisplayId(it)
                                if (displayId != null && displayId.qxNum != 0 && displayId.isQxNum) {
                                    from = it.nickname + "[${displayId?.qxNum}]"
                                }
                            }
                        }
                    }
                }
            }
            // badgeType 2 adds the highlighted at-mention label and badgeType 3 adds the
            // highlighted gift label. Any other value adds nothing.
            if(conversation.badgeType == 2){
                builder.append(R.string.message_qx_at_wow.string(),ForegroundColorSpan(CommonR.color.theme_text_R_color.color()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }else if(conversation.badgeType == 3){
                builder.append(R.string.message_qx_gift_wow.string(),ForegroundColorSpan(CommonR.color.theme_text_R_color.color()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // The full-width colon is appended to every group preview, so an unknown sender shows
            // as "：" followed by the content.
            builder.append("$from：")


        }

        // lastBody is read only by the TEXT and AT branch. The other branches parse
        // lastMessage.content themselves.
        var lastBody: MOMessageBody? = lastMessage.body
        // Each branch appends the content part after the prefixes built above. Types with no
        // branch add nothing, which leaves only those prefixes.
        when (lastMessage.msgType) {

            MOMessageType.VIDEO -> {
                // Video, image, voice and the two game types show fixed localized labels rather
                // than their content.
                builder.append(R.string.message_video_summary.string())
            }

            MOMessageType.TEXT, MOMessageType.AT -> {
                (lastBody as? MOTextMessageBody)?.let {
                    // A body that is not an MOTextMessageBody is skipped by the safe cast, and
                    // nothing is appended.
                    builder.append(it.text)
                }
            }

            MOMessageType.IMAGE -> {
                 builder.append(R.string.message_image_summary.string())
            }

            MOMessageType.VOICE -> {
                builder.append(R.string.message_voice_summary.string())
            }

            MOMessageType.GAME_TOUZI -> {
                builder.append(R.string.message_touzi_summary.string())
            }

            MOMessageType.GAME_CAIQUAN -> {
                builder.append(R.string.message_caiquan_summary.string())
            }

            MOMessageType.DATING_INVITE -> {
                // The content JSON is parsed into a dating invite. A null result leaves nothing
                // appended.
                val invite = JsonUtils.getDataJson<MOMsgDatingInvite>(lastMessage.content).let {
                    it
                }
                if(invite != null){
                    // Mode 2 uses one template and every other mode uses the second. Both are
                    // filled with the inviter's name.
                    if(invite.mode == 2){
                        builder.append(R.string.message_chat_summary_dating_invite_pp.string(invite.name))
                    }else{
                        builder.append(R.string.message_chat_summary_dating_invite_xd.string(invite.name))
                    }
                }
            }
            MOMessageType.VOICE_INVITE ->{
                val invite = JsonUtils.getDataJson<MOMsgVoiceInvite>(lastMessage.content)
                if(invite != null){
                    // Voice invites are summarized only in single chats. In group chats this
                    // branch appends nothing.
                    if(lastMessage.conversationType == MOConversationType.SingleChat){
                        builder.append(StringUtils.getString(R.string.message_voice_invite_summary, invite.name))
                    }
                }
            }
            MOMessageType.MOMENT_TRANSFER -> {
                val moment = JsonUtils.getDataJson<MOMsgMomentTransfer>(lastMessage.content)
                // Moment transfers and noble gifts are also single-chat only. A null parse appends
                // null text, which the builder treats as empty.
                if(lastMessage.conversationType == MOConversationType.SingleChat){
                    builder.append(moment?.text)
                }
            }

            MOMessageType.NOBLE_GIVE -> {
                val nobleGive = JsonUtils.getDataJson<MOMsgNobleGive>(lastMessage.content)
                if(lastMessage.conversationType == MOConversationType.SingleChat){
                    builder.append(nobleGive?.title)
                }
            }

            // Gift previews depend on the chat type and the direction, and blind-box gifts show
            // the gift actually received.
            MOMessageType.GIFT -> {
                val giftMsg = JsonUtils.getDataJson<MOMsgGift>(lastMessage.content)
                if(lastMessage.conversationType == MOConversationType.SingleChat){
                    if(lastMessage.isSender){
                        // For a blind box (gt_bindBox) the name comes from realGift. Other gift
                        // types use the gift's own display name.
                        if(giftMsg?.gift?.type != GiftType.gt_bindBox){
                            builder.append(StringUtils.getString(R.string.message_sent_gift_name, giftMsg?.gift?.getDisplayName()))
                        }else{
                            builder.append(StringUtils.getString(R.string.message_sent_gift_name, giftMsg?.gift?.realGift?.getDisplayName()))
                        }
                    }else{
                        // A received gift in a single chat shows a generic label with no gift
                        // name.
                        builder.append(StringUtils.getString(R.string.message_from_gift))
                    }
                }else{
                    // Group previews add "x" and the count after the name. Example: gift "Rose"
                    // with num 3 fills the template with "Rosex3".
                    if(giftMsg?.gift?.type != GiftType.gt_bindBox){
                        builder.append(StringUtils.getString(R.string.message_sent_gift_name, giftMsg?.gift?.getDisplayName() + "x" + giftMsg?.num))
                    }else{
                        builder.append(StringUtils.getString(R.string.message_sent_gift_name, giftMsg?.gift?.realGift?.getDisplayName() + "x" + giftMsg?.num))
                    }
                }

            }
            MOMessageType.REPLY -> {
                // Reply content is read from the nested msg.msg.content of the message rather than
                // from lastMessage.content.
                val replay =JsonUtils.getDataJson<MOMsgReply>(lastMessage.msg.msg.content)
                val message = replay?.replyContent
                // Only TEXT and AT replies show text. Every other reply type shows the
                // unsupported-message string.
                if (replay?.replyType ==  MOMessageType.TEXT.type) {
                    val body = JsonUtils.getDataJson<MOMsgText>(message)
                    builder.append(body?.text)
                } else if (replay?.replyType == MOMessageType.AT.type) {
                    // 转换AT
                    val body =
                        MsgModelUtils.getMessageToAt(message ?: "")
                    // The AT payload is turned into a text body, and a null result appends an
                    // empty string.
                    builder.append(body?.text ?: "")
                } else {
                    builder.append(LibMessageR.string.lib_message_no_support_msg.string())
                }
            }
            MOMessageType.NOTIFY -> {
                val notify =JsonUtils.getDataJson<MsgTips>(lastMessage.content)
                // Notify messages use the same flattening as getSystemMessageSummary, which joins
                // all tip unit texts.
                notify?.let { builder.append(ChatUtils.getSystemMessageSummary(it))}
            }
            MOMessageType.TIPS -> {
                val msg =JsonUtils.getDataJson<MsgTips>(lastMessage.content)
                val type = msg?.type
                // Tip types not listed here append nothing to the preview.
                when (type) {
                    // Reedit and recall share one label, worded for whether this user or the other
                    // side withdrew the message.
                    TipType.Reedit.type, TipType.Recall.type -> {
                        if (lastMessage.isSender) {
                            builder.append(R.string.message_you_recall_a_message.string())
                        } else {
                            builder.append(R.string.message_from_recall_a_message2.string())
                        }
                    }
                    // The match label is chosen by the current user's gender and is highlighted
                    // only while the conversation has unread messages.
                    TipType.MatchUp.type -> {
                        val matchStr = if (UserInfoUtils.instance.isMale) {
                            R.string.message_chat_summary_match_as.string()
                        } else {
                            R.string.message_chat_summary_match_red.string()
                        }
                        if (hasUnread) {
                            builder.append(matchStr, ForegroundColorSpan(CommonR.color.theme_text_R_color.color()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } else {
                            builder.append(matchStr)
                        }
                    }
                    // The tease label is highlighted the same way, only while something is unread.
                    TipType.Heart.type -> {
                        if (hasUnread) {
                            builder.append(R.string.message_he_tease_u.string(),ForegroundColorSpan(CommonR.color.theme_text_R_color.color()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } else {
                            builder.append(R.string.message_he_tease_u.string())

                        }
                    }
                }
            }
            // The plain and energy variants of each call type share one summary label.
            MOMessageType.CALLVIDEO, MOMessageType.CALLVIDEO_ENERGY -> {
                builder.append(R.string.message_chat_summary_video_call.string())
            }
            MOMessageType.CALLVOICE,MOMessageType.CALLVOICE_ENERGY -> {
                builder.append(R.string.message_chat_summay_voice_call.string())
            }
            MOMessageType.QA ->{
                // A QA message shows the question's desc, or an empty string when parsing fails.
                val question = JsonUtils.getDataJson<Question>(lastMessage.content)
                builder.append(question?.desc ?: "")
            }
            MOMessageType.RTC_INVITE ->{
                val invite = JsonUtils.getDataJson<MOMsgRTCInvite>(lastMessage.content)
                if(lastMessage.conversationType == MOConversationType.SingleChat){
                    // RTC invites are summarized only in single chats, with callTypeDesc inserted
                    // into the template.
                    builder.append(R.string.message_chat_summary_rtc_invite.string(invite?.callTypeDesc))
                }
            }
            MOMessageType.ANNOUNCE_HELP ->{
                // Any exception from malformed content is swallowed, which leaves the builder with
                // only its prefixes.
                try {
                    val jSONObject = JSONObject(lastMessage.content)
                    // optInt returns 0 when "type" is missing, so such content matches an announce
                    // type only if one of them uses 0.
                    val type = jSONObject.optInt("type")
                    if (type == MsgAnnounceType.Normal.type || type == MsgAnnounceType.Activity.type) {
                        val announce = JsonUtils.getDataJson<MOMsgAnnounce>(lastMessage.content)
                        // The literal "[nickname]" placeholder in the title is replaced with the
                        // current user's nickname.
                        builder.append(announce?.title?.replace("[nickname]", UserInfoUtils.instance.nickname) ?: "")
                    } else if (type == MsgAnnounceType.Image.type) {
                        builder.append(R.string.message_image_summary.string())
                    }
                } catch (e: Exception) {
                }
            }
            MOMessageType.COUPLE_INVITE ->{
                // Couple and relationship invites show itemText from the parsed invite. An
                // unparsable invite adds nothing.
                val body = MsgModelUtils.getMessageToCoupleInvite(lastMessage.content)
                builder.append(body?.itemText ?: "")
            }
            MOMessageType.RELATIONSHIP_INVITE ->{
                val body = MsgModelUtils.getMessageToRelationshipInvite(lastMessage.content)
                body?.let { builder.append(it.itemText) }
            }
            MOMessageType.DATING_ACT_SHARE ->{
                val body = MsgModelUtils.getMessageToActShare(lastMessage.content)
                // An activity share shows its actDesc, or empty text.
                builder.append(body?.actDesc ?: "")
            }
            MOMessageType.GAME_ROOM_BALOOT_SHARE ->{
                val body = MsgModelUtils.getMessageToBalootShare(lastMessage.content)
                // Baloot shares always show the fixed share label, whatever the parsed content is.
                builder.append(LibMessageR.string.message_share_baloot_sub.string())
            }
            MOMessageType.NONE ->{
                // NONE shows the unsupported-message string. Other unlisted types fall into the
                // empty else branch.
                builder.append(LibMessageR.string.lib_message_no_support_msg.string())
            }
            else -> {}
        }
        // The builder is returned as a CharSequence, so the colour spans stay in place for a
        // TextView.
        return builder
    }



    /**
     * Text to quote when replying to moMessage. A REPLY gives its quoted content, an AT gives its
     * plain text, and any other type, TEXT included, gives the unsupported-message string.
     */
    fun getReplyContentFromMessage(moMessage: MOMessage):String{
        return if (moMessage.msgType == MOMessageType.REPLY) {
            // The REPLY's own content is parsed into MOMsgReply and passed on, so nested replies
            // show what that reply quoted.
            val replay = JsonUtils.getDataJson<MOMsgReply>(moMessage.content)
            getReplyContentFromMsgReply(replay)
        } else {
            if (moMessage.msgType == MOMessageType.AT) {
                val body = MsgModelUtils.getMessageToAt(moMessage.content)
                body?.text ?: ""
            } else {
                LibMessageR.string.lib_message_no_support_msg.string()
            }
        }
    }

    /**
     * Extracts quoted text from a reply payload by its replyType. A null body fails both
     * comparisons and gets the unsupported-message string.
     */
    fun getReplyContentFromMsgReply(body: MOMsgReply?):String{
        // The safe-call comparison is true only for a non-null body, which lets body.replyContent
        // be read directly inside the branch.
        return if (body?.replyType == MOMessageType.TEXT.type) {
            val message = JsonUtils.getDataJson<MOMsgText>(body.replyContent)
            message?.text ?: ""
        } else if (body?.replyType == MOMessageType.AT.type ) {
            // 转换AT
            val message = MsgModelUtils.getMessageToAt(body.replyContent)
            message?.text?:""
        } else {
            LibMessageR.string.lib_message_no_support_msg.string()
        }
    }

    /**
     * 回复 转换 发送 内容
     */
    fun getSendContentFromReplyMessage(replyBody: MOReplyMessageBody):String {
        // Only TEXT replies give sendable text, parsed from replyContent. Every other reply type
        // gives an empty string, and a TEXT payload that fails to parse also gives "".
        val replyType = replyBody.replyType
        return if (replyType == MOMessageType.TEXT.type) {
            val replyContent = replyBody.replyContent
            val message = JsonUtils.getDataJson<MOMsgText>(replyContent)
            message?.text ?: ""

        } else {
            // 其他
            ""
        }

    }

    /**
     * Maps each message type to its adapter item. Types with no branch, and announce content that
     * cannot be read, become NoneMessageItem.
     */
    fun createMessageItem(msg: MOMessage): BaseMessageItem {
        return when (msg.msgType) {
            MOMessageType.AT -> {
                ATMessageItem(msg)
            }

            MOMessageType.TEXT -> {
                TextMessageItem(msg)
            }

            MOMessageType.VIDEO -> {
                 VideoMessageItem(msg)
            }

            MOMessageType.IMAGE ->{
                ImageMessageItem(msg)
            }

            MOMessageType.VOICE ->{
                VoiceMessageItem(msg)
            }

            MOMessageType.GAME_TOUZI ->{
                TouziMessageItem(msg)
            }

            MOMessageType.GAME_CAIQUAN ->{
                CaiquanMessageItem(msg)
            }

            MOMessageType.DATING_INVITE ->{
                DatingInviteMessageItem(msg)
            }

            MOMessageType.VOICE_INVITE ->{
                VoiceInviteMessageItem(msg)
            }

            MOMessageType.MOMENT_TRANSFER ->{
                MomentTransferMessageItem(msg)
            }

            MOMessageType.NOBLE_GIVE ->{
                NobleGiveMessageItem(msg)
            }

            MOMessageType.GIFT ->{
                GiftMessageItem(msg)
            }

            MOMessageType.REPLY ->{
                msg.body
                 ReplyMessageItem(msg)

            }

            MOMessageType.NOTIFY ->{
                NotifyMessageItem(msg)
            }

            MOMessageType.TIPS ->{
                // TIPS messages are sent on to createSystemMessageItem instead of getting a chat
                // bubble item.
                createSystemMessageItem(msg)
            }
            // All four call types share CallMessageItem, which matches the shared labels in
            // getMessageSummary.
            MOMessageType.CALLVIDEO, MOMessageType.CALLVIDEO_ENERGY, MOMessageType.CALLVOICE,MOMessageType.CALLVOICE_ENERGY ->{
                CallMessageItem(msg)
            }
            MOMessageType.QA ->{
                QAMessageItem(msg)
            }
            MOMessageType.RTC_INVITE ->{
                RTCInviteMessageItem(msg)
            }
            MOMessageType.ANNOUNCE_HELP ->{
                try {
                    val jSONObject = JSONObject(msg.content)
                    // The announce subtype comes from the JSON "type" field, the same field
                    // getMessageSummary reads.
                    val type = jSONObject.optInt("type")
                    when (type) {
                        MsgAnnounceType.Normal.type -> {
                            AnnounceMessageItem(msg)
                        }
                        MsgAnnounceType.Activity.type -> {
                            AnnounceActivityMessageItem(msg)
                        }
                        MsgAnnounceType.Image.type -> {
                            AnnounceImageMessageItem(msg)
                        }
                        else -> {
                            // An unknown announce subtype, or invalid JSON caught below, gives
                            // NoneMessageItem instead of throwing from the adapter.
                            NoneMessageItem(msg)
                        }
                    }
                } catch (e: Exception) {
                    NoneMessageItem(msg)
                }

            }
            MOMessageType.COUPLE_INVITE ->{
                CoupleInviteMessageItem(msg)
            }
            MOMessageType.RELATIONSHIP_INVITE ->{
                RelationshipInviteMessageItem(msg)
            }
            MOMessageType.DATING_ACT_SHARE ->{
                // DATING_ACT_SHARE is shown by VoiceActShareMessageItem.
                VoiceActShareMessageItem(msg)
            }
            MOMessageType.GAME_ROOM_BALOOT_SHARE ->{
                BalootShareMessageItem(msg)
            }
            else -> {
                NoneMessageItem(msg)
            }
        }


    }

    /**
     * Parses the tips JSON but returns NormalSystemMessageItem for every message, whatever the tip
     * type.
     */
    fun createSystemMessageItem(msg: MOMessage):SystemMessageItem{
        val msgTips = JsonUtils.getDataJson<MsgTips>(msg.content)
        msgTips?.type
        return NormalSystemMessageItem(msg)
    }


    /**
     * Builds a vertical LinearLayout with one TextView per row of msgTips.tipsArray. Each unit in
     * a row becomes plain, coloured or clickable text chosen by its linkType, and textViewCallBack
     * lets the caller style every TextView before its text is set.
     */
    fun getSystemMessage(context:Context,msgTips: MsgTips,imMessage: MOMessage,textViewCallBack: (TextView) -> Unit): View {
        // The layout is returned even when building fails, so callers always get a View.
        val layout = LinearLayout(context)
        // isGroup is passed to the TipClickSpan of link types 1 to 40. Types 41 and up go through
        // addSpan, which passes false.
        val isGroup = imMessage.conversationType == MOConversationType.GroupChat
        try {
            layout.orientation = LinearLayout.VERTICAL
            // A null tipsArray adds no rows, which leaves an empty layout with only its margins.
            msgTips.tipsArray?.forEachIndexed { index, it ->
                val clickSpannableStringBuilder = SpannableStringBuilder()
                val textView =  LongClickDisableTextView(context)
                // The emoji wrapper is applied before any text is set, so the spanned text set
                // below is shown with emoji support.
                EmojixUtils.wrapView(textView)
                // The callback runs before the colour default is read below, so a text colour set
                // by the caller becomes the colour of units without their own colour.
                textViewCallBack.invoke(textView)
                // LinkMovementMethod is what sends taps to the clickable spans. Without it the
                // TipClickSpan handlers would never run.
                textView.movementMethod = LinkMovementMethod.getInstance()
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Every row except the last gets a 16dp bottom margin. Example: three rows give
                // gaps after rows 0 and 1 only.
                layoutParams.setMargins(0, 0, 0, if (msgTips.tipsArray?.lastIndex == index) 0 else dpx(16))
                textView.layoutParams = layoutParams

                it.forEach { tipUnit ->
                    var txtColor = if ((tipUnit.color?.isNotEmpty() == true)) {
                        Color.parseColor("#${tipUnit.color}")
                    } else {
                        textView.currentTextColor
                    }

                    // linkType decides what a tap on this unit does. Every clickable branch
                    // appends the unit's text with one TipClickSpan, so each tap runs a single
                    // action.
                    when (tipUnit.linkType) {
                        // Type 0 is plain text, coloured only when the unit gives a colour.
                        0 -> {
                            if (tipUnit.color?.isNotEmpty() == true) {
                                clickSpannableStringBuilder.append(tipUnit.text, ForegroundColorSpan(txtColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            } else {
                                clickSpannableStringBuilder.append(tipUnit.text)
                            }
                        }
                        1 -> {
                            // Type 1 opens the personal detail page for targetId, and does nothing
                            // on tap when targetId is null.
                            clickSpannableStringBuilder.append(
                                tipUnit.text.orEmpty(),
                                TipClickSpan(isGroup, tipUnit.text.orEmpty(), txtColor) {
                                    tipUnit.targetId?.let {
                                        AroHelper.Mine.goPersonalDetail(it)
                                    }
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        2 -> {
                            // Types 2, 4, 5, 6, 9 and 10 open a fixed page and read nothing from
                            // the unit except its text.
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    AroHelper.Mine.goMyAlbumPage()
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        4 -> {
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    AroHelper.Mine.goRechargeRecordsPage()
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        5 -> {
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    AroHelper.Task.goTaskCenter()
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        6 -> {
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    AroHelper.Mine.goRechargePage()
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        9 -> {
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    AroHelper.Mine.goGeneralSettingPage()
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        -901 -> {
                            //改编消息
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    // Reedit tap: the payload must parse as BeanReedit. Only then
                                    // is the original imMessage posted on the "key_reedit_message"
                                    // bus for the composer.
                                    val reedit = JsonUtils.getDataJson<BeanReedit>(msgTips.payload?:"")
                                    reedit?.let {

                                        LiveEventBus.get().with("key_reedit_message", MOMessage::class.java)
                                            .postValue(imMessage)
                                    }
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                        }
                        10 -> {
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    AroHelper.Mine.goMyIncomePage()
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        13 -> {
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    // Type 13 opens recharge records for male users and point
                                    // records for the others.
                                    if (UserInfoUtils.instance.isMale) {
                                        AroHelper.Mine.goRechargeRecordsPage()
                                    } else {
                                        AroHelper.Mine.goPointRecordsPage()
                                    }
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        15 -> {
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    // Type 15 posts true on the chat send-gift event instead of
                                    // navigating.
                                    EventHelper.goChatSendGiftEvent().postValue(true)
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        16 -> {
                            // 封禁申诉
                            msgTips.payload?.let { payload ->
                                JSONObject(payload).optInt("status")
                            }
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    // Type 16 starts the appeal flow, which acts only when the
                                    // unit has no targetId (see goGlobalAppeal).
                                    goGlobalAppeal(context, tipUnit.targetId)
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        18 -> {//打招呼
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) click@{
                                    imMessage.conversationId
                                    // A tap does nothing without a payload. With one, it sends the
                                    // localized welcome text as a new group message to this
                                    // conversation through the chat manager.
                                    val payload = msgTips.payload ?: return@click
                                    JSONObject(payload).optString("name")
                                    val welcome = R.string.message_chat_summary_tips_welcome.string()
                                    val msgForSend =  MOMessage.createTextSendMessage(
                                        imMessage.conversationId,
                                        MOConversationType.GroupChat,
                                        welcome
                                    )
                                    MessageClient.instance.chatManager().sendMessage(msgForSend,ChatModel)
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        //20	个人主页	target_id
                        20 -> {
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    tipUnit.targetId?.let {
                                        // Type 20 opens a single chat with targetId.
                                        AroHelper.Message.goHome(it,MOConversationType.SingleChat)
                                    }

                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        //21	发现
                        21 -> {
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    // Types 21 to 26 open fixed pages. 22 and 23 differ only in
                                    // the boolean passed to goRtcMatch.
                                    AroHelper.Main.goFindTab()
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        //22	去匹配
                        22 -> {
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    ProHelper.call.goRtcMatch(context, false)
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        23 -> {
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    ProHelper.call.goRtcMatch(context, true)
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        //24	完善资料
                        24 -> {
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    AroHelper.Mine.goEditUserInfo()
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        //25	费用设置
                        25 -> {
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    AroHelper.Mine.goFeeSettingPage()
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        //26	我的动态
                        26 -> {
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    // Type 26 passes the current user's id and profile to the
                                    // moment page.
                                    AroHelper.Moment.goMineMoment(UserInfoUtils.instance.userId,UserInfoUtils.instance.userInfo)
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        //27	通过target_id请求用户信息，并跳转动态
                        27 -> {
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    // Type 27 runs loadTargetUser on an IO coroutine, so the tap
                                    // handler returns at once while the user is fetched.
                                    tipUnit.targetId?.let {targetId ->
                                        mLaunch(Dispatchers.IO) {
                                            loadTargetUser(targetId)
                                        }
                                    }

                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        //28	个人自介页
                        28 -> {
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    AroHelper.Mine.goSelfIntroductionPage()
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        //29	自介示例页
                        29 -> {
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    AroHelper.Mine.goSelfIntroductionSamplePage()
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        //30、提现页--》去分享
                        30 -> {
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    AroHelper.Mine.goShareEarnCashPage()
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        //34、音频通话界面  去电话
                        34 -> {
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    // Type 34 opens the single chat first and posts the voice-call
                                    // event 500 ms later, carrying targetId, CALLVOICE and 4.
                                    tipUnit.targetId?.let {targetId ->
                                        AroHelper.Message.goHome(targetId,MOConversationType.SingleChat)
                                        MessageEventHelper.callClickEvent.postValueDelay(BeanCallEvent(tipUnit.targetId?:0,MOMessageType.CALLVOICE,4),500)
                                    }
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        //35、复制文本
                        35 -> {
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    // Type 35 copies the unit's own text to the clipboard and
                                    // confirms with a toast.
                                    ClipboardUtils.copyText(tipUnit.text)
                                    toast(R.string.message_copy_success_tips)
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        //36、37、我的房间
                        36,37 -> {
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    // Types 36 and 37 both check for or create the user's dating
                                    // room from the current top activity.
                                    ProHelper.dating.createDatingRoomWithCheckMyRoom(ActivityUtils.getTopActivity())
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        //38	我的道具
                        38 -> {
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    AroHelper.Mine.goMyPropPage()
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        39 -> {
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    // Type 39 opens tipUnit.url in the in-app web view, but only
                                    // while a user profile is loaded.
                                    UserInfoUtils.instance.userInfo?.let {
                                        AroHelper.Common.goGcWebView(tipUnit.url.orEmpty(),"", it)
                                    }

                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        40 -> {
                            clickSpannableStringBuilder.append(
                                tipUnit.text,
                                TipClickSpan(isGroup, tipUnit.text, txtColor) {
                                    tipUnit.targetId?.let {targetId ->
                                        ProHelper.message.sendCoupleInviteMessage(targetId)
                                    }
                                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        //跳转网址(webView)
                        41 -> {
                            // Types 41 to 50 use addSpan, which always passes false for the group
                            // flag.
                            clickSpannableStringBuilder.addSpan(
                                tipUnit.text,
                                txtColor
                            ) {
                                // Type 41 opens the url in the in-app web view with the current
                                // user's profile.
                                AroHelper.Common.goGcWebView(tipUnit.url.orEmpty(), "", UserInfoUtils.instance.userInfo!!)
                            }
                        }
                        //跳转外部浏览器或app
                        42 -> {
                            clickSpannableStringBuilder.addSpan(
                                tipUnit.text,
                                txtColor
                            ) {
                                // Type 42 hands the url to goExternalLink, which ignores null and
                                // opens a browser or another app.
                                goExternalLink(tipUnit.url)
                            }
                        }
                        //跳转app页面
                        43 -> {
                            clickSpannableStringBuilder.addSpan(
                                tipUnit.text,
                                txtColor
                            ) {
                                // Type 43 routes the url through JumpManager with jump kind 1, and
                                // a null url becomes empty.
                                JumpManager.jump(BeanJump(1,tipUnit.url.orEmpty()))
                            }
                        }
                        44 -> {
                            clickSpannableStringBuilder.addSpan(
                                tipUnit.text,
                                txtColor
                            ) {
                                // Type 44 opens the coin merchant flow with a null argument.
                                JumpManager.jumpCoinMerchant(null)
                            }
                        }
                        //排行榜
                        45 -> {
                            clickSpannableStringBuilder.addSpan(
                                tipUnit.text,
                                txtColor
                            ) {
                                // Types 45 to 48 open family screens. 46 and 48 pass targetId
                                // through even when it is null, and 47 needs a non-null targetId.
                                AroHelper.Family.goRank()
                            }
                        }
                        //加入家族
                        46 -> {
                            clickSpannableStringBuilder.addSpan(
                                tipUnit.text,
                                txtColor
                            ) {
                                AroHelper.Family.getFamilyProvider().goFamilyJoinApply((tipUnit.targetId))
                            }
                        }
                        //家族自己点击查看家族
                        47 -> {
                            clickSpannableStringBuilder.addSpan(
                                tipUnit.text,
                                txtColor
                            ) {
                                tipUnit.targetId?.let {targetId ->
                                    AroHelper.Family.goDetail(targetId)
                                }
                            }
                        }
                        //家族管理
                        48 -> {
                            clickSpannableStringBuilder.addSpan(
                                tipUnit.text,
                                txtColor
                            ) {
                                AroHelper.Family.getFamilyProvider().goFamilyManager(tipUnit.targetId)
                            }
                        }
                        49 -> {
                            clickSpannableStringBuilder.addSpan(
                                tipUnit.text,
                                txtColor
                            ) {
                                // Type 49 opens a customer-service chat with the configured
                                // customer, only when one is configured and the current user is
                                // not a customer account.
                                GlobalConfig.instance.customer?.let {

                                    if(!UserInfoUtils.instance.isCustomer){
                                        AroHelper.Message.goHome(it.id ,MOConversationType.Customer)
                                    }

                                }
                            }
                        }
                        50 -> {
                            // Type 50 appends nothing at all when targetId is null, so that unit's
                            // text is left out of the row.
                            tipUnit.targetId?.let { targetId ->
                                clickSpannableStringBuilder.addSpan(
                                    tipUnit.text,
                                    txtColor
                                ) {
                                    ProHelper.dating.goVoiceChat(ActivityUtils.getTopActivity(), targetId, 0)
                                }
                            }

                        }

                        else -> {
                            // Unknown link types render like type 0, as text that cannot be
                            // clicked.
                            if (tipUnit.color?.isNotEmpty() == true) {
                                clickSpannableStringBuilder.append(tipUnit.text, ForegroundColorSpan(txtColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            } else {
                                clickSpannableStringBuilder.append(tipUnit.text)
                            }
                        }
                    }
                }
                // The row's text is set only after all its units are appended, so a row that
                // throws midway is never added.
                textView.text = clickSpannableStringBuilder
                layout.addView(textView)

            }

            // The whole block gets 12dp horizontal and 10dp vertical margins. This is a
            // MarginLayoutParams, so its final type depends on the parent the caller adds it to.
            val linearLayoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            linearLayoutParams.setMargins(
                dpx(12), dpx(10), dpx(12),
                dpx(10)
            )
            layout.layoutParams = linearLayoutParams
        } catch (e: Exception) {
            // Any failure, such as a bad colour string, is printed and swallowed. Rows added
            // before it stay in the returned layout.
            e.printStackTrace()
        }

        return layout
    }

    /**
     * Suspends while the target user is loaded into local storage, then reads the cached entry.
     * The moment page opens only when isFollow is true, and null counts as false.
     */
    private suspend fun loadTargetUser(targetId: Long) {
        AroHelper.User.loadUserInfoToLocal(targetId)
        val newInfo = ConversationCache.impl(targetId)
        newInfo?.let {
            if (it.isFollow ?: false) {
                goMineMomentFor(targetId)

            }
        }
    }

    /**
     * A null url is ignored. Otherwise the launch goes through mLaunch, so the click handler does
     * not start the activity directly.
     */
    private fun goExternalLink(url: String?) {
        if(url == null){
            return
        }
        mLaunch {
            openExternalLink(url)
        }
    }

    /**
     * First tries an implicit ACTION_VIEW for the url. If no activity handles it, it retries aimed
     * at the stock Android browser component, and a second failure is only printed.
     */
    private fun openExternalLink(url: String) {
        val browser = ComponentName(
            "com.android.browser",
            "com.android.browser.BrowserActivity"
        )
        val intent = Intent()
        intent.data = Uri.parse(url)
        intent.action = Intent.ACTION_VIEW
        try {
            // A null top activity makes both attempts do nothing silently, because of the safe
            // call.
            ActivityUtils.getTopActivity()?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The same intent is reused with an explicit class name, so data and action stay the
            // same for the retry.
            intent.setClassName(browser.packageName, browser.className)
            try {
                ActivityUtils.getTopActivity()?.startActivity(intent)
            } catch (e2: ActivityNotFoundException) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * Appends text with a TipClickSpan that has the group flag false and the given colour, and
     * sends the tap View to onclick.
     */
    private fun SpannableStringBuilder.addSpan(text:String?,txtColor : Int,onclick:(View)->Unit){
        append(text, TipClickSpan(false, text, txtColor) {
            onclick.invoke(it)
        }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Acts only when targetId is null. An account whose profile status is 1 gets a toast and goes
     * no further, and any other account opens the appeal screen with its user id, its account (or
     * "") and mode 1.
     */
    private fun goGlobalAppeal(context: Context, targetId: Long?) {
        if (targetId == null) {
            UserInfoUtils.instance.userInfo?.apply {
                if (status == 1) {
                    toast(context.getString(R.string.message_chat_utils_global_appead))
                    return
                }
            }
            AroHelper.Report.getAppealService().goAppealActivity(UserInfoUtils.instance.userId,  UserInfoUtils.instance.userInfo?.account ?: "", context, 1)
        }
    }

    /**
     * Joins every unit's text across all rows with no separator. Example: rows [["Hi ", "Tom"],
     * ["!"]] give "Hi Tom!". An empty or null tipsArray gives "".
     */
    fun getSystemMessageSummary(msgTips: MsgTips): String {
        val className = StringBuilder()
        msgTips.tipsArray?.forEach {
            it.forEach { tipUnit ->
                className.append(tipUnit.text)
            }
        }
        return className.toString()
    }

    /**
     * 根据置顶消息，获取img
     */
    fun getTopTagImg(index: Int?): Int {
        // Index 1 and 2 map to their own icons. Every other value, including null and 0, uses the
        // third icon.
        return when (index) {
            1 -> R.drawable.icon_voice_room_top_msg_1
            2 -> R.drawable.icon_voice_room_top_msg_2
            else -> R.drawable.icon_voice_room_top_msg_3
        }
    }

    /**
     * Splits text with "[$title$(color#link)]" markup into triples of (text, colour, link). Plain
     * segments have empty colour and link, and text with no "[$" returns a single plain triple.
     */
    fun getTextLink(str: String): List<Triple<String, String, String>> {
        val textList = mutableListOf<Triple<String, String, String>>()
        if (str.contains("[$")) {
            // Example: "Go [$Shop$(FF0000#page1)] now" splits on ")]" into "Go
            // [$Shop$(FF0000#page1" and " now".
            val spl = str.split(")]")
            for (s in spl) {
                val textLinkArr = s.split("[$")
                // The text before "[$" is always added, even when it is empty. A string ending in
                // ")]" therefore ends with a ("", "", "") triple.
                textList.add(Triple(textLinkArr[0], "", ""))
                if (textLinkArr.size == 2) {
                    // Only a segment with exactly one "[$" yields a link triple. In the example,
                    // "Shop$(FF0000#page1" becomes ("Shop", "FF0000", "page1").
                    textList.add(getTextLink2(textLinkArr[1]))
                }
            }
        } else {
            textList.add(Triple(str, "", ""))
        }
        return textList
    }

    /**
     * Parses "title$(color#link)". Without "$(" the whole string is the title and colour and link
     * stay empty.
     */
    fun getTextLink2(str: String): Triple<String, String, String> {
        var title = ""
        var txtColor = ""
        var link = ""
        val textLinkArr = str.split(
            "$("
        )
        title = textLinkArr[0]
        if (textLinkArr.size > 1) {
            val textArr = textLinkArr[1]
                .split("#")
            // Only the first two "#" parts are used, as colour then link. A missing link leaves
            // "", and any further parts are ignored.
            for ((j, mj) in textArr.withIndex()) {
                when (j) {
                    0 -> {
                        txtColor = mj
                    }
                    1 -> {
                        link = mj
                    }
                }
            }
        }
        return Triple(title, txtColor, link)
    }
}
