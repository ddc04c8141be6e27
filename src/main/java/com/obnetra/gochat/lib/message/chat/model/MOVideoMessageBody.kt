/*
 * Describes a video message by its remote URL, cover, pixel size, byte size and duration; only
 * this module can set these.
 */
package com.obnetra.gochat.lib.message.chat.model

class MOVideoMessageBody : MOMessageBody() {

    //视频的远程地址
    var remoteUrl: String = ""
        internal set

    //视频封面图
    var coverUrl: String = ""
        internal set

    //视频的宽度(像素)
    var width: Int = 0
        internal set

    //视频的高度(像素)
    var height: Int = 0
        internal set

    //视频的大小(字节)
    var size: Long = 0
        internal set

    //视频的时长(秒)
    var duration: Int = 0
        internal set
    /**
     * Nullable and writable from anywhere, unlike the fields above.
     */
    var pass: Int? = null


}
