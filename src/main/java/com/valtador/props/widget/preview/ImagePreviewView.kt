/*
 * Shows a prop preview as a still or animated image. The layout is inflated into this view at
 * construction, and showPreview passes the bean's url to the image loader.
 */
package com.valtador.props.widget.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.valtador.props.R
import com.valtador.props.bean.BeanPreview
import com.valtador.props.databinding.ViewPreviewImageBinding

/**
 * 图片和gif,webp展示
 * @constructor
 */
class ImagePreviewView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AbsPreview(context, attrs, defStyle) {
    private val binding: ViewPreviewImageBinding
    init {
        // Inflating with this view as the root attaches the layout's children, which bind then
        // looks up.
        LayoutInflater.from(context).inflate(R.layout.view_preview_image, this)
        binding = ViewPreviewImageBinding.bind(this)
    }

    override fun showPreview(info: BeanPreview) {
        binding.qivImage.loadImage(url = info.url)
    }

    /**
     * 空实现
     */
    override fun release() {

    }
}
