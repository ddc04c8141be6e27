/*
 * Renders a couple-space invite message. showBubble puts the body's item text into a padded
 * TextView whose color depends on isTo(). show adds a heart icon and, for an invite with no
 * answerToMsgId, a column of answer buttons. Pressing one after the message was sent re-parses the
 * raw content into a MOMsgCoupleInvite, records the chosen answer and this message's id, and posts
 * it through MessageEventHelper.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.emoji.EmojixUtils
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.chat.model.MOCPInviteMessageBody
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout
import com.obnetra.im.sdk.core.bean.MOMsgCoupleInvite
import com.obnetra.gochat.lib.common.R as R_ui

/**
 * 描述: 情侣空间邀请
 */
class CoupleInviteMessageItem(imMessage: MOMessage) : ChatMessageItem(imMessage) {

    override fun showBubble(context: Context, holder: ViewHolder, position: Int, payloads: List<Any>?) {
        val parent = holder.getView<ChatBubbleLayout>(R.id.cl_bubble)
        // With any other body type the as? cast yields null and the bubble gets no text view.
        val body = imMessage.body as? MOCPInviteMessageBody
        body?.run {
            val tv = TextView(context)
            tv.text = body.getItemText()
            tv.textSize = 13f
            // White text when isTo() is true, otherwise the theme color; padding is 14dp
            // horizontally and 10dp vertically, converted to pixels.
            tv.setTextColor(ContextCompat.getColor(context, if (isTo()) R_ui.color.white_ffffff else R_ui.color.theme_design_G_color1))
            val paddingV = SizeUtils.dp2px(10f)
            val paddingH = SizeUtils.dp2px(14f)
            tv.setPadding(paddingH, paddingV, paddingH, paddingV)
            EmojixUtils.wrapView(tv)
            parent.addView(tv)
        }
    }

    override fun show(holder: ViewHolder) {
        super.show(holder)
        // The heart icon is made visible on every bind, whatever the body.
        val ivLove = holder.getView<ImageView>(R.id.iv_qa_love)
        visible(ivLove)
        val body = imMessage.body as? MOCPInviteMessageBody
        body?.let { invite ->
            val layout = holder.getView<FrameLayout>(R.id.fl_msg_tips)
            // Buttons appear only for an invite that is not isTo() and whose answerToMsgId is null
            // or 0; any other body falls through to hiding the tips area.
            if (invite.isInvite && !isTo() && (body.answerToMsgId == null || body.answerToMsgId == 0L)) {
                visible(layout)
                layout.setBackgroundResource(R_ui.drawable.rect_white_80_round8)
                val li = LinearLayout(holder.convertView.context)
                li.orientation = LinearLayout.VERTICAL
                //设置间距
                li.setPadding(dpx(10), dpx(5), dpx(10), dpx(5))
                // Buttons follow the order of invite.answers, so each index matches its answer's
                // position; each is full width and 34dp tall with 5dp above and below.
                invite.answers.forEachIndexed { index, answer ->
                    val tvBtn = TextView(holder.convertView.context)
                    // The branch condition already holds here, so every button is created enabled.
                    tvBtn.isEnabled = body.answerToMsgId == null || body.answerToMsgId == 0L
                    tvBtn.textSize = 14f
                    tvBtn.text = answer.answer
                    tvBtn.maxLines = 1
                    tvBtn.setTextColor(ContextCompat.getColorStateList(holder.convertView.context, R_ui.color.theme_design_Pure_color))
                    tvBtn.gravity = Gravity.CENTER
                    tvBtn.setBackgroundResource(R_ui.drawable.rect_purple_9e6aff_10_round8)
                    val lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dpx(34)
                    )
                    lp.setMargins(0, dpx(5), 0, dpx(5))
                    tvBtn.layoutParams = lp
                    tvBtn.setOnDebouncedClickListener {
                        // Clicks before the message reaches SUCCESS do nothing.
                        if (imMessage.sendStatus == MOSendStatus.SUCCESS) {
                            val content = imMessage.content
                            var data: MOMsgCoupleInvite? = null
                            if (!TextUtils.isEmpty(content)) {
                                try {
                                    // Gson builds a new object from the raw content, so setting
                                    // the answer fields leaves the displayed body untouched; a
                                    // parse failure only prints the error and drops the click.
                                    data = Gson().fromJson(content, object : TypeToken<MOMsgCoupleInvite>() {}.type)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // Here invite is the parsed object, not the outer body; tapping the
                            // second button sets answerIndex to 1 and answerToMsgId to this
                            // message's msgId.
                            data?.let { invite ->
                                invite.answerIndex = index
                                invite.answerToMsgId = imMessage.msgId
                                MessageEventHelper.sendCoupleInviteMessageEvent().postValue(invite)
                            }
                        }
                    }
                    li.addView(tvBtn)
                }
                li.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layout.addView(li)
                // Returning skips the gone call below, which hides the tips area in every other
                // case.
                return
            }
            gone(layout)
        }

    }
}
