/*
 * Backs a ViewPager with one fragment per tag: the tags array fixes the page count, and the
 * subclass builds each page in getTabItem. instantiateItem stores every fragment it returns by
 * position, so getFragment can reach it later. A position that was never instantiated gives null.
 * Only the current page is resumed.
 */
package com.obnetra.gochat.lib.common

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

abstract class TabFragmentPagerAdapter(
    fm: FragmentManager,
    val tags: Array<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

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
