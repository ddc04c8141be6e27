/*
 * onAttachedToWindow finds the Activity by unwrapping the context and registers a pre-draw
 * listener on its decor view. On each pre-draw the listener draws the decor into bitmapToBlur,
 * scaled and shifted so only the area under this view lands in it. It then blurs the pixels in
 * place and invalidates the view only when they changed, and onDraw stretches that bitmap over the
 * bounds. While the decor draws into the bitmap, isRendering makes this view's draw throw a shared
 * StopException, which the listener catches. pixels, buffer and drawn are reused between frames
 * and resized by prepare and changed.
 */
package com.obnetra.gochat.lib.common.widget.blur

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import com.obnetra.gochat.lib.common.R
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Shows what lies behind it blurred, like frosted glass, and follows changes behind it while
 * shown. Before each frame the window is drawn into a bitmap reduced by realtimeDownsampleFactor,
 * box-blurred by realtimeBlurRadius, drawn back over the view's bounds (corners rounded by
 * realtimeViewRadius) and covered with realtimeOverlayColor.
 */
class RealtimeBlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var downsampleFactor: Float
    private var overlayColor: Int
    private var blurRadius: Float
    private var viewRadius: Float

    private var bitmapToBlur: Bitmap? = null
    private var blurringCanvas: Canvas? = null
    private var isRendering = false
    private var decorView: View? = null
    private var differentRoot = false
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val srcRect = Rect()
    private val dstRect = RectF()
    private val clipPath = Path()
    /**
     * pixels holds the newest blur, buffer the result between passes, and drawn the pixels of the
     * last frame that triggered invalidate.
     */
    private var pixels = IntArray(0)
    private var buffer = IntArray(0)
    private var drawn = IntArray(0)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RealtimeBlurView)
        blurRadius = a.getDimension(
            R.styleable.RealtimeBlurView_realtimeBlurRadius,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics)
        )
        // Values below 1 are raised to 1, so the bitmap is never larger than the view.
        downsampleFactor = max(1f, a.getFloat(R.styleable.RealtimeBlurView_realtimeDownsampleFactor, 4f))
        overlayColor = a.getColor(R.styleable.RealtimeBlurView_realtimeOverlayColor, Color.parseColor("#AAFFFFFF"))
        viewRadius = a.getDimension(R.styleable.RealtimeBlurView_realtimeViewRadius, 0f)
        a.recycle()
    }

    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        val decor = decorView
        if (decor != null && isShown && prepare()) {
            val locations = IntArray(2)
            decor.getLocationOnScreen(locations)
            // Starts from minus the decor's screen position; adding this view's position below
            // gives its offset inside the decor.
            var x = -locations[0]
            var y = -locations[1]
            getLocationOnScreen(locations)
            x += locations[0]
            y += locations[1]
            val bitmap = bitmapToBlur!!
            // Erased to the overlay's RGB at zero alpha, so areas the decor leaves unpainted carry
            // the overlay's colour into the blur instead of black.
            bitmap.eraseColor(overlayColor and 0xffffff)
            val canvas = blurringCanvas!!
            val rc = canvas.save()
            isRendering = true
            try {
                // Maps this view's full size onto the small bitmap, e.g. a 400 by 200 view with
                // factor 4 into 100 by 50, then shifts so the area behind the view starts at the
                // origin.
                canvas.scale(1f * bitmap.width / width, 1f * bitmap.height / height)
                canvas.translate(-x.toFloat(), -y.toFloat())
                decor.background?.draw(canvas)
                // Drawing stops when it reaches this view, so views drawn after it are not
                // captured.
                decor.draw(canvas)
            } catch (e: StopException) {
            } finally {
                isRendering = false
                canvas.restoreToCount(rc)
            }
            // The radius is scaled to bitmap pixels, e.g. 30 px with factor 4 gives 7.5, rounded
            // to 8.
            blur(bitmap, (blurRadius / downsampleFactor).roundToInt())
            // Redrawn when what lies behind it changed, so it follows what moves there and a still screen settles.
            if (changed()) invalidate()
        }
        // Returning true lets the frame draw.
        true
    }

    /** (Re)creates the small bitmap when the size or factor changed; false while there is no size. */
    private fun prepare(): Boolean {
        if (width == 0 || height == 0) return false
        // Sizes round down but never below 1, e.g. a 3 px wide view gives 1.
        val scaledWidth = max(1, (width / downsampleFactor).toInt())
        val scaledHeight = max(1, (height / downsampleFactor).toInt())
        val current = bitmapToBlur
        if (current == null || current.width != scaledWidth || current.height != scaledHeight) {
            current?.recycle()
            val bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
            bitmapToBlur = bitmap
            blurringCanvas = Canvas(bitmap)
            pixels = IntArray(scaledWidth * scaledHeight)
            buffer = IntArray(scaledWidth * scaledHeight)
        }
        return true
    }

    /** True when the blurred pixels differ from those drawn last; the two buffers swap, so nothing is read twice. */
    private fun changed(): Boolean {
        if (pixels.contentEquals(drawn)) return false
        // After the swap drawn keeps these pixels; on the first call drawn is empty, so pixels
        // gets a new array of the right size.
        pixels = drawn.also { drawn = pixels }
        if (pixels.size != drawn.size) pixels = IntArray(drawn.size)
        return true
    }

    /** Two passes of a box blur of the given radius, rows then columns. */
    private fun blur(bitmap: Bitmap, radius: Int) {
        val w = bitmap.width
        val h = bitmap.height
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        // Below radius 1 the bitmap is left as drawn, but pixels still holds a copy for changed().
        if (radius < 1) return
        repeat(2) {
            boxBlur(pixels, buffer, w, h, radius, true)
            boxBlur(buffer, pixels, w, h, radius, false)
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
    }

    private fun boxBlur(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        // Each output is the plain average of the 2r+1 samples around it, with edge pixels
        // repeated by clamping the index.
        val window = 2 * r + 1
        for (line in 0 until lines) {
            var a = 0; var rr = 0; var g = 0; var b = 0
            fun index(i: Int): Int {
                val p = i.coerceIn(0, length - 1)
                return if (horizontal) line * w + p else p * w + line
            }
            // Primes the per-channel sums for position 0, which with clamping counts the first
            // pixel r+1 times.
            for (i in -r..r) {
                val c = src[index(i)]
                a += c ushr 24; rr += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
            }
            for (i in 0 until length) {
                // The window then slides by one: the sample at i-r leaves and the one at i+r+1
                // enters.
                dst[index(i)] = ((a / window) shl 24) or ((rr / window) shl 16) or ((g / window) shl 8) or (b / window)
                val out = src[index(i - r)]
                val inn = src[index(i + r + 1)]
                a += (inn ushr 24) - (out ushr 24)
                rr += ((inn shr 16) and 0xff) - ((out shr 16) and 0xff)
                g += ((inn shr 8) and 0xff) - ((out shr 8) and 0xff)
                b += (inn and 0xff) - (out and 0xff)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        decorView = findActivity(context)?.window?.decorView
        val decor = decorView
        if (decor != null) {
            decor.viewTreeObserver.addOnPreDrawListener(preDrawListener)
            // In another window, such as a dialog, the decor is in a different tree, and
            // invalidating it makes its window draw and fire the listener.
            differentRoot = decor.rootView !== rootView
            if (differentRoot) decor.postInvalidate()
        }
    }

    override fun onDetachedFromWindow() {
        decorView?.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
        // The bitmap is recycled here; prepare makes a new one after the view is attached again.
        bitmapToBlur?.recycle()
        bitmapToBlur = null
        blurringCanvas = null
        super.onDetachedFromWindow()
    }

    override fun draw(canvas: Canvas) {
        // While the window is being drawn into the blur bitmap this view must not draw itself.
        if (isRendering) throw STOP_EXCEPTION
        super.draw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        dstRect.set(0f, 0f, width.toFloat(), height.toFloat())
        val save = canvas.save()
        if (viewRadius > 0) {
            clipPath.reset()
            clipPath.addRoundRect(dstRect, viewRadius, viewRadius, Path.Direction.CW)
            canvas.clipPath(clipPath)
        }
        bitmapToBlur?.let {
            srcRect.set(0, 0, it.width, it.height)
            canvas.drawBitmap(it, srcRect, dstRect, paint)
        }
        overlayPaint.color = overlayColor
        canvas.drawRect(dstRect, overlayPaint)
        canvas.restoreToCount(save)
    }

    private fun findActivity(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            // Walks base contexts until it reaches an Activity; without one no listener is added
            // and only the overlay is drawn.
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    private class StopException : RuntimeException()

    companion object {
        /**
         * One shared instance is thrown every time, so no exception is built per frame.
         */
        private val STOP_EXCEPTION = StopException()
    }
}
