/*
 * Builds and animates a floating lucky-gift banner whose look is chosen by the win multiplier
 * data.mul. initUI picks a fire effect, colors and text from the tier helpers. It then pops the
 * fire container in with an overshoot scale, while an AnimatorSet keeps it opaque for 2600 ms and
 * fades it out over 400 ms. When that set ends, the fire animation is paused and the callback
 * stored by doOnEnd runs once.
 */
package com.obnetra.gochat.module.dating.utils.screen.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.view.View
import android.view.animation.OvershootInterpolator
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanTVScreen
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ViewFloatingScreenLuckRoomBinding
import com.obnetra.gochat.module.dating.utils.screen.view.ScreenConst.LUCK_FIRE_1
import com.obnetra.gochat.module.dating.utils.screen.view.ScreenConst.LUCK_FIRE_2
import com.obnetra.gochat.module.dating.utils.screen.view.ScreenConst.LUCK_FIRE_3
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import org.libpag.PAGImageView

class RoomLuckGiftView(data: BeanTVScreen) :
    AbsScreenView(data) {

    /**
     * Callback stored by doOnEnd and read only when the fade set finishes; it is cleared after it
     * runs, so each registration fires at most once.
     */
    private var onEnd: ((animation: Animator) -> Unit)? = null
    //Fire
    var binding: ViewFloatingScreenLuckRoomBinding =
        ViewFloatingScreenLuckRoomBinding.inflate(ActivityUtils.getTopActivity().layoutInflater)

    /**
     * Only replaces the stored data; nothing on screen changes until initUI runs again and reads
     * it.
     */
    fun updateData(data: BeanTVScreen) {
        this.data = data
    }

    /**
     * Must be registered before the fade set started in initUI ends, or it is not invoked for that
     * run; the default is a no-op lambda.
     */
    fun doOnEnd(onEnd: (animation: Animator) -> Unit = {}) {
        this.onEnd = onEnd
    }

    override fun initUI() {
        // Higher-level devices play the PAG animation, others use a static drawable
        if (VoiceChatHelper.instance.deviceLevel > 1) {
            // The PAG asset is loaded inside a coroutine on the main dispatcher, and the repeat
            // count of -1 keeps it playing until onAnimationEnd pauses it.
            mLaunch(Dispatchers.Main) {
                val firePag = getFirePag(data.mul)
                binding.avFire.composition = PAGFile.Load(
                    binding.root.context.assets, firePag
                )
                binding.avFire.setRepeatCount(-1)
                withContext(Dispatchers.IO) {
                    binding.avFire.play()
                }
            }
        } else {
            // Low-level devices get the static drawable of the same tier; for example, mul 500
            // falls in [200, 7700) and gets screen_luck_fire2.
            binding.avFire.setBackgroundResource(getFireBg(data.mul))
        }
        binding.tvContent.setStrokeShadowLayer(
            ppx(2).toFloat(),
            0f,
            ppx(2).toFloat(),
            getLuckTextShadow(data.mul)
        )
        binding.tvContent.setStrokeColor(getLuckTextStrokeColor(data.mul))
        binding.tvContent.setTextColor(getLuckTextColor(data.mul))
        binding.tvTag.setStrokeColor(getLuckTextStrokeColor(data.mul))
        binding.tvTag.setTextColor(getLuckTextColor(data.mul))
        // Win amount is mul times num times giftCoin, passed through toCoin twice; for mul 300,
        // num 2 and giftCoin 10, the product before conversion is 6000.
        val coin = toCoin(toCoin((data.mul * data.num * data.giftCoin)))
        // Two lines of spans: a WIN line at ppx(23), then the coin icon, a 5 px space and the
        // amount at ppx(27).
        SpanUtils.with(binding.tvContent)
            .appendLine("WIN")
            .setFontSize(ppx(23))
            .appendImage(com.obnetra.gochat.lib.common.R.drawable.icon_common_coin_large)
            .appendSpace(5)
            .append(coin.toString())
            .setFontSize(ppx(27))
            .create()
        // mul is divided by 100 with integer division before formatting, so mul 250 shows as 2.
        binding.tvTag.setText(
            string(
                R.string.dating_gift_lucky_coin,
                (data.mul / 100).toString()
            )
        )
        // The scale pop-in starts at once, independent of the set below, and overshoots past 1.0
        // before settling within 250 ms.
        val pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 1.0f)
        val pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 1.0f)
        val objAn3 = ObjectAnimator.ofPropertyValuesHolder(binding.clFire, pvhX, pvhY)
        objAn3.interpolator = OvershootInterpolator()
        objAn3.duration = 250
        objAn3.start()
        // An alpha of 1 to 1 changes nothing visible; it only holds the banner for 2600 ms before
        // objAn2 fades it, about 3 seconds in all.
        val objAn1 = ObjectAnimator.ofFloat(binding.clFire, "alpha", 1f, 1f)
        objAn1.duration = 2600
        val objAn2 = ObjectAnimator.ofFloat(binding.clFire, "alpha", 1f, 0f)
        objAn2.duration = 400
        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(objAn1, objAn2)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Pausing stops the looping PAG effect; the callback is cleared after it runs so it
            // does not fire again.
            override fun onAnimationEnd(animation: Animator) {
                binding.avFire.pause()
                onEnd?.invoke(animation)
                onEnd = null

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        animatorSet.start()
    }

    override val view: View get() {
        return binding.root
    }

    /**
     * avGift and ftGift hand the fire PAG view and its container to the base class.
     */
    override val avGift: PAGImageView get() {
        return binding.avFire
    }

    override val ftGift: View get() {
        return binding.clFire
    }

    override val playScreenBg: String get() {
        TODO("Not yet implemented")
    }

    override fun setAnimatorSet(): AnimatorSet {
        TODO("Not yet implemented")
    }

    /**
     * Tier bounds: [0, LUCK_FIRE_1) gives fire1, then up to LUCK_FIRE_2 fire2, then up to
     * LUCK_FIRE_3 fire3; anything else, including negative mul or 25000 and above, gives fire4.
     */
    fun getFirePag(mul: Int): String {
        val source = if (mul >= 0 && mul < LUCK_FIRE_1) {
            "screen_luck_fire1.pag"
        } else if (LUCK_FIRE_1 <= mul && mul < LUCK_FIRE_2) {
            "screen_luck_fire2.pag"
        } else if (LUCK_FIRE_2 <= mul && mul < LUCK_FIRE_3) {
            "screen_luck_fire3.pag"
        } else {
            "screen_luck_fire4.pag"
        }
        return source
    }

    /**
     * Uses the same four tiers as getFirePag, returning a drawable resource instead of an asset
     * name.
     */
    fun getFireBg(mul: Int): Int {
        val source = if (mul >= 0 && mul < LUCK_FIRE_1) {
            R.drawable.screen_luck_fire1
        } else if (LUCK_FIRE_1 <= mul && mul < LUCK_FIRE_2) {
            R.drawable.screen_luck_fire2
        } else if (LUCK_FIRE_2 <= mul && mul < LUCK_FIRE_3) {
            R.drawable.screen_luck_fire3
        } else {
            R.drawable.screen_luck_fire4
        }
        return source
    }

    fun getLuckTagImg(mul: Int): Int {
        val source = if (mul >= 0 && mul < LUCK_FIRE_1) {
            R.drawable.icon_sreen_luck_room_bg1
        } else if (LUCK_FIRE_1 <= mul && mul < LUCK_FIRE_2) {
            R.drawable.icon_sreen_luck_room_bg2
        } else if (LUCK_FIRE_2 <= mul && mul < LUCK_FIRE_3) {
            R.drawable.icon_sreen_luck_room_bg3
        } else {
            R.drawable.icon_sreen_luck_room_bg4
        }
        return source
    }

    fun getLuckTagStrokeColor(mul: Int): Int {
        val source = if (mul >= 0 && mul < LUCK_FIRE_1) {
            Color.parseColor("#2BECDD")
        } else if (LUCK_FIRE_1 <= mul && mul < LUCK_FIRE_2) {
            Color.parseColor("#A601D1")
        } else if (LUCK_FIRE_2 <= mul && mul < LUCK_FIRE_3) {
            Color.parseColor("#0181CD")
        } else {
            Color.parseColor("#D52600")
        }
        return source
    }


    /**
     * Only the lowest tier has its own shadow color; the three higher tiers return the same value.
     */
    fun getLuckTextShadow(mul: Int): Int {
        val source = if (mul >= 0 && mul < LUCK_FIRE_1) {
            Color.parseColor("#00870B")
        } else if (LUCK_FIRE_1 <= mul && mul < LUCK_FIRE_2) {
            Color.parseColor("#66EA39EA")
        } else if (LUCK_FIRE_2 <= mul && mul < LUCK_FIRE_3) {
            Color.parseColor("#66EA39EA")
        } else {
            Color.parseColor("#66EA39EA")
        }
        return source
    }

    /**
     * Returns a two-color array per tier, which initUI passes to setStrokeColor on both text
     * views.
     */
    fun getLuckTextStrokeColor(mul: Int): IntArray {
        val source = if (mul >= 0 && mul < LUCK_FIRE_1) {

            intArrayOf(
                Color.parseColor("#3EF0E7"),
                Color.parseColor("#00E0C5"),
            )
        } else if (LUCK_FIRE_1 <= mul && mul < LUCK_FIRE_2) {
            intArrayOf(
                Color.parseColor("#00AEFF"),
                Color.parseColor("#0064AC"),
            )
        } else if (LUCK_FIRE_2 <= mul && mul < LUCK_FIRE_3) {
            intArrayOf(
                Color.parseColor("#FF6330"),
                Color.parseColor("#FF0629"),
            )
        } else {
            intArrayOf(
                Color.parseColor("#EA00F6"),
                Color.parseColor("#9700C8"),
            )
        }

        return source
    }

    /**
     * Two-color text arrays per tier; the third tier and the fallback tier return the same pair.
     */
    fun getLuckTextColor(mul: Int): IntArray {
        val source = if (mul >= 0 && mul < LUCK_FIRE_1) {

            intArrayOf(
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#E2FFF6"),
            )
        } else if (LUCK_FIRE_1 <= mul && mul < LUCK_FIRE_2) {
            intArrayOf(
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#D6FFFA"),
            )
        } else if (LUCK_FIRE_2 <= mul && mul < LUCK_FIRE_3) {
            intArrayOf(
                Color.parseColor("#FFFCE1"),
                Color.parseColor("#FFF3A9"),
            )
        } else {
            intArrayOf(
                Color.parseColor("#FFFCE1"),
                Color.parseColor("#FFF3A9"),
            )
        }

        return source
    }
}
