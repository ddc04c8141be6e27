/*
 * Shows the result of a multi-player PK battle in the voice room as a system message. showBubble
 * unwraps three nested JSON layers: the message content into BeanSocketVoiceRoom, its payload into
 * BeanVoiceRoomGames, and that content into RoomMulPk2End. It then inflates a row with a left and
 * a right side, each showing a team label, a score and a fight label, coloured and iconed from the
 * win field. show only sets the blue rounded background.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message

import android.content.Context
import android.view.ViewGroup
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.RoomMulPk2End
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomGames
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgSystemBinding
import com.obnetra.gochat.module.dating.databinding.ViewVcGameMulPkBinding
import com.obnetra.im.sdk.core.bean.BeanSocketVoiceRoom

//对战结果消息
class VCMulPKMessageItem(imMessage: MOMessage) : BaseVCSystemMessageItem(imMessage) {

    override fun show(holder: ViewHolder, binding: ItemVoiceChatMsgSystemBinding) {
        binding.clContent.setBackgroundResource(R.drawable.rect_blue_7660ff_50_round10)
    }

    override fun showBubble(context: Context, layout: ViewGroup, position: Int) {
        // Each layer returns early when it is empty or fails to parse, so a malformed message adds
        // nothing to the layout.
        val beanSocketVoiceRoom: BeanSocketVoiceRoom? = parseJson(imMessage.content)
        beanSocketVoiceRoom ?: return
        val beanVoiceRoomGames = parseJson<BeanVoiceRoomGames>(beanSocketVoiceRoom.payload)
        beanVoiceRoomGames ?: return
        val end = parseJson<RoomMulPk2End>(beanVoiceRoomGames.content)
        end ?: return

        val messageBinding = ViewVcGameMulPkBinding.inflate(LayoutInflater.from(context))

        // strLR is inserted before the label, around the score and before the fight text, and the
        // score passes through toCoin and then cutQian. The label comes from getName(!isRtl()), so
        // in an English left-to-right layout the left side reads Red.
        messageBinding.tvLeftName.text = LanguageHelper.strLR + "${getName(!LanguageHelper.isRtl())}　${LanguageHelper.strLR}${GoChatUtlis.cutQian(end.leftScore.toCoin())}${LanguageHelper.strLR}　${string(com.valtador.lib.games.R.string.games_pk2_fight)}"
        messageBinding.tvLeftName.setTextColorResource(getWinnerColor(end.win, true))
        messageBinding.ivLeftStatus.setImageResource(setWinner(end.win, true))

        // The right side passes isRtl() directly, the opposite of the left side's argument, so the
        // two sides always get different labels.
        messageBinding.tvRightName.text = LanguageHelper.strLR + "${getName(LanguageHelper.isRtl())}　${LanguageHelper.strLR}${GoChatUtlis.cutQian(end.rightScore.toCoin())}${LanguageHelper.strLR}　${string(com.valtador.lib.games.R.string.games_pk2_fight)}"
        messageBinding.tvRightName.setTextColorResource(getWinnerColor(end.win, false))
        messageBinding.ivRightStatus.setImageResource(setWinner(end.win, false))

        layout.addView(messageBinding.root)
    }

    // Parses JSON into T; returns null on empty input or parse failure
    private inline fun <reified T> parseJson(json: String?): T? {
        if (TextUtils.isEmpty(json)) return null
        return try {
            // Because T is reified, the anonymous TypeToken subclass captures the concrete type at
            // each call site, so Gson builds that class and not a generic map.
            Gson().fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Gives the team label for one side. English puts Red on the left and Blue on the right; every
     * other language swaps them.
     */
    private fun getName(isLeft: Boolean): String {
        if (LanguageHelper.isEnglish) {
            return if (isLeft) "Red" else "Blue"

        } else {

            return if (isLeft) "Blue" else "Red"
        }
    }

    /**
     * win 1 gives the left side the win icon and the right side the lose icon, and 2 does the
     * reverse. Any other value, such as 0, gives both sides the draw icon.
     */
    private fun setWinner(winType: Int, isLeft: Boolean): Int {
        return when (winType) {
            //左胜
            1 -> if (isLeft) com.obnetra.gochat.module.dating.R.drawable.icon_room_pk2_result_win else com.obnetra.gochat.module.dating.R.drawable.icon_room_pk2_result_lose
            //右胜
            2 -> if (!isLeft) com.obnetra.gochat.module.dating.R.drawable.icon_room_pk2_result_win else com.obnetra.gochat.module.dating.R.drawable.icon_room_pk2_result_lose
            else -> com.obnetra.gochat.module.dating.R.drawable.icon_room_pk2_result_draw
        }
    }

    /**
     * Uses the same win mapping as setWinner: the winner gets theme_text_Y_color, the loser
     * blue_A9B9D0, and a draw colours both sides brown_9A887E. For example, win=2 gives left
     * blue_A9B9D0 and right the theme colour.
     */
    private fun getWinnerColor(winType: Int, isLeft: Boolean): Int {
        return when (winType) {
            //左胜
            1 -> if (isLeft) R.color.theme_text_Y_color else R.color.blue_A9B9D0
            //右胜
            2 -> if (!isLeft) R.color.theme_text_Y_color else R.color.blue_A9B9D0
            else -> R.color.brown_9A887E
        }
    }

}
