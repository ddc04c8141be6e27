/*
 * Shows one medal with an optional close button. A local drawable or a server image chosen by
 * level can be the medal. The three image views exclude one another: each setter shows one and
 * hides the other two, so the last call decides what is visible. Close clicks go to a callback
 * stored by setCloseCallback.
 */
package com.obnetra.gochat.module.mine.ui.widget.medal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalLvContent
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.extend.loadLongMedal
import com.obnetra.gochat.lib.imgload.ImgLoaderUtils
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ViewSingleMedalBinding
import com.valtador.props.utils.medal.getLvContent

class SingleMedalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: ViewSingleMedalBinding

    private var mCloseCallback: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_single_medal, this)
        // Binding is done after inflating into this view, so the lookup finds the children that
        // are already attached.
        binding = ViewSingleMedalBinding.bind(this)

        binding.ivClose.setOnDebouncedClickListener {
            // Clicks made before a callback is set do nothing.
            mCloseCallback?.invoke()
        }
    }

    fun setMedalImage(@DrawableRes resId: Int) {
        binding.ivOperate.visible()
        binding.cmvMedal.gone()
        binding.cmvMedalLong.gone()
        binding.ivOperate.setImageResource(resId)
    }

    fun setMedalInfo(medal: BeanMedalsReply, level: Int) {
        binding.ivOperate.gone()

        // The level content may be null, and then a null image reaches the loader below.
        val lvContent: BeanMedalLvContent? = medal.getLvContent(level)

        // A type4 of 1 uses the square medal view. Any other value, such as 0 or 2, uses the long
        // medal view.
        if(medal.type4 == 1) {
            binding.cmvMedal.visible()
            binding.cmvMedalLong.gone()
            binding.cmvMedal.loadImage(lvContent?.imgActive, ossSize = 300)
        } else {
            binding.cmvMedalLong.visible()
            binding.cmvMedal.gone()
            // The URL is resized to 300 only when an image exists; otherwise null is passed on.
            binding.cmvMedalLong.loadLongMedal(lvContent?.imgActive?.let { ImgLoaderUtils.getImageUrlAndQualityAndResize(it, 300) })
        }
    }

    fun setCloseVisible(isShow: Boolean) {
        binding.ivClose.visibleOrGone(isShow)
    }

    fun setCloseCallback(callback: () -> Unit) {
        mCloseCallback = callback
    }
}
