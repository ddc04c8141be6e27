/*
 * Strategy for one input mode of a view T: showState applies the mode and does nothing by default,
 * and the keyboard callbacks resize a root view.
 */
package com.obnetra.gochat.lib.common.widget.inputview

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.tencent.mars.xlog.Mloger

interface IInputState<T : View> {
    fun showState(chatInput: T) {
    }

    fun afterKeyboardShow(chatInput: T, root: View?) {
        if (root != null) {
            val rect = Rect()
            val lp = root.layoutParams
            root.getWindowVisibleDisplayFrame(rect)
            // Ending the root at the bottom of the visible window frame keeps its content above
            // the soft keyboard.
            lp.height = rect.bottom
            root.layoutParams = lp
        }
    }

    fun afterKeyboardHide(chatInput: T, root: View?) {
        if (root != null) {
            val rect = Rect()
            val lp = root.layoutParams
            root.getWindowVisibleDisplayFrame(rect)
        Mloger.d(rect.bottom.toString())
            // The same resize on hide lets the root grow back once the visible frame reaches lower
            // again.
            lp.height = rect.bottom
            root.layoutParams = lp
        }
    }

}
