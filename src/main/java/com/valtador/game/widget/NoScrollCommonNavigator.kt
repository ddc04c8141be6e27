package com.valtador.game.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * A CommonNavigator whose row of titles cannot be dragged sideways. Taps still reach the titles,
 * and selecting a title still brings it into view.
 */
class NoScrollCommonNavigator(context: Context) : CommonNavigator(context) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The navigator rebuilds its scroll row whenever the adapter changes, so the listener is
        // set on whichever row is current. A drag is swallowed before the row can scroll.
        (getChildAt(0) as? HorizontalScrollView)?.setOnTouchListener { _, event ->
            event.actionMasked == MotionEvent.ACTION_MOVE
        }
    }
}
