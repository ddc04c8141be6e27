/*
 * A blacklist row keyed by userName, which holds a user id as a Long.
 */
package com.obnetra.gochat.lib.message.core.db

import androidx.room.Entity

@Entity(tableName = MDBCons.TABLE_NAME_BLACK,primaryKeys = ["userName"])
data class MODBBlackContact(
    var dbId:Long=0,
    var userName: Long = 0L, //用户id
)
