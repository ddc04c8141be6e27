/*
 * Draws a lucky-number game result inside a voice-chat message bubble. showBubble unwraps the
 * message content through three nested JSON layers (socket room bean, then games bean, then the
 * lucky number) and inflates a three-slot view into the bubble. If the result has not been played
 * yet, the slots loop an animation and reveal one digit per second. The code then marks the result
 * played, writes each layer back into the message content, and posts an update event. Results
 * already played show all digits at once, with setNumber mapping each digit to its image.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomGames
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.toJson
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgBinding
import com.obnetra.gochat.module.dating.databinding.ViewVcLuckyNumberBinding
import com.obnetra.im.sdk.core.bean.BeanLuckyNumber
import com.obnetra.im.sdk.core.bean.BeanSocketVoiceRoom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.lang.reflect.Type

class VCLuckyNumberMessageItem(imMessage: MOMessage) : BaseVCMessageItem(imMessage) {
    override fun showBubble(context: Context, binding: ItemVoiceChatMsgBinding, spanUtils: SpanUtils, position: Int) {
        // If either outer layer is empty or fails to parse, the bubble is left untouched.
        val webSocketVoiceRoomBean: BeanSocketVoiceRoom = jsonToBean(
            imMessage.content, object : TypeToken<BeanSocketVoiceRoom>() {}.type
        ) ?: return
        val beanVoiceRoomGames: BeanVoiceRoomGames = jsonToBean(
            webSocketVoiceRoomBean.payload, object : TypeToken<BeanVoiceRoomGames>() {}.type
        ) ?: return
        val luckyNumber: BeanLuckyNumber? = jsonToBean(
            beanVoiceRoomGames.content, object : TypeToken<BeanLuckyNumber>() {}.type
        )
        // The text view is hidden and the background is set before the null check, so an
        // unparsable lucky number still yields an empty styled bubble.
        binding.tvContent.gone()
        binding.clContent.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_blue_7660ff_50_round10)
        if (luckyNumber == null) return
        // Keeps the content area at least 124.ppx() wide so the three slots have room.
        val clG = binding.clContent.layoutParams as ConstraintLayout.LayoutParams
        clG.matchConstraintMinWidth = 124.ppx()
        binding.clContent.layoutParams = clG
        val viewBind = ViewVcLuckyNumberBinding.inflate(LayoutInflater.from(context))
        // The played flag stops the animation replaying each time the bubble is bound again.
        if (!luckyNumber.played) {
            viewBind.lot1.setAnimation(R.raw.lucky_number)
            viewBind.lot2.setAnimation(R.raw.lucky_number)
            viewBind.lot3.setAnimation(R.raw.lucky_number)
            viewBind.lot1.loop(true)
            viewBind.lot2.loop(true)
            viewBind.lot3.loop(true)
            viewBind.lot1.playAnimation()
            viewBind.lot2.playAnimation()
            viewBind.lot3.playAnimation()
            // Digits appear at about 1 s, 2 s and 3 s. Each view change switches to
            // Dispatchers.Main. This expects numbers to hold at least three entries.
            mLaunch {
                delay(1000)
                withContext(Dispatchers.Main) {
                    viewBind.lot1.gone()
                    viewBind.lot1.cancelAnimation()
                    setNumber(viewBind.ivResult1, luckyNumber.numbers[0])
                }
                delay(1000)
                withContext(Dispatchers.Main) {
                    viewBind.lot2.gone()
                    viewBind.lot2.cancelAnimation()
                    setNumber(viewBind.ivResult2, luckyNumber.numbers[1])
                }
                delay(1000)
                withContext(Dispatchers.Main) {
                    viewBind.lot3.gone()
                    viewBind.lot3.cancelAnimation()
                    setNumber(viewBind.ivResult3, luckyNumber.numbers[2])
                    // Re-serialises innermost first: lucky number into games content, games into
                    // payload, payload into message content. The stored message then carries
                    // played = true, and the event hands it to observers of updateMessageEvent.
                    luckyNumber.played = true
                    beanVoiceRoomGames.content = luckyNumber.toJson().toString()
                    webSocketVoiceRoomBean.payload = beanVoiceRoomGames.toJson().toString()
                    imMessage.content = webSocketVoiceRoomBean.toJson().toString()
                    VoiceChatEvent.updateMessageEvent().postValue(imMessage)
                }
            }
        } else {
            // Already played: the animations are hidden and the digits are shown directly.
            viewBind.lot1.gone()
            viewBind.lot2.gone()
            viewBind.lot3.gone()
            setNumber(viewBind.ivResult1, luckyNumber.numbers[0])
            setNumber(viewBind.ivResult2, luckyNumber.numbers[1])
            setNumber(viewBind.ivResult3, luckyNumber.numbers[2])
        }
        // The inflated slot view goes into flMore, which is made visible to hold it.
        binding.flMore.visible()
        binding.flMore.addView(viewBind.root)
    }

    /**
     * Digits 0 to 9 pick the matching result drawable; for example, 7 gives
     * icon_lucky_number_result_7. Any other value makes the view visible but leaves its background
     * unchanged.
     */
    fun setNumber(imageView: ImageView, num: Long) {
        imageView.visible()
        when (num) {
            0L -> imageView.setBackgroundResource(R.drawable.icon_lucky_number_result_0)
            1L -> imageView.setBackgroundResource(R.drawable.icon_lucky_number_result_1)
            2L -> imageView.setBackgroundResource(R.drawable.icon_lucky_number_result_2)
            3L -> imageView.setBackgroundResource(R.drawable.icon_lucky_number_result_3)
            4L -> imageView.setBackgroundResource(R.drawable.icon_lucky_number_result_4)
            5L -> imageView.setBackgroundResource(R.drawable.icon_lucky_number_result_5)
            6L -> imageView.setBackgroundResource(R.drawable.icon_lucky_number_result_6)
            7L -> imageView.setBackgroundResource(R.drawable.icon_lucky_number_result_7)
            8L -> imageView.setBackgroundResource(R.drawable.icon_lucky_number_result_8)
            9L -> imageView.setBackgroundResource(R.drawable.icon_lucky_number_result_9)
        }
    }

    // Parses json with a fresh Gson; null for empty input or on a parse failure
    private fun <T> jsonToBean(json: String?, type: Type): T? {
        // TextUtils.isEmpty treats null and "" alike, so both skip Gson.
        if (TextUtils.isEmpty(json)) {
            return null
        }
        return try {
            Gson().fromJson<T>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
