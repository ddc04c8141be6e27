/*
 * Builds the floating banner for a lucky-gift win, inflating its own layout and styling it from
 * the win multiplier data.mul when initUI runs. The multiplier is split into four tiers: below
 * 200, 200 to 7699, 7700 to 24999, and everything else, which includes negative values.
 * playScreenBg, getFirePag and every getLuck* helper map that same tier to a PAG asset name or to
 * colours. initUI sets the avatar, the multiplier number, the "times" badge, the content line and
 * the pulse animation. The base class reads view, avGift, ftGift, contentView and isContentTooLong
 * to place and scroll the banner.
 */
package com.obnetra.gochat.module.dating.utils.screen.view

import android.animation.AnimatorSet
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanTVScreen
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.getDisplayName
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.setTextNoPadding
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.extend.setTextLinearGradientColor
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.widget.MarqueeTextView
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ViewFloatingScreenLuckBinding
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.valtador.gift.GiftManager

class ScreenLuckGiftView(data: BeanTVScreen) : AbsScreenGiftView(data) {
    /**
     * Inflated at construction with the top activity's inflater, so an activity must be on top
     * when the view is created.
     */
    var binding = ViewFloatingScreenLuckBinding.inflate(ActivityUtils.getTopActivity().layoutInflater)

    override fun initUI() {
        setViewUI()
        binding.cusSender.loadAvatarAndPendant(data.userIcon, data.userItem.frame?.id)
        binding.ftGift.setOnDebouncedClickListener { goRoom() }
        // Stroke colour, fill, shadow and number text all follow the multiplier tier, so a mul of
        // 500 gets the second-tier palette throughout.
        binding.tvNumber.setStrokeColor(getLuckTextStrokeColor(data.mul))
        binding.tvNumber.setTextColor(getLuckTextColor(data.mul))
        binding.tvNumber.setStrokeShadowLayer(ppx(2).toFloat(), ppx(1).toFloat(), ppx(2).toFloat(), getLuckTextShadow(data.mul))
        binding.tvNumber.text = GoChatUtlis.toWalletDoubleStr(data.mul)
        // The badge is restyled only when its background is a QMUIRoundButtonDrawable; any other
        // drawable leaves the XML styling in place.
        val qmuiRoundButtonDrawable = binding.qbtTimes.background as? QMUIRoundButtonDrawable
        qmuiRoundButtonDrawable?.let {
            it.setCornerRadius(ppx(28).toFloat())
            // 0 is GradientDrawable's linear gradient type, and the two tier colours then run top
            // to bottom.
            it.setGradientType(0)
            it.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            it.setColors(getLuckTimeBg(data.mul))
        }
        binding.qbtTimes.setTextLinearGradientColor(getLuckTimeTextColor(data.mul))
        binding.qbtTimes.setShadowLayer(ppx(3).toFloat(), 0F, 0F, getLuckTimeTextShadow(data.mul))
        binding.qbtTimes.setTextNoPadding("times")
        // Looks the gift up by id for a localised name and falls back to the name in the broadcast
        // when the gift is not in GiftManager.giftsMap.
        val gift = GiftManager.giftsMap[data.giftId]
        // The coin figure is multiplier × count × per-gift coins, for example 10 × 3 × 5 = 150,
        // before it is formatted through toCoin.
        mContent = (
            SpanUtils.with(binding.tvContent)
                .append(
                    string(
                        R.string.dating_screen_luck_coin,
                        gift?.getDisplayName() ?: data.giftName,
                        (data.mul * data.num * data.giftCoin).toCoin().toCoin().toString()
                    )
                )
                .setForegroundColor(color(com.obnetra.gochat.module.dating.R.color.white))
                .create()
        )
        getFirePag(data.mul)
        // Tiers from 200 up pulse the number between full and 70% size around its centre,
        // reversing every 400 ms with no end.
        if(data.mul>=200){
            var scaleAnimation = ScaleAnimation(
                1F, .7F, 1F, .7F, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
                duration = 400
                start()
            }
            binding.tvNumber.animation=scaleAnimation
        }
        initVoiceClick()
    }

    private fun initVoiceClick() {
        // These clicks post a bare signal object; observers of the event decide what dialog to
        // open.
        binding.vRoomExit.setOnDebouncedClickListener {
            VoiceChatEvent.showOutRoomDialog().postValue(Any())
        }
        binding.vBox.setOnDebouncedClickListener {
            EventHelper.showBoxDialog().postValue(Any())
        }
    }

    private fun setViewUI() {
        // The sender background's visibility follows whether userIcon is empty.
        binding.ivSenderBg.visibleOrGone(data.userIcon.isEmpty())
        // The height scales with screen width against a 375-wide design at 90 high: a 1080 px wide
        // screen gives 1080 / 375 × 90 = 259.2, stored as 259.
        val frameHeight = ScreenUtils.getScreenWidth() / 375f * 90f
        binding.flScreen.layoutParams.height = frameHeight.toInt()
        // The gift animation is mirrored horizontally for left-to-right languages and left
        // unmirrored for right-to-left.
        binding.avGift.scaleX = if (LanguageHelper.isRtl()) 1F else -1F
    }


    override val view: View get() {
        return binding.root
    }

    override val avGift get() = binding.avGift

    override val ftGift get() = binding.ftGift
    override val contentView: MarqueeTextView get() = binding.tvContent



    /**
     * Measures the full content string with the view's own paint and compares it with the screen
     * width minus four fixed insets. Equal width already counts as too long.
     */
    override fun isContentTooLong(): Boolean {
        val lengthValue = binding.tvContent.paint.measureText(binding.tvContent.text.toString())
        val needWidth = ScreenUtils.getScreenWidth() - ppx(18) - ppx(42) - ppx(105) - ppx(7)
        return needWidth <= lengthValue
    }
    /**
     * Returns an empty set, so this banner adds no animators of its own.
     */
    override fun setAnimatorSet(): AnimatorSet {
        return AnimatorSet()
    }

    /**
     * Background PAG chosen by tier: mul 199 gives bg1, 200 gives bg2, 7700 gives bg3, and 25000
     * or any negative value gives bg4.
     */
    override val playScreenBg: String get() {
        return when (data.mul) {
            in 0 until 200 -> "screen_luck_fire_bg1.pag"
            in 200 until 7700 -> "screen_luck_fire_bg2.pag"
            in 7700 until 25000 -> "screen_luck_fire_bg3.pag"
            else -> "screen_luck_fire_bg4.pag"
        }
    }

    /**
     * Same tier boundaries as playScreenBg, returning the flame asset name.
     */
    fun getFirePag(mul: Int) = when (mul) {
        in 0 until 200 -> "screen_luck_fire1.pag"
        in 200 until 7700 -> "screen_luck_fire2.pag"
        in 7700 until 25000 -> "screen_luck_fire3.pag"
        else -> "screen_luck_fire4.pag"
    }

    /**
     * In this helper and the next two, the top two tiers return identical values.
     */
    fun getLuckTimeTextShadow(mul: Int): Int {
        return when (mul) {
            in 0 until 200 -> Color.parseColor("#4A9DFF");
            in 200 until 7700 -> Color.parseColor("#0029FF");
            in 7700 until 25000 -> Color.parseColor("#FF2E00");
            else -> Color.parseColor("#FF2E00");
        }
    }
    fun getLuckTimeTextColor(mul: Int): IntArray {
        return when (mul) {
            in 0 until 200 -> intArrayOf(Color.parseColor("#FFFCF6"),Color.parseColor("#FFFCF6"));
            in 200 until 7700 -> intArrayOf(Color.parseColor("#FFFCF6"),Color.parseColor("#E7EDFF"));
            in 7700 until 25000 -> intArrayOf(Color.parseColor("#FFFCF6"),Color.parseColor("#FBC9A2"));
            else -> intArrayOf(Color.parseColor("#FFFCF6"),Color.parseColor("#FBC9A2"));
        }
    }
    /**
     * Top-to-bottom gradient pair for the "times" badge background, one distinct pair per tier.
     */
    fun getLuckTimeBg(mul: Int): IntArray {
        return when (mul) {
            in 0 until 200 -> intArrayOf(Color.parseColor("#02CCB9"),Color.parseColor("#008981"));
            in 200 until 7700 ->intArrayOf(Color.parseColor("#48BDFF"),Color.parseColor("#0038FF"));
            in 7700 until 25000 -> intArrayOf(Color.parseColor("#FF9C07"),Color.parseColor("#FF072A"));
            else ->intArrayOf(Color.parseColor("#EA00FF"),Color.parseColor("#AD17F6"));
        }
    }
    fun getLuckTextShadow(mul: Int): Int {
        return when (mul) {
            in 0 until 200 -> Color.parseColor("#138787");
            in 200 until 7700 -> Color.parseColor("#009CEB");
            in 7700 until 25000 -> Color.parseColor("#66EA39EA");
            else -> Color.parseColor("#66EA39EA");
        }
    }        fun getLuckTextStrokeColor(mul: Int): IntArray {
        return when (mul) {
            in 0 until 200 ->intArrayOf(Color.parseColor("#3EF0E7"),Color.parseColor("#00E0C5"));
            in 200 until 7700 ->intArrayOf(Color.parseColor("#00AEFF"),Color.parseColor("#0064AC"));
            in 7700 until 25000 ->intArrayOf(Color.parseColor("#FF6330"),Color.parseColor("#FF0629"));
            else -> intArrayOf(Color.parseColor("#EA00F6"),Color.parseColor("#9700C8"));
        }
    }
    fun getLuckTextColor(mul: Int): IntArray {
        return when (mul) {
            in 0 until 200 ->intArrayOf(Color.parseColor("#FFFFFF"),Color.parseColor("#E2FFF6"));
            in 200 until 7700 ->intArrayOf(Color.parseColor("#FFFFFF"),Color.parseColor("#D6FFFA"));
            in 7700 until 25000 ->intArrayOf(Color.parseColor("#FFFCE1"),Color.parseColor("#FFF3A9")
            );
            else -> intArrayOf(Color.parseColor("#FFFCE1"),Color.parseColor("#FFF3A9"));
        }
    }
}
