package com.obnetra.gochat.lib.common.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A pager inside a bottom sheet. The sheet looks for its scrolling child among the pager's
 * children in order, so the current page is answered first; otherwise the sheet would follow
 * whichever page happened to be added first.
 */
class BottomSheetViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RtlViewPager(context, attrs) {

    override fun getChildAt(index: Int): View? {
        val current = currentPageView()
        if (current == null || index < 0 || index >= childCount) return super.getChildAt(index)
        if (index == 0) return current
        val realIndex = indexOfChild(current)
        // The current page moved to 0, so the children before it move down by one.
        return if (index <= realIndex) super.getChildAt(index - 1) else super.getChildAt(index)
    }

    private fun currentPageView(): View? {
        val item = getCurrentItemRaw()
        for (i in 0 until childCount) {
            val child = super.getChildAt(i)
            val lp = child.layoutParams as? LayoutParams ?: continue
            if (!lp.isDecor && pagePositionOf(child) == item) return child
        }
        return null
    }

    /** The page position of a child, read from the order ViewPager keeps its page views in. */
    private fun pagePositionOf(child: View): Int {
        val positionField = runCatching {
            LayoutParams::class.java.getDeclaredField("position").apply { isAccessible = true }
        }.getOrNull() ?: return -1
        return positionField.getInt(child.layoutParams)
    }
}
