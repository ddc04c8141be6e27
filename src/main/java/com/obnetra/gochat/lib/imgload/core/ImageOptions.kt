/*
 * Mutable settings for one image load, filled in by callers, often through loadImage's builder
 * lambda, and read once by GlideImageLoader.loadImage. Drawable defaults come from
 * DrawableOptions.DEFAULT, and the caching and priority values wrap Glide enums. The loader turns
 * the transformation flags into a list in a fixed order. Several properties have both a property
 * setter and a same-named set method, and the JvmName annotations rename the property setters so
 * the two do not clash on the JVM.
 */
package com.obnetra.gochat.lib.imgload.core

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Everything one image load needs: the source (res), the target view, the Glide "with" object
 * (context), placeholders and the transformations to apply. GlideImageLoader.loadImage runs it.
 */
class ImageOptions {
    fun setRes(value: Any?) { res = value }
    @set:JvmName("resValueSet")
    var res: Any? = null
    fun setImageView(value: ImageView?) { imageView = value }
    @set:JvmName("imageViewValueSet")
    var imageView: ImageView? = null
    /**
     * Picks the Glide request manager: a Fragment, Activity, View or Context is used as given.
     * Anything else, null included, falls back to the image view.
     */
    var context: Any? = null

    /**
     * 0 and null mean none. The loader prefers the drawable over the res id when both are set.
     */
    var placeHolderResId: Int = DrawableOptions.DEFAULT.placeHolderResId
    var placeHolderDrawable: Drawable? = DrawableOptions.DEFAULT.placeHolderDrawable
    var errorResId: Int = DrawableOptions.DEFAULT.errorResId
    var errorDrawable: Drawable? = DrawableOptions.DEFAULT.errorDrawable
    var fallbackResId: Int = DrawableOptions.DEFAULT.fallbackResId
    var fallbackDrawable: Drawable? = DrawableOptions.DEFAULT.fallbackDrawable

    var crossFade = false
    /** Cross-fade length in ms; above 0 it cross-fades with this duration even when crossFade is off. */
    var crossFadeDuration = 0
    var skipMemoryCache = false
    /**
     * false makes the loader call dontAnimate.
     */
    var anim = true
    /**
     * A String source is passed with this value to ImgLoaderUtils.getImageUrlAndQualityAndResize,
     * while -1 leaves the url as it is.
     */
    var ossSize = 150
    var diskCacheStrategy: DiskCache = DiskCache.AUTOMATIC
    var priority: LoadPriority = LoadPriority.NORMAL
    /**
     * Loaded as a thumbnail request with ossSize -1, so its url is not resized.
     */
    var thumbnailUrl: Any? = null
    /**
     * Renamed so it does not clash with setSize(OverrideSize?) below.
     */
    @set:JvmName("size")
    var size: OverrideSize? = null

    @set:JvmName("circleValue")
    var circle = false
    var gray = false
    fun setCenterCrop(value: Boolean) { centerCrop = value }
    @set:JvmName("centerCropValueSet")
    var centerCrop = false
    var fitCenter = false
    /**
     * RGB_565 makes Glide prefer RGB_565, and any other config makes it prefer ARGB_8888.
     */
    var format: Bitmap.Config? = null
    var borderWidth = 0
    var borderColor = 0
    @set:JvmName("blurValue")
    var blur = false
    /**
     * The blur transformation clamps it to 1-25.
     */
    @set:JvmName("blurRadius")
    var blurRadius = 25
    /**
     * Divides the bitmap size before blurring and is kept at 1 or more: 4 turns 400x300 into
     * 100x75.
     */
    var blurSampling = 4
    var roundedCorners = false
    /**
     * Used only when roundedCorners is set and the value is above 0.
     */
    var roundRadius = 0
    var cornerType: CornerType = CornerType.ALL
    /**
     * Appended after all the built-in transformations.
     */
    var transformation: Array<out Transformation<Bitmap>>? = null

    /**
     * The loader calls it only once, with (true, 100, 0, 0), when the image is ready.
     */
    var onProgressListener: ((isComplete: Boolean, percentage: Int, bytesRead: Long, totalBytes: Long) -> Unit)? = null
    var requestListener: OnImageListener? = null

    /** Other names callers use for circle and blur. */
    var isCircle: Boolean
        get() = circle
        set(value) { circle = value }

    var isBlur: Boolean
        get() = blur
        /**
         * Renamed so it does not clash with setBlur(Boolean).
         */
        @JvmName("isBlurValue") set(value) { blur = value }

    fun setSize(size: OverrideSize?) {
        this.size = size
    }

    fun setBlur(blur: Boolean) {
        this.blur = blur
    }

    fun setBlurRadius(radius: Int) {
        this.blurRadius = radius
    }

    fun progressListener(listener: ((isComplete: Boolean, percentage: Int, bytesRead: Long, totalBytes: Long) -> Unit)?) {
        onProgressListener = listener
    }

    fun requestListener(listener: OnImageListener.() -> Unit) {
        // Builds a new OnImageListener and runs the block on it, replacing any listener set
        // before.
        requestListener = OnImageListener().apply(listener)
    }

    /**
     * Placeholder, error and fallback images; DEFAULT is what a load uses unless told otherwise
     * (0 and null: none).
     */
    class DrawableOptions(
        val placeHolderResId: Int = 0,
        val placeHolderDrawable: Drawable? = null,
        val errorResId: Int = 0,
        val errorDrawable: Drawable? = null,
        val fallbackResId: Int = 0,
        val fallbackDrawable: Drawable? = null
    ) {
        companion object {
            @JvmField
            val DEFAULT = DrawableOptions()
        }
    }

    /** The decoded size in px, whatever the view's bounds. */
    data class OverrideSize(val width: Int, val height: Int)

    /** Which corners roundRadius rounds. */
    enum class CornerType {
        /**
         * ALL maps to Glide's RoundedCorners, and the other values map to GranularRoundedCorners.
         */
        ALL,
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT,
        TOP, BOTTOM, LEFT, RIGHT
    }

    enum class DiskCache(val strategy: DiskCacheStrategy) {
        NONE(DiskCacheStrategy.NONE),
        AUTOMATIC(DiskCacheStrategy.AUTOMATIC),
        RESOURCE(DiskCacheStrategy.RESOURCE),
        DATA(DiskCacheStrategy.DATA),
        ALL(DiskCacheStrategy.ALL)
    }

    enum class LoadPriority(val priority: Priority) {
        LOW(Priority.LOW),
        NORMAL(Priority.NORMAL),
        HIGH(Priority.HIGH),
        IMMEDIATE(Priority.IMMEDIATE)
    }
}
