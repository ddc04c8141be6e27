package com.obnetra.gochat.lib.message.core.db

/**
 * A member of a group. The database keeps no table for it (MIMRoomDatabase_Impl creates none).
 */
data class MODBGroupMember(
    var groupAccount: Long = 0L,
    var userId: Long = 0L,
    var nickName: String = "",
    var role: Int = 0,
    var joinTime: Long = 0L
)
