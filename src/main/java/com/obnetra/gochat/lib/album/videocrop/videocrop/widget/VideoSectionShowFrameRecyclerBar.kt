/*
 * A horizontal frame strip that keeps its own logical scroll offset from RecyclerView scroll
 * callbacks, turns strip positions into video time through an IVideoBottomBar, and can auto-scroll
 * at a fixed speed to either end. Touch handling turns drags and flings into an extended scroll
 * state (idle, touch scroll, fling), which is reported to an OnScrollListener only when it
 * changes. Scroll bounds come from notifyUpdateVideoLen, which runs on size change and on reLoad.
 * setIVideoBottomBar must be called before the first layout, reLoad or time lookup, because those
 * paths dereference the bar with !!.
 */
package com.obnetra.gochat.lib.album.videocrop.videocrop.widget

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator

import androidx.recyclerview.widget.RecyclerView

/**
 * 视频编辑时,底部展示视频各时间点画面信息的
 */
class VideoSectionShowFrameRecyclerBar(context: Context) : RecyclerView(context) {

    companion object {
        private const val PROPERTY_SCROLL_X = "scroll_x"

        //自动滚动时的速度, px/ms
        private const val SCROLL_SPEED = 0.8f

        //fling事件速度
        private const val SNA_VELOCITY = 600

        private const val TAG = "VideoSectionShowFrameRecyclerBar"
    }

    private var mIVideoBottomBar: IVideoBottomBar? = null

    //上一次触摸事件的x坐标
    private var mLastMotionX = 0f
    /**
     * Minimum horizontal travel in px before a move counts as a touch scroll.
     */
    private val mTouchSlop: Int

    private var mTracker: VelocityTracker? = null
    private var mScrollListener: OnScrollListener? = null


    /**
     * 底部滚动帧图条封装,提供绘图条相关操作接口
     */
    interface IVideoBottomBar {
        //获取视频时长 ms
        val videoTimeLen: Long

        //获取滚动条封装的时长
        val barTimeLen: Long

        //视频时长/手机屏幕宽,每个像素多少时间帧
        fun getUnitFrameTime(): Long

        //视频右边界位置
        fun notifyRightHandlerMaxPosition(position: Float)

        //左bar时间
        var startFrameTime: Long

        //获取视频bar宽度
        fun getBarTimeWidth(): Int
    }

    fun getViewWidth(): Int {
        return viewWidth
    }

    fun setViewWidth(viewWidth: Int) {
        this.viewWidth = viewWidth
    }

    //视图宽度
    private var viewWidth = 0

    //RecyclerView 逻辑滚动位置
    private var mRecyclerViewScrollX = 0

    //相对未拉长视频画面起始位置横向滚动值
    private var mMaxOriginalScroll = 0f

    //当前滚动位置,用于动画滚动
    private var mScrollPosition = 0f

    //自动滚动动画
    private var mAnimator: ValueAnimator? = null
    /**
     * One holder is shared by every auto-scroll; startScroll resets its start and end values
     * before each run.
     */
    private val mScrollValuesHolder: PropertyValuesHolder = PropertyValuesHolder.ofFloat(PROPERTY_SCROLL_X, 0F, 0F)
    //扩展滚动状态

    private var mScrollState = 0

    init {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dx == 0 && dy == 0) {
                    return
                }
                // Both counters add up every nonzero dx, so they hold the offset since the last
                // reSetScrollX and are not read back from the view.
                mRecyclerViewScrollX += dx
                mScrollPosition += dx
                mScrollListener?.onScroll(this@VideoSectionShowFrameRecyclerBar)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only DRAGGING and IDLE are forwarded. SETTLING is ignored, so the fling state
                // comes only from onTouchEvent.
                if (adapter != null && adapter is VideoSectionBottomFrameAdapter) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> callScrollStateChange(VideoSectionShowFrameRecyclerBar.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                        }
                        RecyclerView.SCROLL_STATE_IDLE -> callScrollStateChange(VideoSectionShowFrameRecyclerBar.OnScrollListener.SCROLL_STATE_IDLE)
                    }
                }
            }
        })
    }

    /**
     * 获取未拉长时,右边界handler位于left 0 位置时的移动边界.
     */
    private val lastFrameRightPositionWhenNotScroll: Float
        /**
         * With width 1000 and mMaxOriginalScroll -400, the right limit is 600 px, which is where
         * the last frame ends.
         */
        private get() = (mMaxOriginalScroll + getViewWidth()).toFloat()

    /**
     * 计算最大横向滚动距离
     * @return MaxScrollX
     */
    private val calculateMaxScroll: Float
        private get() {
            val videoTime_ms: Long = mIVideoBottomBar!!.videoTimeLen
            val barTimeLen: Long = mIVideoBottomBar!!.barTimeLen
            // Total strip length is video time scaled so that barTimeLen fills one width. For
            // example, 60000 ms of video, a 15000 ms bar and a 1000 px width give 4000 px, minus
            // 1000, so 3000 px of scroll. A video shorter than the bar gives a negative value.
            return if (videoTime_ms > 0) {
                //移动一个单位距离,视频对应时间点; 屏幕越窄,移动单位时间越大(滑动更区分帧)
                (
                        videoTime_ms.toFloat() * getViewWidth()) * 1f / barTimeLen - getViewWidth()
            } else {
                0f
            }
        }

    //获得视图宽度
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        setViewWidth(w)
        notifyUpdateVideoLen()
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // super runs first so RecyclerView still scrolls the strip. Returning true consumes every
        // event.
        super.onTouchEvent(e)
        if (mTracker == null) {
            mTracker = VelocityTracker.obtain()
        }
        mTracker!!.addMovement(e)
        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                //向左移动,gap为正
                if (Math.abs((mLastMotionX - e.x).toInt()) < mTouchSlop) {
                    return true
                }
                callScrollStateChange(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                mLastMotionX = e.x
            }
            MotionEvent.ACTION_DOWN -> mLastMotionX = e.x
            MotionEvent.ACTION_UP -> {
                // Units of 1000 give px per second, which is compared with SNA_VELOCITY, so 600
                // px/s or faster counts as a fling.
                mTracker!!.computeCurrentVelocity(1000)
                if (Math.abs(mTracker!!.xVelocity) >= SNA_VELOCITY) {
                    callScrollStateChange(OnScrollListener.SCROLL_STATE_FLING)
                } else {
                    callScrollStateChange(OnScrollListener.SCROLL_STATE_IDLE)
                }
                mTracker!!.recycle()
                mTracker = null
            }
        }
        return true
    }

    override fun onDetachedFromWindow() {
        finishScroll()
        super.onDetachedFromWindow()
    }

    //以固定速度滚动到最左或最右
    fun startScroll(left: Boolean) {
        // Left scrolls to offset 0. Right scrolls to the maximum scroll, clamped to 0 when the
        // whole video fits.
        val to = if (left) 0f else Math.max(0f, mMaxOriginalScroll)
        if (mAnimator == null) {
            mAnimator = ValueAnimator()
            mAnimator!!.setValues(mScrollValuesHolder)
            mAnimator!!.interpolator = LinearInterpolator()
            mAnimator!!.addUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue as Float // 当前的值
                // mScrollPosition is advanced by onScrolled, so each frame scrolls only the
                // remaining difference, truncated to whole pixels.
                scrollBy((value - mScrollPosition).toInt(), 0) //当前值-所有改变的值
                invalidate() //重绘
            }
        }
        // An animation already in progress keeps its old target, so a second call cannot redirect
        // it.
        if (mAnimator!!.isRunning) {
            return
        }
        if (mAnimator!!.isStarted) {
            return
        }
        mScrollValuesHolder.setFloatValues(mScrollPosition, to)
        // At 0.8 px/ms, going from 0 to 3000 px takes 3750 ms.
        val duration = (Math.abs(to - mScrollPosition) * 1.0f / SCROLL_SPEED).toLong()
        if (duration > 0) { //ValueAnimator不能执行时间长度为0的动画
            mAnimator!!.duration = duration
            mAnimator!!.start()
        }
    }

    /**
     * Cancels only an active animation. It is also called on detach so the listener stops calling
     * scrollBy.
     */
    fun finishScroll() {
        if (mAnimator == null) {
            return
        }
        if (!mAnimator!!.isRunning && !mAnimator!!.isStarted) {
            return
        }
        mAnimator!!.cancel()
    }

    //通知更新逻辑,主要是更新左右Handler的移动极限
    fun notifyUpdateVideoLen() {
        // A negative maximum means the frames do not fill the width, so the right handle stops
        // where the frames end. Otherwise it may reach the full view width.
        mMaxOriginalScroll = calculateMaxScroll
        if (mMaxOriginalScroll < 0) {
            //左/右边界未开始固定
            mIVideoBottomBar!!.notifyRightHandlerMaxPosition(lastFrameRightPositionWhenNotScroll)
        } else {
            //左/右边界开始固定了,都不能再移动
            mIVideoBottomBar!!.notifyRightHandlerMaxPosition(getViewWidth().toFloat())
        }
    }

    /**
     * Repeated states are dropped, so the listener sees each transition once, with its previous
     * state.
     */
    private fun callScrollStateChange(scrollState: Int) {
        val lastState = mScrollState
        if (scrollState != lastState) {
            mScrollState = scrollState
            mScrollListener?.onScrollStateChanged(this, lastState, scrollState)
        }
    }

    //重新计算滚动边界
    fun reLoad() {
        notifyUpdateVideoLen()
    }

    //如果快速滑动就立即停止
    fun stopScrollIfFiling() {
        // This compares RecyclerView's own scroll state. Its idle value 0 equals this listener's
        // idle constant.
        if (scrollState != OnScrollListener.SCROLL_STATE_IDLE) {
            stopScroll()
            callScrollStateChange(OnScrollListener.SCROLL_STATE_IDLE)
        }
    }

    fun setIVideoBottomBar(iVideoBottomBar: IVideoBottomBar) {
        mIVideoBottomBar = iVideoBottomBar
    }

    //以bar左边界,逻辑滚动位置
    //position是相对RecyclerView可视区域起始的x
    fun getTimeAtPosition(position: Float): Long {
        // With a scroll of 500, position 250, barTimeLen 15000 and width 1000, this gives 750 × 15
        // = 11250 ms. The +0.5 rounds non-negative results to the nearest ms.
        return ((mRecyclerViewScrollX + position) * mIVideoBottomBar!!.barTimeLen / getViewWidth() + 0.5f).toLong()
    }

    /**
     * This clears only the counters and does not scroll the view, so the caller must move the
     * content back to the start itself.
     */
    fun reSetScrollX() {
        mScrollPosition = 0f
        mRecyclerViewScrollX = mScrollPosition.toInt()
    }

    /**
     * The state constants here are separate from RecyclerView's and add FLING, which is set only
     * from onTouchEvent.
     */
    interface OnScrollListener {
        companion object {
            val SCROLL_STATE_IDLE = 0
            val SCROLL_STATE_TOUCH_SCROLL = 1
            val SCROLL_STATE_FLING = 2
        }

        fun onScroll(view: VideoSectionShowFrameRecyclerBar)
        fun onScrollStateChanged(view: VideoSectionShowFrameRecyclerBar, lastScrollState: Int, curScrollState: Int)
    }

    fun setOnScrollListener(listener: OnScrollListener) {
        mScrollListener = listener
    }
}
