/*
 * Shows an SVGA prop preview through the Glide-based loader. When the bean has a path, showPreview
 * first resizes the view from the bean's width and height, then starts loading. The new size is
 * therefore set before the animation appears. A null path leaves the view unchanged.
 */
package com.valtador.props.widget.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.obnetra.gochat.lib.imgload.glide.loadSVGA
import com.obnetra.gochat.lib.utils.ppx
import com.valtador.props.R
import com.valtador.props.bean.BeanPreview
import com.valtador.props.databinding.ViewPreviewSvgaBinding

/**
 * svga 展示
 * @constructor
 */
class SvgaPreviewView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AbsPreview(context, attrs, defStyle) {
    private val binding: ViewPreviewSvgaBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_preview_svga, this)
        binding = ViewPreviewSvgaBinding.bind(this)
    }

    override fun showPreview(info: BeanPreview) {
        info.path?.let {
            checkWidthAndHeight(info.width, info.height)
            // 使用Glide框架加载SVGA动画
            binding.ivCusPendantSvga.loadSVGA(
                it
            )
        }
    }


    /**
     * Check宽高，宽高都大于0时按ppx调整组件宽高
     *
     * @param newWidth
     * @param newHeight
     */
    private fun checkWidthAndHeight(newWidth: Int, newHeight: Int) {
        // Both sides must be positive. For example, width 0 with height 200 keeps the size from
        // the XML layout, so a partly known size never distorts the view.
        if (newWidth > 0 && newHeight > 0) {
            // SVGA预览试图重新赋值
            val svgaView = binding.ivCusPendantSvga
            val layoutParams = svgaView.layoutParams
            layoutParams.width = newWidth.ppx
            layoutParams.height = newHeight.ppx
        }
    }

    override fun release() {
        // Clearing the drawable detaches the loaded animation from the view.
        binding.ivCusPendantSvga.setImageDrawable(null)
    }

}
