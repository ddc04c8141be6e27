/*
 * A RecyclerView with overscroll effects turned off whose horizontal fade shows only on the end
 * side: the right edge in left-to-right layouts and the left edge in right-to-left ones.
 */
package com.valtador.gift.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.obnetra.gochat.lib.base.utils.LanguageHelper

class GiftUserRecycleView constructor(context: Context, attrs: AttributeSet?) : androidx.recyclerview.widget.RecyclerView(context, attrs) {


    init {
        overScrollMode = OVER_SCROLL_NEVER
        isHorizontalFadingEdgeEnabled =true

    }

    /**
     * Returning 0 suppresses the fade on that side.
     */
    override fun getLeftFadingEdgeStrength(): Float {
        return if(LanguageHelper.isRtl()){
            super.getLeftFadingEdgeStrength()
        }else{
            0f
        }
    }

    override fun getRightFadingEdgeStrength(): Float {
        return if(LanguageHelper.isRtl()){
            0f
        }else{
            super.getRightFadingEdgeStrength()

        }
    }
}
