/*
 * Shows a looping ticker of win entries over a playing PAG animation. Each entry is highlighted in
 * turn, the title icon changes to match its msgType, and a tap opens TvWallActivity. setData and
 * addData first drop entries whose msgType fails MyDatingRoomUtils.checkGameIsExit or
 * H5TvType.checkTvWallIsSupport, then fill TvAdapter. The cycle works like this: startAnim asks
 * the adapter, one second later, to start the item at mAnimPosition. The adapter is handed
 * onMarqueeEnd as its end callback, and that callback picks the next entry whose scrolled flag is
 * false. mAnimPosition ties these steps together and lets a stale delayed start be ignored.
 */
package com.obnetra.gochat.module.dating.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.obnetra.gochat.lib.api.arouter.gcenum.H5TvType
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.message.bean.TvItem
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ViewTelevisionViewBinding
import com.obnetra.gochat.module.dating.ui.tv.TvWallActivity
import com.obnetra.gochat.module.dating.utils.MyDatingRoomUtils
import com.tencent.mars.xlog.Mloger
import org.libpag.PAGFile

/**
 * 电视机中奖显示View
 */
class TelevisionView : RelativeLayout {
    private val mAdapter by lazy { TvAdapter() }
    val binding: ViewTelevisionViewBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewTelevisionViewBinding.inflate(LayoutInflater.from(context), this, true)
        //关闭item刷新动画
        binding.rvList.itemAnimator = null
        binding.rvList.adapter = mAdapter
        binding.rvList.layoutManager = SlowLinearLayout(context, LinearLayoutManager.VERTICAL, false)
        binding.flRoot.setOnDebouncedClickListener {
            TvWallActivity.go(context)
        }
        binding.lottieTv.apply {
            // The animation is only loaded here; setData starts it if it is not already playing.
            composition = PAGFile.Load(context.assets, "tv_hlahtop.pag")
            repeatCount = 0
        }
        if (LanguageHelper.isRtl()) {
            binding.lottieTv.scaleX = -1f
        }
    }

    //设置数据
    fun setData(data: ArrayList<TvItem>) {
        if (!binding.lottieTv.isPlaying){
            binding.lottieTv.play()
        }
        Mloger.d("setData before filter: ${data.size}")
        // Both filters remove entries from the caller's own list. If nothing survives, the current
        // list and its running cycle are left untouched.
        data.removeAll { !MyDatingRoomUtils.instance.checkGameIsExit(it.msgType) }//过滤游戏列表没有的游戏
        data.removeAll { !H5TvType.checkTvWallIsSupport(it.msgType) }//过滤电视机目前不支持的游戏
        if (data.isEmpty()) {
            return
        }
        Mloger.d("setData after filter: ${data.size}")
        //先结束上一个动画
        if (!mAdapter.data.isNullOrEmpty()) {
            endAnim()
        }
        // When entries are already showing, the old highlight is ended first and the new list is
        // applied 50 ms later; otherwise it is applied on the next post.
        postDelayed({
            binding.rvList.visible()
            mAnimPosition = 0//重置mAnimPosition
            if (data.size>0){
                data[0].scrolled = true
                changeTitle(data[0].msgType, binding.tvType)
            }
            mAdapter.data.clear()
            mAdapter.setList(data)
            mAdapter.notifyDataSetChanged()
            binding.rvList.scrollToPosition(0)
            startAnim()
        }, if (!mAdapter.data.isNullOrEmpty()) 50 else 0)
    }

    private var mAnimPosition: Int = 0
    private fun startAnim() {
        val _animPosition = mAnimPosition
        postDelayed({
            // If mAnimPosition changed during the one-second wait, for example when onMarqueeEnd
            // moves it from 0 to 1, this start is obsolete and is dropped.
            if (mAnimPosition != _animPosition) {//回调时判断动画item的position是否相同
                return@postDelayed
            }
            // The bound check covers a list that was cleared or replaced by a shorter one during
            // the wait, as showEmpty does.
            if (_animPosition < mAdapter.data.size) {
                if (mAdapter.onMarqueeEnd == null) {
                    mAdapter.onMarqueeEnd = ::onMarqueeEnd
                }
                mAdapter.setAnimPosition(_animPosition)
                mAdapter.notifyItemChanged(_animPosition, AnimOp.START)
            }
        }, 1000)
    }

    private fun endAnim() {
        Mloger.d("endAnim: $mAnimPosition")
        mAdapter.resetMarquee()
        mAdapter.notifyItemChanged(mAnimPosition, AnimOp.END)
    }

    //添加数据
    fun addData(data: TvItem) {
        val checkGameIsExit = MyDatingRoomUtils.instance.checkGameIsExit(data.msgType)
        val checkTvWallIsSupport = H5TvType.checkTvWallIsSupport(data.msgType)
        if (!checkGameIsExit) {
            return
        }
        if (!checkTvWallIsSupport) {
            return
        }
        //data为空时改用setData
        if (mAdapter.data.isNullOrEmpty()) {
            val list = ArrayList<TvItem>()
            list.add(data)
            setData(list)
        } else {
            //data有值直接在最后添加新的数据
            mAdapter.addData(data)
        }
    }

    //隐藏view
    fun showEmpty() {
        mAdapter.setList(emptyList())//移除view中所有数据
        binding.rvList.gone()
        binding.tvType.setImageResource(R.drawable.icon_hlah_top)
    }

    //停止滚动
    fun stop() {
        if (mAdapter.data.isNullOrEmpty()) return
        endAnim()
    }

    //继续滚动中断
    fun restart() {
        if (mAdapter.data.isNullOrEmpty()) return
        startAnim()
    }

    //每次滚动结束的回调方法
    fun onMarqueeEnd() {
        //先判断需不需要滚动
        val adapter = binding.rvList.adapter as? TvAdapter ?: return
        // Takes the first entry in list order whose scrolled flag is false. Moving mAnimPosition
        // to it also voids any pending start for the old position.
        adapter.data.forEachIndexed { index, item ->
            if (!item.scrolled) {
                //滚动到下一条
                item.scrolled = true
                changeTitle(item.msgType, binding.tvType)
                //控制rvList滚动到index
                mAnimPosition = index
                binding.rvList.smoothScrollToPosition(index)
                startAnim()
                return
            }
        }
        //for循环看完没找到需要滚动的，结束循环，执行默认
        //播放列表已经滚完到底，再从索引0开始重新滚动
        val data = mAdapter.data.toMutableList()
        data.forEach {
            it.scrolled = false
        }
        if (data.isNotEmpty()) {
            data[0].scrolled = true
            changeTitle(data[0].msgType, binding.tvType)
            mAdapter.data.clear()
            mAdapter.setList(data)
            mAdapter.notifyDataSetChanged()
            binding.rvList.scrollToPosition(0)
            mAnimPosition = 0
            startAnim()
        }
    }

}
