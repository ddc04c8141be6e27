/*
 * Wraps a Banner together with a thin progress bar that marks the selected page. The constructor
 * inflates and binds the layout, raises the indicator 46dp above the bottom, and registers one
 * internal page listener on the banner. That listener passes every callback on to the single
 * external listener, if one is set, and also moves the bar when a page is selected. setDatas hands
 * the items to the banner and shows the bar only when there are two or more.
 */
package com.youth.banner.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.blankj.utilcode.util.SizeUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.utils.dpx
import com.youth.banner.Banner
import com.youth.banner.R
import com.youth.banner.databinding.ViewProgressBannerBinding
import com.youth.banner.listener.OnPageChangeListener

class BannerProgressView<T : Any?>(context: Context, attrs: AttributeSet)
    : RelativeLayout(context, attrs) {

    private val binding: ViewProgressBannerBinding
    /**
     * Holds only one listener: addOnPageChangeListener replaces any earlier one instead of adding
     * to it.
     */
    private var pageChangeListener: OnPageChangeListener? = null;

    init {
        // Inflating into this attaches the layout's views here, so bind(this) can then find them
        // by id.
        LayoutInflater.from(context).inflate(R.layout.view_progress_banner,this)
        binding = ViewProgressBannerBinding.bind(this)
        (binding.flIndicator.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = SizeUtils.dp2px(46F)

        binding.commonBanner.addOnPageChangeListener(object : OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                pageChangeListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                pageChangeListener?.onPageSelected(position)
                adjustIndicator(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                pageChangeListener?.onPageScrollStateChanged(state)
            }
        })
    }

    fun getBanner(): Banner<*, *>{
        return binding.commonBanner
    }

    fun addOnPageChangeListener(listener: OnPageChangeListener){
        this.pageChangeListener = listener;
    }

    fun setDatas(datas: List<T>){
        binding.commonBanner.setDatas(datas)
        if (datas.isEmpty() || datas.size == 1){
            binding.flIndicator.gone()
        } else {
            binding.flIndicator.visible()
            adjustIndicator(0)
        }
    }

    private fun adjustIndicator(curIndex: Int){
        val layoutParams = binding.vBanIndex.layoutParams as FrameLayout.LayoutParams
        // The bar is one realCount-th of a 60dp track wide, and its start margin is curIndex such
        // widths plus 1dp. For example, if 60dp is 180px and realCount is 4, the bar is 45px wide,
        // and page 2 starts at 90px plus 1dp.
        layoutParams.width = (1F / binding.commonBanner.realCount *  SizeUtils.dp2px(60F)).toInt()
        layoutParams.marginStart =
            (curIndex.toFloat() / binding.commonBanner.realCount *  SizeUtils.dp2px(60F)).toInt() +
                1.dpx
        // Setting layoutParams again makes the view lay itself out anew, so the new width and
        // margin take effect.
        binding.vBanIndex.layoutParams = layoutParams
    }
}
