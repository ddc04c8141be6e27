/*
 * Shows a floating banner for a lucky bag sent to the world. setData stores the bag. The
 * suspending playAmin then loads the sender's avatar on MIO, puts it into a Lottie animation and
 * plays that once. When the Lottie starts, startNameAnim slides and fades in the text block with
 * name, coin amount and tip. When it ends, both animations are torn down and animEnd is invoked so
 * the caller can move on; tapping the banner opens the bag's voice room.
 */
package com.obnetra.gochat.module.dating.utils.voice.float_

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.ScreenUtils
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.replaceImage
import com.obnetra.gochat.lib.common.replaceText
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.ImageLoader
import com.obnetra.gochat.lib.message.bean.BeanVoiceLuckyBag
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ViewRoomFloatRedBinding
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.withContext
import com.airbnb.lottie.LottieCompositionFactory

class RedRoomFloat : AbsRoomFloat {
    private val binding: ViewRoomFloatRedBinding

    /**
     * The bag being shown; null makes playAmin finish at once and makes taps do nothing.
     */
    private var worldBag: BeanVoiceLuckyBag? = null

    /**
     * The text slide-in set, rebuilt on each Lottie start and cancelled on Lottie end or
     * cancelAnimation.
     */
    private var animSet: AnimatorSet? = null


    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_room_float_red, this)
        binding = ViewRoomFloatRedBinding.bind(this)
        // Reads worldBag when tapped, so after cancelAnimation clears it, a tap opens nothing.
        binding.root.setOnDebouncedClickListener {
            worldBag?.let {
                VoiceChatHelper.instance.goVoiceChatByScreen(binding.root.context, it.roomId)
            }
        }
    }


    override fun setData(data: Any) {
        // Unchecked cast: data of any other type throws ClassCastException.
        worldBag = data as BeanVoiceLuckyBag
    }


    override suspend fun playAmin() {
        // With no bag, animEnd still fires so whoever waits for this float is not left waiting.
        if (worldBag == null) {
            animEnd?.invoke()
            return
        }
        // Only the avatar fetch runs on MIO; the view work below resumes on the caller's context.
        val avatarDrawable = withContext(MIO) {
            ImageLoader.getDefault().getUrlDrawable(worldBag!!.senderAvatar)
        }
        // The text stays hidden until the Lottie's onAnimationStart triggers startNameAnim.
        binding.clRedText.gone()
        binding.flRedFloat.visible()
        // A repeat count of 0 plays the Lottie once, so onAnimationEnd is reached and animEnd
        // fires.
        binding.lavRed.setRepeatCount(0)
        binding.lavRed.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                startNameAnim()
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.lavRed.removeAllAnimatorListeners()
                binding.lavRed.clearAnimation()
                binding.flRedFloat.gone()
                animSet?.cancel()
                animSet = null
                animEnd?.invoke()
                Mloger.D("================onAnimationEnd")
            }

            override fun onAnimationCancel(animation: Animator) {
                Mloger.D("================onAnimationCancel")
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // The avatar fills the Lottie's "image_5" asset, and the three text layers are set to
        // empty strings.
        binding.lavRed.replaceImage("image_5" to avatarDrawable)
        binding.lavRed.replaceText(
            "文本替换3" to "",
            "文本替换1" to "",
            "文本替换2" to ""
        )

        // The composition loads asynchronously from the raw resource, keyed by the avatar URL.
        // Playback starts only in the listener, once loading is done.
        LottieCompositionFactory.fromRawRes(
            binding.lavRed.context,
            R.raw.lot_red_float,
            worldBag!!.senderAvatar
        ).addListener { result ->
            binding.lavRed.setComposition(result)
            binding.lavRed.setCacheComposition(false)
            binding.lavRed.playAnimation()
        }

        binding.tvCoin.setText(
            worldBag!!.coinNum.toCoin().toString()
        )
        binding.tvName.setText(LanguageHelper.strLR + worldBag!!.senderNickname)
        binding.tvFloatTips.setText(string(R.string.dating_lucky_bag_world_send))
    }

    private fun startNameAnim() {
        binding.apply {
            animSet = AnimatorSet()
            // The 300 ms fade and the 500 ms slide run together. The text is fully opaque while
            // still moving in from one screen width to the left.
            val alphaAnimator = ObjectAnimator.ofFloat(clRedText, "alpha", 0f, 1f).apply {
                duration = 300
            }
            val translateXAnimator = ObjectAnimator.ofFloat(
                clRedText,
                "translationX",
                -ScreenUtils.getScreenWidth().toFloat(),
                0f
            ).apply {
                duration = 500
            }
            animSet?.play(alphaAnimator)?.with(translateXAnimator)
            animSet?.start()
            // Starting the set applies alpha 0 first, so making the text visible here does not
            // flash it.
            clRedText.visible()
        }
    }

    /**
     * Unlike the Lottie end path, this does not invoke animEnd.
     */
    override fun cancelAnimation() {
        worldBag = null
        binding.lavRed.clearAnimation()
        animSet?.cancel()
        animSet = null
    }

    /**
     * Left empty: this float has no countdown of its own.
     */
    override fun downTimer() {
    }


}
