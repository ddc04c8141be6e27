package com.obnetra.gochat.lib.common.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Shows fragments as panels in one container of a page. A fragment is added under its class name
 * the first time and only shown and hidden after that; a new instance of a class already there
 * replaces the old one. show() works in the activity's fragment manager, showChild() in the host
 * fragment's child manager (the activity's when the host is an activity). Observing the host's
 * lifecycle drops the host when it is destroyed.
 */
class FragmentHelper(host: Any, @IdRes private val containerId: Int) : DefaultLifecycleObserver {

    private var activity: FragmentActivity? = when (host) {
        is FragmentActivity -> host
        is Fragment -> host.activity
        else -> null
    }
    private var fragment: Fragment? = host as? Fragment

    /** The manager each shown fragment was added to, so hide() finds it again. */
    private val managers = HashMap<String, FragmentManager>()

    fun show(target: Fragment) {
        val manager = activity?.supportFragmentManager ?: fragment?.parentFragmentManager ?: return
        show(manager, target)
    }

    fun showChild(target: Fragment) {
        val manager = fragment?.childFragmentManager ?: activity?.supportFragmentManager ?: return
        show(manager, target)
    }

    private fun show(manager: FragmentManager, target: Fragment) {
        if (manager.isDestroyed || manager.isStateSaved) return
        val tag = target.javaClass.name
        val transaction = manager.beginTransaction()
        val old = manager.findFragmentByTag(tag)
        if (old != null && old !== target) transaction.remove(old)
        if (target.isAdded) transaction.show(target) else transaction.add(containerId, target, tag)
        transaction.commitNowAllowingStateLoss()
        managers[tag] = manager
    }

    fun hide(target: Fragment) {
        val manager = managers[target.javaClass.name] ?: return
        if (manager.isDestroyed || !target.isAdded) return
        manager.beginTransaction().hide(target).commitNowAllowingStateLoss()
    }

    /** Hides the fragment shown under this tag (its class name), if any. */
    fun hide(tag: String) {
        val manager = managers[tag] ?: return
        if (manager.isDestroyed) return
        val target = manager.findFragmentByTag(tag) ?: return
        manager.beginTransaction().hide(target).commitNowAllowingStateLoss()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        managers.clear()
        activity = null
        fragment = null
        owner.lifecycle.removeObserver(this)
    }
}
