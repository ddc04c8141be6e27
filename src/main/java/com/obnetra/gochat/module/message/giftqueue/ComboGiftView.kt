/*
 * Shows a combo gift in a layout with the sender's avatar, the sender's name and an "x N" combo
 * label, and hands playback to an inner view picked by data.type. Type 1 gets a JSON view and type
 * 2 an animated view; any other type gets no inner view, so play and stop do nothing and isRunning
 * returns false. When the inner view reports a start, the caller's start hook runs and then the
 * label and sender row animate in. On end or fail, the overlay is hidden, the caller's hook runs,
 * and after 300 ms animEnd or animFail follows.
 */
package com.obnetra.gochat.module.message.giftqueue

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.obnetra.gochat.lib.api.arouter.bean.BeanComboList
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.replaceImage
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.imgload.glide.ImageLoader
import com.obnetra.gochat.lib.message.bean.BeanSimpleVoiceUserInfo
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.message.databinding.ViewComboGiftBinding
import com.tencent.mars.xlog.Mloger

import java.io.File

import kotlinx.coroutines.delay

class ComboGiftView(context: Context, val data: BeanComboList) : CusGiftPlayView.BaseGiftView() {

    var cusView: CusGiftPlayView.BaseGiftView? = null
    private var sender: BeanSimpleVoiceUserInfo? = null
    var binding: ViewComboGiftBinding = ViewComboGiftBinding.inflate(LayoutInflater.from(context))


    /**
     * The inner gift view goes into ftContent. setVisi(false) hides only the combo label and the
     * sender row, and they stay hidden until startAnim shows them.
     */
    init {
        if (data.type == 1) {
            cusView = CusGiftPlayView.JsonGiftView(context)
        } else if (data.type == 2) {
            cusView = CusGiftPlayView.AnimGiftView(context)
        }
        cusView?.let { binding.ftContent.addView(it.getView()) }
        setVisi(false)
    }
    override fun setMute(isMute: Boolean) {
    }
    
    fun setSenderInfo(user: BeanSimpleVoiceUserInfo?) {
        // A null user leaves the earlier sender, avatar and name as they were.
        if (user == null) return
        sender = user
        binding.cusAvatarView.loadAvatarUrl(user.avatar)

        binding.tvName.setNicknameText(
            user.nickname,
            nobleLevel = user.nobleLevel,
            color = color(com.obnetra.lib_track.R.color.white)
        )

        // Type 2 makes the combo count invisible but keeps its space, with a vertical bias of
        // 0.73. Other types show "x N " at a bias of 0.7.
        if (data.type == 2) {
            binding.tvComBo.invisible()
            (binding.tvComBo.layoutParams as ConstraintLayout.LayoutParams).verticalBias =
                0.73f
        } else {
            (binding.tvComBo.layoutParams as ConstraintLayout.LayoutParams).verticalBias =
                0.7f
            binding.tvComBo.text = "x ${data.combo} "
            // With no color, the stroke and the shadow are both transparent, so the label has no
            // outline. Otherwise data.color is read by Color.parseColor, which throws on a string
            // it cannot parse.
            if (data.color.isNullOrEmpty()) {
                binding.tvComBo.setStrokeColor(color(com.obnetra.gochat.lib.tool.R.color.transparent))
                binding.tvComBo.setStrokeShadowLayer(
                    ppx(10).toFloat(),
                    ppx(0).toFloat(),
                    ppx(0).toFloat(),
                    color(com.obnetra.gochat.lib.tool.R.color.transparent)
                )
            } else {
                binding.tvComBo.setStrokeColor(
                    Color.parseColor(data.color)
                )
                binding.tvComBo.setStrokeShadowLayer(
                    ppx(10).toFloat(),
                    0f,
                    0f,
                    Color.parseColor(data.color)
                )
            }
        }
    }

    fun setGiftImg(staticSrc: String) {
        // Only the JSON variant swaps its "image_0" asset for the drawable loaded from staticSrc.
        // Other types, or an inner view that is not a LottieAnimationView, ignore the call.
        if (data.type == 1) {
            val drawable = ImageLoader.default.getUrlDrawable(staticSrc)
            val lottieView = (cusView as? CusGiftPlayView.JsonGiftView)?.getView() as? LottieAnimationView
            if (lottieView != null) {
                lottieView.replaceImage(
                    "image_0" to drawable
                )
            }
        }
    }

    override fun getView(): View {
        return binding.root
    }

    override fun isRunning(): Boolean {
        return cusView?.isRunning() ?: false
    }

    override fun startPlay(file: File) {
        cusView?.startPlay(file)
    }

    override fun stopPlay() {
        cusView?.stopPlay()
    }

    override fun initPlayListener(start: (() -> Unit)?, end: (() -> Unit)?, fail: (() -> Unit)?) {
        cusView?.initPlayListener({
            mLaunch(mMain) {
                Mloger.D("连击        $cusView")
                start?.invoke()
                startAnim()
            }
        }, {
            mLaunch(mMain) {
                setVisi(false)
                end?.invoke()
                // animEnd fires 300 ms after the overlay is hidden and the caller's end hook has
                // run. The fail path below keeps the same order for animFail.
                delay(300)
                animEnd?.invoke()
            }
        }, {
            mLaunch(mMain) {
                setVisi(false)
                fail?.invoke()
                delay(300)
                animFail?.invoke()
            }
        })
    }

    private fun startAnim() {
        mLaunch(mMain) {
            val set = AnimatorSet()
            // The combo label shrinks from 3x to 1x over 2000 ms on the decelerating curve, while
            // it fades from 0.5 to 1 over 1000 ms.
            val x1 = ObjectAnimator.ofFloat(binding.tvComBo, "scaleX", 3f, 1f).apply {
                interpolator = CusDecelerateInterpolator()
                duration = 2000
            }
            val y1 = ObjectAnimator.ofFloat(binding.tvComBo, "scaleY", 3f, 1f).apply {
                interpolator = CusDecelerateInterpolator()
                duration = 2000
            }
            val alpha1 =
                ObjectAnimator.ofFloat(binding.tvComBo, "alpha", 0.5f, 1f).apply {
                    duration = 1000
                }
            // The sender row slides up from ppx(30) to 0 and fades from 0.5 to 1 over 1000 ms.
            val y = ObjectAnimator.ofFloat(binding.ltSender, "translationY", ppx(30).toFloat(), 0f).apply {
                duration = 1000
            }
            val alpha2 =
                ObjectAnimator.ofFloat(binding.ltSender, "alpha", 0.5f, 1f).apply {
                    duration = 1000
                }
            set.play(x1).with(y1).with(y).with(alpha1).with(alpha2)
            // The animator delay and the postDelayed reveal both use 500 ms, so the views appear
            // when the animation begins.
            set.startDelay = 500
            binding.tvComBo.postDelayed({
                setVisi(true)
            }, 500)
            set.start()
        }
    }

    /**
     * Toggles only the combo label and the sender row; the inner gift view stays as it is.
     */
    fun setVisi(isVisi: Boolean) {
        binding.tvComBo.visibleOrGone(isVisi)
        binding.ltSender.visibleOrGone(isVisi)
    }
}
