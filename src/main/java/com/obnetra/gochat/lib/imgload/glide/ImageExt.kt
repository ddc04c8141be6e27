package com.obnetra.gochat.lib.imgload.glide

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obnetra.gochat.lib.imgload.ImgLoaderUtils
import com.obnetra.gochat.lib.imgload.R
import com.obnetra.gochat.lib.imgload.core.ImageOptions
import com.obnetra.gochat.lib.imgload.core.OnImageListener
import com.obnetra.gochat.lib.imgload.glide.localf.LocalWithUrl
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.mars.xlog.Mloger
import java.io.File

/**
 * Returns false when the context is a finishing or destroyed Activity, or a ContextWrapper whose
 * direct base context is one. Only one wrapper level is unwrapped, and any other context counts as
 * valid.
 */
fun Context.assertValidRequest(): Boolean {
    return if (this is Activity && this.isDestroy()) {
        false
    } else if (this is ContextWrapper
        && this.baseContext is Activity
        && (this.baseContext as Activity).isDestroy()) {
        false
    } else {
        true
    }
}

/**
 * Finishing counts as destroyed, so loads stop as soon as finish() has been called.
 */
private fun Activity.isDestroy() = this.isFinishing || this.isDestroyed

/**
 * 加载资源图片
 * @param drawableId 图片资源, 同时作为占位图
 * @param errorId 加载失败图, 默认同drawableId
 */
@JvmOverloads
fun ImageView.loadImage(drawableId: Int, errorId: Int = drawableId) {
    // The resource is also the placeholder and, by default, the error image, so the view never
    // shows a different image while loading or on failure.
    loadImage(load = drawableId,
            placeHolderResId = drawableId,
            errorResId = errorId)
}

/**
 * @param load 加载的对象，支持String、Int、File、Uri等
 * @param with Glide的with对象，支持Context、Activity、Fragment等
 * @param placeHolderResId 占位图
 * @param placeHolderDrawable 占位图
 * @param errorResId 加载失败图
 * @param errorDrawable 加载错误图
 * @param fallbackResId 请求参数为空的占位图,同glide内部fallback
 * @param skipMemoryCache 是否跳过内存缓存, 默认false
 * @param diskCacheStrategy 硬盘缓存, 默认AUTOMATIC
 * @param priority 优先级, 默认 NORMAL
 * @param ossSize oss图片尺寸
 * @param size 尺寸，单位px
 * @param isAnim 图片加载动画, 默认true
 * @param isCrossFade 默认 false, 过渡动画
 * @param crossFadeDuration 过渡动画时长(ms)，大于 0 时按该时长淡入
 * @param isCircle 是否圆形, 默认false
 * @param isGray 是否灰度, 默认false
 * @param isFitCenter 是否fitCenter, 按比例适应imageView大小
 * @param centerCrop 是否centerCrop, 铺满imageView并对图片进行裁剪
 * @param format 颜色格式Bitmap.Config, 默认null
 * @param borderWidth 描边宽度
 * @param borderColor 描边颜色
 * @param isBlur 是否模糊
 * @param blurRadius 模糊程度
 * @param blurSampling 模糊采样(1-10)
 * @param isRoundedCorners 是否圆角
 * @param roundRadius 圆角半径
 * @param cornerType 默认是所有圆角
 * @param transformation 图像变换
 * @param onProgressListener 图片加载进度
 * @param requestListener 设置请求监听
 */
@JvmOverloads
fun ImageView.loadImage(load: Any?,
                        with: Any? = context.applicationContext,
                        placeHolderResId: Int = ImageOptions.DrawableOptions.DEFAULT.placeHolderResId,
                        placeHolderDrawable: Drawable? = ImageOptions.DrawableOptions.DEFAULT.placeHolderDrawable,
                        errorResId: Int = R.drawable.image_error,
                        errorDrawable: Drawable? = ImageOptions.DrawableOptions.DEFAULT.errorDrawable,
                        fallbackResId: Int = ImageOptions.DrawableOptions.DEFAULT.fallbackResId,
                        fallbackDrawable: Drawable? = ImageOptions.DrawableOptions.DEFAULT.fallbackDrawable,
                        skipMemoryCache: Boolean = false,
                        diskCacheStrategy: ImageOptions.DiskCache = ImageOptions.DiskCache.AUTOMATIC,
                        priority: ImageOptions.LoadPriority = ImageOptions.LoadPriority.NORMAL,
                        ossSize: Int = 150,
                        thumbnailUrl: Any? = null,
                        thumbnailOssSize: Int? = null,
                        size: ImageOptions.OverrideSize? = null,
                        isAnim: Boolean = true,
                        isCrossFade: Boolean = false,
                        crossFadeDuration: Int = 0,
                        isCircle: Boolean = false,
                        isGray: Boolean = false,
                        isFitCenter: Boolean = false,
                        centerCrop: Boolean = false,
                        format: Bitmap.Config? = null,
                        borderWidth: Int = 0,
                        borderColor: Int = 0,
                        isBlur: Boolean = false,
                        blurRadius: Int = 25,
                        blurSampling: Int = 4,
                        isRoundedCorners: Boolean = false,
                        roundRadius: Int = 0,
                        cornerType: ImageOptions.CornerType = ImageOptions.CornerType.ALL,
                        vararg transformation: Transformation<Bitmap>,
                        onProgressListener: ((isComplete: Boolean, percentage: Int, bytesRead: Long, totalBytes: Long) -> Unit)? = null,
                        requestListener: (OnImageListener.() -> Unit)? = null) {
    val options = ImageOptions()
    options.res = load
    options.imageView = this
    options.context = with
    options.placeHolderResId = placeHolderResId
    options.placeHolderDrawable = placeHolderDrawable
    options.errorResId = errorResId
    options.errorDrawable = errorDrawable
    options.fallbackResId = fallbackResId
    options.fallbackDrawable = fallbackDrawable
    options.crossFade = isCrossFade
    options.crossFadeDuration = crossFadeDuration
    options.skipMemoryCache = skipMemoryCache
    options.anim = isAnim
    options.ossSize = ossSize
    options.diskCacheStrategy = diskCacheStrategy
    options.priority = priority
    options.thumbnailUrl = thumbnailUrl
    options.size = size
    options.circle = isCircle
    options.gray = isGray
    options.centerCrop = centerCrop
    options.fitCenter = isFitCenter
    options.format = format
    options.borderWidth = borderWidth
    options.borderColor = borderColor
    options.blur = isBlur
    options.blurRadius = blurRadius
    options.blurSampling = blurSampling
    options.roundedCorners = isRoundedCorners
    options.roundRadius = roundRadius
    options.cornerType = cornerType
    options.transformation = transformation
    // This is called even when the listener is null, so any listener already held by options is
    // replaced.
    options.progressListener(onProgressListener)
    // The request listener is only attached when one is given, so options keeps its own default
    // otherwise.
    requestListener?.let {
        options.requestListener(it)
    }
    // A thumbnail size overrides any thumbnailUrl passed in, but only for String loads. For a
    // File, Uri or resource id the given thumbnailUrl is kept and thumbnailOssSize is ignored.
    thumbnailOssSize?.let {
        if (load is String) {
            // The thumbnail comes from the same source address, resized through getPreloadUrl. A
            // size of -1 is the sentinel for "no resize", so it leaves the address unchanged.
            options.thumbnailUrl = getPreloadUrl(load, it) //从源图预加载缩略图
        }
    }
    // Every option is copied before hand-off, so ImageOptions defaults never apply to the values
    // passed here.
    GlideImageLoader.loadImage(options)
}

/**
 * @param url 图片地址
 * @param urlOssSize 图片地址尺寸
 * @param placeHolder 占位图
 * @param errorId 加载失败图
 * @param requestListener 设置请求监听
 */
@Deprecated(message = "废弃 设置图片大小使用 ossSize")
@JvmOverloads
fun ImageView.loadImage(url: String?,
                        urlOssSize: Int = 150,
                        placeHolder: Int = ImageOptions.DrawableOptions.DEFAULT.placeHolderResId,
                        errorId: Int = placeHolder,
                        requestListener: (OnImageListener.() -> Unit)? = null) {
    loadImage(load = url,
            placeHolderResId = placeHolder,
            errorResId = errorId,
            ossSize = urlOssSize,
            requestListener = requestListener)
}

/**
 * 优先加载本地文件
 * @param url 图片地址
 * @param localPath 本地文件路径; 文件存在时从该文件加载(以 url 一起作缓存键), 否则加载 url
 * @param placeholder 占位图
 * @param errorImage 加载失败图, 默认同placeholder
 * @param transformations 图像变换
 */
fun ImageView.loadImage(url: String?,
                        localPath: String,
                        placeholder: Int = ImageOptions.DrawableOptions.DEFAULT.placeHolderResId,
                        errorImage: Int = placeholder,
                        transformations: Array<Transformation<Bitmap>> = arrayOf()) {
    val load: Any? = if (localPath.isNotEmpty() && FileUtils.isFileExists(localPath)) {
        LocalWithUrl(localPath, url ?: "")
    } else {
        url
    }
    loadImage(load = load,
            placeHolderResId = placeholder,
            errorResId = errorImage,
            transformation = *transformations)
}

/**
 * 设置图片加载进度
 * @param url 图片地址
 * @param placeHolder 占位图
 * @param progressListener 图片加载进度
 */
@JvmOverloads
fun ImageView.loadProgressImage(url: String?,
                                placeHolder: Int = ImageOptions.DrawableOptions.DEFAULT.placeHolderResId,
                                progressListener: ((isComplete: Boolean, percentage: Int, bytesRead: Long, totalBytes: Long) -> Unit)? = null) {
    loadImage(load = url,
            placeHolderResId = placeHolder,
            errorResId = placeHolder,
            onProgressListener = progressListener)
}

/**
 * 设置图片大小
 * @param url 图片地址
 * @param width
 * @param height
 * @param placeHolder 占位图
 */
@JvmOverloads
fun ImageView.loadResizeImage(url: String?,
                              width: Int,
                              height: Int,
                              placeHolder: Int = ImageOptions.DrawableOptions.DEFAULT.placeHolderResId) {
    // The placeholder doubles as the error image. OverrideSize fixes the decoded size in px,
    // whatever the view's bounds.
    loadImage(load = url,
            placeHolderResId = placeHolder,
            errorResId = placeHolder,
            size = ImageOptions.OverrideSize(width, height))
}

/**
 * 灰度图片
 * @param url 图片地址
 * @param placeHolder 占位图
 */
@JvmOverloads
fun ImageView.loadGrayImage(url: String?, placeHolder: Int = ImageOptions.DrawableOptions.DEFAULT.placeHolderResId) {
    loadImage(load = url,
            placeHolderResId = placeHolder,
            errorResId = placeHolder,
            isGray = true) //设置灰度
}

/**
 * 高斯模糊
 * @param url 图片地址
 * @param radius 模糊程度(1-25)
 * @param sampling 模糊采样(1-10)
 * @param placeHolder 占位图
 */
@JvmOverloads
fun ImageView.loadBlurImage(url: String?,
                            radius: Int = 25,
                            sampling: Int = 4,
                            placeHolder: Int = ImageOptions.DrawableOptions.DEFAULT.placeHolderResId) {
    loadImage(load = url,
            placeHolderResId = placeHolder,
            errorResId = placeHolder,
            isBlur = true,//设置高斯模糊
            blurRadius = radius,
            blurSampling = sampling)
}

/**
 * 圆角图片
 * @param url 图片地址
 * @param radius 圆角半径
 * @param type 圆角类型
 * @param placeHolder 占位图
 */
@JvmOverloads
fun ImageView.loadRoundCornerImage(url: String?,
                                   radius: Int = 0,
                                   type: ImageOptions.CornerType = ImageOptions.CornerType.ALL,
                                   placeHolder: Int = ImageOptions.DrawableOptions.DEFAULT.placeHolderResId) {
    loadImage(load = url,
            placeHolderResId = placeHolder,
            errorResId = placeHolder,
            isRoundedCorners = radius > 0, //圆角
            roundRadius = radius,
            cornerType = type)
}


/**
 * 显示 svga 动画
 * @param localFile 本地文件路径, 加载失败时会被删除
 * @param listener 监听器
 */
fun ImageView.loadSVGA(localFile: String, listener: (OnImageListener.() -> Unit)? = null) {
    val activity = (this.context as? Activity)
    // Only a destroyed activity stops the load. A finishing activity still loads, and a context
    // that is not an Activity (for example a ContextWrapper) is never checked.
    if (activity?.isDestroyed == true) {
        return
    }
    var imageListener: OnImageListener? = null
    if (listener != null) {
        imageListener = OnImageListener().apply(listener)
    }
    // The request is tied to the application context, not the view's activity, so the isDestroyed
    // check above is the only lifecycle guard.
    GlideApp.with(Utils.getApp())
            .load(File(localFile))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    // A failed decode deletes the local file, so a later call with the same path
                    // has nothing to load until the file is written again.
                    FileUtils.delete(localFile)
                    imageListener?.onFailAction?.invoke(e?.toString(), model)
                    Mloger.e("load svga error ${e?.message}")
                    // Returning false lets Glide go on and apply its own error handling to the
                    // view after the callback.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    imageListener?.onSuccessAction?.invoke(resource)
                    // The success action is cleared after its first call, so it runs at most once
                    // even if Glide delivers the resource again to this target.
                    imageListener?.onSuccessAction = null
                    // Returning false lets Glide still set the drawable on the view. The callback
                    // only observes the result.
                    return false
                }
            })
            .into(this)
}

/**
 * 显示 assets 中的 svga 动画
 * @param localName assets 中的文件名
 * @param listener 监听器
 */
fun ImageView.loadSVGAFromAssets(localName: String, listener: (OnImageListener.() -> Unit)? = null) {
    val activity = (this.context as? Activity)
    if (activity?.isDestroyed == true) {
        return
    }
    var imageListener: OnImageListener? = null
    if (listener != null) {
        imageListener = OnImageListener().apply(listener)
    }
    val parser = SVGAParser(this.context)
    parser.decodeFromAssets(localName, object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            val drawable = SVGADrawable(videoItem)
            // This view must be an SVGAImageView. The cast that starts the animation throws
            // otherwise, after the drawable is already set.
            this@loadSVGAFromAssets.setImageDrawable(drawable)
            (this@loadSVGAFromAssets as SVGAImageView).startAnimation()
            imageListener?.onSuccessAction?.invoke(drawable)
        }

        override fun onError() {
            // Failures report an empty message and the literal string "model", not the asset name.
            imageListener?.onFailAction?.invoke("", "model")
        }
    }, null)
}

/**
 * 圆形头像
 * @param url 图片地址
 * @param placeHolder 占位图
 * @param errorResId 加载失败图
 */
@JvmOverloads
fun ImageView.loadHeadImage(url: String?, placeHolder: Int = ImageOptions.DrawableOptions.DEFAULT.placeHolderResId, errorResId: Int = 0) {
    loadImage(load = url,
            placeHolderResId = placeHolder,
            errorResId = errorResId,
            isCircle = true) //设置圆形图片
}

/**
 * 带描边的圆形图片
 * @param url 图片地址
 * @param borderWidth 描边宽度
 * @param borderColor 描边颜色
 * @param placeHolder 占位图
 */
@JvmOverloads
fun ImageView.loadCircleImage(url: String?,
                              borderWidth: Int = 0,
                              borderColor: Int = 0,
                              placeHolder: Int = ImageOptions.DrawableOptions.DEFAULT.placeHolderResId) {
    loadImage(load = url,
            placeHolderResId = placeHolder,
            errorResId = placeHolder,
            isCircle = true, //设置圆形图片
            borderWidth = borderWidth,//描边宽度
            borderColor = borderColor)//描边颜色
}

/**
 * 带描边和高斯模糊参数的圆形图片
 * @param url 图片地址
 * @param borderWidth 描边宽度
 * @param borderColor 描边颜色
 * @param radius 模糊程度
 * @param sampling 模糊采样
 * @param placeHolder 占位图
 */
@JvmOverloads
fun ImageView.loadCircleWithBlurImage(url: String?,
                                      borderWidth: Int = 0,
                                      borderColor: Int = 0,
                                      radius: Int = 25,
                                      sampling: Int = 4,
                                      placeHolder: Int = ImageOptions.DrawableOptions.DEFAULT.placeHolderResId) {
    loadImage(load = url,
            placeHolderResId = placeHolder,
            errorResId = placeHolder,
            isCircle = true, //设置圆形图片
            borderWidth = borderWidth,//描边宽度
            borderColor = borderColor,//描边颜色
            isBlur = true,//设置高斯模糊
            blurRadius = radius,
            blurSampling = sampling)
}

/**
 * 加载描边图片
 * @param url 图片地址
 * @param borderWidth 描边宽度
 * @param borderColor 描边颜色
 * @param placeHolder 占位图
 */
@JvmOverloads
fun ImageView.loadBorderImage(url: String?,
                              borderWidth: Int = 0,
                              borderColor: Int = 0,
                              placeHolder: Int = ImageOptions.DrawableOptions.DEFAULT.placeHolderResId) {
    loadImage(load = url,
            placeHolderResId = placeHolder,
            errorResId = placeHolder,
            borderWidth = borderWidth,//描边宽度
            borderColor = borderColor)//描边颜色
}

/**
 * 图片加载新的入口
 * @param load 加载的对象
 * @param options 全部属性由这个lambda设置
 */
fun ImageView.load(
        load: Any?,
        options: (ImageOptions.() -> Unit)? = null
) {
    val option = ImageOptions()
    // res and imageView are set before the lambda runs, so the lambda may still override them.
    option.res = load
    option.imageView = this
    //字符串地址先做预加载
    if (load is String) {
        // With no size given, getPreloadUrl returns the address unchanged, so this warms the cache
        // for the full-size source.
        GlideImageLoader.preloadImage(this.context.applicationContext, getPreloadUrl(load))
    }
    options?.invoke(option)
    GlideImageLoader.loadImage(option)
}

/**
 * 根据缩略图参数，获取缩略图地址
 */
@JvmOverloads
fun getPreloadUrl(load: String, size: Int = -1): String {
    // Only -1 skips resizing, and any other value, including 0, goes through
    // getImageUrlAndQualityAndResize. For example, getPreloadUrl(url) returns url, while
    // getPreloadUrl(url, 100) returns the resized address.
    return if (size == -1) load else ImgLoaderUtils.getImageUrlAndQualityAndResize(load, size)
}
