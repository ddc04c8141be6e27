/*
 * Room data-access interface for the t_contact table of contacts and the t_black_contact block
 * list, both matched by userId. Room generates the annotated methods. updateContact is a default
 * method that builds a partial UPDATE statement itself and runs it through the raw query method
 * querySql. Its list overload repeats that once per DBFriendUpdate row.
 */
package com.obnetra.gochat.lib.message.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import com.obnetra.gochat.lib.message.core.db.DBFriendUpdate
import com.obnetra.gochat.lib.message.core.db.MODBBlackContact
import com.obnetra.gochat.lib.message.core.db.MODBContact
import com.obnetra.gochat.lib.message.core.db.UpdateLevel
import com.obnetra.gochat.lib.utils.int_

@Dao
interface ContactDao {
    /**
     * REPLACE means a contact whose key already exists is overwritten in full rather than raising
     * a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContact(vararg word: MODBContact)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContact(word: List<MODBContact>)

    @Query("delete from t_contact where userId=:userId")
    fun delContactByUserName(userId: Long)

    /**
     * Returns null when no contact has this userId.
     */
    @Query("select * from t_contact where userId=:userId limit 1")
    fun queryContactById(userId: Long): MODBContact?

    @Query("select * from t_contact")
    fun queryAllContact(): MutableList<MODBContact>

    /**
     * Room expands the list into one bound placeholder per id; ids with no stored row are simply
     * absent from the result.
     */
    @Query("select * from t_contact where userId in (:userId)")
    fun queryContactByIds(userId: List<Long>): MutableList<MODBContact>

    /**
     * Runs whatever SQL and bound arguments the caller built; updateContact is the caller shown
     * here.
     */
    @RawQuery(observedEntities = [MODBContact::class])
    fun querySql(sql: SimpleSQLiteQuery): Any?

    @Update(entity = MODBContact::class)
    fun updateIntimacyLevel(updateLevel: UpdateLevel)

    @Query("select userId from t_black_contact")
    fun queryAllBlackContact(): MutableList<Long>

    /**
     * The argument, despite its name, is matched against the userId column, as in
     * queryBlackContact below.
     */
    @Query("delete from t_black_contact where userId=:userName")
    fun delBlackContact(userName: Long)

    @Query("select userId from t_black_contact where userId=:userName")
    fun queryBlackContact(userName: Long): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBlackContact(vararg word: MODBBlackContact)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBlackContact(word: List<MODBBlackContact>)

    // Only the columns whose arguments are non-null are written
    fun updateContact(
        userId: Long = 0L,
        userName: String? = null,
        remark: String? = null,
        other: String? = null,
        intimacy: Long? = null,
        follow: Boolean? = null,
        fans: Boolean? = null,
        stick: Boolean? = null,
        followMe: Boolean? = null,
    ) {
        // The set keeps insertion order and grows in step with args, so the nth "?" in the SET
        // clause binds the nth argument; each clause string is added at most once.
        val set: MutableSet<String> = mutableSetOf()
        val args: MutableList<Any> = mutableListOf()
        userName?.let {
            set.add("userName = ?")
            args.add(it)
        }
        remark?.let {
            set.add("remark = ?")
            args.add(it)
        }
        other?.let {
            set.add("other = ?")
            args.add(it)
        }
        intimacy?.let {
            set.add("intimacy = ?")
            args.add(it)
        }
        follow?.let {
            set.add("follow = ?")
            // Boolean flags go through int_() before binding rather than being bound as Boolean
            // values.
            args.add(it.int_())
        }
        fans?.let {
            set.add("fans = ?")
            args.add(it.int_())
        }
        stick?.let {
            set.add("stick = ?")
            args.add(it.int_())
        }
        // When every optional argument is null, nothing is executed. Example: userName "a" and
        // follow true for userId 5 give "update t_contact set userName = ?,follow = ? where
        // userId=5" with args "a" and true.int_().
        if (set.isNotEmpty()) {
            val sql = "update t_contact set ${set.joinToString(",")} where userId=${userId}"
            this.querySql(sql = SimpleSQLiteQuery(sql, args.toTypedArray()))
        }
    }

    /**
     * Each entry becomes its own UPDATE, and fields left null in an entry keep their stored
     * values.
     */
    fun updateContact(contacts: List<DBFriendUpdate>) {
        for (c in contacts) {
            this.updateContact(
                userId = c.userId,
                userName = c.userName,
                remark= c.remark,
                other = c.other,
                intimacy = c.intimacy,
                follow = c.follow,
                fans = c.fans
            )
        }
    }
}
