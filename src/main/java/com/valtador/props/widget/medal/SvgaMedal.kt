/*
 * Shows a medal as SVGA: startAnim hands the path string to loadSVGA, cancelAnimation stops the
 * view, and refreshAnimation restarts it only while it is idle.
 */
package com.valtador.props.widget.medal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.obnetra.gochat.lib.imgload.glide.loadSVGA
import com.valtador.props.R
import com.valtador.props.databinding.ViewSvgaMedalBinding

/***
 * SVGa勋章
 */
class SvgaMedal @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AbsMedal(context, attributeSet, defStyleAttr) {

    // 实例化ViewBingding
    private lateinit var binding: ViewSvgaMedalBinding

    init {
        // 加载View布局
        LayoutInflater.from(context).inflate(R.layout.view_svga_medal, this)
        binding = ViewSvgaMedalBinding.bind(this)
    }

    /**
     * The data is used through its toString(), so any object whose string form is the SVGA source
     * will work.
     */
    override fun startAnim(data: Any) {
        binding.svgaMedal.loadSVGA(data.toString())
    }

    override fun cancelAnimation() {
        binding.svgaMedal.stopAnimation()
    }

    override fun refreshAnimation() {
        //未在播放时启动动画
        if (!binding.svgaMedal.isAnimating) {
            binding.svgaMedal.startAnimation()
        }
    }
}
