/*
 * Plays the older entry animation. The nickname and avatar are set on their own views,
 * tvEntryNickname and qmuiEntryAvatar, and the "image_1" asset is given null. The listener set up
 * in init hides the view on end or cancel. Only the end callback schedules animEnd, 100 ms later.
 * A load failure is only logged.
 */
package com.valtador.props.widget.admission

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.LottieComposition
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.replaceImage
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.tencent.mars.xlog.Mloger
import com.valtador.props.R
import com.valtador.props.databinding.ViewOldLottieAdmissonBinding

class OldLottieAdmission(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : AbsAdmission(context, attributeSet, defStyle) {

    private val viewBinding: ViewOldLottieAdmissonBinding

    init {
        Mloger.i("开始播放旧入场动画")
        View.inflate(context, R.layout.view_old_lottie_admisson, this)
        viewBinding = ViewOldLottieAdmissonBinding.bind(this)

        viewBinding.apply {
            lavEntry.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    Mloger.i("播放结束，尝试播放下一个")
                    gone()
                    lavEntry.postDelayed({
                        animEnd?.invoke()
                    }, 100)
                }

                override fun onAnimationCancel(animation: Animator) {
                    Mloger.i("播放取消，尝试播放下一个")
                    gone()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            // This failure listener only logs; it neither hides the view nor calls animEnd.
            lavEntry.setFailureListener {
                Mloger.i("播放失败，尝试播放下一个")
            }
        }
    }

    override fun startAnim(data: Any, nickname: String, avatar: String) {
        // The RTL rendering is applied to lavEntry again before each play.
        LanguageHelper.renderRtl(viewBinding.lavEntry)
        viewBinding.apply {
            tvEntryNickname.text = nickname
            qmuiEntryAvatar.loadImage(avatar)

            lavEntry.replaceImage("image_1" to null)

            // A repeat count of 1 plays the composition twice before onAnimationEnd fires.
            lavEntry.repeatCount = 1
            lavEntry.setComposition(data as LottieComposition)

            lavEntry.playAnimation()
        }
    }

    /**
     * The listener's onAnimationCancel hides the view but does not call animEnd.
     */
    override fun cancelAnimation() {
        viewBinding.lavEntry.cancelAnimation()
    }
}
