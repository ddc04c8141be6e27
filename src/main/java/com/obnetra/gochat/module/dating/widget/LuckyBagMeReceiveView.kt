/*
 * Shows the result of claiming a lucky bag as an overlay card and animates the card into place.
 * setData stores two positions, the bag id, the reply and a source flag, and then renderUi fills
 * the card from the reply status. renderUi then starts one of two three-step animation chains: a
 * scale-in at the centre when the flag is set, or a fly-in from the queue position when it is not.
 * Each step starts the next from its onAnimationEnd, with a 300 ms coroutine pause before the
 * third step. The close and detail clicks are attached only after the third step ends.
 */
package com.obnetra.gochat.module.dating.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import com.obnetra.gochat.lib.api.arouter.bean.ReceiveLuckyBagReply
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.cutCodePointLength
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.DialogLuckyBagMeReceiveResultDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LuckyBagMeReceiveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs)  {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child; it is public, so
     * callers can reach its children directly.
     */
    val binding = DialogLuckyBagMeReceiveResultDialogBinding.inflate(LayoutInflater.from(context), this, true)

    private var bagId = 0L
    private var result: ReceiveLuckyBagReply? = null
    private var isFromMsg = false

    /**
     * Index 0 is read as x and index 1 as y. Only startBagQueueAnim1 reads these two arrays; at
     * their default zeros the card gets no starting offset.
     */
    private var targetPosition = intArrayOf(0, 0)
    private var viewPosition = intArrayOf(0, 0)

    fun setData(
        targetPosition: IntArray,
        viewPosition: IntArray,
        bagId: Long,
        result: ReceiveLuckyBagReply?,
        isFromMsg: Boolean
    ) {
        // Every field is stored before renderUi runs because renderUi and the animation chains
        // read them, and the detail click reads bagId later.
        this.targetPosition = targetPosition
        this.viewPosition = viewPosition
        this.bagId = bagId
        this.result = result
        this.isFromMsg = isFromMsg
        renderUi()
    }

    /**
     * 设置点击
     *
     */
    private fun setClick() {
        // By now step three has slid the top layer up 500 px and faded it, so it is hidden here
        // and its offset set back to zero.
        binding.flTop.gone()
        binding.flTop.translationY = 0f
        // A tap on the outer root dismisses the whole overlay.
        binding.rlRoot.setOnDebouncedClickListener {
            gone()
        }
        // The empty listener makes the card clickable, so taps on the card are taken by it and do
        // not reach the outer root's dismiss.
        binding.flRoot.setOnDebouncedClickListener {

        }
        binding.ivClose.setOnDebouncedClickListener {
            gone()
        }
        binding.llSeeOtherReceive.setOnDebouncedClickListener {
            // Posts the bag id to the event stream; the overlay stays open.
            VoiceChatEvent.requestLuckyBagReceiveDetail().postValue(bagId)
        }
    }

    /**
     * 居中放大到1.1f并淡入
     *
     */
    private fun startCenterAnim1() {
        // Resets what an earlier run can leave behind: the queue chain moves flRoot, and step
        // three moves the avatar and label and fades in llSeeOtherReceive.
        binding.flTop.visible()
        binding.flTop.alpha = 1f
        binding.flRoot.scaleX = 1f
        binding.flRoot.scaleY = 1f
        binding.flRoot.translationY = 0f
        binding.flRoot.translationX = 0f
        binding.qivSenderAvatar.translationY = 0f
        binding.tvWhoBg.translationY = 0f
        binding.llSeeOtherReceive.alpha = 0f
        val set = AnimatorSet()
        set.play(ObjectAnimator.ofFloat(binding.flRoot, "scaleX", 0f, 1.1f))
            .with(ObjectAnimator.ofFloat(binding.flRoot, "scaleY", 0f, 1.1f))
            .with(ObjectAnimator.ofFloat(binding.flRoot, "alpha", 0f, 1f))

        set.interpolator = AccelerateInterpolator()     // 先慢后快
        // Step one lasts 300 ms; the scale overshoots to 1.1 so that step two can settle it back.
        set.duration = 300
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Steps are chained through end callbacks, so each begins only after the previous
                // one completes.
                startCenterAnim2()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        set.start()
    }

    /**
     * 短暂弹跳 1.1->1.0
     *
     */
    private fun startCenterAnim2() {
        val set = AnimatorSet()
        set.play(ObjectAnimator.ofFloat(binding.flRoot, "scaleX", 1.1f, 1.0f))
            .with(ObjectAnimator.ofFloat(binding.flRoot, "scaleY", 1.1f, 1.0f))
        // The 100 ms settle from 1.1 back to 1.0.
        set.duration = 100
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // After a 300 ms pause, step three is started inside
                // withContext(Dispatchers.Main), so the animator starts on the main thread.
                mLaunch {
                    delay(300)
                    withContext(Dispatchers.Main) {
                        startCenterAnim3()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        set.start()
    }

    /**
     * key上移消失
     */
    private fun startCenterAnim3() {
        val set = AnimatorSet()
        // The top layer rises 500 px and fades out while the avatar and label rise by dpx(-42),
        // and the see-other-receivers row fades in, all over 500 ms.
        set.play(ObjectAnimator.ofFloat(binding.flTop, "translationY", 0f, -500f)).with(
            ObjectAnimator.ofFloat(
                binding.flTop,
                "alpha",
                1f,
                0f
            )
        ).with(
            ObjectAnimator.ofFloat(
                binding.qivSenderAvatar,
                "translationY",
                0f,
                dpx(-42).toFloat()
            )
        ).with(
            ObjectAnimator.ofFloat(
                binding.tvWhoBg,
                "translationY",
                0f,
                dpx(-42).toFloat()
            )
        ).with(ObjectAnimator.ofFloat(binding.llSeeOtherReceive, "alpha", 0f, 1f))

        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Click handling is attached only here, when the last step ends.
                setClick()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        set.duration = 500
        set.start()
    }

    /**
     * 从队列位置飞入并放大到1.1f
     *
     */
    private fun startBagQueueAnim1() {
        // Unlike the centre chain, flRoot scale and translation are not reset first; each animator
        // below starts from explicit values instead.
        binding.flTop.visible()
        binding.flTop.alpha = 1f
        binding.qivSenderAvatar.translationY = 0f
        binding.tvWhoBg.translationY = 0f
        binding.llSeeOtherReceive.alpha = 0f
        val set = AnimatorSet()
        // The card starts offset by viewPosition minus targetPosition and ends at zero. For
        // example, viewPosition (100, 1500) and targetPosition (400, 800) give a start of
        // translationX -300 and translationY 700.
        set.play(
            ObjectAnimator.ofFloat(
                binding.flRoot,
                "translationX",
                viewPosition[0].toFloat() - targetPosition[0],
                0f
            )
        )
            .with(
                ObjectAnimator.ofFloat(
                    binding.flRoot,
                    "translationY",
                    viewPosition[1].toFloat() - targetPosition[1],
                    0f
                )
            )
            .with(ObjectAnimator.ofFloat(binding.flRoot, "alpha", 0f, 1f))
            .with(ObjectAnimator.ofFloat(binding.flRoot, "scaleX", 0f, 1.1f))
            .with(ObjectAnimator.ofFloat(binding.flRoot, "scaleY", 0f, 1.1f))

        set.interpolator = AccelerateInterpolator()     // 先慢后快
        set.duration = 300
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Hands off to the settle step once the fly-in ends.
                startBagQueueAnim2()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        set.start()
    }

    private fun startBagQueueAnim2() {
        val set = AnimatorSet()
        set.play(ObjectAnimator.ofFloat(binding.flRoot, "scaleX", 1.1f, 1.0f))
            .with(ObjectAnimator.ofFloat(binding.flRoot, "scaleY", 1.1f, 1.0f))
        set.duration = 100
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Same 300 ms pause and main-thread start as the centre chain before the last
                // step.
                mLaunch {
                    delay(300)
                    withContext(Dispatchers.Main) {
                        startBagQueueAnim3()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        set.start()

    }

    /**
     * key上移消失
     */
    private fun startBagQueueAnim3() {
        // Same ending as the centre chain, so both entry paths finish in the same state.
        val set = AnimatorSet()
        set.play(ObjectAnimator.ofFloat(binding.flTop, "translationY", 0f, -500f)).with(
            ObjectAnimator.ofFloat(
                binding.flTop,
                "alpha",
                1f,
                0f
            )
        ).with(
            ObjectAnimator.ofFloat(
                binding.qivSenderAvatar,
                "translationY",
                0f,
                dpx(-42).toFloat()
            )
        ).with(
            ObjectAnimator.ofFloat(
                binding.tvWhoBg,
                "translationY",
                0f,
                dpx(-42).toFloat()
            )
        ).with(ObjectAnimator.ofFloat(binding.llSeeOtherReceive, "alpha", 0f, 1f))
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                setClick()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        set.duration = 500
        set.start()
    }

    private fun renderUi() {
        // In right-to-left layouts the arrow is turned 180 degrees so that it points the other
        // way.
        if (LanguageHelper.isRtl()) {
            binding.ivArrowRight.rotation = 180f
        }
        binding.qivSenderAvatar.loadImage(result?.sender?.avatar)
        // The nickname goes through cutCodePointLength(10) before being formatted into the label;
        // if result or sender is null, a null argument is passed.
        binding.tvWhoBg.text =
            context.getString(R.string.dating_lucky_bag_who_bag, result?.sender?.nickname?.cutCodePointLength(10))
        // Status 1 shows the received coins, 2 and 4 show a reason text, and 3 shows the slow
        // layout. A null result or any other status leaves the visibility of these sections
        // unchanged.
        when (result?.status) {
            1 -> {
                binding.tvNoReceiveReason.gone()
                binding.llNoReceivedSlow.gone()
                binding.llReceived.visible()
                // The count is divided by 100 for display, so 500 shows 5; a null count is shown
                // as the text null.
                binding.ftvCoin.text = (result?.receivedCoinNum?.div(100)).toString()
            }
            2 -> {
                binding.llReceived.gone()
                binding.llNoReceivedSlow.gone()
                binding.tvNoReceiveReason.visible()
                binding.tvNoReceiveReason.text = string(R.string.dating_lucky_bag_has_received)
            }
            3 -> {
                binding.llReceived.gone()
                binding.tvNoReceiveReason.gone()
                binding.llNoReceivedSlow.visible()
            }
            4 -> {
                binding.llReceived.gone()
                binding.llNoReceivedSlow.gone()
                binding.tvNoReceiveReason.visible()
                binding.tvNoReceiveReason.text = string(R.string.dating_lucky_bag_expire)
            }
        }
        // The source flag alone chooses between the centre chain and the queue fly-in.
        if (isFromMsg)
            startCenterAnim1()
        else
            startBagQueueAnim1()
    }

}
