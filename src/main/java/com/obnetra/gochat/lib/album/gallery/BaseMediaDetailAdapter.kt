/*
 * Builds each ViewPager page in code when it is needed: a FrameLayout holding a full-size
 * PhotoView, into which Glide loads the item's image. The pager's current page is taken from
 * setPrimaryItem and exposed as primaryItem. Every page is reported as changed, so a data refresh
 * rebuilds all of them. Taps go to the listener set through setVideoPlayerListener.
 */
package com.obnetra.gochat.lib.album.gallery

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.obnetra.gochat.lib.album.lib.photoview.PhotoView
import com.obnetra.gochat.lib.tool.R

/**
 * Pages of the gallery: each item's media (a path or url) shown in a zoomable picture. The page
 * is tagged R.id.cl_picture and its picture R.id.pic_photoview, which the activity reads to let
 * a zoomed picture keep the swipe gesture. A long press reports the item.
 */
open class BaseMediaDetailAdapter<T : BaseBeanMedia>(
    protected val context: Context,
    protected val mediaList: List<T>
) : PagerAdapter() {
    /**
     * Set by setPrimaryItem; it stays null until the pager has chosen a current page.
     */
    private var mCurrentView: View? = null
    private var videoPlayerListener: (() -> Unit)? = null
    private var videoThumbListener: (() -> Unit)? = null
    private var videoLongClickListener: ((T) -> Unit)? = null

    val primaryItem: View?
        get() = mCurrentView

    override fun getCount(): Int = mediaList.size

    /**
     * Each page view is returned as its own key object, so an identity comparison is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val data = mediaList[position]
        val page = FrameLayout(container.context).apply { id = R.id.cl_picture }
        val photoView = PhotoView(container.context).apply { id = R.id.pic_photoview }
        page.addView(photoView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // nowImg is used when it is non-empty; otherwise the toString() of media is passed to
        // Glide.
        val url = data.nowImg.ifEmpty { data.media.toString() }
        Glide.with(container.context).load(url).into(photoView)
        photoView.setOnClickListener { videoPlayerListener?.invoke() }
        photoView.setOnLongClickListener {
            videoLongClickListener?.invoke(data)
            // Returning true consumes the long press, so no click follows it.
            true
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key object is the page view itself, so it can be removed directly.
        container.removeView(`object` as View)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // The as? cast yields null for a non-View key instead of throwing.
        mCurrentView = `object` as? View
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, reloading each
     * image.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    fun onConfigurationChanged(newConfig: Configuration) {}

    fun setVideoPlayerListener(videoPlayerListener: () -> Unit) {
        this.videoPlayerListener = videoPlayerListener
    }

    fun setVideoThumbListener(videoThumbListener: () -> Unit) {
        this.videoThumbListener = videoThumbListener
    }

    fun setVideoLongClickListener(videoLongClickListener: (T) -> Unit) {
        this.videoLongClickListener = videoLongClickListener
    }
}
