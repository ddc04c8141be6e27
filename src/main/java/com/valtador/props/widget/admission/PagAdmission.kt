/*
 * Plays a room-entry effect: startAnim loads the avatar bitmap off the main thread, then builds a
 * PAG file sized to the screen width, blanks its first text layer, puts the avatar in as image 0
 * and plays it once. When the PAG view reports that playback has started, a separate nickname
 * label slides and fades in, then later out. When it reports the end, the view is stopped, its
 * cache freed, the widget hidden and the end callback fired. cancelAnimation bumps a token, so a
 * start still waiting on the avatar never reaches playback.
 */
package com.valtador.props.widget.admission

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.ScreenUtils
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.imgload.glide.ImageLoader
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.valtador.props.R
import com.valtador.props.databinding.ViewPagAdmissonBinding
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import org.libpag.PAGImage
import org.libpag.PAGText
import org.libpag.PAGView

/**
 * pag入场
 */
class PagAdmission @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AbsAdmission(context, attributeSet, defStyleAttr) {

    // 实例化ViewBingding
    private lateinit var viewBinding: ViewPagAdmissonBinding

    // Bumped on cancel so a pending start skips playback
    private var cancelToken = 0

    init {
        // 加载View布局
        LayoutInflater.from(context).inflate(R.layout.view_pag_admisson, this)
        viewBinding = ViewPagAdmissonBinding.bind(this)

        // The listener ties the label animation and the teardown to the PAG view's own lifecycle,
        // so startNewAnim runs only once playback has actually begun.
        viewBinding.lavEntry.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(pagView: PAGView) {
                startNewAnim()
            }

            override fun onAnimationEnd(pagView: PAGView) {
                viewBinding.lavEntry.stop()
                viewBinding.lavEntry.freeCache()
                this@PagAdmission.gone()
                viewBinding.lavEntry.postDelayed({
                    animEnd?.invoke()
                }, 100)
            }

            override fun onAnimationCancel(pagView: PAGView) {
                this@PagAdmission.gone()
            }

            override fun onAnimationRepeat(pagView: PAGView) {}

            override fun onAnimationUpdate(pagView: PAGView) {}
        })
    }

    /**
     * 开始新人文字动画
     */
    private fun startNewAnim() {
        // All four animators start together, but the exit pair waits out a 5000 ms startDelay. The
        // label fades and slides in from the left over 800 ms, holds about 4.2 s, then fades and
        // slides off to the right over 500 ms.
        val set = AnimatorSet()
        //文字渐显动画
        val animator = ObjectAnimator.ofFloat(viewBinding.tvNewNickname, "alpha", 0f, 1f).apply {
            duration = 800
        }
        //文字左右移动动画
        val animator2 =
            ObjectAnimator.ofFloat(
                viewBinding.tvNewNickname,
                "translationX", -(ScreenUtils.getScreenWidth()).toFloat() + ppx(200),
                0f
            ).apply {
                duration = 800
                interpolator = FastOutSlowInInterpolator()
            }
        //文字渐隐动画
        val animator4 = ObjectAnimator.ofFloat(viewBinding.tvNewNickname, "alpha", 1f, 0f).apply {
            duration = 500
            startDelay = 5000
        }
        //文字左右移动动画
        val animator6 = ObjectAnimator.ofFloat(
            viewBinding.tvNewNickname,
            "translationX", 0f, ScreenUtils.getScreenWidth().toFloat() + ppx(300)
        ).apply {
            duration = 500
            startDelay = 5000
        }

        set.play(animator).with(animator2).with(animator4).with(animator6)
        set.start()
    }

    /**
     * 执行动画
     */
    override fun startAnim(data: Any, nickname: String, avatar: String) {
        // The token is captured before the suspend point. If cancelAnimation runs while the avatar
        // loads, the comparison below fails and nothing is shown.
        val token = cancelToken
        mLaunch(mMain) {
            //获取头像
            val bitmap = withContext(mIO) {
                ImageLoader.default.getUrlBitmapMin(avatar)
            }
            if (token != cancelToken) return@mLaunch
            //避免复用，还原缩放
            viewBinding.lavEntry.scaleX = 1.0f
            // Names over 10 characters keep the first 10 plus an ellipsis, so a 14-character name
            // becomes 13 characters.
            var truncatedNickname = if (nickname.length > 10) {
                nickname.take(10) + "..."
            } else {
                nickname
            }
            //拼接文字
            viewBinding.tvNewNickname.text =
                LanguageHelper.strLR + truncatedNickname + " " + string(R.string.dating_enter_room)
            //加载PAG
            val mMAction = PAGFile.Load(data.toString()).apply {
                // The height follows the file's aspect ratio at full screen width: a width of 1080
                // and a 750x400 file give 1080*400/750 = 576 px, and integer math truncates any
                // remainder.
                viewBinding.lavEntry.layoutParams.height =
                    ScreenUtils.getScreenWidth() * height() / width()
                //替换文字
                var textLayer: PAGText? = null
                // Text layer 0 is emptied so its own text does not show, while the nickname is
                // shown by the separate label instead.
                textLayer = getTextData(0)
                if (textLayer != null) {
                    textLayer.text = ""
                }
                replaceText(0, textLayer)

                //替换头像
                replaceImage(0, PAGImage.FromBitmap(bitmap))
            }

            viewBinding.lavEntry.composition = mMAction
            viewBinding.lavEntry.setRepeatCount(1)
            viewBinding.lavEntry.play()
        }
    }

    /**
     * 取消动画
     */
    override fun cancelAnimation() {
        cancelToken++
        viewBinding.lavEntry.stop()
        viewBinding.lavEntry.clearAnimation()
    }
}
