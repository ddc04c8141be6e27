package com.obnetra.lib_video_tool.utils

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import java.io.Serializable

class ImageInfo(val imgPath:String,var width:Int = 0,var height:Int = 0,var size:Long = 0) : Serializable{

    /**
     * Any width, height or size passed in is replaced by the decoded bitmap's values when the image decodes.
     */
    init {
        val bitmap: Bitmap? = ImageUtils.getBitmap(imgPath)
        width = bitmap?.width ?: width
        height = bitmap?.height ?: height
        size = bitmap?.imageSize() ?: size
        // Only the numbers are kept after this.
        bitmap?.recycle()
    }
}

fun Bitmap.imageSize(): Long {
    return allocationByteCount.toLong()
}
