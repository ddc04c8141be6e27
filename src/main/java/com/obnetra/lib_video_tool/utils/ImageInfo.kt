package com.obnetra.lib_video_tool.utils

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import java.io.Serializable

class ImageInfo(val imgPath:String,var width:Int = 0,var height:Int = 0,var size:Long = 0) : Serializable{

    /**
     * Any width, height or size passed in is always replaced by the decoded bitmap's values.
     */
    init {
        val bitmap = ImageUtils.getBitmap(imgPath)
        width = bitmap.width
        height = bitmap.height
        size = bitmap.imageSize()
        // Only the numbers are kept after this.
        bitmap.recycle()
    }
}

fun Bitmap.imageSize(): Long {
    return allocationByteCount.toLong()
}
