/*
 * Caps the scroll view's measured height. onMeasure rewrites the parent's height spec as AT_MOST
 * the smaller of the offered size and maxHeight before NestedScrollView measures. The view
 * therefore wraps short content and stops growing at the cap. Assigning maxHeight lays the view
 * out again.
 */
package com.obnetra.gochat.lib.common.widget.scrollview

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.obnetra.gochat.lib.common.R

/**
 * A NestedScrollView that grows with its content up to maxHeight (attribute, pixels; 0 = no
 * limit) and scrolls beyond it.
 */
class MaxHeightNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : NestedScrollView(context, attrs, defStyle) {
    var maxHeight: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, 0)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (maxHeight > 0) {
            val size = MeasureSpec.getSize(heightMeasureSpec)
            // UNSPECIFIED carries no usable size, so only maxHeight bounds it. Otherwise EXACTLY
            // 800 with maxHeight 500 becomes AT_MOST 500, so a fixed or match_parent height no
            // longer forces full size, and AT_MOST 300 stays 300.
            val limit = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) maxHeight else minOf(size, maxHeight)
            heightSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
