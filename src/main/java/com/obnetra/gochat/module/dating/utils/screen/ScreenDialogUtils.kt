/*
 * Shows a view as a floating banner near the top of the screen by wrapping a platform Toast and
 * adding its view directly to a WindowManager, instead of letting the system display the Toast.
 * show switches to the main dispatcher, skips when no suitable top activity exists, cancels the
 * current banner, builds a new IToast through ToastFactory, copies position and touchability onto
 * it, then shows it. ToastWithoutNotification waits 300 ms, then reads gravity, offsets and
 * margins back from the wrapped Toast to fill its window layout parameters. The shared iToast
 * field holds one banner at a time, and cancel removes its view and clears that field.
 */
package com.obnetra.gochat.module.dating.utils.screen

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.UtilsTransActivity
import com.obnetra.gochat.lib.api.arouter.IGameRoomAct
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx
import com.tencent.mars.xlog.Mloger

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * des:飘屏展示工具，将视图以窗口形式展示在顶部
 */
object ScreenDialogUtils {
    /**
     * Holds the banner currently on screen; each show replaces it and cancel clears it.
     */
    var iToast: IToast? = null
    /**
     * Starts at -1 and is set to top-centre inside show.
     */
    private var sGravity = -1
    private var sXOffset = -1
    /**
     * Vertical offset from the top edge, 64 passed through ppx; setSYOffset changes it for later
     * shows.
     */
    private var sYOffset = 64.ppx()
    private const val sBgColor = -0x1000001
    private const val sBgResource = -1
    private const val sMsgColor = -0x1000001
    private const val sMsgTextSize = -1
    private const val COLOR_DEFAULT = -0x1000001


    fun getSYOffset(): Int {
        return sYOffset
    }



    fun setSYOffset(sYOffset: Int) {
        this.sYOffset = sYOffset
    }

    /**
     * Returns the top activity only while the app is in the foreground and one exists; otherwise
     * it returns the application context, which realShow rejects on API 25 and above.
     */
    fun getTopActivityOrApp(): Context {
        return if (AppUtils.isAppForeground()) {
            ActivityUtils.getTopActivity() ?: Utils.getApp()
        } else {
            Utils.getApp()
        }
    }

    /**
     * Runs on the main dispatcher so window operations happen on the UI thread, and suspends
     * through the 300 ms delay in ToastWithoutNotification.show.
     */
    suspend fun show(view: View, isTouch: Boolean) {
        withContext(mMain) {
            if (!isNeedPlay()) {
                Mloger.d("飘屏不需要展示")
                return@withContext
            }
            // Removes the previous banner first, so banners shown through this object do not
            // stack.
            cancel()
            iToast = ToastFactory.newToast(Utils.getApp())
            iToast?.setView(view)
            sGravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            // sGravity was set on the line above, so this condition holds and the position is
            // always applied.
            if (sGravity != -1 || sXOffset != -1 || getSYOffset() != -1) {
                iToast?.setGravity(sGravity, sXOffset, getSYOffset()) // 设置位置在顶部
            }
            // With the current constants, sBgResource is -1 and sBgColor equals COLOR_DEFAULT, so
            // setBg leaves the view's background as it is.
            setBg();
            iToast?.setTouchable(isTouch)
            iToast?.show()
        }


    }

    /**
     * Blocks the banner when there is no top activity, or when the top activity is a
     * UtilsTransActivity or an IGameRoomAct.
     */
    private fun isNeedPlay(): Boolean {
        return !(null == ActivityUtils.getTopActivity() || ActivityUtils.getTopActivity() is UtilsTransActivity
                || ActivityUtils.getTopActivity() is IGameRoomAct)
    }


    /**
     * A background resource takes priority; otherwise a custom color tints the existing background
     * with SRC_IN, or becomes a plain ColorDrawable when the view has none.
     */
    private fun setBg() {
        if (sBgResource != -1) {
            val toastView = iToast?.getView()
            toastView?.setBackgroundResource(sBgResource)
        } else if (sBgColor != COLOR_DEFAULT) {
            val toastView = iToast?.getView()
            val background = toastView?.background
            if (background != null) {
                background.colorFilter = PorterDuffColorFilter(sBgColor, PorterDuff.Mode.SRC_IN)
            } else {
                toastView?.background = ColorDrawable(sBgColor)
            }
        }
    }

    /**
     * Does nothing when no banner is held.
     */
    fun cancel() {
        iToast?.let {
            it.cancel()
            iToast = null
        }
    }


    object ToastFactory {
        fun newToast(context: Context): IToast {
            return ToastWithoutNotification(Toast(context))
        }
    }

    interface IToast {
        suspend fun show()
        fun setGravity(gravity: Int, xOffset: Int, yOffset: Int)
        fun cancel()
        fun setView(view: View)
        fun getView(): View?
        fun setDuration(duration: Int)
        fun setText(text: CharSequence)
        fun setText(resId: Int)
        fun setTouchable(isTouch: Boolean)
    }


    /**
     * Shows the toast's view as its own window; the wrapped Toast is only a holder of view,
     * gravity, offsets and margins, and its own show is never called here.
     */
    class ToastWithoutNotification(toast: Toast) :
        AbsToast(toast) {
        private var mView: View? = null
        private var mWM: WindowManager? = null
        private var isTouchable: Boolean = false
        private val mParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
        override suspend fun show() {
            delay(300)
            realShow()
        }

        /**
         * Returns without showing when the toast or its view is already gone, for example after
         * cancel ran during the 300 ms delay.
         */
        private fun realShow() {
            if (null == this.mToast) {
                return
            }
            mView = mToast?.view
            if (mView == null) return
            val context: Context? = mToast?.view?.context
            // Below API 25 the window goes through the view context's window manager as a
            // toast-type window; from API 25 it goes through the top activity's window manager and
            // needs an activity that is neither finishing nor destroyed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                mWM = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                mParams.type = WindowManager.LayoutParams.TYPE_TOAST
            } else {
                val topActivityOrApp: Context = getTopActivityOrApp()
                if (topActivityOrApp !is Activity) {
                    Log.e("ToastUtils", "Couldn't get top Activity.")
                    return
                }
                val topActivity: Activity = topActivityOrApp
                if (topActivity.isFinishing || topActivity.isDestroyed) {
                    Log.e("ToastUtils", "$topActivityOrApp is useless")
                    return
                }
                mWM = topActivity.windowManager
                mParams.type = 1006
            }

            mParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            mParams.width = WindowManager.LayoutParams.MATCH_PARENT
            mParams.format = PixelFormat.TRANSLUCENT
            run {
                mParams.windowAnimations =
                    com.qmuiteam.qmui.R.style.QMUI_Animation_PopUpMenu
            }
            // FLAG_NOT_FOCUSABLE keeps key input with the activity underneath.
            val initialFlags =
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE


            // Without FLAG_NOT_TOUCHABLE the banner receives touches; with it, touches pass
            // through to the windows below.
            mParams.flags = if (isTouchable) {
                initialFlags
            } else {
                initialFlags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            }
            mParams.packageName = Utils.getApp().packageName


            // show sets TOP|CENTER_HORIZONTAL, so neither weight branch applies; only FILL
            // gravities stretch the window through these weights.
            mParams.gravity = mToast?.gravity ?: Gravity.BOTTOM
            if (mParams.gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.FILL_HORIZONTAL) {
                mParams.horizontalWeight = 1.0f
            }
            if (mParams.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.FILL_VERTICAL) {
                mParams.verticalWeight = 1.0f
            }


            // Offsets come from the Toast that setGravity configured, so a call from show gives x
            // -1 and y 64.ppx.
            mParams.x = mToast?.xOffset ?: 0
            mParams.y = mToast?.yOffset ?: 0
            mParams.horizontalMargin = mToast?.horizontalMargin ?: 0F
            mParams.verticalMargin = mToast?.verticalMargin ?: 0F
            // Errors from addView are printed and swallowed, so show still returns normally.
            try {
                mWM?.addView(mView, mParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


        /**
         * Nulls every reference, so a later realShow on this instance returns early and a new
         * instance is needed for another banner.
         */
        override fun cancel() {
            try {
                mWM?.removeViewImmediate(mView)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            mView=null
            mWM=null
            mToast=null

        }

        override fun setTouchable(isTouch: Boolean) {
            this.isTouchable = isTouch
        }

    }

    /**
     * Forwards the view, duration, gravity and text setters to the wrapped Toast, and does nothing
     * once mToast is null.
     */
    abstract class AbsToast constructor(
        var mToast: Toast?,
    ) : IToast {
        override fun getView(): View? {
            return if (null == mToast) null else mToast!!.view
        }

        override fun setView(view: View) {
            null == mToast.let { mToast?.setView(view) }
        }

        override fun setDuration(duration: Int) {
            null == mToast.let { mToast?.setDuration(duration) }
        }

        override fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
            null == mToast.let { mToast?.setGravity(gravity, xOffset, yOffset) }
        }

        override fun setText(resId: Int) {
            null == mToast.let { mToast?.setText(resId) }
        }

        override fun setText(s: CharSequence) {
            null == mToast.let { mToast?.setText(s) }
        }
    }
}
