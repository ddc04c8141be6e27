/*
 * Shows a one-button confirmation dialog whose title, body text, button label, click behaviour and
 * an optional countdown are set through chained setters before it is shown. The setters only store
 * fields, and convertView reads all of them when it binds the views. A click on the confirm button
 * runs the stored listener and then, unless this is turned off, dismisses the dialog, and
 * dismissing also drops the listener.
 */
package com.obnetra.gochat.lib.common.widget.dialog

import android.annotation.SuppressLint
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import com.obnetra.gochat.lib.common.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

 class ConfirmDialog : BaseNiceDialog() {
    private var title: String? = null
    private var content: String? = null
    private var isHtml: Boolean = false
    private var confirm: String? = null
    private var titleScrollbale: Boolean =  false
    private var confirmListener: (() -> Unit)? = null
    /**
     * Countdown length in milliseconds. Only whole seconds count, because convertView divides it
     * by 1000, and 0 means the button is usable at once.
     */
    private var confirmTimer: Long = 0
    /**
     * Whether a confirm click also dismisses the dialog; true by default.
     */
    private var dismiss: Boolean = true
    override fun intLayoutId(): Int = R.layout.dialog_confirm

    @SuppressLint("SetTextI18n")
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        title?.let {
            holder.setText(R.id.tv_title, it)
        }
        val tvContent: TextView = holder.getView(R.id.tv_content)
        val tvTitle: TextView = holder.getView(R.id.tv_title)
        val tvConfirm: TextView = holder.getView(R.id.tv_confirm)
        // If either title or content is missing, both are joined into the title view and the body
        // is hidden. For example, a null title with content "Done" shows "Done" as the title.
        if (title.isNullOrEmpty() || content.isNullOrEmpty()) {
            tvContent.visibility = View.GONE
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = "${title ?: ""}${content ?: ""}"
        } else {
            tvContent.visibility = View.VISIBLE
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title ?: ""
            if (!isHtml)
                tvContent.text = content ?: ""
            else
                tvContent.text = Html.fromHtml(content)
        }

        if (titleScrollbale){
            holder.getView<TextView>(R.id.tv_title)?.movementMethod=ScrollingMovementMethod.getInstance()
        }

        // A value of 5000 gives t = 5, so the button starts disabled at 0.3 alpha and counts 5
        // down to 0. A value from 1 to 999 gives t = 0, which enables the button on the first
        // emission.
        if (confirmTimer != 0L) {
            val t = (confirmTimer / 1000).toInt()
            tvConfirm.isEnabled = false
            tvConfirm.alpha = 0.3f
            // The coroutine holds the button only weakly, so once the view is gone the null-safe
            // calls skip their updates.
            val weakRef = WeakReference(tvConfirm)
            GlobalScope.launch(Dispatchers.Main) {
                // Each value above 0 relabels the button as the label plus the remaining seconds.
                // The final 0 restores full alpha, enables the button and shows the plain label.
                timerClock(t).collect { time ->
                    if (time > 0) {
                        weakRef.get()?.isEnabled = false
                        weakRef.get()?.text = "$confirm(${time}s)"
                    } else {
                        weakRef.get()?.alpha = 1f
                        weakRef.get()?.isEnabled = true
                        weakRef.get()?.text = "$confirm"
                    }

                }
            }
        } else {
            tvConfirm.alpha = 1f
            tvConfirm.isEnabled = true
            confirm?.let {
                holder.setText(R.id.tv_confirm, it)
            }
        }

        holder.setOnClickListener(R.id.tv_confirm) {
            confirmListener?.invoke()
            if (dismiss) dismiss()
        }
    }

    // Counts down from second to 0, emitting one value per second
    private fun timerClock(second: Int): Flow<Int> {
        // For second = 3 this emits 3, 2, 1, 0 and waits one second after each. The button
        // therefore enables about three seconds after binding, and a negative value emits nothing.
        return flow {
            if (second < 0) return@flow
            for (i in 0..second) {
                emit(second - i)
                delay(1000)
            }
        }
    }

    /**
     * Clears the listener first so no later click can run it. It closes with the
     * state-loss-allowing dismissal, so closing after the host's state is saved does not throw.
     */
    override fun dismiss() {
        confirmListener = null
        super.dismissAllowingStateLoss()
    }

    fun setClickDismiss(dismiss: Boolean): ConfirmDialog {
        this.dismiss = dismiss
        return this
    }

    fun setConfirm(confirm: String): ConfirmDialog {
        this.confirm = confirm
        return this
    }

    fun setContent(content: String): ConfirmDialog {
        this.content = content
        return this
    }
    /**
     * Passing true makes convertView render the content through Html.fromHtml instead of as plain
     * text.
     */
    fun setContent(content: String,isHtml: Boolean): ConfirmDialog {
        this.content = content
        this.isHtml=isHtml
        return this
    }

    fun setTitleScrollable(b: Boolean): ConfirmDialog {
        titleScrollbale=b
        return this
    }

    /**
     * Takes milliseconds, so 5000 locks the confirm button for five seconds.
     */
    fun setConfirmTimer(t: Long): ConfirmDialog {
        this.confirmTimer = t
        return this
    }

    fun setTitle(title: String): ConfirmDialog {
        this.title = title
        return this
    }

    fun setConfirmListener(listener: () -> Unit): ConfirmDialog {
        this.confirmListener = WeakReference(listener).get()
        return this
    }

    /**
     * Drops the listener when the dialog is detached, just as dismiss does.
     */
    override fun onDetach() {
        super.onDetach()
        this.confirmListener = null
    }
}
