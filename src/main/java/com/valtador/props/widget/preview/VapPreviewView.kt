/*
 * Plays a VAP mp4 prop preview from a local file. The loop count is set once at construction, so
 * every later startPlay repeats up to Int.MAX_VALUE times. release stops playback and clears any
 * view animation.
 */
package com.valtador.props.widget.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.FileUtils
import com.tencent.mars.xlog.Mloger
import com.valtador.props.R
import com.valtador.props.bean.BeanPreview
import com.valtador.props.databinding.ViewPreviewMp4Binding
import java.io.File

/**
 * VAP mp4展示
 * @constructor
 */
class VapPreviewView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AbsPreview(context, attrs, defStyle) {
    private val binding: ViewPreviewMp4Binding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_preview_mp4, this)
        binding = ViewPreviewMp4Binding.bind(this)
        binding.avPreview.setLoop(Int.MAX_VALUE)
    }

    override fun showPreview(info: BeanPreview) {
        info.path?.let {
            playAnim(it)
        }
    }

    private fun playAnim(filePath: String) {
        val fileFormat = File(filePath)

        // A file that has not been downloaded yet is only logged, and the view stays idle.
        if (FileUtils.isFileExists(fileFormat)) {
            binding.avPreview.startPlay(fileFormat)
        } else
            Mloger.e("要播放文件，但是未成功下载")
    }


    /**
     * 停止播放
     */
    override fun release() {
        binding.avPreview.stopPlay()
        binding.avPreview.clearAnimation()
    }
}
