/*
 * Holds one prop or store item read from JSON through Gson, including its images, corner labels
 * and bubble styling. Every field has a Kotlin default, so an instance built without arguments has
 * zeros and empty strings. parseBubbleColor turns the bubbleColor text into a color int, and
 * previewPic picks which image to show.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.blankj.utilcode.util.ColorUtils
import com.google.gson.annotations.SerializedName
import com.tencent.mars.xlog.Mloger

data class BeanPropsReply(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("nameEng")
    val nameEng: String = "",
    @SerializedName("pic")
    val pic: String = "",
    @SerializedName("resourceSrc")
    val resourceSrc: String = "",
    @SerializedName("status")
    val status: Int = 0,//状态
    @SerializedName("type1")
    val type1: Int = 0,
    @SerializedName("type2")
    val type2: Int = 0,
    @SerializedName("staticResourceSrc")
    val staticResourceSrc: String = "", //静态资源
    @SerializedName("rightTop")
    val rightTop: String = "", //右上角
    @SerializedName("rightBottom")
    val rightBottom: String = "", //右下角
    @SerializedName("leftTop")
    val leftTop: String = "",//左上角
    @SerializedName("leftBottom")
    val leftBottom: String = "",//左下角
    @SerializedName("position")
    val position: Int = 0, //气泡位置
    @SerializedName("ext")
    val ext: String = "", // 扩展信息
    @SerializedName("bubbleColor")
    val bubbleColor: String = "",//气泡颜色
    @SerializedName("title")
    val title: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("image")
    val image: String = "",
    @SerializedName("mp4")
    val mp4: String = "",
    @SerializedName("storeType")
    val storeType: Int = 0,
    @SerializedName("itemType")
    val itemType: Int = 0,
) {
    /**
     * Returns defalutColor when bubbleColor is empty or cannot be parsed; otherwise it returns the
     * parsed int, so callers always get a usable color.
     */
    fun parseBubbleColor(defalutColor: Int): Int {
        var color = defalutColor
        if (bubbleColor.isNotEmpty()) {
            // runCatching stops a malformed color string from throwing out of this method: a
            // failure is logged and color keeps its default.
            runCatching { ColorUtils.string2Int(bubbleColor) }.onFailure { exception ->
                Mloger.e("气泡颜色解析失败,颜色值:${bubbleColor} exception:${exception.message}")
            }.onSuccess { result ->
                color = result
            }
        }
        return color
    }

    /**
     * This is computed on every access and is not stored. For example, bubbleColor "#FFFFFF" with
     * an empty resourceSrc yields pic.
     */
    val previewPic: String
        get() = if (bubbleColor.isNotEmpty() && resourceSrc.isNotEmpty()) {
            resourceSrc
        } else {
            pic
        }
}
