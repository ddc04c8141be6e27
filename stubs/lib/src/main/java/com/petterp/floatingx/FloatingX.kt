// Stand-in for FloatingX (com.petterp.floatingx), written from the app's callers.
// The float is the helper's layout added over an activity's content at its gravity and edge distances; it does not follow
// the user from activity to activity on its own, and it is not draggable.
package com.petterp.floatingx

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.petterp.floatingx.assist.helper.AppHelper

object FloatingX {
    private var helper: AppHelper? = null
    private val control = FxControl()

    /** A float's view, for looking up its children. */
    class FxViewHolder(val itemView: View) {
        fun <T : View> getView(id: Int): T = itemView.requireViewById<T>(id)
    }

    class FxControl internal constructor() {
        private var view: View? = null

        fun isShow(): Boolean = view?.let { it.parent != null && it.visibility == View.VISIBLE } ?: false

        /** Shows the float over [activity]'s content, unless the activity's class is black-listed. */
        fun show(activity: Activity?) {
            val h = helper ?: return
            if (activity == null || h.blackList.contains(activity.javaClass)) return
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
            val v = view ?: LayoutInflater.from(activity).inflate(h.layoutId, content, false).also { view = it }
            (v.parent as? ViewGroup)?.removeView(v)
            val lp = FrameLayout.LayoutParams(
                v.layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                v.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                h.gravity.value
            )
            lp.setMargins(h.assistLeft.toInt(), h.assistTop.toInt(), h.assistRight.toInt(), h.assistBottom.toInt())
            content.addView(v, lp)
            v.visibility = View.VISIBLE
        }

        fun hide() {
            val v = view ?: return
            (v.parent as? ViewGroup)?.removeView(v)
        }

        /** Runs [block] on the float's view, once it has been made by show(). */
        fun updateViewContent(block: (FxViewHolder) -> Unit) {
            view?.let { block(FxViewHolder(it)) }
        }
    }

    @JvmStatic
    fun install(helper: AppHelper): FxControl {
        this.helper = helper
        return control
    }

    @JvmStatic
    fun control(): FxControl = control
}
