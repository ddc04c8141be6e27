/*
 * Shows a voice-room PK result as a system message. show() sets the content background, and
 * showBubble() unpacks the message content in three nested JSON layers: the socket envelope, its
 * game payload, and the PK parameters inside that payload's content. When all three parse, it
 * inflates a left/right result row and adds it to the given layout; if any layer comes back null,
 * nothing is added. setWinner turns the one shared result code into a label for each side.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message

import android.content.Context
import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2Params
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomGames
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgSystemBinding
import com.obnetra.gochat.module.dating.databinding.ViewVcGamePkBinding
import com.obnetra.im.sdk.core.bean.BeanSocketVoiceRoom
import com.obnetra.gochat.module.dating.R as DatingR

/*
  PK 结果
 */
class VCPKMessageItem(imMessage: MOMessage) : BaseVCSystemMessageItem(imMessage) {
    override fun show(
        holder: ViewHolder,
        binding: ItemVoiceChatMsgSystemBinding
    ) {
        // The background is set here whether or not showBubble later finds any PK data to show.
        binding.clContent.setBackgroundResource(R.drawable.rect_blue_7660ff_50_round10)
    }


    override fun showBubble(context: Context, layout: ViewGroup, position: Int) {

        // First of three layers: the raw message content is read as the socket envelope, and its
        // payload feeds the next parse.
        val beanVoiceRoomId: BeanSocketVoiceRoom? = JsonUtils.getDataJson(imMessage.content)

        beanVoiceRoomId?.let {
            var beanVoiceRoomGames: BeanVoiceRoomGames? = JsonUtils.getDataJson(it.payload)

            beanVoiceRoomGames?.let {
                // Third layer: the PK parameters are parsed from the games bean's content string.
                val pkInfo: BeanPk2Params? = JsonUtils.getDataJson(beanVoiceRoomGames!!.content)

                pkInfo?.let {
                    // Inflated without a parent so the row can be added to the caller's layout at
                    // the end.
                    var binding = ViewVcGamePkBinding.inflate(LayoutInflater.from(context))
                    // nobleId falls back to 0 when the user or its noble entry is missing.
                    binding.tvLeftName.setNicknameText(
                        LanguageHelper.strLR + pkInfo!!.leftUser?.nickname,
                        nobleId = pkInfo!!.leftUser?.noble?.id ?: 0,
                        color = color(R.color.white_ffffff_50)
                    )

                    binding.tvLeftName.text = pkInfo!!.leftUser?.nickname
                    // Both sides read the same result code, and only isLeft differs, so the two
                    // labels always stay opposite (or both show a draw).
                    binding.tvLeftStatus.text = setWinner(pkInfo.result, true)

                    binding.tvRightName.setNicknameText(
                        LanguageHelper.strLR + (pkInfo!!.rightUser?.nickname),
                        nobleId = pkInfo!!.rightUser?.noble?.id ?: 0,
                        color = color(R.color.white_ffffff_50)
                    )
                    binding.tvRightStatus.text = setWinner(pkInfo.result, false)
                    // The row is appended to the layout, so anything already in it stays in place.
                    layout.addView(binding.root)
                }
            }
        }
    }

    /**
     * Worked example: with result 3, the left side gets the fail label and the right side gets the
     * win label. With result 1 it is the reverse, and 2 gives both sides the draw label. Any other
     * code gives an empty string.
     */
    private fun setWinner(winStatus: Int, isLeft: Boolean): String {
        return when (winStatus) {
            1 -> if (isLeft) string(DatingR.string.dating_pk2_message_win) else string(DatingR.string.dating_pk2_message_fail)
            2 -> string(DatingR.string.dating_pk2_message_ping)
            3 -> if (!isLeft) string(DatingR.string.dating_pk2_message_win) else string(DatingR.string.dating_pk2_message_fail)
            else -> ""
            /*winStatus 1是左边胜利，显示 左赢右输，2是平局 3 是右边胜利 左输右赢*/
        }
    }
}
