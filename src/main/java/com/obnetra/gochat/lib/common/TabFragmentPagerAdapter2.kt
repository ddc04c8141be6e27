/*
 * Same tag-driven paging and position cache as TabFragmentPagerAdapter, but built on
 * FragmentStatePagerAdapter. Because destroyItem does not call super, that class's removal and
 * state saving on destroy never run. Every fragment instantiated here therefore stays registered
 * in this SparseArray for getFragment.
 */
package com.obnetra.gochat.lib.common

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class TabFragmentPagerAdapter2(
    fm: FragmentManager,
    val tags: Array<String>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * count reads tags, which is already set because constructor properties initialize before this
     * one.
     */
    private var fragments: SparseArray<Fragment>? = SparseArray(count)


    final override fun getCount(): Int {
        return tags.size
    }

    override fun getItem(position: Int): Fragment {
        return getTabItem(position)
    }

    abstract fun getTabItem(position: Int): Fragment

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val obj = super.instantiateItem(container, position) as Fragment
        fragments?.put(position, obj)
        return obj
    }

    open fun getFragment(position: Int): Fragment? {
        return fragments?.get(position)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Pages are kept alive; nothing is destroyed here.
    }


}
