/*
 * Turns image URLs into OSS image-processing URLs and sorts URLs into OSS, local or other. Builder
 * collects url, size and fit through chained calls, and build passes it to getImageUrl, which
 * rewrites only URLs fully matching regex. getImageUrlAndQualityAndResize instead appends a width
 * resize to http URLs containing certain substrings.
 */
package com.obnetra.gochat.lib.imgload

import android.content.Context
import android.text.TextUtils

import com.blankj.utilcode.util.FileUtils

/**
 * Description:
 * 服务器图片使用的是阿里云oss的参数
 */
object ImgLoaderUtils {
    private const val SUFFIX = "?x-oss-process=image"

    /** 图片质量属性  */
    private const val QUALITY_SUFFIX = "/quality,Q_"
    /** 对jpildpg的简单缩放  */
    private const val RESIZE_SUFFIX_SIMPLE = "/resize,w_"

    val regex = "(http|https)://cfile.(alphachat|betaapp).example/(img|head|report|cardImg|mgmt)/.*".toRegex()

    val MATCH_DOMAIN_XYZ = ".gammatech-xyz.example/"
    val MATCH_DOMAIN_CLUB = ".gammatech-club.example/"
    val MATCH_DOMAIN_ALI = "ali"
    val MATCH_DOMAIN_QN = "qn"
    /**
     * 服务器 域名： 根据域名判断 返回
    1：oss图片 3: local (非http/https开头) 0：其他
     */
    fun checkImageIsMostOne(url: String): Int {
        // OSS is tested first, but the regex requires an http or https scheme, so a URL can never
        // get both 1 and 3.
        return if (isOssImgAddr(url)) 1 else if (isLocal(url)) 3 else
            0
    }

    fun isOssImgAddr(url: String?): Boolean {
        url?.let {
            return regex.matches(it)
        }
        return false
    }

    internal fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to nearest for positive values: 10dp at density 2.75
        // gives 27.5 + 0.5, so 28px.
        return (dpValue * scale + 0.5f).toInt()
    }

    internal fun isLocal(url: String?): Boolean {
        return url != null && !url.startsWith("http://") && !url.startsWith("https://")
    }

    @JvmStatic
    fun getImageUrl(builder: Builder) :String{
        return if (TextUtils.isEmpty(builder.url)) {
            ""
        } else if(!isOssImgAddr(builder.url)){
            return builder.url
        } else {
            //首先判断是否是我们的域名 然后新的服务器的所有的图片都是统一了的。所以这里固定了
            val addr = if (builder.url.contains("x-oss-process=image")) {
                // Drops the existing processing query so the new resize spec replaces it instead
                // of being stacked after it.
                builder.url.substringBeforeLast("?")
            } else {
                builder.url
            }
            if (builder.w <= 0 && builder.h <= 0) {
                // With no size requested, the original URL is returned, keeping any processing
                // query it already had.
                builder.url
            } else
                addr +
                        "?x-oss-process=image" +
                        "/resize" +
                        (if (builder.mfit) ",m_mfit" else "") +
                        (if (builder.w > 0) ",w_" + builder.w else "") +
                        (if (builder.h > 0) ",h_" + builder.h else "")
        }
    }

    /**
     * Example: with(url).resize(200, 0).fit(true).build() on an OSS URL yields url +
     * ?x-oss-process=image/resize,m_mfit,w_200, and the zero height is left out.
     */
    class Builder internal constructor() {
        internal var url: String = ""
        internal var w: Int = 0
        internal var h: Int = 0
        internal var mfit: Boolean = false

        fun with(url: String) = apply { this.url = url }
        fun resize(w: Int, h: Int) = apply {
            this.w = w
            this.h = h
        }

        fun fit(fit: Boolean) = apply { this.mfit = fit }

        fun build() = getImageUrl(this)
    }


    @JvmStatic
    fun getImageUrlAndQualityAndResize(url: String, size: Int = 150): String {
        if (url.contains("?x-oss-process=image") || url.isEmpty()) {
            return url
        }

        val extension = FileUtils.getFileExtension(url)
        if ("svga" == extension) {
            return url
        }

        val builder = StringBuilder()
        builder.append(url)
        if (url.startsWith("http") && (url.contains("alpha") || url.contains("betaapp"))) {
            // A size of -1 skips resizing; with the default 150 the result ends in
            // ?x-oss-process=image/resize,w_150.
            if (size != -1) {
                builder.append(SUFFIX + RESIZE_SUFFIX_SIMPLE).append(size)
            }
        }
        return builder.toString()
    }
}
