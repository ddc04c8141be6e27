/*
 * Turns an ImageOptions into a Glide request and starts it into the options' image view; it also
 * offers preload and blocking download helpers. loadImage picks a request manager, maps the source
 * through model and copies each option onto the request builder. It then composes the
 * transformation list and hooks up the listeners. String sources are domain-checked through
 * DomainUtils and, unless ossSize is -1, are passed to ImgLoaderUtils. Three private
 * BitmapTransformations (gray, blur, border) build their disk cache key and equality from their
 * settings, so Glide can cache and reuse their output.
 */
package com.obnetra.gochat.lib.imgload.glide

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obnetra.gochat.lib.imgload.ImgLoaderUtils
import com.obnetra.gochat.lib.imgload.core.ImageOptions
import com.obnetra.gochat.lib.utils.dns.DomainUtils
import java.io.File
import java.security.MessageDigest

/**
 * Runs ImageOptions through Glide.
 */
object GlideImageLoader {

    fun loadImage(options: ImageOptions) {
        // With no view, the load is dropped silently.
        val view = options.imageView ?: return
        // Null when the host is gone, meaning the fragment is not added or the context fails
        // assertValidRequest. In that case no request starts.
        val manager = requestManager(options.context, view) ?: return
        val listener = options.requestListener
        var builder = manager.load(model(options.res, options.ossSize))
            .skipMemoryCache(options.skipMemoryCache)
            .diskCacheStrategy(options.diskCacheStrategy.strategy)
            .priority(options.priority.priority)
        // The drawable wins over the res id. With neither set, no placeholder is applied.
        if (options.placeHolderDrawable != null) builder = builder.placeholder(options.placeHolderDrawable)
        else if (options.placeHolderResId != 0) builder = builder.placeholder(options.placeHolderResId)
        if (options.errorDrawable != null) builder = builder.error(options.errorDrawable)
        else if (options.errorResId != 0) builder = builder.error(options.errorResId)
        if (options.fallbackDrawable != null) builder = builder.fallback(options.fallbackDrawable)
        else if (options.fallbackResId != 0) builder = builder.fallback(options.fallbackResId)
        // A fixed decode size replaces sizing from the view.
        options.size?.let { builder = builder.override(it.width, it.height) }
        options.format?.let {
            builder = builder.format(if (it == Bitmap.Config.RGB_565) com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565 else com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888)
        }
        if (!options.anim) builder = builder.dontAnimate()
        // A positive duration wins. crossFade=false with 300 still fades over 300 ms, while
        // crossFade=true with 0 uses Glide's default duration.
        if (options.crossFadeDuration > 0) builder = builder.transition(DrawableTransitionOptions.withCrossFade(options.crossFadeDuration))
        else if (options.crossFade) builder = builder.transition(DrawableTransitionOptions.withCrossFade())
        // Built with ossSize -1, so the thumbnail url is only domain-checked, not resized.
        options.thumbnailUrl?.let { builder = builder.thumbnail(manager.load(model(it, -1))) }
        val transformations = transformations(options)
        // MultiTransformation applies the list in order, so centerCrop runs before the circle crop
        // and the border.
        if (transformations.isNotEmpty()) builder = builder.transform(MultiTransformation(transformations))
        // A Glide listener is attached only when a callback is wanted.
        if (listener != null || options.onProgressListener != null) {
            builder = builder.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    listener?.onFailAction?.invoke(e?.toString(), model)
                    // Returning false lets Glide carry on with its own handling, such as showing
                    // the error drawable.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // Progress is reported here only as completion: 100 percent with zero byte
                    // counts.
                    options.onProgressListener?.invoke(true, 100, 0, 0)
                    listener?.onSuccessAction?.invoke(resource)
                    return false
                }
            })
        }
        builder.into(view)
    }

    /** Builds the options in block, then loads them. */
    fun loadImage(block: ImageOptions.() -> Unit) = loadImage(ImageOptions().apply(block))

    /** Warms the cache with the image at url. */
    fun preloadImage(context: Context, url: String?) {
        // Skips empty urls and contexts that fail assertValidRequest.
        if (url.isNullOrEmpty() || !context.assertValidRequest()) return
        GlideApp.with(context).load(model(url, -1)).preload()
    }

    /** Downloads url into Glide's cache and returns the cached file; null on failure. Blocks, so call it off the main thread. */
    fun downloadImage(context: Context, url: String?): File? {
        if (url.isNullOrEmpty()) return null
        // submit().get() blocks until the file is ready. Any exception, including an interruption
        // or a failed load, becomes null.
        return runCatching { GlideApp.with(context).downloadOnly().load(model(url, -1)).submit().get() }.getOrNull()
    }

    private fun model(res: Any?, ossSize: Int): Any? {
        // Only String sources are rewritten; files, uris, resource ids and LocalWithUrl pass
        // through unchanged.
        if (res !is String) return res
        // Falls back to the original string when checkDomain returns null.
        val url = DomainUtils.checkDomain(res) ?: res
        return if (ossSize == -1) url else ImgLoaderUtils.getImageUrlAndQualityAndResize(url, ossSize)
    }

    private fun requestManager(with: Any?, view: View): RequestManager? {
        // The order matters. FragmentActivity is tested before Activity, and both before Context,
        // since they are also Contexts.
        return when (with) {
            is Fragment -> if (with.isAdded) GlideApp.with(with) else null
            is FragmentActivity -> if (with.assertValidRequest()) GlideApp.with(with) else null
            is Activity -> if (with.assertValidRequest()) GlideApp.with(with) else null
            is View -> GlideApp.with(with)
            is Context -> if (with.assertValidRequest()) GlideApp.with(with) else null
            else -> if (view.context.assertValidRequest()) GlideApp.with(view) else null
        }
    }

    private fun transformations(options: ImageOptions): List<Transformation<Bitmap>> {
        val list = mutableListOf<Transformation<Bitmap>>()
        // These checks run in the same order the transformations are applied.
        if (options.centerCrop) list.add(CenterCrop())
        if (options.fitCenter) list.add(FitCenter())
        if (options.gray) list.add(GrayTransformation())
        if (options.blur) list.add(BlurTransformation(options.blurRadius, options.blurSampling))
        // Skipped when the radius is 0 or less, even with roundedCorners on.
        if (options.roundedCorners && options.roundRadius > 0) list.add(corners(options.roundRadius.toFloat(), options.cornerType))
        if (options.circle) list.add(CircleCrop())
        // Passes circle so the border follows the circle crop's outline.
        if (options.borderWidth > 0) list.add(BorderTransformation(options.borderWidth, options.borderColor, options.circle))
        options.transformation?.let { list.addAll(it) }
        return list
    }

    private fun corners(r: Float, type: ImageOptions.CornerType): BitmapTransformation = when (type) {
        // RoundedCorners takes an Int. r came from an Int, so nothing is lost.
        ImageOptions.CornerType.ALL -> RoundedCorners(r.toInt())
        // GranularRoundedCorners takes top-left, top-right, bottom-right, bottom-left in that
        // order. So LEFT fills the first and fourth slots.
        ImageOptions.CornerType.TOP_LEFT -> GranularRoundedCorners(r, 0f, 0f, 0f)
        ImageOptions.CornerType.TOP_RIGHT -> GranularRoundedCorners(0f, r, 0f, 0f)
        ImageOptions.CornerType.BOTTOM_RIGHT -> GranularRoundedCorners(0f, 0f, r, 0f)
        ImageOptions.CornerType.BOTTOM_LEFT -> GranularRoundedCorners(0f, 0f, 0f, r)
        ImageOptions.CornerType.TOP -> GranularRoundedCorners(r, r, 0f, 0f)
        ImageOptions.CornerType.BOTTOM -> GranularRoundedCorners(0f, 0f, r, r)
        ImageOptions.CornerType.LEFT -> GranularRoundedCorners(r, 0f, 0f, r)
        ImageOptions.CornerType.RIGHT -> GranularRoundedCorners(0f, r, r, 0f)
    }

    /** Grayscale copy of the bitmap. */
    private class GrayTransformation : BitmapTransformation() {
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            // The pooled bitmap has the source's size, not outWidth/outHeight, so the output keeps
            // the input dimensions.
            val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
            // Saturation 0 turns each pixel into a gray of its luminance.
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
            Canvas(result).drawBitmap(toTransform, 0f, 0f, paint)
            return result
        }

        /**
         * A fixed key, matched by equals and hashCode, so every gray transform shares its cache
         * entries.
         */
        override fun updateDiskCacheKey(messageDigest: MessageDigest) = messageDigest.update("gochat.gray".toByteArray())
        override fun equals(other: Any?) = other is GrayTransformation
        override fun hashCode() = "gochat.gray".hashCode()
    }

    /** Box blur of the bitmap scaled down by sampling, radius 1-25. */
    private class BlurTransformation(radius: Int, sampling: Int) : BitmapTransformation() {
        /**
         * Clamped: 40 becomes 25 and 0 becomes 1.
         */
        private val radius = radius.coerceIn(1, 25)
        private val sampling = sampling.coerceAtLeast(1)
        /**
         * Built from the clamped values, so blur(40) and blur(25) share a cache key and count as
         * equal.
         */
        private val id = "gochat.blur.${this.radius}.${this.sampling}"

        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            // Integer division, kept at 1 px or more: a 10x3 bitmap with sampling 4 becomes 2x1.
            val w = (toTransform.width / sampling).coerceAtLeast(1)
            val h = (toTransform.height / sampling).coerceAtLeast(1)
            // copy gives a mutable ARGB_8888 bitmap for setPixels. The returned bitmap stays at
            // the reduced w by h.
            val small = Bitmap.createScaledBitmap(toTransform, w, h, true).copy(Bitmap.Config.ARGB_8888, true)
            val pixels = IntArray(w * h)
            small.getPixels(pixels, 0, w, 0, 0, w, h)
            // Two passes, horizontal then vertical, go through tmp so each pass reads values the
            // pass itself has not changed.
            boxBlur(pixels, w, h, radius)
            small.setPixels(pixels, 0, w, 0, 0, w, h)
            return small
        }

        private fun boxBlur(p: IntArray, w: Int, h: Int, r: Int) {
            val tmp = IntArray(p.size)
            pass(p, tmp, w, h, r, true)
            pass(tmp, p, w, h, r, false)
        }

        /**
         * Each output pixel averages each channel over up to 2r+1 neighbours along its line. Near
         * the edges the window is cut off and n counts only the pixels taken, so r=2 at i=0
         * averages 3 pixels.
         */
        private fun pass(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
            val lines = if (horizontal) h else w
            val len = if (horizontal) w else h
            for (line in 0 until lines) {
                for (i in 0 until len) {
                    var a = 0; var rr = 0; var g = 0; var b = 0; var n = 0
                    for (k in maxOf(0, i - r)..minOf(len - 1, i + r)) {
                        // Row-major index: in the horizontal pass line is the row, in the vertical
                        // pass it is the column.
                        val c = src[if (horizontal) line * w + k else k * w + line]
                        // ushr keeps alpha's top byte unsigned, and the other channels are masked
                        // to 0-255.
                        a += c ushr 24; rr += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff; n++
                    }
                    // Each average is at most 255, so it fits back into its byte without spilling
                    // into its neighbour.
                    dst[if (horizontal) line * w + i else i * w + line] = ((a / n) shl 24) or ((rr / n) shl 16) or ((g / n) shl 8) or (b / n)
                }
            }
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) = messageDigest.update(id.toByteArray())
        override fun equals(other: Any?) = other is BlurTransformation && other.id == id
        override fun hashCode() = id.hashCode()
    }

    /** Draws a border of width px and color around the bitmap (a circle when circle is set). */
    private class BorderTransformation(private val width: Int, private val color: Int, private val circle: Boolean) : BitmapTransformation() {
        /**
         * Width, color and circle make up the cache key and equality, so borders that differ in
         * any of them are cached apart.
         */
        private val id = "gochat.border.$width.$color.$circle"

        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            // Draws on a mutable copy and leaves the input bitmap untouched.
            val result = toTransform.copy(Bitmap.Config.ARGB_8888, true)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = width.toFloat()
                this.color = this@BorderTransformation.color
            }
            // The stroke is centred on the path, so insetting by half the width keeps it inside
            // the bitmap. Width 4 on a 100x100 bitmap draws the rectangle from 2 to 98.
            val half = width / 2f
            val canvas = Canvas(result)
            if (circle) {
                // The radius uses the shorter side, matching a centred circle crop.
                canvas.drawCircle(result.width / 2f, result.height / 2f, minOf(result.width, result.height) / 2f - half, paint)
            } else {
                canvas.drawRect(half, half, result.width - half, result.height - half, paint)
            }
            return result
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) = messageDigest.update(id.toByteArray())
        override fun equals(other: Any?) = other is BorderTransformation && other.id == id
        override fun hashCode() = id.hashCode()
    }
}
