/*
 * Image message body. Width, height, size and the original flag can be set only inside the module,
 * while remoteUrl is public.
 */
package com.obnetra.gochat.lib.message.chat.model

class MOImageMessageBody : MOMessageBody() {

    var width: Int = 0
        internal set

    var height: Int = 0
        internal set

    var size: Long = 0L
        internal set

    var original:Boolean=false
        internal set

    var remoteUrl: String = ""
}
