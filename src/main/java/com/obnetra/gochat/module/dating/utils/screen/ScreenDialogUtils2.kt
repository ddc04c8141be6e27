/*
 * Shows a caller-supplied view as an overlay near the top of the screen, but only while the top
 * activity is a VoiceChatActivity or a GcSaveStatusH5GameWebViewActivity. show switches to mMain,
 * cancels and replaces the shared iToast, copies gravity and offsets into the wrapped Toast, then
 * awaits IToast.show. ToastWithoutNotification never calls Toast.show; after a 300 ms delay it
 * adds the Toast's view straight to a WindowManager, using the Toast only as a holder for view,
 * gravity, offsets and margins. cancel removes that view and clears the wrapper's references.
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
import com.blankj.utilcode.util.Utils
import com.obnetra.gochat.lib.common.webview.GcSaveStatusH5GameWebViewActivity
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.ui.voice.VoiceChatActivity
import com.qmuiteam.qmui.R
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object ScreenDialogUtils2 {
    /**
     * Sentinel meaning no background color was chosen; setBg compares sBgColor against it.
     */
    private val COLOR_DEFAULT = -0x1000001
    /**
     * A value of -1 marks gravity or offsets as unset; show assigns sGravity on every call, so the
     * check before setGravity always passes.
     */
    var sGravity = -1
    var sXOffset = -1
    var sYOffset = ppx(20)
    private val sBgColor = COLOR_DEFAULT
    private val sBgResource = -1
    private val sMsgColor = COLOR_DEFAULT
    private val sMsgTextSize = -1

    /**
     * A null top activity from ActivityUtils gives false.
     */
    fun isVoiceChatActivity():Boolean{
        return isVoiceChatActivity(ActivityUtils.getTopActivity())
    }
    fun isVoiceChatActivity(activity:Activity?):Boolean{
        return activity is VoiceChatActivity || activity is GcSaveStatusH5GameWebViewActivity
    }
    /**
     * Returns without showing anything unless one of the two activities is on top, and suspends
     * through the 300 ms delay inside ToastWithoutNotification.show.
     */
    suspend fun show(view: View?) {
            withContext(mMain){
                if (!isVoiceChatActivity()){
                    return@withContext
                }

                var app = Utils.getApp()
                // The earlier toast is cancelled before iToast is replaced, so cancel() always
                // reaches the one on screen.
                iToast?.cancel()
                iToast =  ToastFactory.newToast(app)
                iToast!!.setView(view)
                sGravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                if (sGravity != -1 || sXOffset != -1 || sYOffset != -1) {
                    iToast!!.setGravity(sGravity, sXOffset, sYOffset)
                }
                setBg()

                iToast!!.setTouchable(false)
                iToast!!.show()
            }
    }

    /**
     * A background resource wins over a color; with a color, an existing background is tinted with
     * SRC_IN so its shape is kept, otherwise a plain ColorDrawable is set.
     */
    private fun setBg() {
        if (sBgResource != -1) {
            val toastView = if (iToast == null) null else iToast!!.getView()
            toastView?.setBackgroundResource(sBgResource)
        } else if (sBgColor != COLOR_DEFAULT) {
            val toastView = if (iToast == null) null else iToast!!.getView()
            if (toastView != null) {
                val background = toastView.background
                if (background != null) {
                    background.colorFilter = PorterDuffColorFilter(
                        sBgColor,
                        PorterDuff.Mode.SRC_IN
                    )
                } else {
                    toastView.background = ColorDrawable(sBgColor)
                }
            }
        }
    }
    /**
     * Shared by show and cancel and replaced on each show, so cancel only reaches the most recent
     * toast.
     */
    var iToast :IToast? = null
    /**
     * Cancel the toast.
     */
    fun cancel() {
        if (iToast != null) {
            iToast!!.cancel()
        }
    }

    interface IToast {
        fun setView(view: View?)

        fun getView(): View?

        fun setDuration(duration: Int)

        fun setGravity(gravity: Int, xOffset: Int, yOffset: Int)

        fun setText(resId: Int)

        fun setText(s: CharSequence?)

        fun setTouchable(isTouch: Boolean)

        suspend fun show()

        fun cancel()
    }

    /**
     * Forwards each setter to mToast; every call becomes a no-op once cancel has set mToast to
     * null.
     */
    abstract class AbsToast(var mToast: Toast?) : IToast {

        override fun getView(): View? {
            return if (mToast == null) null else mToast!!.getView()
        }

        override fun setView(view: View?) {
            if (mToast != null) {
                mToast!!.setView(view)
            }
        }

        override fun setDuration(duration: Int) {
            if (mToast != null) {
                mToast!!.setDuration(duration)
            }
        }

        override fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
            if (mToast != null) {
                mToast!!.setGravity(gravity, xOffset, yOffset)
            }
        }

        override fun setText(resId: Int) {
            if (mToast != null) {
                mToast!!.setText(resId)
            }
        }

        override fun setText(s: CharSequence?) {
            if (mToast != null) {
                mToast!!.setText(s)
            }
        }
    }

    object ToastFactory {
        /**
         * Always wraps a fresh Toast built from the given context in ToastWithoutNotification.
         */
        fun newToast(context: Context): IToast {
            return ToastWithoutNotification(Toast(context))
        }
    }

    /**
     * Holds the WindowManager and view it added so that cancel can remove that same view later.
     */
    class ToastWithoutNotification(toast: Toast?) : AbsToast(toast) {
        private val mParams = WindowManager.LayoutParams()
        private var mWM: WindowManager? = null
        private var mView: View? = null
        private var isTouchable: Boolean = false
        /**
         * If cancel runs during the delay, mToast is already null, so realShow returns and the
         * view is never added.
         */
        override suspend fun show() {
            Mloger.d("ToastWithoutNotification show")
            delay(300)
            realShow()
        }
        private fun realShow(){
            if (mToast == null) return
            mView = if (mToast == null) null else mToast!!.view
            if (mView == null) return
            val context = if (mToast == null) null else mToast!!.view?.context
            // Below API 25 the context's window manager adds a TYPE_TOAST window; from API 25 on,
            // the top activity's window manager is used with an application window type, and the
            // top activity must be one of the two allowed ones and not finishing or destroyed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                mWM = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                mParams.type = WindowManager.LayoutParams.TYPE_TOAST
            } else {
                val topActivity = ActivityUtils.getTopActivity() ?:return
                if (!isVoiceChatActivity(topActivity)) {
                    Log.e("ToastUtils", "Couldn't get top Activity.")
                    return
                }
                if (topActivity.isFinishing || topActivity.isDestroyed) {
                    Log.e("ToastUtils", topActivity.toString() + " is useless")
                    return
                }
                mWM = topActivity.windowManager
                mParams.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW
            }
            mParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            mParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            mParams.format = PixelFormat.TRANSLUCENT
            mParams.windowAnimations = R.style.QMUI_Animation_PopUpMenu
            // Not focusable and not touchable, so input goes to the activity underneath; the
            // screen stays on while the view is attached, and it may extend beyond the screen
            // insets.
            mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            mParams.packageName = Utils.getApp().packageName
            // Copies the gravity that show set on the Toast; a fill gravity on either axis also
            // gets a weight of 1.0.
            mParams.gravity = if (mToast == null) Gravity.BOTTOM else mToast!!.gravity
            if (mParams.gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.FILL_HORIZONTAL) {
                mParams.horizontalWeight = 1.0f
            }
            if (mParams.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.FILL_VERTICAL) {
                mParams.verticalWeight = 1.0f
            }
            // With the defaults, x is sXOffset (-1) and y is ppx(20) from the top edge.
            mParams.x = if (mToast == null) 0 else mToast!!.xOffset
            mParams.y = if (mToast == null) 0 else mToast!!.yOffset
            mParams.horizontalMargin = if (mToast == null) 0f else mToast!!.horizontalMargin
            mParams.verticalMargin = if (mToast == null) 0f else mToast!!.verticalMargin
            // A failed addView is printed and swallowed with mWM still set, so a later cancel may
            // throw inside removeViewImmediate, which is swallowed too.
            try {
                mWM?.addView(mView, mParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Nulls all references, so this wrapper cannot be shown again; show always creates a new
         * one.
         */
        override fun cancel() {
            try {
                mWM?.removeViewImmediate(mView)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            mView = null
            mWM = null
            mToast = null
        }

        /**
         * Only records the flag.
         */
        override fun setTouchable(isTouch: Boolean) {
            isTouchable = isTouch
        }
    }
}
