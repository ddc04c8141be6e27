/*
 * Wraps a Banner carousel with a bar indicator that is inflated from a layout. setData gives the
 * Banner a copied list and registers the lifecycle owner with it. It shows the indicator only when
 * there are two or more items. A page-change listener calls adjustIndicator on every page
 * selection, so the bar slides along a 60dp track. Both paths share bannerSize, which setData
 * writes and adjustIndicator divides by.
 */
package com.youth.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SizeUtils
import com.obnetra.gochat.lib.api.arouter.bean.Banner as BannerBean
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.utils.dpx
import com.youth.banner.adapter.CommonBannerAdapter
import com.youth.banner.listener.OnPageChangeListener

class CommonBannerView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private lateinit var bannerView: Banner<BannerBean, CommonBannerAdapter>
    private lateinit var bannerIndicator: FrameLayout
    private lateinit var viewBannerIndex: View

    /**
     * Item count from the last setData; it sets both the bar's width and its offset.
     */
    private var bannerSize = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_common_banner, this)
        bannerView = findViewById(R.id.common_banner)
        bannerIndicator = findViewById(R.id.fl_indicator)
        viewBannerIndex = findViewById(R.id.v_ban_index)

        val adapter = CommonBannerAdapter()
        bannerView.setAdapter(adapter)
        // Only page selection matters here; the scroll callbacks are left empty.
        bannerView.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                adjustIndicator(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    fun setData(bannerList: List<BannerBean>, lifecycleOwner: LifecycleOwner) {
        // Copies into a new mutable list so the Banner holds its own list rather than the
        // caller's.
        val data: MutableList<BannerBean> = ArrayList()
        data.addAll(bannerList)

        bannerView.addBannerLifecycleObserver(lifecycleOwner)
        bannerView.setDatas(data)
        bannerSize = data.size

        // With zero or one item there is nothing to page through, so the bar is hidden. Otherwise
        // the bar is placed at index 0 to match the first page.
        if (bannerSize <= 1) {
            bannerIndicator.gone()
        } else {
            bannerIndicator.visible()
            adjustIndicator(0)
        }
    }

    /** Sizes and moves the indicator bar to cover the current page's share of a 60dp track. */
    private fun adjustIndicator(curIndex: Int) {
        val params = viewBannerIndex.layoutParams as LayoutParams
        // Each page gets an equal slice of the 60dp track, for example 4 items give a 15dp bar.
        params.width = (1F / bannerSize * SizeUtils.dp2px(60F)).toInt()
        // The offset is the page's share of the track plus 1dp. With 4 items, index 2 starts at
        // 30dp + 1dp = 31dp.
        params.marginStart =
            (curIndex.toFloat() / bannerSize * SizeUtils.dp2px(60F)).toInt() + dpx(
                1
            )
        viewBannerIndex.layoutParams = params
    }
}
