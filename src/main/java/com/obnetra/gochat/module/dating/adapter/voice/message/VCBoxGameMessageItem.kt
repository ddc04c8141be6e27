/*
 * Renders a voice-room chat notice for a treasure-box game. It unwraps three nested JSON strings:
 * the message content, the room payload, and the game content holding boxId and winners. It then
 * fills the shared SpanUtils with clickable winner names, a box-level label, a few reward icons
 * and a "go see" link. showBubble drives the whole flow and passes each reward to addReward, which
 * looks up prop, noble, gift or medal data and a cached drawable. In right-to-left layouts some
 * prop images are first mirrored through convertRtl and its two bitmap helpers.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message

import com.obnetra.gochat.lib.api.arouter.provider.gifts
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.LayoutInflater
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanNoble
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxRewardData
import com.obnetra.gochat.lib.api.arouter.bean.Rewards
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomGames
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.adapter.voice.message.span.DrawableNobeSpan
import com.obnetra.gochat.module.dating.adapter.voice.message.span.DrawableOriginalImageSpan
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgBinding
import com.obnetra.gochat.module.dating.databinding.ViewVcBoxIconBinding
import com.obnetra.gochat.module.message.utils.BoxRewardDrawableCache
import com.obnetra.im.sdk.core.bean.BeanSocketVoiceRoom
import com.obnetra.gochat.lib.common.R as CommonR

/**
 * Chat row for box-game reward notices; all rendering happens in showBubble, which appends to the
 * caller's spanUtils and changes views in the row binding.
 */
class VCBoxGameMessageItem(imMessage: MOMessage) : BaseVCEmptyMessageItem(imMessage) {

    /**
     * Each of the three JSON layers is parsed with a new Gson. A blank string or a parse exception
     * at any layer yields null, and the method then stops without touching spanUtils or the
     * binding, so the row keeps only what was set before this call.
     */
    override fun showBubble(
        context: Context,
        binding: ItemVoiceChatMsgBinding,
        spanUtils: SpanUtils,
        position: Int
    ) {
        val content = imMessage.content
        val roomBean: BeanSocketVoiceRoom? = if (!TextUtils.isEmpty(content)) {
            try {
                // The anonymous TypeToken subclass supplies the target Type; any exception from
                // Gson is caught below and turned into null.
                Gson().fromJson<BeanSocketVoiceRoom>(content, object : TypeToken<BeanSocketVoiceRoom>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        if (roomBean == null) {
            return
        }
        // payload is itself a JSON string and is parsed in a second pass.
        val payload = roomBean.payload
        val gamesBean: BeanVoiceRoomGames? = if (!TextUtils.isEmpty(payload)) {
            try {
                Gson().fromJson<BeanVoiceRoomGames>(payload, object : TypeToken<BeanVoiceRoomGames>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        if (gamesBean == null) {
            return
        }
        // The games bean's content is a third JSON string, which carries boxId, winners and each
        // winner's rewards.
        val gamesContent = gamesBean.content
        val boxGameData: GameBoxRewardData? = if (!TextUtils.isEmpty(gamesContent)) {
            try {
                Gson().fromJson<GameBoxRewardData>(gamesContent, object : TypeToken<GameBoxRewardData>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        if (boxGameData != null) {
            // Inflated with no parent; it is configured in the branches below and attached to
            // flBottomEnd only at the end of this block.
            val viewIcon: ViewVcBoxIconBinding = ViewVcBoxIconBinding.inflate(LayoutInflater.from(context))
            // 礼盒等级: 1，2，3，4，5
            val boxIcon = if (boxGameData.boxId == 1L) {
                viewIcon.ivBoxIcon.setImageResource(
                    R.drawable.icon_message_box_lv1_open
                )
                // 宝箱气泡
                binding.clContent.setBackgroundResource(CommonR.drawable.rect_blue_60c6ff_50_round10)
                "LV1"
            } else if (boxGameData.boxId == 2L) {
                viewIcon.ivBoxIcon.setImageResource(
                    R.drawable.icon_message_box_lv2_open
                )
                // 宝箱气泡
                binding.clContent.setBackgroundResource(CommonR.drawable.rect_blue_9c60ff_50_round10)
                "LV2"
            } else if (boxGameData.boxId == 3L) {
                viewIcon.ivBoxIcon.setImageResource(
                    R.drawable.icon_message_box_lv3_open
                )
                // 宝箱气泡
                binding.clContent.setBackgroundResource(CommonR.drawable.rect_blue_ffef60_50_round10)
                "LV3"
            } else if (boxGameData.boxId == 4L) {
                viewIcon.ivBoxIcon.setImageResource(
                    R.drawable.icon_message_box_lv4_open
                )
                // 宝箱气泡
                binding.clContent.setBackgroundResource(CommonR.drawable.rect_purple_cc60ff_50_round10)
                "LV4"
            } else if (boxGameData.boxId == 5L) {
                viewIcon.ivBoxIcon.setImageResource(
                    R.drawable.icon_message_box_lv5_open
                )
                // 宝箱气泡
                binding.clContent.setBackgroundResource(CommonR.drawable.rect_red_ff3244_50_round10)
                "LV5"
            } else {
                viewIcon.ivBoxIcon.setImageResource(
                    R.drawable.icon_message_box_lv5_open
                )
                binding.clContent.setBackgroundResource(CommonR.drawable.rect_red_ff3244_50_round10)
                "LV5"
            }
            // The level label is formatted into dating_box_get_msg here but appended only after
            // the winner names.
            val lengthStr = StringUtils.getString(R.string.dating_box_get_msg, boxIcon)
            // With exactly one winner a single nickname is shown. Any other count takes the second
            // branch, which shows winners 0 and 1 joined by a full-width comma. Each name is a
            // click span that posts that winner's user id to the profile-dialog event.
            if (boxGameData.winners.size == 1) {
                spanUtils.append(boxGameData.winners.get(0).user.nickname)
                    .setForegroundColor(CommonR.color.white_ffffff_50.color())
                    .setClickSpan(CommonR.color.white_ffffff_50.color(), false) {
                        VoiceChatEvent.showUserProfileDialog()
                            .postValue(boxGameData.winners.get(0).user.id)
                    }
            } else {
                spanUtils.append(boxGameData.winners.get(0).user.nickname)
                    .setForegroundColor(CommonR.color.white_ffffff_50.color())
                    .setClickSpan(CommonR.color.white_ffffff_50.color(), false) {
                        VoiceChatEvent.showUserProfileDialog()
                            .postValue(boxGameData.winners.get(0).user.id)
                    }
                spanUtils.append("，").setForegroundColor(CommonR.color.white_ffffff_50.color())
                spanUtils.append(boxGameData.winners.get(1).user.nickname)
                    .setForegroundColor(CommonR.color.white_ffffff_50.color())
                    .setClickSpan(CommonR.color.white_ffffff_50.color(), false) {
                        VoiceChatEvent.showUserProfileDialog()
                            .postValue(boxGameData.winners.get(1).user.id)
                    }
            }
            // With more than two winners, an ellipsis follows the two names, and
            // dating_box_get_mult_user is appended before the level message.
            if (boxGameData.winners.size > 2) {
                spanUtils.append("...").setForegroundColor(CommonR.color.white_ffffff_50.color());
            }
            spanUtils.append("").setForegroundColor(CommonR.color.white_ffffff_50.color())
            if (boxGameData.winners.size > 2) {
                spanUtils.append(R.string.dating_box_get_mult_user.string())
                    .setForegroundColor(CommonR.color.white_ffffff.color())
            }
            // Rewards of all winners are flattened in winner order, so the first entries shown
            // below always come from the first winner.
            val reward = mutableListOf<Rewards>()
            for (winner in boxGameData.winners) {
                winner.rewards.forEach {
                    reward.add(it)
                }
            }
            spanUtils.append(lengthStr).setForegroundColor(CommonR.color.white_ffffff.color())
            // More than two winners show at most the first three flattened rewards plus a trailing
            // ellipsis; otherwise at most two are shown and no ellipsis is added. For example, two
            // winners with two rewards each give four entries, but only the first winner's two are
            // drawn. addReward can also skip an entry, so fewer icons may appear.
            if (boxGameData.winners.size > 2) {
                reward.forEachIndexed { index, rewards ->
                    if (index < 3) {
                        addReward(spanUtils, rewards)
                    }
                }
                spanUtils.append("...").setForegroundColor(CommonR.color.white_ffffff_50.color())
            } else {
                reward.forEachIndexed { index, rewards ->
                    if (index < 2) {
                        addReward(spanUtils, rewards)
                    }
                }
            }
            // The text and the arrow image after it both post boxId to the box-game dialog event,
            // so either one opens the same dialog.
            spanUtils.append(R.string.dating_box_get_go_see.string())
                .setForegroundColor(CommonR.color.white_ffffff.color())
                .setClickSpan(CommonR.color.white_ffffff_50.color(), false) {
                    VoiceChatEvent.showBoxGameDialog().postValue(boxGameData.boxId)
                }
            spanUtils.appendSpace(3.ppx()).appendImage(R.drawable.icon_box_go_see, 2)
                .setClickSpan(com.obnetra.gochat.lib.tool.R.color.transparent.color(), false) {
                    VoiceChatEvent.showBoxGameDialog().postValue(boxGameData.boxId)
                }

            // 设置空的点击事件
            binding.clContent.setOnDebouncedClickListener { }
            // 隐藏更多按钮
            binding.flMore.gone()
            binding.flBottomEnd.visible()
            // The 4 dp top padding moves the box icon down inside flBottomEnd.
            viewIcon.ivBoxIcon.setPadding(0, 4.dpx(), 0, 0)
            binding.flBottomEnd.addView(viewIcon.getRoot())
        }
    }

    /**
     * Dispatches on reward type: 3 prop, 4 noble, 5 gift, 1 coin, 2 diamond, 8 crystal, 6 medal, 9
     * honor medal. Image-based types append nothing when the info lookup or
     * BoxRewardDrawableCache.get returns null, so such rewards are dropped silently. Types 1, 2
     * and 8 always append a bundled icon and the count. Any other type appends nothing.
     */
    private fun addReward(spanUtils: SpanUtils, it: Rewards) {
        if (it.type == 3) {
            // 道具
            val prop = ProHelper.prop.getPropInfo(it.objectId)
            if (prop != null) {
                val pic = BoxRewardDrawableCache.get(prop.previewPic)
                if (pic != null) {
                    // In right-to-left mode, join-room and info-card props are mirrored and drawn
                    // at their intrinsic size. Poker and desk backgrounds get fixed ppx sizes,
                    // 10×17 and 10×15, in either direction. Every other prop uses
                    // DrawableNobeSpan.
                    val drawableSpan: ImageSpan = if ((LanguageHelper.isRtl() && prop.type2 == PropType.it2_1_joinRoom.type) || (LanguageHelper.isRtl() && prop.type2 == PropType.it2_1_infoCard.type)) {
                        DrawableOriginalImageSpan(convertRtl(pic)) {
                            width = pic.intrinsicWidth
                            height = pic.intrinsicHeight
                        }
                    } else if (prop.type2 == PropType.it2_3_poker_bg.type) {
                        DrawableOriginalImageSpan(pic) {
                            width = 10.ppx()
                            height = 17.ppx()
                        }
                    } else if (prop.type2 == PropType.it2_3_desk_bg.type) {
                        DrawableOriginalImageSpan(pic) {
                            width = 10.ppx()
                            height = 15.ppx()
                        }
                    } else {
                        DrawableNobeSpan(pic)
                    }

                    // setSpans applies to the text just appended, so the image span covers the
                    // direction mark and the space that follow the 3 ppx gap.
                    spanUtils.appendSpace(3.ppx())
                        .append(LanguageHelper.strLR + " ").setSpans(drawableSpan)
                    // Only when timeLimited is 1 is a duration suffix added; for example, duration
                    // 7 becomes "×7" followed by the common_tian string. Props never get a count
                    // suffix.
                    if (it.timeLimited == 1L) {
                        spanUtils.append(
                            "×${it.duration}" + StringUtils.getString(
                                CommonR.string.common_tian
                            )
                        )
                            .setForegroundColor(CommonR.color.white_ffffff.color())
                    }
                }

            }
        } else if (it.type == 4) {
            // 贵族
            val noble: BeanNoble? =
                GlobalConfig.getInstance().getNobleInfo(it.objectId.toInt())
            // When no noble info exists for the id, null is passed to the cache lookup, and the
            // reward is appended only if that lookup returns a drawable.
            val nobleIcon = BoxRewardDrawableCache.get(noble?.bigIcon)
            if (nobleIcon != null) {
                spanUtils.appendSpace(3.ppx()).append(LanguageHelper.strLR + " ")
                    .setSpans(DrawableNobeSpan(nobleIcon))
                if (it.timeLimited == 1L) {
                    spanUtils.append(
                        "×${it.duration}" + StringUtils.getString(
                            CommonR.string.common_tian
                        )
                    )
                        .setForegroundColor(CommonR.color.white_ffffff.color())
                }
            }
        } else if (it.type == 5) {
            // 礼物
            val gift = AroHelper.Mine.giftProvider.gifts[it.objectId]
            // The gift is found in the provider's gifts map by objectId; a missing entry passes
            // null to the cache, as above.
            val giftIcon = BoxRewardDrawableCache.get(gift?.staticSrc)
            if (giftIcon != null) {
                spanUtils.appendSpace(3.ppx()).append(LanguageHelper.strLR + " ")
                    .setSpans(DrawableNobeSpan(giftIcon))
                if (it.timeLimited == 1L) {
                    spanUtils.append(
                        "×${it.duration}" + StringUtils.getString(
                            CommonR.string.common_tian
                        )
                    )
                        .setForegroundColor(CommonR.color.white_ffffff.color())
                }
                // Gifts are the only image-based reward that shows both the optional duration and
                // the count, in that order.
                spanUtils.append("×${it.num}").setForegroundColor(CommonR.color.white_ffffff.color())
            }
        } else if (it.type == 1) {
            // 金币
            spanUtils.appendSpace(3.ppx()).appendImage(R.drawable.icon_game_coin_icon, 2)
            // Currency rewards need no lookup: a bundled icon and "×num" are always appended.
            spanUtils.append("×${it.num}").setForegroundColor(CommonR.color.white_ffffff.color())
        } else if (it.type == 2) {
            // 钻石
            spanUtils.appendSpace(3.ppx()).appendImage(CommonR.drawable.icon_diamond_small, 2)
            spanUtils.append("×${it.num}").setForegroundColor(CommonR.color.white_ffffff.color())
        } else if (it.type == 8) {
            // 水晶
            spanUtils.appendSpace(3.ppx()).appendImage(CommonR.drawable.icon_common_crystal, 2)
            spanUtils.append("×${it.num}").setForegroundColor(CommonR.color.white_ffffff.color())
        } else if (it.type == 6) {
            // 普通勋章
            val mine = ProHelper.medal.getMedalInfo(it.objectId)
            if (mine != null) {
                // The medal image is imgActive of the first level entry; a null or empty
                // lvContent, or a null image, skips this reward.
                mine.lvContent?.firstOrNull()?.imgActive?.let { imgActive ->
                    val pic = BoxRewardDrawableCache.get(imgActive)
                    if (pic != null) {
                        spanUtils.appendSpace(3.ppx()).append(LanguageHelper.strLR + " ")
                            .setSpans(DrawableNobeSpan(pic))
                        if (it.timeLimited == 1L) {
                            spanUtils.append(
                                "×${it.duration}" + StringUtils.getString(
                                    CommonR.string.common_tian
                                )
                            )
                                .setForegroundColor(CommonR.color.white_ffffff.color())
                        }
                    }
                }

            }
        } else if (it.type == 9) {
            // 荣誉勋章
            val medalInfo = ProHelper.honorMedal.getMedalInfo(it.objectId)
            // Same rendering as type 6, but the data comes from the honor-medal provider.
            if(medalInfo!=null) {
                medalInfo.lvContent?.firstOrNull()?.imgActive?.let { imgActive ->
                    val pic = BoxRewardDrawableCache.get(imgActive)
                    if (pic != null) {
                        spanUtils.appendSpace(3.ppx()).append(LanguageHelper.strLR + " ")
                            .setSpans(DrawableNobeSpan(pic))
                        if (it.timeLimited == 1L) {
                            spanUtils.append(
                                "×${it.duration}" + StringUtils.getString(
                                    CommonR.string.common_tian
                                )
                            )
                                .setForegroundColor(CommonR.color.white_ffffff.color())
                        }
                    }
                }
            }
        }
    }

    // 将drawable横向镜像
    private fun convertRtl(drawable: Drawable): BitmapDrawable {
        // The drawable is drawn into a new bitmap and then flipped into another new bitmap. The
        // BitmapDrawable returned wraps that copy, so the drawable passed in is not mirrored
        // itself.
        var bmp = drawableToBitmap(drawable)
        if (bmp != null) {
            bmp = toHorizontalMirror(bmp)
        }
        return BitmapDrawable(bmp)
    }

    // 将bitmap横向反转
    private fun toHorizontalMirror(bmp: Bitmap): Bitmap {
        val w: Int = bmp.getWidth()
        val h: Int = bmp.getHeight()
        val m = Matrix()
        // Scaling x by -1 mirrors across the vertical axis; createBitmap moves the transformed
        // result back to the origin, so the output is still w×h.
        m.postScale(-1f, 1f) //horizontal mirror
        // The true argument turns on bitmap filtering while the matrix is applied.
        return Bitmap.createBitmap(bmp, 0, 0, w, h, m, true)
    }

    private fun drawableToBitmap(drawable: Drawable): Bitmap? {
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        // Opaque drawables use RGB_565, which has no alpha channel and uses half the memory of
        // ARGB_8888; translucent or transparent ones use ARGB_8888 to keep their alpha.
        val config = if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        // Bitmap.createBitmap throws if either size is zero or less, which happens for drawables
        // with no intrinsic size (they report -1).
        val bitmap = Bitmap.createBitmap(w, h, config)
        val canvas = Canvas(bitmap)
        // setBounds changes the drawable's own bounds so that it fills the whole bitmap when
        // drawn.
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmap
    }

}
