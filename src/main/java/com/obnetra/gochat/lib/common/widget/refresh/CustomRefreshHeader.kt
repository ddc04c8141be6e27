/*
 * Pull-down refresh header that plays a Lottie loading animation in place of text.
 * SmartRefreshLayout drives it through the RefreshHeader callbacks: onStartAnimator starts the
 * loop, onStateChanged rewinds it when a new pull begins, and onFinish sets how long the finished
 * header stays open.
 */
package com.obnetra.gochat.lib.common.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.SizeUtils
import com.obnetra.gochat.lib.common.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class CustomRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), RefreshHeader {
    /**
     * Nullable because findViewById may return null; every use goes through ?., so a missing view
     * makes those calls do nothing.
     */
    private var lot: LottieAnimationView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_custom_refresh_header, this)
        lot = findViewById(R.id.lot_refresh)
        lot?.setAnimation(R.raw.lot_loading_refresh)
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate moves the header along with the pulled content instead of leaving it fixed
        // behind.
        return SpinnerStyle.Translate
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        if (!isDragging) {
            SizeUtils.dp2px(5f)
        }
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    /** Opening by code is left to the layout's own spinner; the header does not take it over. */
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    private var canPlayVibrate = true
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        lot?.playAnimation()
        // Looping keeps the animation running however long the refresh takes; only the next
        // pull-down state cancels it.
        lot?.loop(true)
        canPlayVibrate = true
    }

    //进入下拉刷新状态时，动画恢复为初始状态
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        if (newState == RefreshState.PullDownToRefresh) {
            // Other states, finishing included, leave the loop running; cancelling and zeroing
            // progress here makes each pull start from the first frame.
            lot?.cancelAnimation()
            lot?.progress = 0f
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }


    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Milliseconds the layout waits before closing the header, whether or not the refresh
        // succeeded.
        return 600
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }


}
