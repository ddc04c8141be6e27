/*
 * Shows either a numeric badge or a single red dot, never both: a positive badgeCount hides the
 * dot, otherwise the dot follows hasRedDot. Each setter stores its value and re-runs render, so
 * the last assignment of either property decides what is shown.
 */
package com.obnetra.gochat.lib.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obnetra.gochat.lib.common.databinding.CommonDotBellLayoutBinding
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone

class CommonDotBellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with attachToParent true, so the layout's children sit inside this frame before
     * init calls render.
     */
    private val binding = CommonDotBellLayoutBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)

    var hasRedDot = false
        set(value) {
            field = value
            render()
        }
    var badgeCount = 0
        set(value) {
            field = value
            render()
        }

    init {
        if (!isInEditMode) {
            render()
        }
    }

    private fun render(){

        // Counts from 1 to 99 show as digits; for example, 150 takes the second branch and shows
        // 99+. A zero or negative count falls to the else branch, where only hasRedDot matters.
        if (badgeCount > 0) {
            binding.qmuiSingleDot.gone()
            binding.tvOfficialBadge.visible()
            when(badgeCount){
                in 1..99-> {
                    binding.tvOfficialBadge.visible()
                    binding.tvOfficialBadge.text = "${badgeCount}"
                }
                in 100..Int.MAX_VALUE -> {
                    binding.tvOfficialBadge.visible()
                    binding.tvOfficialBadge.text = "\u202a99+"
                }
            }
        }else{
            binding.tvOfficialBadge.gone()
            binding.qmuiSingleDot.visibleOrGone(hasRedDot)
        }

    }
}
