/*
 * Plays a Lottie prop preview from a local JSON file. showPreview opens info.path and parses the
 * file asynchronously. On success it sets the composition and starts playback; if opening or
 * parsing fails, the error is only logged. For join-room previews, the placeholder text is
 * replaced with an empty string first, based on the info that setData stored.
 */
package com.valtador.props.widget.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.airbnb.lottie.LottieCompositionFactory
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.common.replaceText
import com.tencent.mars.xlog.Mloger
import com.valtador.props.R
import com.valtador.props.bean.BeanPreview
import com.valtador.props.databinding.ViewPreviewLottieBinding
import java.io.FileInputStream

/**
 * Lottie 展示
 * @constructor
 */
class LottiePreviewView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AbsPreview(context, attrs, defStyle) {
    private val binding: ViewPreviewLottieBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_preview_lottie, this)
        binding = ViewPreviewLottieBinding.bind(this)
    }

    override fun showPreview(info: BeanPreview) {
        // A missing or unreadable path ends showPreview here, and the previous animation stays in
        // place.
        val stream = try {
            FileInputStream(info.path)
        } catch (e: Exception) {
            Mloger.e("json   加载文件异常")
            return
        }
        LottieCompositionFactory.fromJsonInputStream(
            stream, info.path
        )
            .addFailureListener {
                Mloger.e("json   加载文件异常")
            }
            .addListener {
                // isAdmission reads info, so this depends on setData having set info before
                // showPreview runs.
                if (isAdmission()) {
                    //入场动画 替换文字
                    with(binding) {
                        lavPreview.replaceText(
                            "昵称替换" to ""
                        )
                    }

                }

                binding.lavPreview.setComposition(it)
                binding.lavPreview.playAnimation()
            }
    }

    /**
     * 空实现
     */
    override fun release() {
    }

    /**
     * 是否入场动画
     *
     * @return
     */
    private fun isAdmission(): Boolean {
        return info?.previewType == PropType.it2_1_joinRoom.type
    }
}
