/*
 * Carries one share's link, title, content, icon and thumbnail.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import android.graphics.Bitmap

/**
 * The thumbnail can be passed either as a Bitmap or as a URL.
 */
data class BeanShareParam(
    var shareUrl:String?= "",
    var shareTitle:String?= "",
    var shareContent:String?= "",
    var shareIcon:String? = "",
    var shareType:Int = 0,
    var shareId:Long = 0,
    var thumb: Bitmap?= null,
    var thumbUrl: String? = ""
)
