/*
 * Shows a voice-room poll result inside a chat bubble. It parses the message content in the same
 * three layers as the other voice-room game items. Once the games payload parses, it restyles the
 * bubble and hides its text. If PK info is present, it builds a gift icon and a numbered list of
 * players with their gift counts, then places the list in the bubble's flMore container.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message

import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.load
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomGames
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgBinding
import com.obnetra.gochat.module.dating.databinding.ViewItemVcGamePkBinding
import com.obnetra.gochat.module.dating.databinding.ViewVcGamePollBinding
import com.obnetra.im.sdk.core.bean.BeanRoomPk
import com.obnetra.im.sdk.core.bean.BeanSocketVoiceRoom

/*
  投票 结果
 */
class VCPollMessageItem(imMessage: MOMessage) : BaseVCMessageItem(imMessage) {

    override fun showBubble(
        context: Context,
        binding: ItemVoiceChatMsgBinding,
        spanUtils: SpanUtils,
        position: Int
    ) {
        val beanVoiceRoomId: BeanSocketVoiceRoom? = JsonUtils.getDataJson(imMessage.content)

        beanVoiceRoomId?.let {
            val beanVoiceRoomGames: BeanVoiceRoomGames? = JsonUtils.getDataJson(it.payload)

            beanVoiceRoomGames?.let {
                val pkInfo: BeanRoomPk? = JsonUtils.getDataJson(beanVoiceRoomGames.content)
                // The background and the hidden text are applied as soon as the games payload
                // parses, even when the PK info inside it is null.
                binding.clContent.setBackgroundResource(R.drawable.rect_blue_7660ff_50_round10)
                binding.tvContent.gone()

                pkInfo?.let {
                    val pollBinding = ViewVcGamePollBinding.inflate(LayoutInflater.from(context))

                    // The gift is looked up by giftId in the provider's gift collection. When
                    // there is no match, the icon is left as the layout defines it.
                    val gift =
                        AroHelper.Mine.getGiftProvider().getGifts().get(pkInfo.giftId)

                    if (gift != null) {
                        pollBinding.ivGift.load(gift.staticSrc)
                    }

                    // Drops any child rows that the freshly inflated list layout already holds, so
                    // only player rows remain.
                    pollBinding.ltUser.removeAllViews()
                    // index is raised before each row is built, so numbering starts at 1: the
                    // first player shows "1. " and the second "2. ".
                    var index = 0
                    pkInfo.players?.forEach { user ->
                        index++
                        val userBinding =
                            ViewItemVcGamePkBinding.inflate(LayoutInflater.from(context))
                        userBinding.tvIndex.text = index.toString() + ". "
                        userBinding.tvName.text = user.user.nickname
                        // A player with giftNum 5 shows as "×5".
                        userBinding.tvNumber.text = "×" + user.giftNum

                        pollBinding.ltUser.addView(userBinding.root)
                    }

                    //add to binding
                    binding.flMore.visible()
                    // The poll view is added to flMore and made visible; this method does not
                    // clear views that flMore already holds.
                    binding.flMore.addView(pollBinding.root)
                }
            }
        }
    }
}
