/*
 * Keeps a floating call widget pinned to the left or right screen edge and reapplies that edge
 * when the screen changes. onCreate records the context and screen width, and onViewCreated
 * registers a receiver for configuration-change broadcasts. Dragging swaps in the floating
 * background, and releasing snaps the view to the side that holds the touch point. Placement works
 * in two modes: normal mode moves the view through leftMargin and the base class's
 * updateViewLayout, while the other mode moves it through the system layout params' x and the
 * WindowManager. The isLeft flag carries the last snapped side into later configuration changes,
 * and subclasses supply the view whose background is swapped.
 */
package com.obnetra.module.rtcui.widget.remotecall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ScreenUtils
import com.obnetra.module.rtcui.R
import com.obnetra.module.rtcui.widget.RtcFloatManager
import com.obnetra.module.rtcui.widget.floatwindow.AbsDokitView
import com.obnetra.module.rtcui.widget.floatwindow.DokitViewLayoutParams
import com.tencent.mars.xlog.Mloger

abstract class BaseFloatView: AbsDokitView() {

    /**
     * Set in onCreate; while it is null, receiver registration and the orientation handler do
     * nothing.
     */
    private var mContext: Context? = null
    /**
     * Width in pixels, refreshed on each configuration change; snapping right places the view at
     * screenWidth minus the root width, for example 1080 - 200 = 880.
     */
    var screenWidth = 0
    /**
     * Starts false, meaning the right edge, and is only changed by onUp.
     */
    private var isLeft = false
    /**
     * Both registered actions (configuration changed and close system dialogs) lead to the same
     * re-snap.
     */
    private val mConfigChangeReceiver : BroadcastReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            onSreenOrientationConfigChange()
        }
    }
    override fun onCreate(context:Context) {
        mContext = context
        // The initial x in initDokitViewLayoutParams is computed from this width, so this must run
        // before it.
        screenWidth = ScreenUtils.getScreenWidth()
    }

    override fun onViewCreated(rootView: FrameLayout) {
        // Paired with unregisterReceiver in detach.
        registerConfigChangeReceiver()

    }


    /**
     * 默认方式， 悬浮图标的大小为内容本身的大小
     */
    override fun initDokitViewLayoutParams(params: DokitViewLayoutParams?) {
        Mloger.d("initDokitViewLayoutParams")
        params?.y = 100
        // Places the widget 100 px down at the right edge; before the root view is laid out its
        // width is 0, so x equals screenWidth at that point.
        params?.x = screenWidth - getRootView().width
        params?.height = DokitViewLayoutParams.WRAP_CONTENT
        params?.width = DokitViewLayoutParams.WRAP_CONTENT
    }

    override fun onMove(x: Int, y: Int, dx: Int, dy: Int) {
        super.onMove(x, y, dx, dy)
        // Every move event reapplies the floating background drawable.
        updateBg(R.drawable.rtc_ui_float_bg_floating)
    }

    override fun onUp(x: Int, y: Int) {

        Mloger.d("${getSystemLayoutParams()==null} ================= ")

        if (isNormalMode) {
            val normalLayoutParams = getNormalLayoutParams()
            if (normalLayoutParams != null) {
                // Only a point strictly past half the width snaps right: with a width of 1080, x =
                // 600 goes right and x = 540 goes left.
                if (x > screenWidth / 2) {
                    //靠右区域
                    normalLayoutParams.leftMargin = screenWidth - getRootView().width
                    isLeft = false
                } else {
                    normalLayoutParams.leftMargin = 0
                    isLeft = true
                }
                // In normal mode, the new margin is applied through the base class, keyed by the
                // params' class name.
                updateViewLayout(normalLayoutParams.javaClass.name, false)
            }
        } else {
            val systemLayoutParams = getSystemLayoutParams()
            if (systemLayoutParams != null) {
                if (x > screenWidth / 2) {
                    //靠右区域
                    systemLayoutParams.x = screenWidth - getRootView().width
                    isLeft = false
                    updateBgCornerByPosition(false)
                } else {
                    //靠左区域
                    updateBgCornerByPosition(true)
                    systemLayoutParams.x = 0
                    isLeft = true
                }
                // Outside normal mode the view is a window, so the WindowManager must relayout it
                // for the new x to take effect.
                mWindowManager.updateViewLayout(getRootView(), systemLayoutParams)
            }
        }

        // The base class's handling runs only after the snap position is set.
        super.onUp(x, y)
    }

    override fun onEnterBackground() {
        super.onEnterBackground()
        Mloger.d("===============================onEnterBackground")
        // Only system-window placement is adjusted; it uses the current x instead of a touch point
        // and returns when there are no system params.
        val systemLayoutParams = getSystemLayoutParams()?:return
        if (systemLayoutParams.x > screenWidth / 2) {
            //靠右区域
            systemLayoutParams.x = screenWidth - getRootView().width
            updateBgCornerByPosition(false)
        } else {
            //靠左区域
            updateBgCornerByPosition(true)
            systemLayoutParams.x = 0
        }
        mWindowManager.updateViewLayout(getRootView(), systemLayoutParams)
    }

    /**
     * 更新背景
     */
    private fun updateBgCornerByPosition(leftPosition: Boolean) {
            updateBg(R.drawable.rtc_ui_float_bg_floating)

    }

    /**
     * Returning null makes background updates a no-op.
     */
    abstract fun getFloat():View?

    private fun updateBg(@DrawableRes drawbleRes:Int){
        getFloat()?.setBackgroundResource(drawbleRes)
    }

    /**
     * 从后台切换到前台
     */
    override fun onResume() {
        super.onResume()
        Mloger.d( "onResume")
        if (isNormalMode) {
            // Normal mode resets the size to wrap content and redraws instead of re-snapping.
            getNormalLayoutParams().width = DokitViewLayoutParams.WRAP_CONTENT
            getNormalLayoutParams().height = DokitViewLayoutParams.WRAP_CONTENT
            invalidate()
        } else {
            if (getSystemLayoutParams().x > screenWidth / 2) {
                //靠右区域
                updateBgCornerByPosition(false)
            } else {
                //靠左区域
                updateBgCornerByPosition(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun detach() {
        // Unregisters before the base class detaches the view.
        context.unregisterReceiver(mConfigChangeReceiver)
        super.detach()
    }

    protected fun finish(){
        RtcFloatManager.removeCallFloat()
    }

    private fun registerConfigChangeReceiver(){
        val intentFilter = IntentFilter()
        // This action is added as a literal string next to the Intent constant.
        intentFilter.addAction("android.intent.action.CONFIGURATION_CHANGED")
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        mContext?.apply {
            ContextCompat.registerReceiver(this,mConfigChangeReceiver,intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    fun onSreenOrientationConfigChange(){

        Mloger.d("onSreenOrientationConfigChange getRotation = ${mWindowManager.defaultDisplay.rotation}")

        // Bails out if onCreate has not run or the root view is missing.
        mContext?:return
        getRootView()?:return
        // The width is re-read first so the right edge uses the new dimensions; for example, after
        // rotating to a width of 2340, x = 2340 - 200 = 2140.
        screenWidth = ScreenUtils.getScreenWidth()

        if (isNormalMode) {
            val normalLayoutParams = getNormalLayoutParams()?:return
            if (isLeft) {
                normalLayoutParams.leftMargin = 0
            } else {
                normalLayoutParams.leftMargin = screenWidth - getRootView().width
            }
            updateViewLayout(normalLayoutParams.javaClass.name, false)
            Mloger.d("=============lefteMargin   ${normalLayoutParams.leftMargin}")
        } else {
            // Exceptions from the relayout are printed and swallowed, so the broadcast callback
            // does not throw.
            try {
                val systemLayoutParams = getSystemLayoutParams()?:return
                if (isLeft) {
                    systemLayoutParams.x = 0
                } else {
                    systemLayoutParams.x = screenWidth - getRootView().width
                }

                Mloger.d("=============${getRootView()}   ${mWindowManager}")
                mWindowManager.updateViewLayout(getRootView(), systemLayoutParams)
                Mloger.d("=============lefteMargin2   ${systemLayoutParams.x}")
            }catch (exception:Exception){
                exception.printStackTrace()
            }
        }
    }

}
