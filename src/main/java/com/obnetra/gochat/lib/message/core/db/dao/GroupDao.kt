/*
 * Room data-access interface for the t_group table, keyed by groupAccount. It covers lookup,
 * replace-on-conflict inserts, single and list deletes, and a direct write of the state column.
 */
package com.obnetra.gochat.lib.message.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obnetra.gochat.lib.message.core.db.MODBGroup

@Dao
interface GroupDao {
    /**
     * Null when no group has this account.
     */
    @Query("select * from t_group where groupAccount=:groupAccount limit 1")
    fun getGroupByAccount(groupAccount: Long): MODBGroup?

    @Query("select * from t_group where groupAccount in(:groupAccounts) limit 1")
    fun getGroupByAccounts(groupAccounts: Long): MutableList<MODBGroup>

    /**
     * Returns the row id Room reports for the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(group: MODBGroup): Long

    @Query("delete from t_group where groupAccount=:groupAccount")
    fun deleteGroupByAccount(groupAccount: Long)

    @Query("delete from t_group where groupAccount in(:groupAccount)")
    fun deleteGroupByAccount(groupAccount: List<Long>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(groups: List<MODBGroup>)

    /**
     * Matches the stored row by the entity's primary key and rewrites its columns.
     */
    @Update
    fun update(group: MODBGroup)

    @Query("update t_group set state=:gState where groupAccount=:groupAccount")
    fun updateGroupState(groupAccount: Long, gState: Int)

    @Query("select * from t_group order by groupAccount desc")
    fun getAllGroups(): List<MODBGroup>

    /**
     * Keeps only rows whose state equals 2, the column updateGroupState writes, with the highest
     * groupAccount first.
     */
    @Query("select * from t_group where state = 2 order by groupAccount desc")
    fun getJoinedGroupsFromLocal(): List<MODBGroup>

}
