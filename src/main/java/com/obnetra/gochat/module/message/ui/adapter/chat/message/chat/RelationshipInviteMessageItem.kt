/*
 * Renders a relationship-invitation message: show always hides the heart icon and, for an
 * unanswered invite with isTo false, builds a column of answer buttons in fl_msg_tips, while
 * showBubble writes the body's itemText into the bubble. Tapping a button re-parses the message's
 * raw JSON content into MOMsgRelationshipInvite. It sets the tapped index and this message's id as
 * the answer target and posts the result through
 * MessageEventHelper.sendRelationshipInviteMessageEvent. Unlike the question item, no event
 * refreshes the invite message itself, and once the invite is answered the buttons are not built
 * at all.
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
import com.obnetra.gochat.lib.common.emoji.EmojixUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.chat.model.MORelationshipInviteMessageBody
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout
import com.obnetra.im.sdk.core.bean.MOMsgRelationshipInvite
import org.jetbrains.anko.backgroundResource

class RelationshipInviteMessageItem(imMessage: MOMessage) : ChatMessageItem(imMessage) {

    override fun show(holder: ViewHolder) {
        // Runs the base binding first; a body that is not a MORelationshipInviteMessageBody leaves
        // fl_msg_tips as the base left it.
        super.show(holder)
        val ivQALove = holder.getView<ImageView>(R.id.iv_qa_love)
        ivQALove.gone()

        (imMessage.body as? MORelationshipInviteMessageBody)?.let {
            val flMsgTips = holder.getView<FrameLayout>(R.id.fl_msg_tips)
            // Buttons appear only when all three hold: the body is an invite, isTo is false, and
            // answerToMsgId is null or 0; e.g. an invite answered with id 42 takes the else branch
            // and hides fl_msg_tips.
            if (it.isInvite && !isTo && (it.answerToMsgId == null || it.answerToMsgId == 0L)) {
                flMsgTips.visible()
                // Unlike the question item, the tips area gets a rounded background of its own
                // here.
                flMsgTips.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_white_80_round8)
                // A new vertical container is built on every bind with one button per answer, so
                // an empty answers list gives an empty padded container.
                val tableLayout = LinearLayout(holder.convertView.context)
                tableLayout.orientation = LinearLayout.VERTICAL
                tableLayout.setPadding(dpx(10), dpx(5), dpx(10), dpx(5))
                it.answers.forEachIndexed { index, item ->
                    val tv = TextView(holder.convertView.context).apply {
                        // Inside this branch answerToMsgId is already null or 0, so every button
                        // comes out enabled.
                        this.isEnabled = it.answerToMsgId == null || it.answerToMsgId == 0L
                        this.textSize = 14f
                        this.text = item.answer
                        maxLines = 1
                        this.setTextColor(
                            ContextCompat.getColorStateList(
                                context,
                                com.obnetra.gochat.lib.common.R.color.theme_design_Pure_color
                            )
                        )

                        gravity = Gravity.CENTER
                        backgroundResource =
                            com.obnetra.gochat.lib.common.R.drawable.rect_purple_9e6aff_10_round8
                        // Each button is full width and 34dp tall with 5dp margins above and
                        // below, taking 44dp per answer.
                        layoutParams =
                            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpx(34))
                                .apply {
                                    setMargins(0, dpx(5), 0, dpx(5))
                                }
                    }

                    tv.setOnDebouncedClickListener {
                        // A tap acts only after the invite's own send has succeeded, and unlike
                        // the question item it tracks no click event.
                        if (imMessage.sendStatus == MOSendStatus.SUCCESS) {
                            // send message
                            val content = imMessage.content
                            val gson = Gson()
                            var data: MOMsgRelationshipInvite? = null
                            // Empty content or a Gson failure leaves data null, and the tap then
                            // posts nothing.
                            if (!TextUtils.isEmpty(content)) {
                                try {
                                    data = gson.fromJson<MOMsgRelationshipInvite>(
                                        content,
                                        RelationshipInviteTypeToken().type
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // index is the tapped button's position in answers, so the first
                            // button answers with 0; answerToMsgId ties the reply to this
                            // message's msgId.
                            data?.let { msgRelationshipInvite ->
                                msgRelationshipInvite.answerIndex = index
                                msgRelationshipInvite.answerToMsgId = imMessage.msgId
                                MessageEventHelper.sendRelationshipInviteMessageEvent().postValue(msgRelationshipInvite)
                            }
                        }
                    }

                    tableLayout.addView(tv)
                }
                tableLayout.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                flMsgTips.addView(tableLayout)
            } else {
                flMsgTips.gone()
            }
        }

    }

    /**
     * Adds a new TextView holding itemText to the bubble; a body of another type adds nothing.
     */
    override fun showBubble(context: Context, holder: ViewHolder, position: Int, payloads: List<Any>) {
        val clBubble = holder.getView<ChatBubbleLayout>(R.id.cl_bubble)
        (imMessage.body as? MORelationshipInviteMessageBody)?.let {
            val tv = TextView(context)
            tv.text = it.itemText
            tv.textSize = 13f
            // Text is white when isTo is true and theme_design_G_color1 otherwise.
            tv.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isTo) com.obnetra.gochat.lib.common.R.color.white_ffffff else com.obnetra.gochat.lib.common.R.color.theme_design_G_color1
                )
            )

            // Padding is 14dp horizontally and 10dp vertically, a little tighter than the question
            // bubble's 16dp by 12dp.
            val vpx = SizeUtils.dp2px(10f)
            val hpx = SizeUtils.dp2px(14f)
            tv.setPadding(hpx, vpx, hpx, vpx)
            EmojixUtils.wrapView(tv)
            clBubble.addView(tv)

        }
    }


}
