/*
 * Maps MODBGroup objects to and from t_group rows for GroupDao. Inserts go through a REPLACE
 * insertion adapter and full-row updates through an adapter matched by groupId. Delete and state
 * updates by groupAccount use shared prepared statements, while the list delete compiles a fresh
 * IN statement on each call. Reads bind their arguments into a RoomSQLiteQuery, run it through
 * DBUtil.query, and turn each row into a MODBGroup with __entityCursorConverter_MODBGroup;
 * __queryList gathers rows for the multi-row reads.
 */
package com.obnetra.gochat.lib.message.core.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obnetra.gochat.lib.message.core.db.MODBGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO over the t_group table, written in the form Room generates. Every write runs inside its
 * own transaction, and every read closes its cursor and releases its query in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl implements GroupDao {
  // Every statement, query and transaction in this class runs against this database.
  private final RoomDatabase __db;

  // REPLACE: a row with the same groupId or groupAccount is overwritten.
  private final EntityInsertionAdapter<MODBGroup> __insertionAdapterOfMODBGroup;

  // Rewrites every column of the row whose groupId matches the object.
  private final EntityDeletionOrUpdateAdapter<MODBGroup> __updateAdapterOfMODBGroup;

  // Compiled once and shared: acquire hands the statement out and release returns it for the next
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupByAccount;

  // Shared the same way as the delete statement above.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupState;

  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMODBGroup = new EntityInsertionAdapter<MODBGroup>(__db) {
      @Override
      protected String createQuery() {
        // Sixteen columns and sixteen placeholders; bind below fills them by 1-based position in
        // this exact column order.
        return "INSERT OR REPLACE INTO `t_group` (`groupId`,`groupAccount`,`groupName`,`createTime`,`owner`,`announcement`,`adminList`,`memberCount`,`maxMemberCount`,`muteState`,`ext`,`role`,`gState`,`inGroup`,`ntyState`,`updateInfoTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MODBGroup value) {
        // Each index is the 1-based position of the matching column in the INSERT list.
        stmt.bindLong(1, value.getGroupId());
        stmt.bindLong(2, value.getGroupAccount());
        // The null branch writes SQL NULL; otherwise the text is bound as given.
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        stmt.bindLong(4, value.getCreateTime());
        stmt.bindLong(5, value.getOwner());
        if (value.getAnnouncement() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAnnouncement());
        }
        if (value.getAdminList() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAdminList());
        }
        stmt.bindLong(8, value.getMemberCount());
        stmt.bindLong(9, value.getMaxMemberCount());
        stmt.bindLong(10, value.getMuteState());
        if (value.getExt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExt());
        }
        stmt.bindLong(12, value.getRole());
        stmt.bindLong(13, value.getGState());
        // The boolean is stored as 1 or 0 and read back in the converter as != 0.
        final int _tmp_inGroup;
        _tmp_inGroup = value.getInGroup() ? 1 : 0;
        stmt.bindLong(14, _tmp_inGroup);
        stmt.bindLong(15, value.getNtyState());
        stmt.bindLong(16, value.getUpdateInfoTime());
      }
    };
    this.__updateAdapterOfMODBGroup = new EntityDeletionOrUpdateAdapter<MODBGroup>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT: if the new groupAccount clashes with another row's unique index, the statement
        // stops, the call throws, and no row changes.
        return "UPDATE OR ABORT `t_group` SET `groupId` = ?,`groupAccount` = ?,`groupName` = ?,`createTime` = ?,`owner` = ?,`announcement` = ?,`adminList` = ?,`memberCount` = ?,`maxMemberCount` = ?,`muteState` = ?,`ext` = ?,`role` = ?,`gState` = ?,`inGroup` = ?,`ntyState` = ?,`updateInfoTime` = ? WHERE `groupId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MODBGroup value) {
        stmt.bindLong(1, value.getGroupId());
        stmt.bindLong(2, value.getGroupAccount());
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        stmt.bindLong(4, value.getCreateTime());
        stmt.bindLong(5, value.getOwner());
        if (value.getAnnouncement() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAnnouncement());
        }
        if (value.getAdminList() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAdminList());
        }
        stmt.bindLong(8, value.getMemberCount());
        stmt.bindLong(9, value.getMaxMemberCount());
        stmt.bindLong(10, value.getMuteState());
        if (value.getExt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExt());
        }
        stmt.bindLong(12, value.getRole());
        stmt.bindLong(13, value.getGState());
        final int _tmp_inGroup;
        _tmp_inGroup = value.getInGroup() ? 1 : 0;
        stmt.bindLong(14, _tmp_inGroup);
        stmt.bindLong(15, value.getNtyState());
        stmt.bindLong(16, value.getUpdateInfoTime());
        // The seventeenth placeholder is the WHERE groupId, bound from the same value as the
        // first. The update therefore never changes a row's groupId, and an object whose groupId
        // has no row updates nothing.
        stmt.bindLong(17, value.getGroupId());
      }
    };
    this.__preparedStmtOfDeleteGroupByAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on groupAccount, not on the primary key groupId.
        final String _query = "delete from t_group where groupAccount=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The state is kept in the gState column of t_group.
        final String _query = "update t_group set gState=? where groupAccount=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final MODBGroup group) {
    // Room's check that this blocking call is not being made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // REPLACE removes any existing rows that clash on groupId or on the unique groupAccount
      // before inserting. With rows (id 1, account 100) and (id 2, account 200), inserting (id 1,
      // account 200) deletes both and leaves one row. The returned value is the SQLite row id of
      // the new row.
      final long _result = __insertionAdapterOfMODBGroup.insertAndReturnId(group);
      // Without this mark, endTransaction rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<MODBGroup> groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so an exception partway through rolls back
      // the rows already inserted.
      __insertionAdapterOfMODBGroup.insert(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MODBGroup group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is discarded here; a groupId with no row
      // passes silently.
      __updateAdapterOfMODBGroup.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGroupByAccount(final long groupAccount) {
    __db.assertNotSuspendingTransaction();
    // The account is bound before the transaction opens; the statement is reused from the shared
    // pool.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupByAccount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, groupAccount);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release sits in the outer finally, so the shared statement goes back even when the delete
      // throws.
      __preparedStmtOfDeleteGroupByAccount.release(_stmt);
    }
  }

  @Override
  public void deleteGroupByAccount(final List<Long> groupAccount) {
    __db.assertNotSuspendingTransaction();
    // One placeholder per account, so three accounts give "delete from t_group where groupAccount
    // in(?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from t_group where groupAccount in(");
    final int _inputSize = groupAccount.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh each call because the placeholder count changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : groupAccount) {
      // A null element binds SQL NULL, which matches no row in an IN comparison.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGroupState(final long groupAccount, final int gState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupState.acquire();
    int _argIndex = 1;
    // gState fills the first placeholder and groupAccount the second, following the SET-then-WHERE
    // order of the SQL rather than the argument order.
    _stmt.bindLong(_argIndex, gState);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, groupAccount);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateGroupState.release(_stmt);
    }
  }

  @Override
  public MODBGroup getGroupByAccount(final long groupAccount) {
    // groupAccount is unique, so there is at most one match anyway.
    final String _sql = "select * from t_group where groupAccount=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, groupAccount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns null when no row has this account.
      if (_cursor.moveToFirst()) {
        return __entityCursorConverter_MODBGroup(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      // The cursor is closed and the query released on both the return and the exception path.
      _statement.release();
    }
  }

  @Override
  public List<MODBGroup> getGroupByAccounts(final long groupAccounts) {
    // A single account is bound into in(?) with limit 1, so the list holds at most one group.
    final String _sql = "select * from t_group where groupAccount in(?) limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, groupAccounts);
    return __queryList(_statement);
  }

  @Override
  public List<MODBGroup> getAllGroups() {
    // Highest account first, for example accounts 300, 200, 100 in that order.
    final String _sql = "select * from t_group order by groupAccount desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryList(_statement);
  }

  // Joined groups carry state 2, kept in the gState column.
  @Override
  public List<MODBGroup> getJoinedGroupsFromLocal() {
    // Only rows whose gState is 2, newest account first.
    final String _sql = "select * from t_group where gState = 2 order by groupAccount desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryList(_statement);
  }

  private List<MODBGroup> __queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count; a query with no rows gives an empty list, never null.
      final List<MODBGroup> _result = new ArrayList<MODBGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_MODBGroup(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Every MODBGroup column maps to a plain SQLite type, so no type converters are needed.
    return Collections.emptyList();
  }

  private MODBGroup __entityCursorConverter_MODBGroup(final Cursor cursor) {
    // The column indexes are looked up again for each row this converter reads; a missing column
    // throws.
    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
    final int _cursorIndexOfGroupAccount = CursorUtil.getColumnIndexOrThrow(cursor, "groupAccount");
    final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "groupName");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
    final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(cursor, "owner");
    final int _cursorIndexOfAnnouncement = CursorUtil.getColumnIndexOrThrow(cursor, "announcement");
    final int _cursorIndexOfAdminList = CursorUtil.getColumnIndexOrThrow(cursor, "adminList");
    final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(cursor, "memberCount");
    final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(cursor, "maxMemberCount");
    final int _cursorIndexOfMuteState = CursorUtil.getColumnIndexOrThrow(cursor, "muteState");
    final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(cursor, "ext");
    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(cursor, "role");
    final int _cursorIndexOfGState = CursorUtil.getColumnIndexOrThrow(cursor, "gState");
    final int _cursorIndexOfInGroup = CursorUtil.getColumnIndexOrThrow(cursor, "inGroup");
    final int _cursorIndexOfNtyState = CursorUtil.getColumnIndexOrThrow(cursor, "ntyState");
    final int _cursorIndexOfUpdateInfoTime = CursorUtil.getColumnIndexOrThrow(cursor, "updateInfoTime");
    final long _tmpGroupId = cursor.getLong(_cursorIndexOfGroupId);
    final long _tmpGroupAccount = cursor.getLong(_cursorIndexOfGroupAccount);
    final String _tmpGroupName;
    if (cursor.isNull(_cursorIndexOfGroupName)) {
      _tmpGroupName = null;
    } else {
      _tmpGroupName = cursor.getString(_cursorIndexOfGroupName);
    }
    final long _tmpCreateTime = cursor.getLong(_cursorIndexOfCreateTime);
    final long _tmpOwner = cursor.getLong(_cursorIndexOfOwner);
    final String _tmpAnnouncement;
    if (cursor.isNull(_cursorIndexOfAnnouncement)) {
      _tmpAnnouncement = null;
    } else {
      _tmpAnnouncement = cursor.getString(_cursorIndexOfAnnouncement);
    }
    final String _tmpAdminList;
    if (cursor.isNull(_cursorIndexOfAdminList)) {
      _tmpAdminList = null;
    } else {
      _tmpAdminList = cursor.getString(_cursorIndexOfAdminList);
    }
    final int _tmpMemberCount = cursor.getInt(_cursorIndexOfMemberCount);
    final int _tmpMaxMemberCount = cursor.getInt(_cursorIndexOfMaxMemberCount);
    final int _tmpMuteState = cursor.getInt(_cursorIndexOfMuteState);
    final String _tmpExt;
    if (cursor.isNull(_cursorIndexOfExt)) {
      _tmpExt = null;
    } else {
      _tmpExt = cursor.getString(_cursorIndexOfExt);
    }
    final int _tmpRole = cursor.getInt(_cursorIndexOfRole);
    final int _tmpGState = cursor.getInt(_cursorIndexOfGState);
    // Any nonzero stored value reads as true.
    final boolean _tmpInGroup = cursor.getInt(_cursorIndexOfInGroup) != 0;
    final int _tmpNtyState = cursor.getInt(_cursorIndexOfNtyState);
    final long _tmpUpdateInfoTime = cursor.getLong(_cursorIndexOfUpdateInfoTime);
    // Arguments go to the constructor by position, so this order must follow MODBGroup's field
    // order.
    return new MODBGroup(_tmpGroupId,_tmpGroupAccount,_tmpGroupName,_tmpCreateTime,_tmpOwner,_tmpAnnouncement,_tmpAdminList,_tmpMemberCount,_tmpMaxMemberCount,_tmpMuteState,_tmpExt,_tmpRole,_tmpGState,_tmpInGroup,_tmpNtyState,_tmpUpdateInfoTime);
  }
}
