package com.obnetra.gochat.lib.message.bean

/**
 * Kind of an announcement (the "type" of its content): text, activity card or image.
 */
enum class MsgAnnounceType(val type: Int) {
    Normal(1),
    Activity(2),
    Image(3)
}
