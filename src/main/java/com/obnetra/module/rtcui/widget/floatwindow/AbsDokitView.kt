/*
 * Base for a draggable floating view that DokitViewManager creates and tears down. performCreate
 * wraps the subclass's view in a FrameLayout root and wires the drag handler. In normal mode it
 * adds the root to the top activity's content frame using margins; in system mode it adds it to
 * the WindowManager as an overlay using x and y. Dragging edits the layout params of the current
 * mode and reapplies them through updateViewLayout. performDestroy removes and clears the root,
 * and the manager repeats destroy and create each time an activity resumes.
 */
package com.obnetra.module.rtcui.widget.floatwindow

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

/**
 * A view that floats above the screens of the app and can be dragged. It lives either in the
 * content of the top activity (normal mode) or in an overlay window (system mode). DokitViewManager
 * creates, attaches and detaches it.
 */
abstract class AbsDokitView {

    /**
     * Assigned only in performCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
        private set

    protected lateinit var mWindowManager: WindowManager

    private var mRootView: FrameLayout? = null
    private var mSystemLayoutParams: WindowManager.LayoutParams? = null
    private var mNormalLayoutParams: FrameLayout.LayoutParams? = null
    private var mAttachedActivity: Activity? = null

    /**
     * Defaults to the class name, and DokitViewManager.attach overwrites it with the intent's tag.
     * It is the key the manager uses to find and forget this view.
     */
    var tag: String = javaClass.name
        internal set

    var isNormalMode: Boolean = true
        internal set

    open fun onCreate(context: Context) {}

    abstract fun onCreateView(context: Context, rootView: FrameLayout): View

    open fun onViewCreated(rootView: FrameLayout) {}

    open fun initDokitViewLayoutParams(params: DokitViewLayoutParams?) {}

    open fun onDown(x: Int, y: Int) {}

    open fun onMove(x: Int, y: Int, dx: Int, dy: Int) {}

    open fun onUp(x: Int, y: Int) {}

    open fun onResume() {}

    open fun onEnterBackground() {}

    open fun onDestroy() {}

    /**
     * These getters assert non-null, so they throw before performCreate, after performDestroy, or
     * for the params of a mode the view was never created in.
     */
    fun getRootView(): FrameLayout = mRootView!!

    fun getSystemLayoutParams(): WindowManager.LayoutParams = mSystemLayoutParams!!

    fun getNormalLayoutParams(): FrameLayout.LayoutParams = mNormalLayoutParams!!

    /** Applies the current layout params again. */
    fun updateViewLayout(tag: String, isActivityResume: Boolean) {
        val root = mRootView ?: return
        if (isNormalMode) {
            // Reassigning the same params object makes the root relayout with the margins the drag
            // just changed.
            mNormalLayoutParams?.let { root.layoutParams = it }
        } else {
            mSystemLayoutParams?.let {
                try {
                    mWindowManager.updateViewLayout(root, it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun invalidate() {
        mRootView?.requestLayout()
        mRootView?.invalidate()
    }

    /** Removes the view; DokitViewManager forgets it. */
    open fun detach() {
        // forget drops the manager's entry only if it still maps to this instance, so a newer view
        // under the same tag stays registered.
        DokitViewManager.getInstance().forget(this)
        performDestroy()
    }

    internal fun performCreate(context: Context, activity: Activity?, mode: Int) {
        this.context = context
        mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        isNormalMode = mode == DokitIntent.MODE_NORMAL
        onCreate(context)
        val root = FrameLayout(context)
        mRootView = root
        val content = onCreateView(context, root)
        root.addView(content)
        setDragListener(root)
        val params = DokitViewLayoutParams()
        initDokitViewLayoutParams(params)
        if (isNormalMode) {
            val normal = FrameLayout.LayoutParams(params.width, params.height)
            normal.gravity = Gravity.TOP or Gravity.START
            // With top-start gravity the margins are offsets from the content frame's top-left
            // corner. For example, x=100 and y=200 put the view 100 px right and 200 px down.
            normal.leftMargin = params.x
            normal.topMargin = params.y
            mNormalLayoutParams = normal
            val decor = activity?.window?.decorView as? ViewGroup
            val contentView = decor?.findViewById<FrameLayout>(android.R.id.content)
            mAttachedActivity = activity
            // If there is no activity or no content frame, the root is left unattached, yet
            // onViewCreated still runs.
            contentView?.addView(root, normal)
        } else {
            val system = WindowManager.LayoutParams()
            system.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else
                @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
            system.format = PixelFormat.TRANSLUCENT
            system.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            system.gravity = Gravity.TOP or Gravity.START
            system.x = params.x
            system.y = params.y
            system.width = params.width
            system.height = params.height
            mSystemLayoutParams = system
            // Errors here, such as a missing overlay permission, are not caught in this method and
            // reach the caller.
            mWindowManager.addView(root, system)
        }
        onViewCreated(root)
    }

    internal fun performDestroy() {
        val root = mRootView ?: return
        try {
            if (isNormalMode) {
                (root.parent as? ViewGroup)?.removeView(root)
            } else {
                mWindowManager.removeViewImmediate(root)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        onDestroy()
        mRootView = null
        mAttachedActivity = null
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setDragListener(root: FrameLayout) {
        var lastX = 0
        var lastY = 0
        var moved = false
        root.setOnTouchListener { _, event ->
            val x = event.rawX.toInt()
            val y = event.rawY.toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = x
                    lastY = y
                    moved = false
                    onDown(x, y)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = x - lastX
                    val dy = y - lastY
                    if (dx != 0 || dy != 0) {
                        moved = true
                        if (isNormalMode) {
                            mNormalLayoutParams?.let {
                                it.leftMargin += dx
                                it.topMargin += dy
                            }
                        } else {
                            mSystemLayoutParams?.let {
                                it.x += dx
                                it.y += dy
                            }
                        }
                        updateViewLayout(tag, false)
                        onMove(x, y, dx, dy)
                    }
                    lastX = x
                    lastY = y
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    onUp(x, y)
                    // A press counts as a click only when no move changed the position, and a
                    // cancel never clicks.
                    if (!moved && event.action == MotionEvent.ACTION_UP) {
                        root.performClick()
                    }
                }
            }
            // Returning true for ACTION_DOWN keeps the later move and up events coming to this
            // listener.
            true
        }
    }
}
