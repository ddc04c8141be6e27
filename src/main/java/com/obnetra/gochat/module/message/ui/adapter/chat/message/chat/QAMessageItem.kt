/*
 * Renders a question-and-answer chat message: show sets the heart icon by message type and, for a
 * question body, builds a column of answer buttons under the message, while showBubble puts either
 * the question or the question with its chosen answer into the bubble. Tapping an answer re-parses
 * the message's raw JSON content into a Question and stamps it with the tapped index and this
 * message's id. It then posts an updated copy of this message under key_refresh_qa_message and the
 * answer form of the question under key_refresh_send_answer_message. The buttons are enabled only
 * while the body has no answerToMsgId (null or 0), and a tap posts nothing unless the message's
 * send status is SUCCESS.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import android.annotation.SuppressLint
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
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.common.emoji.EmojixUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.chat.model.MOQAMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toJson
import com.obnetra.gochat.module.message.MessageTrack
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout
import com.obnetra.im.sdk.core.bean.Question
import org.jetbrains.anko.backgroundResource

class QAMessageItem(imMessage: MOMessage) : ChatMessageItem(imMessage) {

    /**
     * Runs the base binding first, then adds the QA parts; a body that is not a MOQAMessageBody
     * leaves fl_msg_tips as the base left it.
     */
    override fun show(holder: ViewHolder) {
        super.show(holder)
        val ivQALove = holder.getView<ImageView>(R.id.iv_qa_love)
        // The heart icon is hidden only for RELATIONSHIP_INVITE messages; every other type bound
        // here shows it.
        if (imMessage.msgType == MOMessageType.RELATIONSHIP_INVITE) {
            ivQALove.gone()
        } else {
            ivQALove.visible()
        }

        (imMessage.body as? MOQAMessageBody)?.let {
            val flMsgTips = holder.getView<FrameLayout>(R.id.fl_msg_tips)
            // Only a question gets answer buttons; an answer message hides the tips area.
            if (it.isQuestion) {
                flMsgTips.visible()
                // A new vertical container is built on every bind with one button per entry in
                // answers, so an empty answers list gives an empty padded container.
                val tableLayout = LinearLayout(holder.convertView.context)
                tableLayout.orientation = LinearLayout.VERTICAL
                tableLayout.setPadding(dpx(10), dpx(5), dpx(10), dpx(5))
                it.answers.forEachIndexed { index, item ->
                    val tv = TextView(holder.convertView.context).apply {
                        // Once the question is answered (answerToMsgId set to a non-zero id), the
                        // buttons are disabled so the choice can't be made twice; null and 0 both
                        // count as unanswered.
                        this.isEnabled = it.answerToMsgId == null || it.answerToMsgId == 0L
                        this.textSize = 14f
                        this.text = item.answer
                        maxLines = 1
                        this.setTextColor(
                            ContextCompat.getColorStateList(
                                context,
                                com.obnetra.gochat.lib.common.R.color.theme_btn_text_color4
                            )
                        )
                        gravity = Gravity.CENTER
                        backgroundResource =
                            com.obnetra.gochat.lib.common.R.drawable.rect_theme_btn_grey_f7f7f8_round8
                        // Each button is full width and 34dp tall with 5dp above and below, so n
                        // answers take n × 44dp plus the container's 10dp of vertical padding.
                        layoutParams =
                            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpx(34))
                                .apply {
                                    setMargins(0, dpx(5), 0, dpx(5))
                                }
                    }

                    tv.setOnDebouncedClickListener {
                        // The content-click event is tracked only when isTo is false.
                        if (!isTo) {
                            //打点--聊天内容点击
                            MessageTrack.messageDetailMessageContentClick("问答")
                        }

                        // An answer is sent only from a question whose own send succeeded; for any
                        // other status the tap does nothing beyond tracking.
                        if (imMessage.sendStatus == MOSendStatus.SUCCESS) {
                            // send message
                            val content = imMessage.content
                            val gson = Gson()
                            var data: Question? = null
                            // The Question is rebuilt from the raw content string, not taken from
                            // the body; empty content or a parse failure leaves data null, and
                            // then nothing is posted.
                            if (!TextUtils.isEmpty(content)) {
                                try {
                                    data = gson.fromJson<Question>(content, QuestionTypeToken().type)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // index is the tapped button's position in answers, e.g. the third
                            // button sets answerIndex to 2.
                            data?.let { question ->
                                question.answerIndex = index
                                question.answerToMsgId = imMessage.msgId
                                // The refresh event carries a clone with the updated JSON as
                                // content, so this item's own imMessage keeps its old content.
                                LiveEventBus.get().with("key_refresh_qa_message", MOMessage::class.java)
                                    .postValue(imMessage.clone().also { it.content = question.toJson() })

                                // This must follow the refresh post: the clone above was
                                // serialised with isQuestion still true, and only then is the same
                                // object turned into the answer payload.
                                question.isQuestion = false
                                LiveEventBus.get().with(
                                    "key_refresh_send_answer_message",
                                    Question::class.java
                                ).postValue(question)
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

    @SuppressLint("SetTextI18n")
    override fun showBubble(context: Context, holder: ViewHolder, position: Int, payloads: List<Any>) {
        val clBubble = holder.getView<ChatBubbleLayout>(R.id.cl_bubble)
        (imMessage.body as? MOQAMessageBody)?.let {
            val tv = TextView(context)
            if (it.isQuestion) {
                tv.text = it.desc ?: ""
            } else {
                try {
                    // A null answerIndex, or one outside answers, throws here; the exception is
                    // swallowed and the bubble text stays empty.
                    val item = it.answers[it.answerIndex!!]
                    tv.text = string(R.string.message_qa_wd, it.desc, item.answer)
                } catch (e: Exception) {
                }
            }

            tv.textSize = 16f
            // Text is white when isTo is true and theme_text_color2 otherwise.
            tv.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isTo) com.obnetra.gochat.lib.common.R.color.white_ffffff else com.obnetra.gochat.lib.common.R.color.theme_text_color2
                )
            )

            // Padding is 16dp left and right and 12dp top and bottom, converted to pixels for the
            // device density.
            val vpx = SizeUtils.dp2px(12f)
            val hpx = SizeUtils.dp2px(16f)
            tv.setPadding(hpx, vpx, hpx, vpx)
            EmojixUtils.wrapView(tv)
            clBubble.addView(tv)

        }
    }


}
