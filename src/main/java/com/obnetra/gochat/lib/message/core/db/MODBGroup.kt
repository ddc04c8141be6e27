/*
 * Room entity for one group row; GroupDao_Impl binds and reads its 16 columns.
 */
package com.obnetra.gochat.lib.message.core.db

import androidx.room.Entity
import androidx.room.Index

/**
 * One row of t_group, keyed by groupId; groupAccount is unique too.
 */
@Entity(
    tableName = MDBCons.TABLE_NAME_GROUP,
    primaryKeys = ["groupId"],
    indices = [Index(value = ["groupAccount"], unique = true)]
)
/**
 * GroupDao_Impl builds rows through this constructor positionally, so the field order must match
 * the argument order there. The zero and empty defaults are what a newly built group holds.
 */
data class MODBGroup(
    var groupId: Long = 0L,
    var groupAccount: Long = 0L,
    var groupName: String = "",
    var createTime: Long = 0L,
    var owner: Long = 0L,
    var announcement: String = "",
    var adminList: String = "",
    var memberCount: Int = 0,
    var maxMemberCount: Int = 0,
    var muteState: Int = 0,
    var ext: String = "",
    var role: Int = 0,
    var gState: Int = 0,
    var inGroup: Boolean = false,
    var ntyState: Int = 0,
    var updateInfoTime: Long = 0L
)
