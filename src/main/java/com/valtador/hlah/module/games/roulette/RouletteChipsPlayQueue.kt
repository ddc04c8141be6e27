/*
 * Puts roulette chip images onto a FrameLayout panel, moving newly placed bets from an origin
 * point to a target point. push hands each bet to a channel from its own coroutine. The single
 * consumer started in init waits 10 ms per chip and builds the view on mMain, so queued chips
 * appear one after another. As a lifecycle observer it tracks whether the screen is resumed; while
 * stopped, chips are placed at their target with no movement. reset cancels the channel, which
 * ends the consumer; stopAnim also empties the panel.
 */
package com.valtador.hlah.module.games.roulette

import android.view.Gravity
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx
import com.tencent.mars.xlog.Mloger
import com.valtador.hlah.module.games.R
import com.valtador.hlah.module.games.bean.BeanChipsAnim
import com.valtador.hlah.module.games.enums.RouletteChips

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

class RouletteChipsPlayQueue(val panel: FrameLayout, val tvOutfall: ImageView) :
    DefaultLifecycleObserver {

    /**
     * Length in milliseconds of the move from origin to target.
     */
    private val ANIM_TRASNFER_DURATION = 300L
    /**
     * Width and height of every chip view, taken from ppx(30).
     */
    private val chipsSize = ppx(30)

    /**
     * A default Channel() is rendezvous: send suspends until the consumer takes the chip, so push
     * launches the send instead of blocking the caller.
     */
    private var chipsChannel: Channel<BeanChipsAnim> = Channel()

    init {
        mLaunch {
            chipsChannel.consumeEach {
                // The 10 ms pause spaces out chips that arrive in a burst.
                delay(10)
                withContext(mMain) {
                    createAndAnimateChips(it)
                }
            }
        }
    }

    /**
     * Starts true, so chips animate even before the first onResume callback.
     */
    private var isResume = true


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isResume = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Cleared in onStop rather than onPause, so a paused but still visible screen keeps
        // animating.
        isResume = false
    }

    /**
     * The lock covers only starting the coroutine; the send itself runs later inside it.
     */
    @Synchronized
    fun push(chipsAnim: BeanChipsAnim) {
        Mloger.D("push chips $chipsAnim")
        mLaunch {
            chipsChannel.send(chipsAnim)
        }
    }

    /**
     * 初始化时将本地已投注舍短铺路那上去
     */
    fun addAllChipsAndShow(chips: MutableList<BeanChipsAnim>) {
        chips.forEach {
            createChipsView(it)
        }
    }

    /**
     * 初始化时将本地已投注铺到桌面上
     */
    private fun createChipsView(chipsAnim: BeanChipsAnim) {
        val ivChips: ImageView = ImageView(panel.context)
        val chip = getChipsTypeImage(chipsAnim.coin.toCoin())
        ivChips.setImageResource(chip)
        val layoutParams = FrameLayout.LayoutParams(chipsSize, chipsSize)
        // With TOP|LEFT gravity the view's left edge starts at the panel's left, so x and y below
        // act as panel coordinates.
        layoutParams.gravity = Gravity.TOP or Gravity.LEFT
        ivChips.layoutParams = layoutParams
        panel.addView(ivChips)
        ivChips.x = chipsAnim.targetX
        ivChips.y = chipsAnim.targetY
    }


    /**
     * 创建筹码
     */
    fun createAndAnimateChips(chipsAnim: BeanChipsAnim) {
        Mloger.D("create chips ======")

        val ivChips: ImageView = ImageView(panel.context)
        val chip = getChipsTypeImage(chipsAnim.coin.toCoin())
        ivChips.setImageResource(chip)
        val layoutParams = FrameLayout.LayoutParams(chipsSize, chipsSize)
        layoutParams.gravity = Gravity.TOP or Gravity.LEFT
        ivChips.layoutParams = layoutParams
        panel.addView(ivChips)
        // Animation needs both the bet's flag and a resumed screen; otherwise the chip appears at
        // its target at once.
        if (chipsAnim.isNeedAnim && isResume) {
            ivChips.x = chipsAnim.originX
            ivChips.y = chipsAnim.originY
            Mloger.D("play chips ======")
            animateChips(ivChips, chipsAnim.targetX, chipsAnim.targetY)
        } else {
            ivChips.x = chipsAnim.targetX
            ivChips.y = chipsAnim.targetY
        }

    }


    /**
     * 获取筹码
     */
    private fun getChipsTypeImage(coin: Long): Int {
        // Any value that is not one of the four chip values falls to the else branch. For example,
        // 1000 gives icon_chips_1000, while 500 gives icon_chips_100.
        val chips = coin.toInt()
        return when (chips) {
            RouletteChips.CHIPS100.value -> {
                //筹码100
                R.drawable.icon_chips_100
            }
            RouletteChips.CHIPS1000.value -> {
                //筹码1000
                R.drawable.icon_chips_1000
            }
            RouletteChips.CHIPS10K.value -> {
                //筹码10k
                R.drawable.icon_chips_10k
            }
            RouletteChips.CHIPS100K.value -> {
                //筹码100K
                R.drawable.icon_chips_100k
            }
            else -> {
                //筹码100
                R.drawable.icon_chips_100

            }
        }
    }


    /**
     * 筹码动画
     */
    private fun animateChips(chips: ImageView, targetX: Float, targetY: Float) {
        try {
            chips.animate()
                .x(targetX)
                .y(targetY)
                .setDuration(ANIM_TRASNFER_DURATION)
                .start()

            // Scales tvOutfall up by 10% for 50 ms around its top-left corner, the default pivot,
            // then it returns to normal size because fillAfter is not set.
            val scaleAnimation = ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f)
            scaleAnimation.duration = 50
            tvOutfall.startAnimation(scaleAnimation)
        } catch (e: java.lang.Exception) {
            Mloger.d("chips play anim exception ${e.message}")
        }

    }

    fun stopAnim() {
        // Cancelling first stops queued chips from being handled, then every child of panel is
        // removed.
        reset()
        panel.removeAllViews()
    }

    fun reset() {
        chipsChannel.cancel()
    }
}
