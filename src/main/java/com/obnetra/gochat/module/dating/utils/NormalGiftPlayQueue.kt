/*
 * Plays short gift animations over a FrameLayout, one gift view per listed mic user. The public
 * push hands a request to userChannel, whose consumer builds a pooled or newly inflated view for
 * each user the giftListener can place, then sends that batch into channel. The consumer of
 * channel pops each gift up from the bottom centre one after another. It then moves, shrinks,
 * grows and vanishes the whole batch in one AnimatorSet, and finished views go back to
 * giftCacheImages. Showing the soft keyboard, a lifecycle stop or stopAnim cancels channel and
 * clears the panel, and requests are dropped while softInputVisible is true or isShow is false.
 */
package com.obnetra.gochat.module.dating.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Path
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.api.arouter.bean.MicPosUser
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.webview.GcSaveStatusH5GameWebViewActivity
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.databinding.ViewNormalGiftBinding
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

/**
 * Needs registering as a lifecycle observer for onStart/onStop to toggle isShow, and
 * setGiftListener must be called before pushing, since without a listener every view is returned
 * to the pool unused.
 */
class NormalGiftPlayQueue(val panel: FrameLayout) : DefaultLifecycleObserver {

    companion object {
        /**
         * 礼物View的宽高
         */
        const val GIFT_VIEW_WH = 74
        /**
         * Half of GIFT_VIEW_WH (37), subtracted from half the screen width so the view is centred
         * horizontally in the first two stages.
         */
        const val GIFT_VIEW_WH_2 =
            GIFT_VIEW_WH / 2

        /**
         * 第一阶段动画蹦出的时间
         */
        const val GIFT_FIRST_ANIM_DURATION = 600L
        /**
         * Stagger between pop-outs within one batch: with three gifts they start at 0, 70 and 140
         * ms.
         */
        const val GIFT_FIRST_ANIM_MORE_DURATION = 70L

        /**
         * 第二阶段动画移动的时间
         */
        const val GIFT_TWO_ANIM_TRANSLATION_DURATION = 420L

        /**
         * 第三阶段缩小放大参数
         */
        const val GIFT_THREE_ANIM_SCALE = 0.35F
        /**
         * Stage three grows from sca to sca + 0.35 over 300 ms, then stage four shrinks to zero
         * over 120 ms.
         */
        const val GIFT_THREE_ANIM_SCALE_DURATION_I = 300L
        const val GIFT_THREE_ANIM_SCALE_DURATION_O = 120L
    }

    /**
     * Per-user target from giftListener: startY ends the pop-out, realX/realY are the stage-two
     * translation target, and realWH is the final size in pixels, where -1 keeps full size; view
     * is set in push and cleared when the set ends.
     */
    data class BeanGiftAmin(
        val userId: Long = 0L,
        val startX: Int = 0,
        val startY: Int = 0,
        val realX: Int = 0,
        val realY: Int = 0,
        val realWH: Int = 0,
        var view: ViewNormalGiftBinding? = null
    )

    /**
     * One request: the same GiftInfo and count are shown for every user in micUsers.
     */
    data class BeanGiftData(
        val micUsers: List<MicPosUser>,
        val info: GiftInfo?,
        val num: Int
    )

    /**
     * Created lazily by initChannel and set to null by reset; each element is one batch animated
     * together.
     */
    private var channel: Channel<MutableList<BeanGiftAmin>>? = null

    /**
     * Returns the target for a user id, or null when that user gets no gift view.
     */
    private var giftListener: ((Long) -> BeanGiftAmin?)? = null

    private var softInputVisible = false

    private var isShow = true
    /**
     * Rendezvous channel: each public push launches a coroutine that suspends until the init
     * consumer takes the request, so requests are processed one at a time.
     */
    private var userChannel = Channel<BeanGiftData>(0)

    /**
     * Bounded at 50: offer drops a binding when full, and poll returns null when empty, in which
     * case push inflates a new one.
     */
    private val giftCacheImages = LinkedBlockingQueue<ViewNormalGiftBinding>(50)

    init {
        // Runs for the object's whole life; reset cancels channel only, not userChannel.
        mLaunch {
            userChannel.consumeEach { push(it) }
        }
    }

    @Synchronized
    fun push(micUsers: List<MicPosUser>, info: GiftInfo?, num: Int) {
        if (softInputVisible) return
        if (!isShow) return
        mLaunch {
            userChannel.send(BeanGiftData(micUsers, info, num))
        }
    }

    @Synchronized
    private fun push(data: BeanGiftData) {
        // The flags are checked again because they can change while the public push's send is
        // suspended.
        if (softInputVisible) return
        if (!isShow) return
        // Re-creates channel after reset so the new batch has a consumer.
        if (channel == null) initChannel()
        val list = ArrayList<BeanGiftAmin>()

        mLaunch(mMain) {
            for (user in data.micUsers) {
                var inf = giftCacheImages.poll()
                if (inf == null)
                    inf = ViewNormalGiftBinding.inflate(
                        panel.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    )
                // A pooled view may still hold the last run's end state (scale 0 after vanishing),
                // so scale and alpha are restored.
                inf.root.scaleX = 1f
                inf.root.scaleY = 1f
                inf.root.alpha = 1f
                panel.addView(inf.root)
                (inf.root.layoutParams as FrameLayout.LayoutParams).apply {
                    width = ppx(GIFT_VIEW_WH)
                    height = ppx(GIFT_VIEW_WH)
                }.let {
                    // In RTL the view is anchored at the end edge, so the translations are
                    // measured from there.
                    if (LanguageHelper.isRtl()) {
                        it.gravity = Gravity.END
                    }
                }
                Glide.with(inf.ivGift.context)
                    .load(data.info?.staticSrc)
                    .override(ppx(GIFT_VIEW_WH))
                    .into(inf.ivGift)
                inf.tvNum.text = "×${data.num}"
                // For example, num 3 shows ×3, and a single gift shows no count.
                inf.tvNum.visibleOrGone(data.num > 1)
                // Stays hidden until its own pop-out starts, because gifts start 70 ms apart.
                inf.root.gone()
                val amin = giftListener?.invoke(user.userId)
                // Users the listener cannot place get no animation, and their binding goes
                // straight back to the pool.
                if (amin == null) {
                    panel.removeView(inf.root)
                    giftCacheImages.offer(inf)
                    continue
                }
                amin.view = inf
                list.add(amin)
            }
            // The send suspends until the channel consumer takes the batch, so it runs off the
            // main thread.
            withContext(MIO) {
                channel?.send(list)
            }
        }
    }

    @Synchronized
    private fun initChannel() {
        if (channel != null) return
        channel = Channel()
        mLaunch {
            // Each batch runs in its own coroutine, and the consumer waits only 100 ms before the
            // next, so batches can overlap on screen.
            channel?.consumeEach { list ->
                mLaunch {
                    for (anim in list) {
                        withContext(mMain) {
                            anim.view.visible()
                            startFirstAmin(anim)
                        }
                        delay(GIFT_FIRST_ANIM_MORE_DURATION)
                    }
                    // Stage two waits for the last pop-out: with three gifts it starts 3×70 + 600
                    // = 810 ms after the first.
                    delay(GIFT_FIRST_ANIM_DURATION)
                    withContext(mMain) {
                        startTwoAnim(list)
                    }
                }
                delay(100L)
            }
        }
    }

    internal fun startFirstAmin(amin: BeanGiftAmin) {
        // Requires the view set by push; moves from the horizontal centre at screen height minus
        // one view size straight to startY over 600 ms.
        val view = amin.view!!
        animTranslation(
            view.root,
            ScreenUtils.getAppScreenWidth() / 2F - ppx(GIFT_VIEW_WH_2),
            ScreenUtils.getAppScreenHeight().toFloat() - ppx(GIFT_VIEW_WH),
            ScreenUtils.getAppScreenWidth() / 2F - ppx(GIFT_VIEW_WH_2),
            amin.startY.toFloat(),
            GIFT_FIRST_ANIM_DURATION
        ).start()
    }

    internal fun startTwoAnim(list: MutableList<BeanGiftAmin>) {
        val set = AnimatorSet()
        var anim: AnimatorSet.Builder? = null
        // For example, with ppx(74) = 222 and realWH 111, willLeft is 111 and sca is 0.5, so the
        // gift heads to realX - 55.5 and shrinks to half size; realWH -1 gives sca 1 and no
        // offset.
        list.forEachIndexed { index, it ->
            //第二阶段执行完成后，礼物图片左移并且缩小多少
            val willLeft = if (it.realWH == -1) 0F
            else ppx(GIFT_VIEW_WH).toFloat() - it.realWH
            val sca = if (it.realWH == -1) 1F
            else it.realWH.toFloat() / ppx(GIFT_VIEW_WH)
            //礼物执行第二阶段移动到终点
            val moveAnim = animTranslation(
                it.view!!.root,
                ScreenUtils.getAppScreenWidth() / 2F - ppx(GIFT_VIEW_WH_2),
                it.startY.toFloat(),
                it.realX - willLeft * sca,
                it.realY - willLeft * sca,
                GIFT_TWO_ANIM_TRANSLATION_DURATION
            )
            //礼物执行第二阶段缩放到暂停状态
            val shrinkAnim = animScale(
                it.view!!.root,
                1F, sca,
                GIFT_TWO_ANIM_TRANSLATION_DURATION
            )
            //礼物执行第三阶段放大
            val growAnim = animScale(
                it.view!!.root,
                sca, sca + GIFT_THREE_ANIM_SCALE,
                GIFT_THREE_ANIM_SCALE_DURATION_I
            )
            //礼物执行第四阶段消失
            val vanishAnim = animScale(
                it.view!!.root,
                sca + GIFT_THREE_ANIM_SCALE, 0F,
                GIFT_THREE_ANIM_SCALE_DURATION_O,
                GIFT_THREE_ANIM_SCALE_DURATION_I
            )
            if (index == 0) {
                anim = set.play(moveAnim)
            } else {
                anim?.with(moveAnim)
            }
            // before() keeps moveAnim as its anchor, so growAnim and vanishAnim both start when the
            // translation ends. vanishAnim's 300 ms startDelay makes it begin as growAnim finishes.
            // Later items are added to the first item's builder, so all gifts move together.
            anim?.with(shrinkAnim)?.before(growAnim)?.before(vanishAnim)
        }
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // A view is removed and pooled only while still attached; after stopAnim has cleared
            // the panel its parent is null and the binding is not pooled.
            override fun onAnimationEnd(animation: Animator) {
                list.forEach {
                    val view = it.view
                    if (view != null) {
                        val root = view.root
                        val par = root.parent
                        if (par != null) {
                            par as ViewGroup
                            par.removeView(root)
                            giftCacheImages.offer(view)
                        }
                    }
                    it.view = null
                }
                list.clear()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        set.start()
    }

    private fun animTranslation(
        view: View,
        oldX: Float,
        oldY: Float,
        newX: Float,
        newY: Float,
        duration: Long
    ): ObjectAnimator {
        val p = Path().apply {
            moveTo(oldX, oldY)
            lineTo(newX, newY)
        }
        // The path's x drives translationX and its y drives translationY, giving a straight move
        // from (oldX, oldY) to (newX, newY).
        val l = ObjectAnimator.ofFloat(view, "translationX", "translationY", p)
        l.duration = duration
        l.interpolator = AccelerateDecelerateInterpolator()
        return l
    }

    private fun animScale(
        view: View,
        old: Float,
        f: Float,
        duration: Long,
        startDuration: Long = 0L
    ): ObjectAnimator {
        // A diagonal path keeps scaleX equal to scaleY at every frame.
        val p = Path().apply {
            moveTo(old, old)
            lineTo(f, f)
        }
        val l =
            ObjectAnimator.ofFloat(view, "scaleX", "scaleY", p)
        l.duration = duration
        l.startDelay = startDuration
        l.interpolator = AccelerateDecelerateInterpolator()
        return l
    }

    fun setGiftListener(giftListener: (Long) -> BeanGiftAmin?) {
        this.giftListener = giftListener
    }

    /**
     * Views removed here skip the pool; a later push inflates or polls fresh ones and re-creates
     * channel.
     */
    fun stopAnim() {
        reset()
        panel.removeAllViews()
    }

    fun reset() {
        // Cancelling ends the consumer's loop; the next private push creates a new channel via
        // initChannel.
        channel?.cancel()
        channel = null
    }

    fun setSoftVisible(softInputVisible: Boolean) {
        this.softInputVisible = softInputVisible
        // The keyboard clears the panel, and the flag makes both push methods drop requests until
        // it is hidden.
        if (softInputVisible) {
            stopAnim()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        isShow = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        //如果在跳转H5游戏界面直接返回
        if (ActivityUtils.getTopActivity() is GcSaveStatusH5GameWebViewActivity) return
        // Requests pushed while stopped are ignored until onStart sets isShow again.
        isShow = false
        stopAnim()
    }
}
