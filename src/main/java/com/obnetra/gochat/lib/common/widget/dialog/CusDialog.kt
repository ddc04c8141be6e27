/*
 * Dialog that hides the soft keyboard on cancel and, when a window decor view exists, waits 200 ms
 * before actually cancelling.
 */
package com.obnetra.gochat.lib.common.widget.dialog

import android.app.Dialog
import android.content.Context
import com.blankj.utilcode.util.KeyboardUtils

class CusDialog constructor(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {
    override fun cancel() {
        KeyboardUtils.hideSoftInput(window);
        window?.run {
            decorView?.run {
                // Returning here skips the immediate cancel below, which runs only when there is
                // no window or decor view.
                postDelayed({ super.cancel() }, 200)
                return
            }
        }
        super.cancel()
    }
}
