/*
 * Renders a wheel-game win announcement in the voice-room chat. showBubble unwraps three nested
 * JSON layers: message content into the room socket bean, its payload into the games bean, and
 * that bean's content into the wheel progress data. Only when every layer parses does it style the
 * row and build the text. The text holds a congratulation line, an optional icon, the wheel name,
 * a "get" line, a coin image and the coin count. parseFromJson turns empty or malformed JSON into
 * null, so any failed layer leaves the item untouched.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.GameWheelProgressData
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomGames
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.adapter.voice.message.span.DrawableNobeSpan
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgBinding
import com.obnetra.gochat.module.dating.utils.VoiceMessageImgManager
import com.obnetra.im.sdk.core.bean.BeanSocketVoiceRoom

class VCWheelGameMessageItem(imMessage: MOMessage) : BaseVCMessageItem(imMessage) {

    override fun showBubble(
        context: Context,
        binding: ItemVoiceChatMsgBinding,
        spanUtils: SpanUtils,
        position: Int
    ) {
        // Each ?.let stops the chain at the first null, so a missing payload or content field
        // skips all styling.
        parseFromJson<BeanSocketVoiceRoom>(imMessage.content)
            ?.let { beanSocketVoiceRoom ->
                parseFromJson<BeanVoiceRoomGames>(beanSocketVoiceRoom.payload)
                    ?.let {
                        parseFromJson<GameWheelProgressData>(it.content)
                    }
            }?.let {
                binding.clContent.setBackgroundResource(R.drawable.rect_purple_a530b8_80_round10)
                spanUtils
                    .append(string(com.obnetra.gochat.module.dating.R.string.dating_wheel_cong))
                    .setForegroundColor(color(R.color.white_ffffff))
                // Here the inner it is the drawable. The icon span is added only when get returns
                // one for the progress data's icon.
                VoiceMessageImgManager.get(it.icon)?.let {
                    spanUtils.appendSpace(ppx(2))
                        .append(" ")
                        .setSpans(DrawableNobeSpan(it))
                }
                spanUtils
                    .append(" ")
                    .append(string(com.obnetra.gochat.module.dating.R.string.dating_wheel_name))
                    .setForegroundColor(color(R.color.white_ffffff_50))
                    .append(" ")
                    .append(string(com.obnetra.gochat.module.dating.R.string.dating_wheel_get))
                    .setForegroundColor(color(R.color.white_ffffff))
                    .appendSpace(ppx(3))
                    .appendImage(com.obnetra.gochat.module.dating.R.drawable.icon_game_coin_icon, SpanUtils.ALIGN_CENTER)
                    .append("×" + (it.coin / 100))
                    .setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.yellow_ffdf6f))
                // The more-button area is hidden and the bottom-end area shown only for messages
                // that parsed fully.
                binding.apply {
                    gone(flMore)
                    visible(flBottomEnd)
                }
            }
    }

    // Returns null for empty input or unparsable JSON
    private inline fun <reified T> parseFromJson(json: String?): T? {
        val gson = Gson()
        if (TextUtils.isEmpty(json)) {
            return null
        }
        return try {
            // The anonymous TypeToken, made with a reified T, keeps the full target type,
            // including generic arguments, for Gson.
            gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            // Any parse exception is printed and turned into null rather than passed up to
            // showBubble.
            e.printStackTrace()
            null
        }
    }
}
