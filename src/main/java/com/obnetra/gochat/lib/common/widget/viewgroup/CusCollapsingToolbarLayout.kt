package com.obnetra.gochat.lib.common.widget.viewgroup

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * A CollapsingToolbarLayout whose scrim change can be followed, e.g. to switch the status bar
 * colours when the header has collapsed.
 */
class CusCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyle) {

    var onScrimsShownListener: ((shown: Boolean) -> Unit)? = null
    private var scrimsShown = false

    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        super.setScrimsShown(shown, animate)
        if (scrimsShown != shown) {
            scrimsShown = shown
            onScrimsShownListener?.invoke(shown)
        }
    }
}
