/*
 * Inflates the honor medal layout into this view and can restart its SVGA medal animation.
 */
package com.obnetra.gochat.module.mine.ui.widget.medal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.obnetra.gochat.lib.api.arouter.bean.BeanUseMedal
import com.obnetra.gochat.module.mine.databinding.ViewHonorMedalBinding

class CusHonorMedalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Passing this view as parent with attach set to true adds the layout's views directly as
     * children of this ConstraintLayout.
     */
    private val binding: ViewHonorMedalBinding = ViewHonorMedalBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true
    )

    fun loadHonorMedal(medal: BeanUseMedal) {
    }

    /**
     * 重新加载动画
     */
    fun refreshAnimation() {
        // The isAnimating check means repeated calls only start a stopped animation and leave a
        // running one alone instead of restarting it.
        if (!binding.svgaMedal.isAnimating) {
            binding.svgaMedal.startAnimation()
        }
    }

    private fun loadHonorMedalAnimationFromFile(medalFile: String) {
    }
}
