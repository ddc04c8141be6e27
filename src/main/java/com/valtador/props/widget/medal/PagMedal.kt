/*
 * Plays a PAG medal once from its path. When that pass ends, it reloads the same file inside a new
 * composition with the layer's start shifted and loops it indefinitely. The stored path links
 * startAnim to the loop, and cancelAnimation stops playback, frees the cache and clears the path.
 */
package com.valtador.props.widget.medal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.mLaunch
import com.valtador.props.R
import com.valtador.props.databinding.ViewPagMedalBinding
import org.libpag.PAGFile
import org.libpag.PAGView

/***
 * 勋章
 */
class PagMedal @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AbsMedal(context, attributeSet, defStyleAttr) {
    private var path: String? = null
    // 实例化ViewBingding
    private lateinit var viewBinding: ViewPagMedalBinding

    init {
        // 加载View布局
        LayoutInflater.from(context).inflate(R.layout.view_pag_medal, this)
        viewBinding = ViewPagMedalBinding.bind(this)
        viewBinding.pagView.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationEnd(view: PAGView?) {
                //播放循环动画
                startLoopAnim()
            }

            override fun onAnimationStart(view: PAGView?) {}
            override fun onAnimationCancel(view: PAGView?) {}
            override fun onAnimationRepeat(view: PAGView?) {}
            override fun onAnimationUpdate(view: PAGView?) {}
        })
    }

    override fun startAnim(data: Any) {
        path = data.toString()
        mLaunch(mMain) {
            viewBinding.pagView.setComposition(PAGFile.Load(data.toString()))
            viewBinding.pagView.setRepeatCount(1)
            viewBinding.pagView.play()
        }

    }

    /**
     * 循环播放
     */
    private fun startLoopAnim() {
        mLaunch(mMain) {
            val mMAction = PAGFile.Load(path)
            // A null load result leaves the view untouched.
            mMAction?.apply {
                // The file becomes a layer of an empty composition of equal size. A start time of
                // minus 40% of its duration, such as -2,000,000 for a 5,000,000 µs file, makes the
                // loop begin partway into the animation.
                PAGFile.Make(width(), height()).let {
                    it.addLayer(this)
                    this.setStartTime((this.duration() * -0.4).toLong())
                    viewBinding.pagView.composition = it
                }
                // A repeat count of 0 makes the loop run until it is stopped, unlike the single
                // pass in startAnim.
                viewBinding.pagView.setRepeatCount(0)
                viewBinding.pagView.play()
            }
        }
    }

    override fun cancelAnimation() {
        viewBinding.pagView.stop()
        viewBinding.pagView.freeCache()
        path = null
    }
    override fun refreshAnimation() {
        //进度重置为0
        viewBinding.pagView.setProgress(0.0)
        viewBinding.pagView.play()
    }
}
