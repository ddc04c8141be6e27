package com.valtador.hlah

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** What a user sees and taps on a screen: the rows a list draws and the words on its controls. */
object Rows {
    /** The texts shown under [view]. */
    fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }

    /** Waits until [list] draws a row that shows [text], and returns that row. */
    fun await(list: RecyclerView, text: String): View {
        var row: View? = null
        SignedIn.until { row = (0 until list.childCount).map(list::getChildAt).firstOrNull { r -> texts(r).any { text in it } }; row != null }
        return row!!
    }

    /** The view under [root] that shows [text], if one does. */
    fun find(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps what shows [text] under [root]: the view itself or the nearest parent that takes taps. */
    fun tap(root: View, text: String) = press(checkNotNull(find(root, text)) { "\"$text\" not shown in ${texts(root)}" })

    /** Taps [view] (or its nearest parent that takes taps; a radio button or switch takes its own) as a user can: only
     *  where it shows with a size. */
    fun press(view: View) {
        check(view.isShown && view.width > 0 && view.height > 0) { "$view is hidden or has no size (${view.width}x${view.height})" }
        var v = view
        while (!v.hasOnClickListeners() && v !is CompoundButton && v.parent is View) v = v.parent as View
        v.performClick()
    }

    /** Long-presses [view] (or its nearest parent that takes long presses) as a user can: only where it shows with a size. */
    fun longPress(view: View) {
        check(view.isShown && view.width > 0 && view.height > 0) { "$view is hidden or has no size (${view.width}x${view.height})" }
        var v = view
        while (!v.isLongClickable && v.parent is View) v = v.parent as View
        v.performLongClick()
    }

    /** The latest toast's text: the app's ToastUtils shows it in a view of its own, a plain toast carries it. */
    fun toast(): String? {
        fun walk(v: View): TextView? = v as? TextView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        val toast = ShadowToast.getLatestToast() ?: return null
        return toast.view?.let { walk(it)?.text?.toString() } ?: ShadowToast.getTextOfLatestToast()
    }

    /** The view of the newest dialog shown over [activity] (by it or by one of its fragments), if one shows. */
    fun dialog(activity: Activity): View? =
        fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance<DialogFragment>().lastOrNull { it.view != null }?.view

    /** The fragments of [fm] and, under each, those of its child manager. */
    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Taps [text] in the dialog shown over [screen], once it shows there. */
    fun choose(screen: Activity, text: String) {
        SignedIn.until { dialog(screen)?.let { find(it, text) } != null }
        tap(dialog(screen)!!, text)
    }

    /** Shows [fragment] as a screen of its own. */
    fun host(fragment: Fragment): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply {
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }
}
