/*
 * File message body whose size, URL and name can be set only from inside the module.
 */
package com.obnetra.gochat.lib.message.chat.model

class MOFileMessageBody : MOMessageBody() {

    var size: Long = 0
        internal set

    var remoteUrl: String = ""
        internal set

    var fileName: String = ""
        internal set
}
