/*
 * Text message body whose text only this module can set; subclasses may override both properties.
 */
package com.obnetra.gochat.lib.message.chat.model

open class MOTextMessageBody : MOMessageBody() {

    open var text: String = ""
        internal set
    open var top = false
}
