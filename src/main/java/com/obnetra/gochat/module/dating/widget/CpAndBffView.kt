/*
 * A RelativeLayout that shows CP/BFF ranking entries in a vertical list over a background frame,
 * and rotates through them. setData loads the adapter, picks the background from the first entry
 * and posts a delayed MSG_TYPE_PLAY to MHandler. MHandler then moves one entry forward on each
 * tick and re-posts itself every 10 s. stop, restart and onDetachedFromWindow remove or re-post
 * that message. Tapping the background calls AroHelper.Mine.goRelationshipRankActivity.
 */
package com.obnetra.gochat.module.dating.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.bean.CpAndBffBean
import com.obnetra.gochat.module.dating.databinding.ViewCpAndBffBinding

class CpAndBffView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    val binding = ViewCpAndBffBinding.inflate(LayoutInflater.from(context), this, true)
    private val mAdapter by lazy {
        CpAndBffAdapter()
    }

    /**
     * Set once in init and never replaced; it drives the rotation and holds only weak references
     * to the views and the adapter.
     */
    private var animHandler: MHandler? = null

    init {
        // With no animator, the full list replacements made through notifyDataSetChanged here and
        // in MHandler run no item animations.
        binding.rvList.itemAnimator = null

        binding.rvList.adapter = mAdapter
        binding.rvList.layoutManager = SlowLinearLayout(context, RecyclerView.VERTICAL, false)
        // MHandler gets the same adapter instance that rvList uses, so its weak adapter and
        // rvList.adapter refer to one object.
        animHandler = MHandler(context, binding.rvList, binding.flBg, mAdapter)

        binding.flBg.setOnDebouncedClickListener { AroHelper.Mine.goRelationshipRankActivity() }

    }

    fun setData(data: List<CpAndBffBean<ArrayList<BeanUserInfo>>>) {
        if (data.isEmpty()) {
            showEmpty()
            return
        }

        // The first entry's type sets the starting background, matching the item that MHandler
        // marks on its first tick.
        changeBackground(data[0].type, binding.flBg)
        binding.rvList.visible()
        mAdapter.data?.clear()
        // Example: for entries A and B, the list becomes A, B and then 100 copies alternating A,
        // B, A, B…, 102 items in all. Each copy has scrolled reset to false, so the rotation can
        // keep moving down instead of wrapping after two ticks.
        if (data.size == 2) { // 只有两条数据的时候才需要扩大 list 滚动
            val originalList = data.toMutableList()
            for (i in 0 until 100) {
                val temp = data[i % 2].copy()
                temp.scrolled = false
                originalList.add(temp)
            }
            mAdapter.setList(originalList)
        } else {
            mAdapter.setList(data)
        }
        mAdapter.notifyDataSetChanged()
        binding.rvList.scrollToPosition(0)
        // The first rotation tick fires after 10 s.
        animHandler?.obtainMessage()?.also {
            it.what = MHandler.MSG_TYPE_PLAY
            animHandler?.sendMessageDelayed(it, 10000)
        }
    }

    /**
     * Shows one default bean and the unrotated CP background. No tick is posted here, so nothing
     * rotates until restart or setData.
     */
    fun showEmpty() {
        binding.rvList.visible()
        val list = arrayListOf(CpAndBffBean<ArrayList<BeanUserInfo>>())
        mAdapter.data?.clear()
        mAdapter.setList(list)
        mAdapter.notifyDataSetChanged()
        binding.flBg.setBackgroundResource(R.drawable.icon_cp_rank_bg)
    }

    fun stop() {
        // When the adapter has no items, the call does nothing.
        if (!mAdapter.data.isNullOrEmpty()) {
            animHandler?.removeMessages(MHandler.MSG_TYPE_PLAY)
        }
    }

    fun restart() {
        if (!mAdapter.data.isNullOrEmpty()) {
            // The post is skipped while the adapter is empty. Any tick already pending is removed
            // by MHandler before it re-posts, so only one chain keeps running.
            animHandler?.obtainMessage()?.also {
                it.what = MHandler.MSG_TYPE_PLAY
                animHandler?.sendMessageDelayed(it, 10000)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once this is removed, no tick fires after detach until restart or setData posts another.
        animHandler?.removeMessages(MHandler.MSG_TYPE_PLAY)
    }
}

/**
 * TYPE_BFF picks the BFF background and every other type falls back to CP. Under RTL the rotated
 * variant is used.
 */
internal fun changeBackground(
    type: Int,
    titleView: FrameLayout,
) {
    titleView.setBackgroundResource(
        when (type) {
            CpAndBffBean.TYPE_BFF -> {
                if (!LanguageHelper.isRtl()) R.drawable.icon_bff_rank_bg
                else R.drawable.icon_bff_rank_bg_rotated
            }

            else -> {
                if (!LanguageHelper.isRtl()) R.drawable.icon_cp_rank_bg
                else R.drawable.icon_cp_rank_bg_rotated
            }

        })
}
