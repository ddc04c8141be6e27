package com.obnetra.gochat.lib.common.widget.qmui

import android.content.Context
import android.util.AttributeSet
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

/**
 * A ConstraintLayout with QMUI's rounded corners, border and shadow attributes.
 */
class QMUIRoundConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : QMUIConstraintLayout(context, attrs, defStyle)
