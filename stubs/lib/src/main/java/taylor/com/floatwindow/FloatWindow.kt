// Stand-in for FloatWindow (taylor.com.floatwindow), written from the app's callers: views shown in their own window
// through the WindowManager, kept by tag.
package taylor.com.floatwindow

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

object FloatWindow {

    /** A view to show in a window of [width] x [height] px; [layoutParams] is set while it is shown. */
    class WindowInfo(val view: View) {
        var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        var layoutParams: WindowManager.LayoutParams? = null
        internal var windowManager: WindowManager? = null
    }

    private val windows = LinkedHashMap<String, WindowInfo>()
    private var onWindowClick: ((WindowInfo, View) -> Boolean)? = null

    /**
     * Shows [windowInfo] under [tag] at the top of the screen, horizontally centred, [offsetY] px down, then calls
     * [onShow] (e.g. to start an entry animation; its result is not used). Needs the overlay permission outside an
     * activity context.
     */
    @JvmStatic
    fun show(context: Context, tag: String, windowInfo: WindowInfo, offsetY: Int, onShow: ((WindowInfo) -> Any?)? = null) {
        dismiss(tag)
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val lp = WindowManager.LayoutParams().apply {
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            format = PixelFormat.TRANSLUCENT
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            width = windowInfo.width
            height = windowInfo.height
            y = offsetY
        }
        (windowInfo.view.parent as? ViewGroup)?.removeView(windowInfo.view)
        try {
            wm.addView(windowInfo.view, lp)
        } catch (e: Exception) {
            return
        }
        windowInfo.layoutParams = lp
        windowInfo.windowManager = wm
        windows[tag] = windowInfo
        windowInfo.view.setOnClickListener { v -> onWindowClick?.invoke(windowInfo, v) }
        onShow?.invoke(windowInfo)
    }

    /** Moves a shown window; x and y default to where it is. */
    @JvmStatic
    fun updateWindowView(windowInfo: WindowInfo, x: Int = windowInfo.layoutParams?.x ?: 0, y: Int = windowInfo.layoutParams?.y ?: 0) {
        val lp = windowInfo.layoutParams ?: return
        lp.x = x
        lp.y = y
        try {
            windowInfo.windowManager?.updateViewLayout(windowInfo.view, lp)
        } catch (e: Exception) {
        }
    }

    /** What a click on any shown window does; true means it was handled. */
    @JvmStatic
    fun setOnWindowClick(listener: ((WindowInfo, View) -> Boolean)?) {
        onWindowClick = listener
    }

    @JvmStatic
    fun dismiss(tag: String) {
        windows[tag]?.let { dismiss(it) }
    }

    @JvmStatic
    fun dismiss(windowInfo: WindowInfo) {
        windows.entries.removeAll { it.value === windowInfo }
        val wm = windowInfo.windowManager ?: return
        try {
            wm.removeViewImmediate(windowInfo.view)
        } catch (e: Exception) {
        }
        windowInfo.windowManager = null
        windowInfo.layoutParams = null
    }
}
