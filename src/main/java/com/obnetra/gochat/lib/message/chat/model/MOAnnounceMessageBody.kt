/*
 * Announcement message body. Every field defaults to zero or an empty string, so an unfilled
 * instance is usable; only param may be null.
 */
package com.obnetra.gochat.lib.message.chat.model

class MOAnnounceMessageBody : MOMessageBody() {
    var id: Long = 0
    var type: Int = 0
    var title: String = ""
    var subTitle: String = ""
    var coverImg: String = ""
    var linkType: Int = 0
    var linkUrl: String = ""
    var btnText: String = ""
    var content: String = ""
    var sendTime: Long = 0
    var status: Int = 0
    var param: String? = null
}
