/*
 * Builds a row of dot images, one per page, in the inflated layout's container and tracks which
 * dot shows the selected drawable. addAllPoint must run first, because it rebuilds the row and
 * fills imageViews, and setSelected reads imageViews to swap drawables. With zero or one page the
 * root and container are hidden and imageViews stays empty, so any later setSelected call only
 * logs and returns.
 */
package com.valtador.game.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.utils.dpx
import com.tencent.mars.xlog.Mloger
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.ViewPk2IndicatorBinding

class Pk2IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    val binding = ViewPk2IndicatorBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Dots are kept in the order they are added to llContainer, so an index here is the page
     * position.
     */
    val imageViews = arrayListOf<ImageView>()

    init {
        // Children may draw outside this view's bounds.
        clipChildren = false
    }

    fun addAllPoint(size: Int) {
        // Clearing both the container and imageViews keeps them in step when the method is called
        // again with a new size.
        binding.llContainer.removeAllViews()
        imageViews.clear()
        // Size 0 or 1 hides the indicator and returns. Size 3 shows it and adds three dots.
        if (size <= 1) {
            binding.flRoot.gone()
            binding.llContainer.gone()
            return
        } else {
            binding.flRoot.visible()
            binding.llContainer.visible()
        }
        for (i in 0 until size) {
            val imageView = ImageView(context)
            // The first dot starts as the selected one.
            if (i == 0) {
                imageView.setImageResource(R.drawable.icon_pk2_indicator_selected_point)
            } else {
                imageView.setImageResource(R.drawable.icon_pk2_indicator_unselected_point)
            }
            // The first dot's start margin is 4 and every other dot's is 2, so the leading gap is
            // wider than the gaps between dots.
            val marginStart = if (i == 0) 4.dpx() else 2.dpx()
            val layoutParams =
                LinearLayout.LayoutParams(IndicatorSize.dpx(), IndicatorSize.dpx()).apply {
                    setMarginStart(marginStart)
                    gravity = Gravity.CENTER_VERTICAL
                }
            imageView.layoutParams = layoutParams
            imageViews.add(imageView)
            binding.llContainer.addView(imageView)
        }
    }

    fun setSelected(pos: Int) {
        // An index past the last dot, or any index while the list is empty (after size <= 1), is
        // logged and ignored.
        if (pos >= imageViews.size || imageViews.size == 0) {
            Mloger.e("pk2 indicator selected pos is out of range $pos")
            return
        }
        // Every dot is reset before one is marked, so only pos shows the selected drawable.
        imageViews.forEach {
            it.setImageResource(R.drawable.icon_pk2_indicator_unselected_point)
        }
        imageViews[pos].setImageResource(R.drawable.icon_pk2_indicator_selected_point)
    }

    private companion object {
        /**
         * Width and height of each dot, passed through dpx.
         */
        const val IndicatorSize = 12
    }
}
