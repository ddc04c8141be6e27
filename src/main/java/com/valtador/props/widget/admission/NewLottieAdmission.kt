/*
 * Plays a room-entry animation from a Lottie composition, putting the user's avatar into its
 * "image_1" asset and sliding in a separate nickname line. startAnim loads the avatar drawable on
 * the IO dispatcher, then sets up and plays lavEntry on the main dispatcher. The Lottie start
 * callback runs startNewAnim for the nickname text, and the end callback hides the view.
 * cancelToken is shared by startAnim and cancelAnimation, so a cancel made while the avatar is
 * still loading stops that pending playback.
 */
package com.valtador.props.widget.admission

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.LottieComposition
import com.blankj.utilcode.util.ScreenUtils
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.replaceImage
import com.obnetra.gochat.lib.common.replaceText
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.ImageLoader
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.valtador.props.R
import com.valtador.props.databinding.ViewNewLottieAdmissonBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class NewLottieAdmission(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    AbsAdmission(context, attributeSet, defStyle) {

    private val viewBinding: ViewNewLottieAdmissonBinding

    // Bumped on cancel so a pending start skips playback
    private var cancelToken = 0

    init {
        View.inflate(context, R.layout.view_new_lottie_admisson, this)
        viewBinding = ViewNewLottieAdmissonBinding.bind(this)

        viewBinding.apply {
            lavEntry.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The nickname animation is tied to Lottie playback starting, so both begin
                    // together.
                    startNewAnim()
                }

                override fun onAnimationEnd(animation: Animator) {
                    // On end the view hides and animEnd runs 100 ms later; on cancel the view only
                    // hides and animEnd is not called.
                    gone()
                    lavEntry.postDelayed(
                        {
                            animEnd?.invoke()
                        },
                        100
                    )
                }

                override fun onAnimationCancel(animation: Animator) {
                    gone()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    private fun startNewAnim() {
        val animSet = AnimatorSet()

        val animAlpha = ObjectAnimator.ofFloat(viewBinding.tvNewNickname, "alpha", 0f, 1f)
        animAlpha.duration = 500L
        animAlpha.startDelay = 500L

        // The text starts one screen width minus ppx(250) to the left and slides to its laid-out
        // position over 1000 ms, after the same 500 ms delay as the fade.
        val animTranslateX =
            ObjectAnimator.ofFloat(
                viewBinding.tvNewNickname,
                "translationX",
                -ScreenUtils.getScreenWidth().toFloat() + ppx(250),
                0f
            )
        animTranslateX.duration = 1000L
        animTranslateX.startDelay = 500L

        animSet.play(animAlpha).with(animTranslateX)

        animSet.start()

        // The text stays hidden for the same 500 ms as the animators' start delay, so it only
        // shows once they begin moving it.
        viewBinding.tvNewNickname.gone()
        mLaunch(mMain) {
            delay(500)
            viewBinding.tvNewNickname.visible()
        }
    }

    override fun startAnim(data: Any, nickname: String, avatar: String) {
        // Captured before the suspending load; cancelAnimation increments cancelToken meanwhile.
        val token = cancelToken
        mLaunch(mMain) {
            val front =
                withContext(mIO) {
                    ImageLoader.default
                        .getUrlDrawableMin(avatar)
                }
            // A cancel during the avatar load changes cancelToken, so this call returns without
            // touching the view.
            if (token != cancelToken) return@mLaunch

            viewBinding.apply {
                viewBinding.lavEntry.scaleX = 1f

                lavEntry.removeAllLottieOnCompositionLoadedListener()
                lavEntry.setCacheComposition(false)
                lavEntry.replaceImage("image_1" to front)

                // Names longer than 10 characters are cut, e.g. a 12-character name becomes its
                // first 10 characters plus "...". Names of 10 or fewer stay as they are.
                val removeNicknameLimitStr =
                    nickname
                        .let {
                            if (it.length > 10) {
                                it
                            } else {
                                null
                            }
                        }
                        ?.substring(0, 10)
                        ?.let { "$it..." }
                        ?: nickname

                tvNewNickname.text =
                    "${LanguageHelper.strLR}$removeNicknameLimitStr ${string(R.string.dating_enter_room)}"

                // That text layer in the composition is emptied, because tvNewNickname shows the
                // nickname instead.
                lavEntry.replaceText("昵称替换" to "")

                // A repeat count of 0 plays the composition once, so onAnimationEnd fires after a
                // single pass.
                lavEntry.repeatCount = 0
                lavEntry.setComposition(data as LottieComposition)
                lavEntry.playAnimation()
            }
        }
    }

    override fun cancelAnimation() {
        // Any startAnim still waiting on its avatar load sees a changed token and skips playback.
        cancelToken++
        viewBinding.lavEntry.cancelAnimation()
    }
}
