/*
 * The caller's adapter is wrapped in ReversingAdapter only when the default locale is RTL at
 * setAdapter time. With no wrapper set, reverse() returns its input, so the same calls work
 * unchanged in LTR. Positions cross the boundary through reverse(): setCurrentItem and
 * getCurrentItem convert them, and listeners are wrapped in ReversingListener. The listeners map
 * remembers each wrapper so removal can find it. The wrapper keeps its count in step with the
 * delegate through a DataSetObserver, and getAdapter returns the caller's adapter, not the
 * wrapper.
 */
package com.obnetra.gochat.lib.common.widget.viewpager

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.util.Locale

/**
 * A ViewPager that runs right to left under an RTL locale: page 0 sits on the right and swiping
 * left goes back. Callers keep working with their own positions; the pager reverses them on the
 * way in and out (adapter, current item and page change callbacks).
 */
open class RtlViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private val listeners = HashMap<OnPageChangeListener, ReversingListener>()
    private var reversingAdapter: ReversingAdapter? = null

    private val isRtl: Boolean
        get() = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL

    override fun setAdapter(adapter: PagerAdapter?) {
        // The old wrapper stops observing its delegate before being replaced, so a dropped adapter
        // no longer drives this pager.
        reversingAdapter?.detach()
        if (adapter != null && isRtl) {
            val reversing = ReversingAdapter(adapter)
            reversingAdapter = reversing
            super.setAdapter(reversing)
            // Raw position count-1 maps to the caller's page 0, so starting there shows page 0
            // first.
            super.setCurrentItem(reversing.count - 1, false)
        } else {
            reversingAdapter = null
            super.setAdapter(adapter)
        }
    }

    override fun getAdapter(): PagerAdapter? = reversingAdapter?.delegate ?: super.getAdapter()

    override fun getCurrentItem(): Int = reverse(super.getCurrentItem())

    /** The current item in the pager's own order (not reversed). */
    protected fun getCurrentItemRaw(): Int = super.getCurrentItem()

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(reverse(item))
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(reverse(item), smoothScroll)
    }

    override fun addOnPageChangeListener(listener: OnPageChangeListener) {
        val reversing = ReversingListener(listener)
        listeners[listener] = reversing
        super.addOnPageChangeListener(reversing)
    }

    override fun removeOnPageChangeListener(listener: OnPageChangeListener) {
        val reversing = listeners.remove(listener)
        // A listener that was not added through this class is removed as given.
        super.removeOnPageChangeListener(reversing ?: listener)
    }

    override fun clearOnPageChangeListeners() {
        listeners.clear()
        super.clearOnPageChangeListeners()
    }

    @Deprecated("Deprecated in Java")
    override fun setOnPageChangeListener(listener: OnPageChangeListener?) {
        @Suppress("DEPRECATION")
        super.setOnPageChangeListener(listener?.let { ReversingListener(it) })
    }

    /** Maps a caller's position to the pager's and back; the same in both directions. */
    private fun reverse(position: Int): Int {
        val adapter = reversingAdapter ?: return position
        val count = adapter.count
        // With 3 pages, 0 maps to 2 and 2 to 0, and applying it twice returns the input. An empty
        // adapter leaves positions unchanged.
        return if (count == 0) position else count - 1 - position
    }

    private inner class ReversingListener(private val listener: OnPageChangeListener) : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (reversingAdapter == null) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels)
                return
            }
            // Page p with offset f in the pager is the caller's page (count-1-p) moving back by f.
            val width = width
            var logical = reverse(position)
            var offset = positionOffset
            var offsetPixels = positionOffsetPixels
            // With 3 pages, raw page 1 at offset 0.25 lies between raw pages 1 and 2, which are
            // caller pages 1 and 0. The caller therefore sees page 0 at offset 0.75, and
            // offsetPixels becomes width minus the raw pixels.
            if (positionOffset > 0f) {
                logical -= 1
                offset = 1f - positionOffset
                offsetPixels = width - positionOffsetPixels
            }
            listener.onPageScrolled(logical.coerceAtLeast(0), offset, offsetPixels)
        }

        override fun onPageSelected(position: Int) {
            listener.onPageSelected(reverse(position))
        }

        override fun onPageScrollStateChanged(state: Int) {
            listener.onPageScrollStateChanged(state)
        }
    }

    /**
     * Shows the caller's adapter in reverse order and follows its data changes.
     */
    private inner class ReversingAdapter(val delegate: PagerAdapter) : PagerAdapter() {
        /**
         * The count is cached and updated only in onChanged, right before notifyDataSetChanged.
         * The count ViewPager sees therefore changes only together with a notification.
         */
        private var lastCount = delegate.count
        private val observer = object : DataSetObserver() {
            override fun onChanged() {
                // The caller's current item is read while the old count still applies, because
                // reverse() uses lastCount. It is then clamped to the new range and reselected, so
                // the same caller page stays shown. For example, caller page 1 of 3 sits at raw
                // position 1, and after growing to 5 pages it moves to raw position 3.
                val current = currentItem
                lastCount = delegate.count
                notifyDataSetChanged()
                if (lastCount > 0) super@RtlViewPager.setCurrentItem(reverse(current.coerceIn(0, lastCount - 1)), false)
            }
        }

        init {
            delegate.registerDataSetObserver(observer)
        }

        fun detach() {
            delegate.unregisterDataSetObserver(observer)
        }

        private fun flip(position: Int) = count - 1 - position

        override fun getCount(): Int = lastCount

        override fun isViewFromObject(view: View, `object`: Any): Boolean = delegate.isViewFromObject(view, `object`)

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            delegate.instantiateItem(container, flip(position))

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            delegate.destroyItem(container, flip(position), `object`)
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            delegate.setPrimaryItem(container, flip(position), `object`)
        }

        override fun startUpdate(container: ViewGroup) = delegate.startUpdate(container)

        override fun finishUpdate(container: ViewGroup) = delegate.finishUpdate(container)

        override fun getItemPosition(`object`: Any): Int {
            val position = delegate.getItemPosition(`object`)
            // Negative results are the POSITION_UNCHANGED and POSITION_NONE markers and pass
            // through unchanged; real positions are flipped.
            return if (position < 0) position else flip(position)
        }

        override fun getPageTitle(position: Int): CharSequence? = delegate.getPageTitle(flip(position))

        override fun getPageWidth(position: Int): Float = delegate.getPageWidth(flip(position))
    }
}
