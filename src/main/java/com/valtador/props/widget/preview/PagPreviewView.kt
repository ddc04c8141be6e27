/*
 * Plays a PAG prop preview loaded from the file at info.path and repeats it without end until
 * release stops it. For join-room previews, the text of the first text layer is cleared before the
 * file is handed to the view.
 */
package com.valtador.props.widget.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.valtador.props.R
import com.valtador.props.bean.BeanPreview
import com.valtador.props.databinding.ViewPreviewPagBinding
import org.libpag.PAGFile

/**
 * pag 展示
 *
 * @constructor
 *
 * @param context
 * @param attrs
 * @param defStyle
 */
class PagPreviewView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AbsPreview(context, attrs, defStyle) {
    private val binding: ViewPreviewPagBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_preview_pag, this)
        binding = ViewPreviewPagBinding.bind(this)
    }

    override fun showPreview(info: BeanPreview) {

        // Load returns null when the file can't be read. That null skips the text step and is
        // assigned to composition as is.
        val filePath = PAGFile.Load(info.path)

        if (isAdmission() && filePath != null) {
            //入场动画 替换文字
            //1.先获取pagfile中需要替换的pagtextlayer
            //2.pagtextlayer的text字段,里面有文字/颜色/大小等属性
            //3.替换完相应的属性之后,再调用下面的方法
            val textData = filePath.getTextData(0)?.apply {
                this.text = ""
            }
            filePath.replaceText(
                0, textData
            )
        }
        binding.pagView.composition = filePath
        // In PAGView, a repeat count of 0 means the animation repeats forever.
        binding.pagView.setRepeatCount(0)
        binding.pagView.play()
    }

    /**
     * 是否入场动画
     *
     * @return
     */
    private fun isAdmission(): Boolean {
        return info?.previewType == PropType.it2_1_joinRoom.type
    }


    override fun release() {
        // Frees the view's cached frames, then stops playback.
        binding.pagView.freeCache()
        binding.pagView.stop()
    }
}
