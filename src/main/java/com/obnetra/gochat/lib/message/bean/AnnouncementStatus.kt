package com.obnetra.gochat.lib.message.bean

/**
 * Status of an announcement (MOMsgAnnounce.status): shown, or recalled by the operators.
 */
enum class AnnouncementStatus(val status: Int) {
    Normal(0),
    Recall(1)
}
