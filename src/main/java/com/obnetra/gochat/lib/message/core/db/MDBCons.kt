/*
 * Table names shared by Room entity annotations, such as the blacklist entity.
 */
package com.obnetra.gochat.lib.message.core.db

object MDBCons {
    const val TABLE_NAME_CONTACT = "t_contact"
    const val TABLE_NAME_GROUP = "t_group"
    const val TABLE_NAME_GROUP_MEMBER = "t_group_member"
    const val TABLE_NAME_BLACK = "t_black_contact"
}
