/*
 * Stores and reads two SQLite tables through Room: t_contact holds contacts, each with a BeanLevel
 * flattened into six columns, and t_black_contact holds blocked user names. The constructor builds
 * the insert adapters, the update adapter and the two reusable delete statements once, and every
 * later call shares them through the same database. Each write method runs inside its own
 * transaction, so a failure partway through a batch rolls the whole batch back. Each read method
 * binds its arguments, turns cursor rows into objects or numbers, and closes the cursor and
 * releases the statement in a finally block. The two updateContact overloads keep no logic here
 * and hand this DAO to ContactDao.DefaultImpls.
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
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obnetra.gochat.lib.api.arouter.bean.BeanLevel;
import com.obnetra.gochat.lib.message.core.db.DBFriendUpdate;
import com.obnetra.gochat.lib.message.core.db.MODBBlackContact;
import com.obnetra.gochat.lib.message.core.db.MODBContact;
import com.obnetra.gochat.lib.message.core.db.UpdateLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for contacts and blocked users, built around one RoomDatabase; all adapters and shared
 * statements below belong to that database and must not be used with another.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDao_Impl implements ContactDao {
  // The database every adapter, statement and query in this class runs against; the transaction
  // calls in the write methods go through it.
  private final RoomDatabase __db;

  // Writes MODBBlackContact rows, skipping any row that conflicts with an existing one; used by
  // both insertBlackContact overloads.
  private final EntityInsertionAdapter<MODBBlackContact> __insertionAdapterOfMODBBlackContact;

  // Writes MODBContact rows, flattening the nested BeanLevel into its columns; used by both
  // insertContact overloads.
  private final EntityInsertionAdapter<MODBContact> __insertionAdapterOfMODBContact;

  // Writes only the intimacy and level columns of an existing t_contact row, matched by userId;
  // used by updateIntimacyLevel.
  private final EntityDeletionOrUpdateAdapter<UpdateLevel> __updateAdapterOfUpdateLevel;

  // Compiled once and lent out through acquire and release, so repeated deletes reuse one
  // statement instead of preparing SQL each time.
  private final SharedSQLiteStatement __preparedStmtOfDelBlackContact;

  // Like the black-contact delete statement, this is shared across calls and must be released
  // after each use.
  private final SharedSQLiteStatement __preparedStmtOfDelContactByUserName;

  public ContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMODBBlackContact = new EntityInsertionAdapter<MODBBlackContact>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a dbId of 0 into NULL, so an object that never had a dbId is written
        // without one rather than with the value 0. OR IGNORE skips a row that would break a table
        // constraint instead of throwing, so re-inserting an existing entry is a quiet no-op.
        return "INSERT OR IGNORE INTO `t_black_contact` (`dbId`,`userName`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MODBBlackContact value) {
        stmt.bindLong(1, value.getDbId());
        // userName is bound as a number, and delBlackContact and queryBlackContact match on this
        // same numeric column.
        stmt.bindLong(2, value.getUserName());
      }
    };
    this.__insertionAdapterOfMODBContact = new EntityInsertionAdapter<MODBContact>(__db) {
      @Override
      protected String createQuery() {
        // The first eight values come from MODBContact itself and the last six from its BeanLevel.
        // Because of OR IGNORE, inserting a contact whose row already exists leaves the stored row
        // unchanged; only updateIntimacyLevel or updateContact change existing rows.
        return "INSERT OR IGNORE INTO `t_contact` (`userId`,`userName`,`remark`,`other`,`intimacy`,`follow`,`fans`,`stick`,`exp`,`icon`,`level`,`name`,`nextLevelExp`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MODBContact value) {
        stmt.bindLong(1, value.getUserId());
        // Nullable text fields are bound as SQL NULL, because binding a Java null string directly
        // is not allowed; the readers below map NULL back to null.
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRemark());
        }
        if (value.getOther() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOther());
        }
        stmt.bindLong(5, value.getIntimacy());
        final int _tmp;
        // Booleans are stored as 1 or 0. queryAllContact filters on fans=1 and follow=1, so it
        // depends on this exact encoding.
        _tmp = value.getFollow() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getFans() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getStick() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final BeanLevel _tmp_3;
        // The level object's getters are called without a null check, so getTotalIntimacyLevel
        // must return a non-null BeanLevel or the insert throws.
        _tmp_3 = value.getTotalIntimacyLevel();
        stmt.bindLong(9, _tmp_3.getExp());
        if (_tmp_3.getIcon() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3.getIcon());
        }
        stmt.bindLong(11, _tmp_3.getLevel());
        if (_tmp_3.getName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3.getName());
        }
        stmt.bindLong(13, _tmp_3.getNextLevelExp());
        stmt.bindLong(14, _tmp_3.getType());
      }
    };
    this.__updateAdapterOfUpdateLevel = new EntityDeletionOrUpdateAdapter<UpdateLevel>(__db) {
      @Override
      protected String createQuery() {
        // Only these seven columns change; userName, remark, other, follow, fans, stick and type
        // keep their stored values. userId is set to the value it is matched on, so the key does
        // not move. If no row has that userId, nothing is written. OR ABORT makes a constraint
        // violation throw, which leaves the transaction unmarked so it rolls back.
        return "UPDATE OR ABORT `t_contact` SET `userId` = ?,`intimacy` = ?,`exp` = ?,`icon` = ?,`level` = ?,`name` = ?,`nextLevelExp` = ? WHERE `userId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UpdateLevel value) {
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getIntimacy());
        stmt.bindLong(3, value.getExp());
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        stmt.bindLong(5, value.getLevel());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        stmt.bindLong(7, value.getNextLevelExp());
        // The eighth parameter is the WHERE key; it gets the same userId as the first parameter.
        stmt.bindLong(8, value.getUserId());
      }
    };
    this.__preparedStmtOfDelBlackContact = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the numeric userName column, the same value insertBlackContact binds at
        // position 2.
        final String _query = "delete from t_black_contact where userName=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelContactByUserName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the userId column; the method that uses this statement takes a userId despite
        // its name.
        final String _query = "delete from t_contact where userId=?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. If any insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back every row from this call. An empty list commits an empty
  // transaction.
  @Override
  public void insertBlackContact(final List<MODBBlackContact> mo) {
    // Room's guard that throws when this blocking call is made inside a coroutine-based
    // transaction on the same database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMODBBlackContact.insert(mo);
      // Marking success must come after the insert and before endTransaction; without it,
      // endTransaction discards the work.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same as the list overload, but takes varargs; calling it with no arguments inserts nothing.
  @Override
  public void insertBlackContact(final MODBBlackContact... mo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMODBBlackContact.insert(mo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts contacts as one all-or-nothing batch; rows whose insert is ignored because they
  // already exist do not cause a rollback.
  @Override
  public void insertContact(final List<MODBContact> mo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMODBContact.insert(mo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of the contact insert, with the same transaction and ignore-on-conflict
  // behaviour.
  @Override
  public void insertContact(final MODBContact... mo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMODBContact.insert(mo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs one UPDATE for mo inside a transaction. handle returns how many rows changed, and that
  // count is discarded, so the caller cannot tell a missing userId from a successful update.
  @Override
  public void updateIntimacyLevel(final UpdateLevel mo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUpdateLevel.handle(mo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the black-list row whose userName equals the argument; a value with no matching row
  // deletes nothing and does not fail.
  @Override
  public void delBlackContact(final long userName) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. The outer finally then
    // returns it to the shared pool even if beginTransaction or the delete throws; without that,
    // later deletes could not reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelBlackContact.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userName);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelBlackContact.release(_stmt);
    }
  }

  // Deletes the t_contact row with this userId, using the same acquire, transaction and release
  // pattern as delBlackContact.
  @Override
  public void delContactByUserName(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelContactByUserName.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelContactByUserName.release(_stmt);
    }
  }

  // Returns every stored userName in the order SQLite yields them. An empty table gives an empty
  // list, never null. A NULL column value becomes a null element rather than being skipped.
  @Override
  public List<Long> queryAllBlackContact() {
    final String _sql = "select userName from t_black_contact";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly instead of being copied into memory first, and null
    // means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count up front, so adding rows does not trigger regrowth.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the matching userName, or 0 when the user is not in the black list. For example,
  // queryBlackContact(42) returns 42 if 42 is stored and 0 otherwise, so a stored userName of 0
  // cannot be told apart from absence.
  @Override
  public long queryBlackContact(final long userName) {
    final String _sql = "select userName from t_black_contact where userName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userName);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Only the first row is read; any further rows with the same userName are ignored.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Despite its name, returns only contacts with both fans and follow stored as 1, that is, mutual
  // follows. A row with follow=1 and fans=0 is left out.
  @Override
  public List<MODBContact> queryAllContact() {
    final String _sql = "select * from t_contact where fans=1 and follow=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row.
      // getColumnIndexOrThrow throws if the table lacks a column, rather than reading the wrong
      // index.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
      final int _cursorIndexOfIntimacy = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy");
      final int _cursorIndexOfFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "follow");
      final int _cursorIndexOfFans = CursorUtil.getColumnIndexOrThrow(_cursor, "fans");
      final int _cursorIndexOfStick = CursorUtil.getColumnIndexOrThrow(_cursor, "stick");
      final int _cursorIndexOfExp = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNextLevelExp = CursorUtil.getColumnIndexOrThrow(_cursor, "nextLevelExp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<MODBContact> _result = new ArrayList<MODBContact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MODBContact _item;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final String _tmpOther;
        if (_cursor.isNull(_cursorIndexOfOther)) {
          _tmpOther = null;
        } else {
          _tmpOther = _cursor.getString(_cursorIndexOfOther);
        }
        final long _tmpIntimacy;
        _tmpIntimacy = _cursor.getLong(_cursorIndexOfIntimacy);
        final boolean _tmpFollow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFollow);
        // Any non-zero stored value reads as true, so a stray 2 still gives true, while the insert
        // path only ever writes 1 or 0.
        _tmpFollow = _tmp != 0;
        final boolean _tmpFans;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFans);
        _tmpFans = _tmp_1 != 0;
        final boolean _tmpStick;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfStick);
        _tmpStick = _tmp_2 != 0;
        final long _tmpTotalIntimacyLevel_exp;
        _tmpTotalIntimacyLevel_exp = _cursor.getLong(_cursorIndexOfExp);
        final String _tmpTotalIntimacyLevel_icon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpTotalIntimacyLevel_icon = null;
        } else {
          _tmpTotalIntimacyLevel_icon = _cursor.getString(_cursorIndexOfIcon);
        }
        final int _tmpTotalIntimacyLevel_level;
        _tmpTotalIntimacyLevel_level = _cursor.getInt(_cursorIndexOfLevel);
        final String _tmpTotalIntimacyLevel_name;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpTotalIntimacyLevel_name = null;
        } else {
          _tmpTotalIntimacyLevel_name = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpTotalIntimacyLevel_nextLevelExp;
        _tmpTotalIntimacyLevel_nextLevelExp = _cursor.getLong(_cursorIndexOfNextLevelExp);
        final int _tmpTotalIntimacyLevel_type;
        _tmpTotalIntimacyLevel_type = _cursor.getInt(_cursorIndexOfType);
        // Rebuilds the nested level object from its six flattened columns, passing them in the
        // constructor's order: exp, icon, level, name, nextLevelExp, type.
        final BeanLevel _tmpTotalIntimacyLevel = new BeanLevel(_tmpTotalIntimacyLevel_exp,_tmpTotalIntimacyLevel_icon,_tmpTotalIntimacyLevel_level,_tmpTotalIntimacyLevel_name,_tmpTotalIntimacyLevel_nextLevelExp,_tmpTotalIntimacyLevel_type);
        // Constructor argument order must match the MODBContact constructor; swapping the three
        // booleans would compile but silently mix up follow, fans and stick.
        _item = new MODBContact(_tmpUserId,_tmpUserName,_tmpRemark,_tmpOther,_tmpIntimacy,_tmpFollow,_tmpFans,_tmpStick,_tmpTotalIntimacyLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the contact with this userId, or null when no row matches, so callers must handle
  // null.
  @Override
  public MODBContact queryContactById(final long userId) {
    final String _sql = "select * from t_contact where userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
      final int _cursorIndexOfIntimacy = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy");
      final int _cursorIndexOfFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "follow");
      final int _cursorIndexOfFans = CursorUtil.getColumnIndexOrThrow(_cursor, "fans");
      final int _cursorIndexOfStick = CursorUtil.getColumnIndexOrThrow(_cursor, "stick");
      final int _cursorIndexOfExp = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNextLevelExp = CursorUtil.getColumnIndexOrThrow(_cursor, "nextLevelExp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final MODBContact _result;
      // Only the first matching row is mapped; if several rows shared a userId, the rest would be
      // ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final String _tmpOther;
        if (_cursor.isNull(_cursorIndexOfOther)) {
          _tmpOther = null;
        } else {
          _tmpOther = _cursor.getString(_cursorIndexOfOther);
        }
        final long _tmpIntimacy;
        _tmpIntimacy = _cursor.getLong(_cursorIndexOfIntimacy);
        final boolean _tmpFollow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFollow);
        _tmpFollow = _tmp != 0;
        final boolean _tmpFans;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFans);
        _tmpFans = _tmp_1 != 0;
        final boolean _tmpStick;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfStick);
        _tmpStick = _tmp_2 != 0;
        final long _tmpTotalIntimacyLevel_exp;
        _tmpTotalIntimacyLevel_exp = _cursor.getLong(_cursorIndexOfExp);
        final String _tmpTotalIntimacyLevel_icon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpTotalIntimacyLevel_icon = null;
        } else {
          _tmpTotalIntimacyLevel_icon = _cursor.getString(_cursorIndexOfIcon);
        }
        final int _tmpTotalIntimacyLevel_level;
        _tmpTotalIntimacyLevel_level = _cursor.getInt(_cursorIndexOfLevel);
        final String _tmpTotalIntimacyLevel_name;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpTotalIntimacyLevel_name = null;
        } else {
          _tmpTotalIntimacyLevel_name = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpTotalIntimacyLevel_nextLevelExp;
        _tmpTotalIntimacyLevel_nextLevelExp = _cursor.getLong(_cursorIndexOfNextLevelExp);
        final int _tmpTotalIntimacyLevel_type;
        _tmpTotalIntimacyLevel_type = _cursor.getInt(_cursorIndexOfType);
        final BeanLevel _tmpTotalIntimacyLevel = new BeanLevel(_tmpTotalIntimacyLevel_exp,_tmpTotalIntimacyLevel_icon,_tmpTotalIntimacyLevel_level,_tmpTotalIntimacyLevel_name,_tmpTotalIntimacyLevel_nextLevelExp,_tmpTotalIntimacyLevel_type);
        _result = new MODBContact(_tmpUserId,_tmpUserName,_tmpRemark,_tmpOther,_tmpIntimacy,_tmpFollow,_tmpFans,_tmpStick,_tmpTotalIntimacyLevel);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds an IN query with one placeholder per id. For example, three ids give "userId in
  // (?,?,?)". Rows come back in SQLite's order, not the input order, and a repeated id still
  // yields its row once.
  @Override
  public List<MODBContact> queryContactByIds(final List<Long> userIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from t_contact where userId in (");
    final int _inputSize = userIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count passed here must equal the number of placeholders just appended, or
    // binding past the end would fail.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Parameters are numbered from 1. A null id is bound as NULL, which never equals any userId in
    // SQL, so it matches nothing.
    for (Long _item : userIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
      final int _cursorIndexOfIntimacy = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy");
      final int _cursorIndexOfFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "follow");
      final int _cursorIndexOfFans = CursorUtil.getColumnIndexOrThrow(_cursor, "fans");
      final int _cursorIndexOfStick = CursorUtil.getColumnIndexOrThrow(_cursor, "stick");
      final int _cursorIndexOfExp = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNextLevelExp = CursorUtil.getColumnIndexOrThrow(_cursor, "nextLevelExp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<MODBContact> _result = new ArrayList<MODBContact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MODBContact _item_1;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final String _tmpOther;
        if (_cursor.isNull(_cursorIndexOfOther)) {
          _tmpOther = null;
        } else {
          _tmpOther = _cursor.getString(_cursorIndexOfOther);
        }
        final long _tmpIntimacy;
        _tmpIntimacy = _cursor.getLong(_cursorIndexOfIntimacy);
        final boolean _tmpFollow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFollow);
        _tmpFollow = _tmp != 0;
        final boolean _tmpFans;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFans);
        _tmpFans = _tmp_1 != 0;
        final boolean _tmpStick;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfStick);
        _tmpStick = _tmp_2 != 0;
        final long _tmpTotalIntimacyLevel_exp;
        _tmpTotalIntimacyLevel_exp = _cursor.getLong(_cursorIndexOfExp);
        final String _tmpTotalIntimacyLevel_icon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpTotalIntimacyLevel_icon = null;
        } else {
          _tmpTotalIntimacyLevel_icon = _cursor.getString(_cursorIndexOfIcon);
        }
        final int _tmpTotalIntimacyLevel_level;
        _tmpTotalIntimacyLevel_level = _cursor.getInt(_cursorIndexOfLevel);
        final String _tmpTotalIntimacyLevel_name;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpTotalIntimacyLevel_name = null;
        } else {
          _tmpTotalIntimacyLevel_name = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpTotalIntimacyLevel_nextLevelExp;
        _tmpTotalIntimacyLevel_nextLevelExp = _cursor.getLong(_cursorIndexOfNextLevelExp);
        final int _tmpTotalIntimacyLevel_type;
        _tmpTotalIntimacyLevel_type = _cursor.getInt(_cursorIndexOfType);
        final BeanLevel _tmpTotalIntimacyLevel = new BeanLevel(_tmpTotalIntimacyLevel_exp,_tmpTotalIntimacyLevel_icon,_tmpTotalIntimacyLevel_level,_tmpTotalIntimacyLevel_name,_tmpTotalIntimacyLevel_nextLevelExp,_tmpTotalIntimacyLevel_type);
        _item_1 = new MODBContact(_tmpUserId,_tmpUserName,_tmpRemark,_tmpOther,_tmpIntimacy,_tmpFollow,_tmpFans,_tmpStick,_tmpTotalIntimacyLevel);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a caller-built query and reads only the first column of the first row as a Boolean: 0
  // gives false, any other integer gives true, and no rows gives null. The statement belongs to
  // the caller, so it is not released here; only the cursor is closed.
  @Override
  public Object querySql(final SimpleSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Boolean _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0) != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // The logic lives in ContactDao.DefaultImpls; this DAO is passed in as the instance it works on.
  @Override
  public void updateContact(final List<DBFriendUpdate> contacts) {
    ContactDao.DefaultImpls.updateContact(this, contacts);
  }

  // Also forwards to ContactDao.DefaultImpls, passing this DAO and every argument unchanged,
  // including the nullable boxed values.
  @Override
  public void updateContact(final long userId, final String userName, final String remark, final String other,
      final Long intimacy, final Boolean follow, final Boolean fans, final Boolean stick, final Boolean followMe) {
    ContactDao.DefaultImpls.updateContact(this, userId, userName, remark, other, intimacy, follow, fans, stick,
        followMe);
  }

  // No type converters are needed, because BeanLevel is stored as plain columns and booleans as
  // integers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
