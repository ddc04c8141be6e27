/*
 * Internal, mutable socket and HTTP domain settings plus fixed cache directory names.
 */
package com.obnetra.im.sdk.core

internal object ConfigCons {

    var SOCKET_DOMAIN = ""//socket域名

    var HTTP_DOMAIN = "https://gs.example"//http域名

    const val CACHE_DIR="mo_im"//缓存目录名
    const val CACHE_VIDEO="video"//视频缓存
}
