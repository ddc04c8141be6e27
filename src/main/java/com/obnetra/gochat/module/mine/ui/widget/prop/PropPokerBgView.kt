/*
 * Plays a one-shot Lottie poker animation over a dimmed background, with one image layer swapped
 * for a downloaded picture. setUpWithPlay records the id and makes the view visible. setMsgUI then
 * fetches the drawable on the IO dispatcher and loads the "poker_bg.json" asset on the main
 * thread. Once the composition loads, it injects the drawable and starts playback. Both the
 * animation ending and being cancelled route to hideView, and a tap cancels the animation, so each
 * path closes the overlay and resets the tag.
 */
package com.obnetra.gochat.module.mine.ui.widget.prop

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieCompositionFactory
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.replaceImage
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.ImageLoader
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ViewPropPokerBgBinding
import kotlinx.coroutines.withContext

class PropPokerBgView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Id being shown, 0 when hidden; it is also used as the composition cache key.
     */
    private var tag = 0L

    private lateinit var viewBinding: ViewPropPokerBgBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_prop_poker_bg, this)
        viewBinding = ViewPropPokerBgBinding.bind(this)
        viewBinding.root.setBackgroundColor(color(com.obnetra.gochat.lib.common.R.color.black_000000_60))
        setOnClickListener {
            // Cancelling fires onAnimationCancel, which performs the actual hide.
            viewBinding.lavPokerBg.cancelAnimation()
        }

        viewBinding.lavPokerBg.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                hideView()
            }

            override fun onAnimationCancel(animation: Animator) {
                hideView()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    fun setUpWithPlay(id: Long, pokerBg: String) {
        // A repeated id is ignored so the same animation is not restarted while it plays.
        if (tag == id) return
        tag = id
        setMsgUI(pokerBg)
        visible()
    }

    private fun setMsgUI(pokerBg: String) {

        mLaunch(mMain) {
            // The drawable is fetched off the main thread, and the code resumes on main before
            // touching views.
            val drawable = withContext(mIO) {
                ImageLoader.default.getUrlDrawableMin(pokerBg)
            }
            // The tag is read when the coroutine resumes, so the cache key reflects the tag at
            // that moment.
            val task = LottieCompositionFactory.fromAsset(
                context,
                "poker_bg.json",
                tag.toString()
            )
            task.addListener {
                // The downloaded drawable must be registered under the layer name "image_0" before
                // the composition is set.
                viewBinding.lavPokerBg.replaceImage("image_0" to drawable)
                viewBinding.lavPokerBg.setComposition(it)
                viewBinding.lavPokerBg.setCacheComposition(false)
                viewBinding.lavPokerBg.playAnimation()
            }
        }

    }

    fun hideView() {
        tag = 0L
        // Rewinds to the first frame so the next playback starts from the beginning.
        viewBinding.lavPokerBg.progress = 0f
        viewBinding.lavPokerBg.removeAllLottieOnCompositionLoadedListener()
        viewBinding.lavPokerBg.clearAnimation()
        gone()
    }

}
