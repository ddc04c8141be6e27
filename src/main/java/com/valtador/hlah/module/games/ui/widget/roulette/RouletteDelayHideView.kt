/*
 * Shows a text and hides it again after a delay: setTextAndShow makes the view visible and posts a
 * runnable on the view that sets it to GONE after delayTime milliseconds.
 */
package com.valtador.hlah.module.games.ui.widget.roulette

import android.content.Context
import android.util.AttributeSet
import com.obnetra.gochat.lib.common.textview.FontTextView

class RouletteDelayHideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FontTextView(context, attrs) {

    private val hideRunnable = Runnable {
        hide()
    }

    fun setTextAndShow(str: String, delayTime: Long = 2000L) {
        text = str
        visibility = VISIBLE

        // Removing the pending hide first restarts the countdown, so a second call within the
        // delay keeps the new text up for its full delay.
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, delayTime)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A hide still queued at detach is removed so it does not run after the view has left the
        // window.
        removeCallbacks(hideRunnable)
    }


    private fun hide() {
        visibility = GONE
    }
}
