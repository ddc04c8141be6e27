/*
 * Renders a voice-room dice message by unwrapping three nested JSON layers: the message content
 * becomes a BeanSocketVoiceRoom, its payload becomes a BeanVoiceRoomGames, and that object's
 * content becomes a BeanDice. If the dice is already marked played, the result face is shown at
 * once. If not, a looping Lottie animation runs, and a coroutine later swaps in the face. The
 * coroutine then writes played=true back through the same three layers in reverse and posts the
 * updated message. Because imMessage.content is rewritten, a later showBubble on this same item
 * takes the played branch instead of animating again.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomGames
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.toJson
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgBinding
import com.obnetra.gochat.module.dating.databinding.ViewVcDiceBinding
import com.obnetra.im.sdk.core.bean.BeanDice
import com.obnetra.im.sdk.core.bean.BeanSocketVoiceRoom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class VCDiceMessageItem(imMessage: MOMessage) : BaseVCMessageItem(imMessage) {

    override fun showBubble(
        context: Context,
        binding: ItemVoiceChatMsgBinding,
        spanUtils: SpanUtils,
        position: Int
    ) {
        val content = imMessage.content
        // Empty or unparsable content gives null, and the method returns before touching the
        // binding. Parse errors are printed, not rethrown.
        val message: BeanSocketVoiceRoom? = if (!TextUtils.isEmpty(content)) {
            try {
                Gson().fromJson<BeanSocketVoiceRoom>(content, object : TypeToken<BeanSocketVoiceRoom>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        if (message == null) return
        val payload = message.payload
        // Same rule for the second layer: a missing or malformed payload returns before any view
        // change.
        val voiceRoomGames: BeanVoiceRoomGames? = if (!TextUtils.isEmpty(payload)) {
            try {
                Gson().fromJson<BeanVoiceRoomGames>(payload, object : TypeToken<BeanVoiceRoomGames>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        if (voiceRoomGames == null) return
        val gameContent = voiceRoomGames.content
        // Unlike the outer two layers, a null dice does not return. The background is still set
        // and tvContent hidden, but no dice view is added.
        val dice: BeanDice? = if (!TextUtils.isEmpty(gameContent)) {
            try {
                Gson().fromJson<BeanDice>(gameContent, object : TypeToken<BeanDice>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        binding.tvContent.gone()
        binding.clContent.setBackgroundResource(CommonR.drawable.rect_blue_7660ff_50_round10)
        if (dice != null) {
            // The view is inflated without a parent and attached to flMore only after the branch
            // below. The delayed coroutine already holds a reference to it by then.
            val diceView = ViewVcDiceBinding.inflate(LayoutInflater.from(context))
            if (dice.played) {
                // Only numbers 1 through 6 set an image. Any other value leaves ivResult without
                // an image from this code, yet it is still made visible.
                when (dice.number) {
                    1L -> diceView.ivResult.setImageResource(R.drawable.icon_dice_result1)
                    2L -> diceView.ivResult.setImageResource(R.drawable.icon_dice_result2)
                    3L -> diceView.ivResult.setImageResource(R.drawable.icon_dice_result3)
                    4L -> diceView.ivResult.setImageResource(R.drawable.icon_dice_result4)
                    5L -> diceView.ivResult.setImageResource(R.drawable.icon_dice_result5)
                    6L -> diceView.ivResult.setImageResource(R.drawable.icon_dice_result6)
                }
                diceView.ivResult.visible()
            } else {
                diceView.lottieDice.setAnimation(R.raw.dice)
                diceView.lottieDice.loop(true)
                diceView.lottieDice.playAnimation()
                // Let the roll animation run for 2 s, then show the result and store the played state in the message
                mLaunch {
                    delay(2000)
                    // The view changes and the message rewrite run on Dispatchers.Main after the
                    // delay.
                    withContext(Dispatchers.Main) {
                        diceView.lottieDice.gone()
                        diceView.lottieDice.cancelAnimation()
                        when (dice.number) {
                            1L -> diceView.ivResult.setImageResource(R.drawable.icon_dice_result1)
                            2L -> diceView.ivResult.setImageResource(R.drawable.icon_dice_result2)
                            3L -> diceView.ivResult.setImageResource(R.drawable.icon_dice_result3)
                            4L -> diceView.ivResult.setImageResource(R.drawable.icon_dice_result4)
                            5L -> diceView.ivResult.setImageResource(R.drawable.icon_dice_result5)
                            6L -> diceView.ivResult.setImageResource(R.drawable.icon_dice_result6)
                        }
                        diceView.ivResult.visible()
                        // Write-back goes innermost first. dice is serialized into
                        // voiceRoomGames.content, which is serialized into message.payload, which
                        // is serialized into imMessage.content. Each outer layer therefore carries
                        // the already updated inner string, so played=true appears in
                        // imMessage.content only after all three steps.
                        dice.played = true
                        voiceRoomGames.content = dice.toJson().toString()
                        message.payload = voiceRoomGames.toJson().toString()
                        imMessage.content = message.toJson().toString()
                        // Publishes the rewritten message so that observers of updateMessageEvent
                        // can refresh or store it.
                        VoiceChatEvent.updateMessageEvent().postValue(imMessage)
                    }
                }
            }
            // The dice view is appended to flMore, which is made visible only when a dice was
            // parsed.
            binding.flMore.visible()
            binding.flMore.addView(diceView.root)
        }
    }
}
