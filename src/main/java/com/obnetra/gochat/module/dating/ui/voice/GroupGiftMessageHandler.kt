package com.obnetra.gochat.module.dating.ui.voice

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.gcenum.GiftFormat
import com.obnetra.gochat.lib.message.bean.BeanVoiceGift
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.module.dating.databinding.ActivitiyVoiceChatBinding
import com.obnetra.im.sdk.core.bean.MOMsgGift
import com.tencent.mars.xlog.Mloger
import com.valtador.gift.widget.barrage.BarrageGroupLayout
import kotlinx.coroutines.CoroutineScope

/**
 * Handles one incoming message and does nothing unless it is GROUP_GIFT_V2 with content that
 * parses.
 */
internal class GroupGiftMessageHandler (
    private val moMessage: MOMessage,
    private val activity: VoiceChatActivity
) {

    suspend fun run(scope: CoroutineScope) {
        if (moMessage.msgType != MOMessageType.GROUP_GIFT_V2) {
            return
        }
        val content = moMessage.content
        val gson = Gson()
        // Empty content or a JSON parse failure gives null, and the handler then returns without
        // showing anything.
        val beanVoiceGift: BeanVoiceGift? =
            if (!TextUtils.isEmpty(content)) {
                try {
                    gson.fromJson<BeanVoiceGift>(
                        content,
                        object :
                            TypeToken<BeanVoiceGift>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        val gift = beanVoiceGift ?: return
        Mloger.D("收到礼物消息   " + moMessage.content)
        // 加消息界面显示
        val count = gift.num
        val giftInfo = gift.gift
        val type = gift.giveType
        val uid = moMessage.from
        val order = gift.order
        // 礼物特效
        val bglView: BarrageGroupLayout = (activity.binding as ActivitiyVoiceChatBinding).bglView
        val coGift =
            MOMsgGift(
                giftInfo,
                type,
                count,
                0,
                uid,
                order,
                0,
                gift.micUsers
            )
        coGift.fromUser = uid
        coGift.beanVoiceGift = gift
        val i: Int = activity.voiceChatHelper.topWeekThree
            .indexOfFirst {
                it.userId == uid
            }
        // indexOfFirst returns -1 when the sender is not in topWeekThree, which leaves roomTop
        // null. Otherwise the rank is 1-based, so index 0 becomes 1.
        val rank = if (i == -1) null else i
        coGift.roomTop = rank?.plus(1)
        // The barrage entry is always pushed. Only the animations below depend on the
        // special-effect setting.
        bglView.push(coGift)
        val isGiftSpecialEffect = activity.voiceChatHelper.isGiftSpecialEffect()
        Mloger.d("isGiftSpecialEffect status is $isGiftSpecialEffect")
        // 播放礼物特效
        if (isGiftSpecialEffect) {
            // When effects are on, the combo task is queued for every gift, static or not.
            activity.giftPlayQueue?.addComBoGiftTask(moMessage)
            // 普通静态礼物特效直接播放展示即可，不需要走底层播放特效
            if (gift.gift?.format == GiftFormat.gf_static.value) {
                activity.normalGiftPlayQueue?.push(gift.micUsers, giftInfo, count)
            } else {
                activity.giftPlayQueue?.addGiftTask(moMessage)
            }
        }
    }
}
