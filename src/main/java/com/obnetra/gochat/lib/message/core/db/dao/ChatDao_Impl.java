/*
 * Reads and writes the chat message table t_message and the conversation table t_conversation,
 * turning rows into MODBMessage, MODBConversation and MOSearchMessage objects over one
 * RoomDatabase. Writes go through three entity adapters and eleven shared prepared statements
 * built once in the constructor, and each write runs in its own begin, mark-successful, end
 * transaction, so an exception rolls that change back. Reads bind arguments into pooled
 * RoomSQLiteQuery objects, or run a query the caller built, then walk the Cursor and rebuild
 * entities column by column. While reading, 0/1 integers become booleans and the message attrbute
 * text becomes MOExtData through one shared converter. The remaining operations pass this DAO to
 * ChatDao.DefaultImpls so those bodies can call back into the queries defined here.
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
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obnetra.gochat.lib.message.core.db.MODBConversation;
import com.obnetra.gochat.lib.message.core.db.MODBMessage;
import com.obnetra.gochat.lib.message.core.db.MODBMessageRequest;
import com.obnetra.gochat.lib.message.core.db.MOSearchMessage;
import com.obnetra.gochat.lib.message.core.db.config.SearchMsgConfig;
import com.obnetra.gochat.lib.message.core.db.converter.StringMOExtDataConverter;
import com.obnetra.im.sdk.model.MOConversationType;
import com.obnetra.im.sdk.model.MOExtData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl implements ChatDao {
  // The database that every adapter, shared statement and query is bound to; it also supplies the
  // transactions that each write method opens and closes around its statement.
  private final RoomDatabase __db;

  // Writes full MODBMessage rows with INSERT OR ABORT, so a constraint conflict throws instead of
  // being skipped. Both insertMessage overloads use it, the list form through insert and the
  // single form through insertAndReturnId.
  private final EntityInsertionAdapter<MODBMessage> __insertionAdapterOfMODBMessage;

  // Writes MODBConversation rows with INSERT OR IGNORE, so a conflicting conversation is silently
  // left out and the existing row keeps its values.
  private final EntityInsertionAdapter<MODBConversation> __insertionAdapterOfMODBConversation;

  // Rewrites five columns of an existing t_message row located by dbId, taking its values from a
  // MODBMessageRequest rather than a full MODBMessage.
  private final EntityDeletionOrUpdateAdapter<MODBMessageRequest> __updateAdapterOfMODBMessageRequestAsMODBMessage;

  // One converter instance for the whole DAO. Writes use it to turn MOExtData into text for the
  // message attrbute column, and every message read uses it to turn that text back, so both
  // directions must stay symmetric for data to round-trip.
  private final StringMOExtDataConverter __stringMOExtDataConverter = new StringMOExtDataConverter();

  // Soft delete of a whole chat: sets isDel=1 for every message of one chatId and conversationType
  // and leaves the rows in place.
  private final SharedSQLiteStatement __preparedStmtOfDelMessageByUserName;

  // Soft delete of one message, located by chatId, conversationType and msgId.
  private final SharedSQLiteStatement __preparedStmtOfDelMessageByMessageId;

  // Hard delete of one message located by chatId, conversationType and msgId; the row is
  // physically removed.
  private final SharedSQLiteStatement __preparedStmtOfDelRealMessageByMessageId;

  // Hard delete of every message of one chatId and conversationType, including rows already
  // soft-deleted.
  private final SharedSQLiteStatement __preparedStmtOfDelRealMessageByUserName;

  // Clears the badge of every message in one chat and type; readStatus is left unchanged.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageReadByConversationId;

  // Clears the badge of a single message in one chat and type.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageReadByConversationIdAndMessageId;

  // Clears the badge of every message in the table, whatever its chat or type.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageReadAll;

  // Deletes conversation rows matched on conversationId alone; t_message is not touched.
  private final SharedSQLiteStatement __preparedStmtOfDelConversationByUserName;

  // Empties t_conversation; messages are kept.
  private final SharedSQLiteStatement __preparedStmtOfDelAllConversation;

  // Resets the unRead counter of every conversation to 0.
  private final SharedSQLiteStatement __preparedStmtOfUpdateConversationReadAll;

  // Clears both readStatus and badge on the messages of one chat up to and including a timestamp.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageReadBefore;

  // Builds every adapter and shared statement up front against the same database, so the methods
  // below only bind values and execute. The SQL strings are fixed here, and the bind indexes in
  // the write methods must follow the ? order written in these strings.
  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Message insertion adapter. Its createQuery supplies the SQL and its bind fills the 23
    // placeholders from one MODBMessage, in the same order as the column list.
    this.__insertionAdapterOfMODBMessage = new EntityInsertionAdapter<MODBMessage>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores NULL in dbId whenever the bound dbId is 0. When dbId is the table's
        // integer key, SQLite then assigns a new rowid, so a message built with dbId 0 gets a
        // fresh key, while a non-zero dbId is written as given.
        return "INSERT OR ABORT INTO `t_message` (`dbId`,`msgId`,`chatId`,`senderId`,`content`,`contentSimple`,`contentExt`,`contentType`,`conversationType`,`isSelf`,`readStatus`,`sendStatus`,`attrbute`,`timestamp`,`isDel`,`isLast`,`badge`,`coinNum`,`coinStatus`,`coinExpireTime`,`pointNum`,`pointNum2`,`source`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MODBMessage value) {
        // Bind indexes are 1-based and follow the column list exactly: dbId is 1, msgId 2 and so
        // on up to source at 23. Reordering the column list without the binds would write values
        // into the wrong columns.
        stmt.bindLong(1, value.getDbId());
        stmt.bindLong(2, value.getMsgId());
        stmt.bindLong(3, value.getChatId());
        stmt.bindLong(4, value.getSenderId());
        // Nullable text is bound as SQL NULL rather than passed on as a Java null, so content,
        // contentSimple and contentExt can be stored empty of a value.
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getContentSimple() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentSimple());
        }
        if (value.getContentExt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContentExt());
        }
        stmt.bindLong(8, value.getContentType());
        stmt.bindLong(9, value.getConversationType());
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The read paths
        // treat any non-zero integer as true.
        final int _tmp;
        _tmp = value.isSelf() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getReadStatus());
        stmt.bindLong(12, value.getSendStatus());
        // attrbute is the one message field that passes through the converter. A null result from
        // the converter is stored as SQL NULL.
        final String _tmp_1 = __stringMOExtDataConverter.moExtData2String(value.getAttrbute());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        stmt.bindLong(14, value.getTimestamp());
        final int _tmp_2;
        _tmp_2 = value.isDel() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isLast() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        stmt.bindLong(17, value.getBadge());
        // The coin and point fields are boxed Longs, so a missing value is stored as NULL and not
        // as 0. Reads turn NULL back into null the same way.
        if (value.getCoinNum() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getCoinNum());
        }
        if (value.getCoinStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getCoinStatus());
        }
        if (value.getCoinExpireTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getCoinExpireTime());
        }
        if (value.getPointNum() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getPointNum());
        }
        // pointNum2 is bound as text, unlike pointNum, which is bound as an integer.
        if (value.getPointNum2() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPointNum2());
        }
        // source is a primitive and is always bound, with no NULL case.
        stmt.bindLong(23, value.getSource());
      }
    };
    // Conversation insertion adapter, filling nine placeholders from one MODBConversation in
    // column order.
    this.__insertionAdapterOfMODBConversation = new EntityInsertionAdapter<MODBConversation>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE: if the row conflicts with a unique constraint, SQLite skips it without an
        // error, and the existing conversation keeps its unRead, timestamp and other values.
        return "INSERT OR IGNORE INTO `t_conversation` (`dbId`,`conversationType`,`conversationId`,`timestamp`,`unRead`,`atCount`,`attrbute`,`isSync`,`fromReadTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MODBConversation value) {
        // dbId goes through the same nullif(?, 0) rule as for messages, so a conversation built
        // with dbId 0 is given a new key.
        stmt.bindLong(1, value.getDbId());
        stmt.bindLong(2, value.getConversationType());
        stmt.bindLong(3, value.getConversationId());
        stmt.bindLong(4, value.getTimestamp());
        stmt.bindLong(5, value.getUnRead());
        stmt.bindLong(6, value.getAtCount());
        // Unlike the message table, the conversation attrbute is already a String and is stored as
        // is, with no converter.
        if (value.getAttrbute() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAttrbute());
        }
        // isSync is stored as 1 or 0.
        final int _tmp;
        _tmp = value.isSync() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // fromReadTime is a primitive long and is always written. getFromReadTime later reads this
        // column back.
        stmt.bindLong(9, value.getFromReadTime());
      }
    };
    // Update adapter for MODBMessageRequest rows. It rewrites content, attrbute, sendStatus and
    // contentType on the t_message row whose dbId matches and leaves every other column untouched.
    this.__updateAdapterOfMODBMessageRequestAsMODBMessage = new EntityDeletionOrUpdateAdapter<MODBMessageRequest>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT: a constraint violation caused by the new values throws and rolls back
        // the surrounding transaction instead of being skipped.
        return "UPDATE OR ABORT `t_message` SET `dbId` = ?,`attrbute` = ?,`content` = ?,`sendStatus` = ?,`contentType` = ? WHERE `dbId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MODBMessageRequest value) {
        // dbId is bound both as the SET value and as the WHERE key, so the row keeps its key and
        // only the other four columns change.
        stmt.bindLong(1, value.getDbId());
        final String _tmp = __stringMOExtDataConverter.moExtData2String(value.getAttrbute());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        // A null sendStatus is written as SQL NULL. The column is cleared, not left at its
        // previous value.
        if (value.getSendStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSendStatus());
        }
        // contentType is a primitive and is always written. A request that does not mean to change
        // the type must still carry the current value.
        stmt.bindLong(5, value.getContentType());
        // The WHERE key. If no row has this dbId, the update changes nothing and raises no error.
        stmt.bindLong(6, value.getDbId());
      }
    };
    // Each SharedSQLiteStatement compiles its SQL lazily and then reuses it. createQuery only
    // supplies the text.
    this.__preparedStmtOfDelMessageByUserName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: rows stay in the table with isDel=1. Reads that filter isDel=0 stop
        // returning them, and reads without that filter still do.
        final String _query = "update t_message set isDel=1 where chatId=? and conversationType=?";
        return _query;
      }
    };
    // Soft delete narrowed to one message.
    this.__preparedStmtOfDelMessageByMessageId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three keys must match, so a msgId given with the wrong chat or type marks nothing.
        final String _query = "update t_message set isDel=1 where chatId=? and conversationType=? and msgId=?";
        return _query;
      }
    };
    // Hard delete narrowed to one message.
    this.__preparedStmtOfDelRealMessageByMessageId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The row is removed, so even queryMessageIsHav, which ignores isDel, stops counting it.
        final String _query = "delete from t_message where chatId=? and conversationType=? and msgId=?";
        return _query;
      }
    };
    // Hard delete of a whole chat and type.
    this.__preparedStmtOfDelRealMessageByUserName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No isDel filter, so soft-deleted rows of that chat go too.
        final String _query = "delete from t_message where chatId=? and conversationType=?";
        return _query;
      }
    };
    // Badge reset for one chat and type.
    this.__preparedStmtOfUpdateMessageReadByConversationId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only badge changes. readStatus keeps its value, so getFromUnreadMessage can still return
        // these rows.
        final String _query = "update t_message set badge=0 where chatId=? and conversationType=?";
        return _query;
      }
    };
    // Badge reset for a single message.
    this.__preparedStmtOfUpdateMessageReadByConversationIdAndMessageId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The message is located by chat, type and msgId together.
        final String _query = "update t_message set badge=0 where chatId=? and conversationType=? and msgId=?";
        return _query;
      }
    };
    // Badge reset across the whole table.
    this.__preparedStmtOfUpdateMessageReadAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every message of every chat gets badge 0. The trailing
        // spaces in the string have no effect.
        final String _query = "update t_message set badge=0  ";
        return _query;
      }
    };
    // Conversation delete by id.
    this.__preparedStmtOfDelConversationByUserName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only conversationId is matched, so rows of every conversationType that share this id are
        // removed.
        final String _query = "delete from t_conversation where conversationId=?";
        return _query;
      }
    };
    // Full conversation wipe.
    this.__preparedStmtOfDelAllConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every conversation row is deleted. Messages survive and can still be read by chat id.
        final String _query = "delete from t_conversation";
        return _query;
      }
    };
    // Global unread reset for conversations.
    this.__preparedStmtOfUpdateConversationReadAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the conversation counter changes. Message badges are a separate column and are
        // changed only by the message statements.
        final String _query = "update t_conversation set unRead=0";
        return _query;
      }
    };
    // Read mark up to a time for one chat.
    this.__preparedStmtOfUpdateMessageReadBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is inclusive: with timestamp 1000, rows at 1000 and 999 are cleared and a
        // row at 1001 keeps its readStatus and badge.
        final String _query = "update t_message set readStatus = 0,badge = 0 where chatId = ? and conversationType = ? and timestamp <= ?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. If one message conflicts, the adapter throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch, so
  // either all messages are stored or none are. An empty list opens and commits a transaction that
  // writes nothing.
  @Override
  public void insertMessage(final List<MODBMessage> msg) {
    // Room's check that the caller is not inside a suspending (coroutine) transaction. Every
    // method here that touches __db directly makes this check first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes once per element, reusing one compiled statement for the
      // whole list.
      __insertionAdapterOfMODBMessage.insert(msg);
      // Only this mark makes endTransaction commit. Any exception thrown before it leaves the
      // transaction unmarked, and it is then rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // In a finally block, so the transaction is always closed, even when the insert throws, and
      // the connection stays usable.
      __db.endTransaction();
    }
  }

  // Inserts one message and returns the rowid of the new row. With dbId 0 the nullif rule leaves
  // the key to SQLite, so the returned value is the key it chose. A conflict throws rather than
  // returning.
  @Override
  public long insertMessage(final MODBMessage msg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the rowid that SQLite reports for the insert.
      long _result = __insertionAdapterOfMODBMessage.insertAndReturnId(msg);
      __db.setTransactionSuccessful();
      // The return happens inside try, but the finally block still runs endTransaction afterwards.
      // Because success was already marked, the row is committed before the caller receives the
      // id.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one conversation under OR IGNORE. When the row conflicts, nothing is written and
  // insertAndReturnId reports -1 instead of a rowid, so a caller can detect that the conversation
  // already existed.
  @Override
  public long insertConversation(final MODBConversation msg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is either the new rowid or -1 for an ignored row.
      long _result = __insertionAdapterOfMODBConversation.insertAndReturnId(msg);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts a list of conversations in one transaction. A conflicting element is skipped on its
  // own and the rest are still committed, and because this overload returns nothing, the caller
  // cannot tell which elements were skipped.
  @Override
  public void insertConversation(final List<MODBConversation> msg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One execution per element inside the same transaction.
      __insertionAdapterOfMODBConversation.insert(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies one MODBMessageRequest to the row with the same dbId. handle returns the number of
  // rows changed, and that number is dropped here, so a request for a missing dbId passes
  // silently.
  @Override
  public void updateMessage(final MODBMessageRequest msg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the request through the update adapter and runs the UPDATE once.
      __updateAdapterOfMODBMessageRequestAsMODBMessage.handle(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Soft-deletes every message of one chat. The statement is borrowed, its arguments are bound
  // before the transaction starts, and it is handed back in the outer finally, so it is returned
  // even when the transaction throws. userName is bound as chatId and type as conversationType, so
  // the same chat id under another type is not touched.
  @Override
  public void delMessageByUserName(final long userName, final int type) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement when it is free and a new one when another
    // caller holds it, so concurrent callers never share bound arguments. The matching release
    // must run, or the cached copy stays marked as in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelMessageByUserName.acquire();
    // Argument indexes follow the ? order of the shared SQL: chatId first, then conversationType.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userName);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows affected, and that number is discarded. A
        // chat with no messages is a no-op, not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing unlocks the cached statement for the next caller. Releasing a statement that was
      // created because the cache was busy just lets it be dropped.
      __preparedStmtOfDelMessageByUserName.release(_stmt);
    }
  }

  // Soft-deletes one message located by chat, type and msgId. The row stays, so queryMessageIsHav
  // still counts it afterwards while queryMessageNotContainDelIsHav returns 0.
  @Override
  public void delMessageByMessageId(final long userName, final int type, final long messageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelMessageByMessageId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userName);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 3;
    // msgId is the third placeholder, after chatId and conversationType.
    _stmt.bindLong(_argIndex, messageId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelMessageByMessageId.release(_stmt);
    }
  }

  // Physically deletes one message. Afterwards no query in this DAO can find it, including those
  // that ignore isDel.
  @Override
  public void delRealMessageByMessageId(final long userName, final int type, final long messageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelRealMessageByMessageId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userName);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, messageId);
    try {
      __db.beginTransaction();
      try {
        // The row count is not checked, so deleting a message that does not exist is not reported.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelRealMessageByMessageId.release(_stmt);
    }
  }

  // Physically deletes every message of one chat and type, both live and soft-deleted ones.
  // Conversation rows are untouched and need delConversationByUserName separately.
  @Override
  public void delRealMessageByUserName(final long userName, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelRealMessageByUserName.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userName);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    try {
      __db.beginTransaction();
      try {
        // Runs under its own transaction, so a failure part-way leaves every row of the chat in
        // place.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelRealMessageByUserName.release(_stmt);
    }
  }

  // Clears the badge on every message of one chat and type, with no isDel filter. Afterwards
  // queryMessageUnReadByConversationId returns 0 and queryAllAtMeListInUnread returns an empty
  // list for that chat, while readStatus is left as it was.
  @Override
  public void updateMessageReadByConversationId(final long conversationId,
      final int conversationType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageReadByConversationId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, conversationId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, conversationType);
    try {
      __db.beginTransaction();
      try {
        // The number of cleared rows is not reported to the caller.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMessageReadByConversationId.release(_stmt);
    }
  }

  // Clears the badge on one message. For example, if chat 7 of type 1 holds live messages with
  // badges 1, 2 and 0 and the msgId of the badge-2 message is given, the unread count for that
  // chat drops from 2 to 1 and the badge-2 list becomes empty.
  @Override
  public void updateMessageReadByConversationIdAndMessageId(final long conversationId,
      final int conversationType, final long messageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageReadByConversationIdAndMessageId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, conversationId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, conversationType);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, messageId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMessageReadByConversationIdAndMessageId.release(_stmt);
    }
  }

  // Clears every message badge in the table, with no arguments to bind. Conversation unRead
  // counters are a separate column and need updateConversationReadAll.
  @Override
  public void updateMessageReadAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageReadAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // One statement updates all rows inside a single transaction, so either every badge is
        // cleared or none is.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMessageReadAll.release(_stmt);
    }
  }

  // Deletes conversation rows by id across every conversationType. The chat's messages remain in
  // t_message and can still be queried by chatId.
  @Override
  public void delConversationByUserName(final long userName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelConversationByUserName.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userName);
    try {
      __db.beginTransaction();
      try {
        // A missing id deletes nothing and is not reported.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelConversationByUserName.release(_stmt);
    }
  }

  // Removes every conversation row, with no arguments to bind.
  @Override
  public void delAllConversation() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelAllConversation.acquire();
    try {
      __db.beginTransaction();
      try {
        // Runs in one transaction, so the table is either fully emptied or left as it was.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelAllConversation.release(_stmt);
    }
  }

  // Sets unRead to 0 on every conversation. Message rows are untouched.
  @Override
  public void updateConversationReadAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConversationReadAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // No rows affected is not an error here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateConversationReadAll.release(_stmt);
    }
  }

  // Marks as read, and clears the badge on, every message of one chat and type whose timestamp is
  // at or before the given value. Those rows then fall out of getFromUnreadMessage (readStatus =
  // 1) and out of the unread count (badge != 0). isDel is not checked, so soft-deleted rows are
  // updated too.
  @Override
  public void updateMessageReadBefore(final long chatId, final int chatType, final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageReadBefore.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, chatId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, chatType);
    _argIndex = 3;
    // The third placeholder is the inclusive upper time bound.
    _stmt.bindLong(_argIndex, timestamp);
    try {
      __db.beginTransaction();
      try {
        // The number of rows updated is not returned.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMessageReadBefore.release(_stmt);
    }
  }

  // Looks up one live message by msgId alone, in every chat and type. It returns null when no live
  // row matches. If the same msgId exists in more than one chat, limit 1 keeps whichever row
  // SQLite produces first.
  @Override
  public MODBMessage queryMessageById(final long messageId) {
    // isDel=0 hides soft-deleted messages, so a message removed with delMessageByMessageId reads
    // as null here.
    final String _sql = "select * from t_message where msgId=? and isDel=0 limit 1";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. The release in
    // finally returns it to the pool, so it must not be kept after the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The msgId is bound into the only placeholder.
    _statement.bindLong(_argIndex, messageId);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first, and null means no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing. select *
      // on t_message supplies all 23, so a schema that drops one fails here before any row is
      // read.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfContentSimple = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSimple");
      final int _cursorIndexOfContentExt = CursorUtil.getColumnIndexOrThrow(_cursor, "contentExt");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
      final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelf");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfAttrbute = CursorUtil.getColumnIndexOrThrow(_cursor, "attrbute");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsDel = CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
      final int _cursorIndexOfIsLast = CursorUtil.getColumnIndexOrThrow(_cursor, "isLast");
      final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
      final int _cursorIndexOfCoinNum = CursorUtil.getColumnIndexOrThrow(_cursor, "coinNum");
      final int _cursorIndexOfCoinStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "coinStatus");
      final int _cursorIndexOfCoinExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "coinExpireTime");
      final int _cursorIndexOfPointNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNum");
      final int _cursorIndexOfPointNum2 = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNum2");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      // Holds either the mapped first row or null.
      final MODBMessage _result;
      // moveToFirst is false on an empty cursor, and that is the only path that yields null.
      if(_cursor.moveToFirst()) {
        final long _tmpDbId;
        _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
        final long _tmpMsgId;
        _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        final long _tmpSenderId;
        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
        final String _tmpContent;
        // Text columns are tested for SQL NULL first, so a NULL comes back as Java null.
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpContentSimple;
        if (_cursor.isNull(_cursorIndexOfContentSimple)) {
          _tmpContentSimple = null;
        } else {
          _tmpContentSimple = _cursor.getString(_cursorIndexOfContentSimple);
        }
        final String _tmpContentExt;
        if (_cursor.isNull(_cursorIndexOfContentExt)) {
          _tmpContentExt = null;
        } else {
          _tmpContentExt = _cursor.getString(_cursorIndexOfContentExt);
        }
        // Integer columns are read directly. A NULL in one of them would reach the entity as
        // whatever getInt returns, not as null.
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final boolean _tmpIsSelf;
        // Any non-zero stored value reads as true, so 1 and 2 both give isSelf true and only 0
        // gives false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelf);
        _tmpIsSelf = _tmp != 0;
        final int _tmpReadStatus;
        _tmpReadStatus = _cursor.getInt(_cursorIndexOfReadStatus);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAttrbute)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAttrbute);
        }
        final MOExtData _tmpAttrbute;
        // The attrbute text, or null, goes through the shared converter, and whatever the
        // converter returns is passed straight into the entity.
        _tmpAttrbute = __stringMOExtDataConverter.string2MoExtData(_tmp_1);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final boolean _tmpIsDel;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDel);
        _tmpIsDel = _tmp_2 != 0;
        final boolean _tmpIsLast;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLast);
        _tmpIsLast = _tmp_3 != 0;
        final int _tmpBadge;
        _tmpBadge = _cursor.getInt(_cursorIndexOfBadge);
        // The coin and point columns are read into boxed Longs, so NULL stays null instead of
        // collapsing to 0, matching how the insert adapter writes them.
        final Long _tmpCoinNum;
        if (_cursor.isNull(_cursorIndexOfCoinNum)) {
          _tmpCoinNum = null;
        } else {
          _tmpCoinNum = _cursor.getLong(_cursorIndexOfCoinNum);
        }
        final Long _tmpCoinStatus;
        if (_cursor.isNull(_cursorIndexOfCoinStatus)) {
          _tmpCoinStatus = null;
        } else {
          _tmpCoinStatus = _cursor.getLong(_cursorIndexOfCoinStatus);
        }
        final Long _tmpCoinExpireTime;
        if (_cursor.isNull(_cursorIndexOfCoinExpireTime)) {
          _tmpCoinExpireTime = null;
        } else {
          _tmpCoinExpireTime = _cursor.getLong(_cursorIndexOfCoinExpireTime);
        }
        final Long _tmpPointNum;
        if (_cursor.isNull(_cursorIndexOfPointNum)) {
          _tmpPointNum = null;
        } else {
          _tmpPointNum = _cursor.getLong(_cursorIndexOfPointNum);
        }
        // pointNum2 is read as text, matching the way it is bound on insert.
        final String _tmpPointNum2;
        if (_cursor.isNull(_cursorIndexOfPointNum2)) {
          _tmpPointNum2 = null;
        } else {
          _tmpPointNum2 = _cursor.getString(_cursorIndexOfPointNum2);
        }
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        // The 23 values are passed in the same order as the column list of the insert adapter,
        // which must match the MODBMessage constructor's parameter order.
        _result = new MODBMessage(_tmpDbId,_tmpMsgId,_tmpChatId,_tmpSenderId,_tmpContent,_tmpContentSimple,_tmpContentExt,_tmpContentType,_tmpConversationType,_tmpIsSelf,_tmpReadStatus,_tmpSendStatus,_tmpAttrbute,_tmpTimestamp,_tmpIsDel,_tmpIsLast,_tmpBadge,_tmpCoinNum,_tmpCoinStatus,_tmpCoinExpireTime,_tmpPointNum,_tmpPointNum2,_tmpSource);
      } else {
        // No matching row: the caller receives null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released. Both are in finally, so they are
      // freed even when mapping a row throws.
      _cursor.close();
      // Returns the query object to Room's pool for reuse.
      _statement.release();
    }
  }

  // Counts the messages matching chat, type and msgId, soft-deleted ones included. count(*) always
  // returns exactly one row, so limit 1 does not cap the number: two matching rows give 2 and none
  // gives 0.
  @Override
  public int queryMessageIsHav(final long conversationId, final int type, final long messageId) {
    // No isDel filter, which is the only difference from queryMessageNotContainDelIsHav.
    final String _sql = "select count(*) from t_message where chatId=? and conversationType=? and msgId=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, messageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate always yields one row, so the 0 fallback only guards an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same count as queryMessageIsHav, restricted to live rows. A message soft-deleted by
  // delMessageByMessageId gives 0 here and 1 there.
  @Override
  public int queryMessageNotContainDelIsHav(final long conversationId, final int type,
      final long messageId) {
    // isDel=0 is the added condition.
    final String _sql = "select count(*) from t_message where chatId=? and conversationType=? and msgId=? and isDel=0 limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, messageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts messages of one chat, type and contentType whose content matches roomId under SQL LIKE.
  // roomId is bound exactly as given, with no wildcards added, so without % in it the content must
  // equal roomId, case-insensitively for ASCII letters under SQLite's default LIKE; to match
  // roomId anywhere inside content, the caller must pass %roomId%.
  @Override
  public int queryMessageWitchCallIsHav(final long conversationId, final int type,
      final int msgType, final String roomId) {
    // count(*) returns one row, so limit 1 does not cap the count.
    final String _sql = "select count(*) from t_message where chatId=? and conversationType=? and contentType=? and content like ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, msgType);
    _argIndex = 4;
    // A null roomId binds NULL. In SQLite, content LIKE NULL is never true, so the count is 0.
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the newest live message of one chat and type that has isLast set, or null when there
  // is none.
  @Override
  public MODBMessage queryMessageWithLast(final long userName, final int conversationType) {
    // If several rows carry isLast=1, order by timestamp desc with limit 1 keeps the one with the
    // highest timestamp.
    final String _sql = "select * from t_message where chatId=? and conversationType=? and isDel=0 and isLast=1 order by timestamp desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userName);
    _argIndex = 2;
    _statement.bindLong(_argIndex, conversationType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfContentSimple = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSimple");
      final int _cursorIndexOfContentExt = CursorUtil.getColumnIndexOrThrow(_cursor, "contentExt");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
      final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelf");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfAttrbute = CursorUtil.getColumnIndexOrThrow(_cursor, "attrbute");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsDel = CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
      final int _cursorIndexOfIsLast = CursorUtil.getColumnIndexOrThrow(_cursor, "isLast");
      final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
      final int _cursorIndexOfCoinNum = CursorUtil.getColumnIndexOrThrow(_cursor, "coinNum");
      final int _cursorIndexOfCoinStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "coinStatus");
      final int _cursorIndexOfCoinExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "coinExpireTime");
      final int _cursorIndexOfPointNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNum");
      final int _cursorIndexOfPointNum2 = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNum2");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final MODBMessage _result;
      // An empty result gives null; otherwise the first, newest row is mapped.
      if(_cursor.moveToFirst()) {
        final long _tmpDbId;
        _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
        final long _tmpMsgId;
        _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        final long _tmpSenderId;
        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpContentSimple;
        if (_cursor.isNull(_cursorIndexOfContentSimple)) {
          _tmpContentSimple = null;
        } else {
          _tmpContentSimple = _cursor.getString(_cursorIndexOfContentSimple);
        }
        final String _tmpContentExt;
        if (_cursor.isNull(_cursorIndexOfContentExt)) {
          _tmpContentExt = null;
        } else {
          _tmpContentExt = _cursor.getString(_cursorIndexOfContentExt);
        }
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final boolean _tmpIsSelf;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelf);
        _tmpIsSelf = _tmp != 0;
        final int _tmpReadStatus;
        _tmpReadStatus = _cursor.getInt(_cursorIndexOfReadStatus);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAttrbute)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAttrbute);
        }
        final MOExtData _tmpAttrbute;
        _tmpAttrbute = __stringMOExtDataConverter.string2MoExtData(_tmp_1);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final boolean _tmpIsDel;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDel);
        _tmpIsDel = _tmp_2 != 0;
        final boolean _tmpIsLast;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLast);
        _tmpIsLast = _tmp_3 != 0;
        final int _tmpBadge;
        _tmpBadge = _cursor.getInt(_cursorIndexOfBadge);
        final Long _tmpCoinNum;
        if (_cursor.isNull(_cursorIndexOfCoinNum)) {
          _tmpCoinNum = null;
        } else {
          _tmpCoinNum = _cursor.getLong(_cursorIndexOfCoinNum);
        }
        final Long _tmpCoinStatus;
        if (_cursor.isNull(_cursorIndexOfCoinStatus)) {
          _tmpCoinStatus = null;
        } else {
          _tmpCoinStatus = _cursor.getLong(_cursorIndexOfCoinStatus);
        }
        final Long _tmpCoinExpireTime;
        if (_cursor.isNull(_cursorIndexOfCoinExpireTime)) {
          _tmpCoinExpireTime = null;
        } else {
          _tmpCoinExpireTime = _cursor.getLong(_cursorIndexOfCoinExpireTime);
        }
        final Long _tmpPointNum;
        if (_cursor.isNull(_cursorIndexOfPointNum)) {
          _tmpPointNum = null;
        } else {
          _tmpPointNum = _cursor.getLong(_cursorIndexOfPointNum);
        }
        final String _tmpPointNum2;
        if (_cursor.isNull(_cursorIndexOfPointNum2)) {
          _tmpPointNum2 = null;
        } else {
          _tmpPointNum2 = _cursor.getString(_cursorIndexOfPointNum2);
        }
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        _result = new MODBMessage(_tmpDbId,_tmpMsgId,_tmpChatId,_tmpSenderId,_tmpContent,_tmpContentSimple,_tmpContentExt,_tmpContentType,_tmpConversationType,_tmpIsSelf,_tmpReadStatus,_tmpSendStatus,_tmpAttrbute,_tmpTimestamp,_tmpIsDel,_tmpIsLast,_tmpBadge,_tmpCoinNum,_tmpCoinStatus,_tmpCoinExpireTime,_tmpPointNum,_tmpPointNum2,_tmpSource);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pages through one chat's live messages relative to a timestamp, matching chatId only, so
  // messages with the same id under any conversation type are included. With isAsc true, timestamp
  // 1000 and pageSize 20, it returns up to 20 rows with timestamp above 1000, newest first. With
  // isAsc false it returns rows below 1000, and the ORDER BY CASE yields NULL for every row, so no
  // ordering is applied. A row at exactly 1000 is returned in neither case.
  @Override
  public List<MODBMessage> queryMessageByUserName(final long userName, final long timestamp,
      final int pageSize, final boolean isAsc) {
    // Each ? is positional, so isAsc is bound twice (for the filter CASE and the ORDER BY CASE)
    // and timestamp twice (for the > and < branches).
    final String _sql = "select * from t_message where chatId=? and case when ? then timestamp > ? else timestamp <? end and isDel=0 order by case when ? then timestamp end desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userName);
    _argIndex = 2;
    final int _tmp;
    // The boolean is bound as 1 or 0, and SQLite's CASE WHEN treats 1 as true.
    _tmp = isAsc ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    // Both timestamp placeholders take the same value. Only the branch chosen by isAsc takes
    // effect.
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 4;
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 5;
    final int _tmp_1;
    _tmp_1 = isAsc ? 1 : 0;
    // Second copy of isAsc, for the ORDER BY CASE.
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 6;
    // LIMIT takes pageSize directly. In SQLite a negative limit means no upper bound, so -1
    // returns every matching row.
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfContentSimple = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSimple");
      final int _cursorIndexOfContentExt = CursorUtil.getColumnIndexOrThrow(_cursor, "contentExt");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
      final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelf");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfAttrbute = CursorUtil.getColumnIndexOrThrow(_cursor, "attrbute");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsDel = CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
      final int _cursorIndexOfIsLast = CursorUtil.getColumnIndexOrThrow(_cursor, "isLast");
      final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
      final int _cursorIndexOfCoinNum = CursorUtil.getColumnIndexOrThrow(_cursor, "coinNum");
      final int _cursorIndexOfCoinStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "coinStatus");
      final int _cursorIndexOfCoinExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "coinExpireTime");
      final int _cursorIndexOfPointNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNum");
      final int _cursorIndexOfPointNum2 = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNum2");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      // The list is sized from the cursor count. No matching rows gives an empty list, never null.
      final List<MODBMessage> _result = new ArrayList<MODBMessage>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final MODBMessage _item;
        final long _tmpDbId;
        _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
        final long _tmpMsgId;
        _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        final long _tmpSenderId;
        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpContentSimple;
        if (_cursor.isNull(_cursorIndexOfContentSimple)) {
          _tmpContentSimple = null;
        } else {
          _tmpContentSimple = _cursor.getString(_cursorIndexOfContentSimple);
        }
        final String _tmpContentExt;
        if (_cursor.isNull(_cursorIndexOfContentExt)) {
          _tmpContentExt = null;
        } else {
          _tmpContentExt = _cursor.getString(_cursorIndexOfContentExt);
        }
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final boolean _tmpIsSelf;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelf);
        _tmpIsSelf = _tmp_2 != 0;
        final int _tmpReadStatus;
        _tmpReadStatus = _cursor.getInt(_cursorIndexOfReadStatus);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAttrbute)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAttrbute);
        }
        final MOExtData _tmpAttrbute;
        _tmpAttrbute = __stringMOExtDataConverter.string2MoExtData(_tmp_3);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final boolean _tmpIsDel;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsDel);
        _tmpIsDel = _tmp_4 != 0;
        final boolean _tmpIsLast;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsLast);
        _tmpIsLast = _tmp_5 != 0;
        final int _tmpBadge;
        _tmpBadge = _cursor.getInt(_cursorIndexOfBadge);
        final Long _tmpCoinNum;
        if (_cursor.isNull(_cursorIndexOfCoinNum)) {
          _tmpCoinNum = null;
        } else {
          _tmpCoinNum = _cursor.getLong(_cursorIndexOfCoinNum);
        }
        final Long _tmpCoinStatus;
        if (_cursor.isNull(_cursorIndexOfCoinStatus)) {
          _tmpCoinStatus = null;
        } else {
          _tmpCoinStatus = _cursor.getLong(_cursorIndexOfCoinStatus);
        }
        final Long _tmpCoinExpireTime;
        if (_cursor.isNull(_cursorIndexOfCoinExpireTime)) {
          _tmpCoinExpireTime = null;
        } else {
          _tmpCoinExpireTime = _cursor.getLong(_cursorIndexOfCoinExpireTime);
        }
        final Long _tmpPointNum;
        if (_cursor.isNull(_cursorIndexOfPointNum)) {
          _tmpPointNum = null;
        } else {
          _tmpPointNum = _cursor.getLong(_cursorIndexOfPointNum);
        }
        final String _tmpPointNum2;
        if (_cursor.isNull(_cursorIndexOfPointNum2)) {
          _tmpPointNum2 = null;
        } else {
          _tmpPointNum2 = _cursor.getString(_cursorIndexOfPointNum2);
        }
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        // Each row is mapped with the same conversions used by the single-row queries.
        _item = new MODBMessage(_tmpDbId,_tmpMsgId,_tmpChatId,_tmpSenderId,_tmpContent,_tmpContentSimple,_tmpContentExt,_tmpContentType,_tmpConversationType,_tmpIsSelf,_tmpReadStatus,_tmpSendStatus,_tmpAttrbute,_tmpTimestamp,_tmpIsDel,_tmpIsLast,_tmpBadge,_tmpCoinNum,_tmpCoinStatus,_tmpCoinExpireTime,_tmpPointNum,_tmpPointNum2,_tmpSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts a chat's live messages whose badge is not 0. For example, live badges 1, 2 and 0 give
  // 2. The badge-clearing statements bring this to 0.
  @Override
  public int queryMessageUnReadByConversationId(final long conversationId,
      final int conversationType) {
    // isDel=0 leaves soft-deleted messages out of the count even when their badge is still set.
    final String _sql = "select count(*) from t_message where chatId=? and conversationType=? and isDel=0 and badge!=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, conversationType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns a row, so the 0 fallback covers only an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists a chat's live messages whose badge is exactly 2, which is a subset of those counted by
  // queryMessageUnReadByConversationId. The SQL has no ORDER BY, so the list order is whatever
  // SQLite returns.
  @Override
  public List<MODBMessage> queryAllAtMeListInUnread(final long conversationId,
      final int conversationType) {
    // SQLite accepts == as equality, so badge==2 behaves like badge=2.
    final String _sql = "select * from t_message where chatId=? and conversationType=? and isDel=0 and badge==2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, conversationType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfContentSimple = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSimple");
      final int _cursorIndexOfContentExt = CursorUtil.getColumnIndexOrThrow(_cursor, "contentExt");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
      final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelf");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfAttrbute = CursorUtil.getColumnIndexOrThrow(_cursor, "attrbute");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsDel = CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
      final int _cursorIndexOfIsLast = CursorUtil.getColumnIndexOrThrow(_cursor, "isLast");
      final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
      final int _cursorIndexOfCoinNum = CursorUtil.getColumnIndexOrThrow(_cursor, "coinNum");
      final int _cursorIndexOfCoinStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "coinStatus");
      final int _cursorIndexOfCoinExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "coinExpireTime");
      final int _cursorIndexOfPointNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNum");
      final int _cursorIndexOfPointNum2 = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNum2");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      // An empty result gives an empty list.
      final List<MODBMessage> _result = new ArrayList<MODBMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MODBMessage _item;
        final long _tmpDbId;
        _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
        final long _tmpMsgId;
        _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        final long _tmpSenderId;
        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpContentSimple;
        if (_cursor.isNull(_cursorIndexOfContentSimple)) {
          _tmpContentSimple = null;
        } else {
          _tmpContentSimple = _cursor.getString(_cursorIndexOfContentSimple);
        }
        final String _tmpContentExt;
        if (_cursor.isNull(_cursorIndexOfContentExt)) {
          _tmpContentExt = null;
        } else {
          _tmpContentExt = _cursor.getString(_cursorIndexOfContentExt);
        }
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final boolean _tmpIsSelf;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelf);
        _tmpIsSelf = _tmp != 0;
        final int _tmpReadStatus;
        _tmpReadStatus = _cursor.getInt(_cursorIndexOfReadStatus);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAttrbute)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAttrbute);
        }
        final MOExtData _tmpAttrbute;
        _tmpAttrbute = __stringMOExtDataConverter.string2MoExtData(_tmp_1);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final boolean _tmpIsDel;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDel);
        _tmpIsDel = _tmp_2 != 0;
        final boolean _tmpIsLast;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLast);
        _tmpIsLast = _tmp_3 != 0;
        final int _tmpBadge;
        _tmpBadge = _cursor.getInt(_cursorIndexOfBadge);
        final Long _tmpCoinNum;
        if (_cursor.isNull(_cursorIndexOfCoinNum)) {
          _tmpCoinNum = null;
        } else {
          _tmpCoinNum = _cursor.getLong(_cursorIndexOfCoinNum);
        }
        final Long _tmpCoinStatus;
        if (_cursor.isNull(_cursorIndexOfCoinStatus)) {
          _tmpCoinStatus = null;
        } else {
          _tmpCoinStatus = _cursor.getLong(_cursorIndexOfCoinStatus);
        }
        final Long _tmpCoinExpireTime;
        if (_cursor.isNull(_cursorIndexOfCoinExpireTime)) {
          _tmpCoinExpireTime = null;
        } else {
          _tmpCoinExpireTime = _cursor.getLong(_cursorIndexOfCoinExpireTime);
        }
        final Long _tmpPointNum;
        if (_cursor.isNull(_cursorIndexOfPointNum)) {
          _tmpPointNum = null;
        } else {
          _tmpPointNum = _cursor.getLong(_cursorIndexOfPointNum);
        }
        final String _tmpPointNum2;
        if (_cursor.isNull(_cursorIndexOfPointNum2)) {
          _tmpPointNum2 = null;
        } else {
          _tmpPointNum2 = _cursor.getString(_cursorIndexOfPointNum2);
        }
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        _item = new MODBMessage(_tmpDbId,_tmpMsgId,_tmpChatId,_tmpSenderId,_tmpContent,_tmpContentSimple,_tmpContentExt,_tmpContentType,_tmpConversationType,_tmpIsSelf,_tmpReadStatus,_tmpSendStatus,_tmpAttrbute,_tmpTimestamp,_tmpIsDel,_tmpIsLast,_tmpBadge,_tmpCoinNum,_tmpCoinStatus,_tmpCoinExpireTime,_tmpPointNum,_tmpPointNum2,_tmpSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every conversation row, with no filter and no ORDER BY, so callers that need an order
  // must sort the list themselves.
  @Override
  public List<MODBConversation> queryConversation() {
    // No arguments, so the pooled query is acquired with zero bind slots.
    final String _sql = "select * from t_conversation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUnRead = CursorUtil.getColumnIndexOrThrow(_cursor, "unRead");
      final int _cursorIndexOfAtCount = CursorUtil.getColumnIndexOrThrow(_cursor, "atCount");
      final int _cursorIndexOfAttrbute = CursorUtil.getColumnIndexOrThrow(_cursor, "attrbute");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfFromReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fromReadTime");
      // The list is sized from the row count. An empty table gives an empty list.
      final List<MODBConversation> _result = new ArrayList<MODBConversation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MODBConversation _item;
        final long _tmpDbId;
        _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final long _tmpConversationId;
        _tmpConversationId = _cursor.getLong(_cursorIndexOfConversationId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpUnRead;
        _tmpUnRead = _cursor.getInt(_cursorIndexOfUnRead);
        final int _tmpAtCount;
        _tmpAtCount = _cursor.getInt(_cursorIndexOfAtCount);
        // The conversation attrbute is kept as raw text, with no converter, mirroring the
        // conversation insert.
        final String _tmpAttrbute;
        if (_cursor.isNull(_cursorIndexOfAttrbute)) {
          _tmpAttrbute = null;
        } else {
          _tmpAttrbute = _cursor.getString(_cursorIndexOfAttrbute);
        }
        // isSync reads as true for any non-zero stored value.
        final boolean _tmpIsSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp != 0;
        final long _tmpFromReadTime;
        // fromReadTime is the same column that getFromReadTime reads on its own.
        _tmpFromReadTime = _cursor.getLong(_cursorIndexOfFromReadTime);
        _item = new MODBConversation(_tmpDbId,_tmpConversationType,_tmpConversationId,_tmpTimestamp,_tmpUnRead,_tmpAtCount,_tmpAttrbute,_tmpIsSync,_tmpFromReadTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the messages of one chat and type whose readStatus is 1 and whose senderId equals the
  // chat id. isDel is not checked, so soft-deleted rows are included. For chatId 7 it returns rows
  // with chatId 7 and senderId 7.
  @Override
  public List<MODBMessage> getFromUnreadMessage(final long chatId, final int conversationType) {
    // Three placeholders, but only two distinct inputs: the chat id fills both the chatId and
    // senderId slots.
    final String _sql = "select * from t_message where chatId = ? and conversationType = ? and senderId =? and readStatus = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, conversationType);
    _argIndex = 3;
    // The third placeholder, senderId, is bound to chatId. There is no separate sender argument.
    _statement.bindLong(_argIndex, chatId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfContentSimple = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSimple");
      final int _cursorIndexOfContentExt = CursorUtil.getColumnIndexOrThrow(_cursor, "contentExt");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
      final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelf");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfAttrbute = CursorUtil.getColumnIndexOrThrow(_cursor, "attrbute");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsDel = CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
      final int _cursorIndexOfIsLast = CursorUtil.getColumnIndexOrThrow(_cursor, "isLast");
      final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
      final int _cursorIndexOfCoinNum = CursorUtil.getColumnIndexOrThrow(_cursor, "coinNum");
      final int _cursorIndexOfCoinStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "coinStatus");
      final int _cursorIndexOfCoinExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "coinExpireTime");
      final int _cursorIndexOfPointNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNum");
      final int _cursorIndexOfPointNum2 = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNum2");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final List<MODBMessage> _result = new ArrayList<MODBMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MODBMessage _item;
        final long _tmpDbId;
        _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
        final long _tmpMsgId;
        _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        final long _tmpSenderId;
        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpContentSimple;
        if (_cursor.isNull(_cursorIndexOfContentSimple)) {
          _tmpContentSimple = null;
        } else {
          _tmpContentSimple = _cursor.getString(_cursorIndexOfContentSimple);
        }
        final String _tmpContentExt;
        if (_cursor.isNull(_cursorIndexOfContentExt)) {
          _tmpContentExt = null;
        } else {
          _tmpContentExt = _cursor.getString(_cursorIndexOfContentExt);
        }
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final boolean _tmpIsSelf;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelf);
        _tmpIsSelf = _tmp != 0;
        final int _tmpReadStatus;
        _tmpReadStatus = _cursor.getInt(_cursorIndexOfReadStatus);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAttrbute)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAttrbute);
        }
        final MOExtData _tmpAttrbute;
        _tmpAttrbute = __stringMOExtDataConverter.string2MoExtData(_tmp_1);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final boolean _tmpIsDel;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDel);
        _tmpIsDel = _tmp_2 != 0;
        final boolean _tmpIsLast;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLast);
        _tmpIsLast = _tmp_3 != 0;
        final int _tmpBadge;
        _tmpBadge = _cursor.getInt(_cursorIndexOfBadge);
        final Long _tmpCoinNum;
        if (_cursor.isNull(_cursorIndexOfCoinNum)) {
          _tmpCoinNum = null;
        } else {
          _tmpCoinNum = _cursor.getLong(_cursorIndexOfCoinNum);
        }
        final Long _tmpCoinStatus;
        if (_cursor.isNull(_cursorIndexOfCoinStatus)) {
          _tmpCoinStatus = null;
        } else {
          _tmpCoinStatus = _cursor.getLong(_cursorIndexOfCoinStatus);
        }
        final Long _tmpCoinExpireTime;
        if (_cursor.isNull(_cursorIndexOfCoinExpireTime)) {
          _tmpCoinExpireTime = null;
        } else {
          _tmpCoinExpireTime = _cursor.getLong(_cursorIndexOfCoinExpireTime);
        }
        final Long _tmpPointNum;
        if (_cursor.isNull(_cursorIndexOfPointNum)) {
          _tmpPointNum = null;
        } else {
          _tmpPointNum = _cursor.getLong(_cursorIndexOfPointNum);
        }
        final String _tmpPointNum2;
        if (_cursor.isNull(_cursorIndexOfPointNum2)) {
          _tmpPointNum2 = null;
        } else {
          _tmpPointNum2 = _cursor.getString(_cursorIndexOfPointNum2);
        }
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        _item = new MODBMessage(_tmpDbId,_tmpMsgId,_tmpChatId,_tmpSenderId,_tmpContent,_tmpContentSimple,_tmpContentExt,_tmpContentType,_tmpConversationType,_tmpIsSelf,_tmpReadStatus,_tmpSendStatus,_tmpAttrbute,_tmpTimestamp,_tmpIsDel,_tmpIsLast,_tmpBadge,_tmpCoinNum,_tmpCoinStatus,_tmpCoinExpireTime,_tmpPointNum,_tmpPointNum2,_tmpSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the newest message of one chat, type and contentType, or null. isDel is not checked,
  // so a soft-deleted message can be returned. The SQL has no LIMIT, so every matching row goes
  // into the cursor, but only the first is mapped.
  @Override
  public MODBMessage getLatestMessageByContentTypeAndConversationId(final long conversationId,
      final int conversationType, final int msgType) {
    // order by timestamp desc puts the newest row first, and that is the row moveToFirst reads.
    final String _sql = "select * from t_message where chatId = ? and conversationType = ? and contentType =? order by timestamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, conversationType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, msgType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfContentSimple = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSimple");
      final int _cursorIndexOfContentExt = CursorUtil.getColumnIndexOrThrow(_cursor, "contentExt");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
      final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelf");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfAttrbute = CursorUtil.getColumnIndexOrThrow(_cursor, "attrbute");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsDel = CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
      final int _cursorIndexOfIsLast = CursorUtil.getColumnIndexOrThrow(_cursor, "isLast");
      final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
      final int _cursorIndexOfCoinNum = CursorUtil.getColumnIndexOrThrow(_cursor, "coinNum");
      final int _cursorIndexOfCoinStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "coinStatus");
      final int _cursorIndexOfCoinExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "coinExpireTime");
      final int _cursorIndexOfPointNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNum");
      final int _cursorIndexOfPointNum2 = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNum2");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final MODBMessage _result;
      // Only the first row is mapped; any later rows are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpDbId;
        _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
        final long _tmpMsgId;
        _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        final long _tmpSenderId;
        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpContentSimple;
        if (_cursor.isNull(_cursorIndexOfContentSimple)) {
          _tmpContentSimple = null;
        } else {
          _tmpContentSimple = _cursor.getString(_cursorIndexOfContentSimple);
        }
        final String _tmpContentExt;
        if (_cursor.isNull(_cursorIndexOfContentExt)) {
          _tmpContentExt = null;
        } else {
          _tmpContentExt = _cursor.getString(_cursorIndexOfContentExt);
        }
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final boolean _tmpIsSelf;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelf);
        _tmpIsSelf = _tmp != 0;
        final int _tmpReadStatus;
        _tmpReadStatus = _cursor.getInt(_cursorIndexOfReadStatus);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAttrbute)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAttrbute);
        }
        final MOExtData _tmpAttrbute;
        _tmpAttrbute = __stringMOExtDataConverter.string2MoExtData(_tmp_1);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final boolean _tmpIsDel;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDel);
        _tmpIsDel = _tmp_2 != 0;
        final boolean _tmpIsLast;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLast);
        _tmpIsLast = _tmp_3 != 0;
        final int _tmpBadge;
        _tmpBadge = _cursor.getInt(_cursorIndexOfBadge);
        final Long _tmpCoinNum;
        if (_cursor.isNull(_cursorIndexOfCoinNum)) {
          _tmpCoinNum = null;
        } else {
          _tmpCoinNum = _cursor.getLong(_cursorIndexOfCoinNum);
        }
        final Long _tmpCoinStatus;
        if (_cursor.isNull(_cursorIndexOfCoinStatus)) {
          _tmpCoinStatus = null;
        } else {
          _tmpCoinStatus = _cursor.getLong(_cursorIndexOfCoinStatus);
        }
        final Long _tmpCoinExpireTime;
        if (_cursor.isNull(_cursorIndexOfCoinExpireTime)) {
          _tmpCoinExpireTime = null;
        } else {
          _tmpCoinExpireTime = _cursor.getLong(_cursorIndexOfCoinExpireTime);
        }
        final Long _tmpPointNum;
        if (_cursor.isNull(_cursorIndexOfPointNum)) {
          _tmpPointNum = null;
        } else {
          _tmpPointNum = _cursor.getLong(_cursorIndexOfPointNum);
        }
        final String _tmpPointNum2;
        if (_cursor.isNull(_cursorIndexOfPointNum2)) {
          _tmpPointNum2 = null;
        } else {
          _tmpPointNum2 = _cursor.getString(_cursorIndexOfPointNum2);
        }
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        _result = new MODBMessage(_tmpDbId,_tmpMsgId,_tmpChatId,_tmpSenderId,_tmpContent,_tmpContentSimple,_tmpContentExt,_tmpContentType,_tmpConversationType,_tmpIsSelf,_tmpReadStatus,_tmpSendStatus,_tmpAttrbute,_tmpTimestamp,_tmpIsDel,_tmpIsLast,_tmpBadge,_tmpCoinNum,_tmpCoinStatus,_tmpCoinExpireTime,_tmpPointNum,_tmpPointNum2,_tmpSource);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the newest message of one chat and type whose contentType is not 5, or null when none
  // exists. isDel is not checked.
  @Override
  public MODBMessage getLastFromMessage(final long chatId, final int conversationType) {
    // limit 1 together with order by timestamp desc yields at most the single newest row.
    final String _sql = "select * from t_message where chatId = ? and conversationType = ? and contentType != 5 order by timestamp desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, conversationType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfContentSimple = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSimple");
      final int _cursorIndexOfContentExt = CursorUtil.getColumnIndexOrThrow(_cursor, "contentExt");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
      final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelf");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfAttrbute = CursorUtil.getColumnIndexOrThrow(_cursor, "attrbute");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsDel = CursorUtil.getColumnIndexOrThrow(_cursor, "isDel");
      final int _cursorIndexOfIsLast = CursorUtil.getColumnIndexOrThrow(_cursor, "isLast");
      final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
      final int _cursorIndexOfCoinNum = CursorUtil.getColumnIndexOrThrow(_cursor, "coinNum");
      final int _cursorIndexOfCoinStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "coinStatus");
      final int _cursorIndexOfCoinExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "coinExpireTime");
      final int _cursorIndexOfPointNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNum");
      final int _cursorIndexOfPointNum2 = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNum2");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final MODBMessage _result;
      if(_cursor.moveToFirst()) {
        final long _tmpDbId;
        _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
        final long _tmpMsgId;
        _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        final long _tmpSenderId;
        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpContentSimple;
        if (_cursor.isNull(_cursorIndexOfContentSimple)) {
          _tmpContentSimple = null;
        } else {
          _tmpContentSimple = _cursor.getString(_cursorIndexOfContentSimple);
        }
        final String _tmpContentExt;
        if (_cursor.isNull(_cursorIndexOfContentExt)) {
          _tmpContentExt = null;
        } else {
          _tmpContentExt = _cursor.getString(_cursorIndexOfContentExt);
        }
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final boolean _tmpIsSelf;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelf);
        _tmpIsSelf = _tmp != 0;
        final int _tmpReadStatus;
        _tmpReadStatus = _cursor.getInt(_cursorIndexOfReadStatus);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAttrbute)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAttrbute);
        }
        final MOExtData _tmpAttrbute;
        _tmpAttrbute = __stringMOExtDataConverter.string2MoExtData(_tmp_1);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final boolean _tmpIsDel;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDel);
        _tmpIsDel = _tmp_2 != 0;
        final boolean _tmpIsLast;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLast);
        _tmpIsLast = _tmp_3 != 0;
        final int _tmpBadge;
        _tmpBadge = _cursor.getInt(_cursorIndexOfBadge);
        final Long _tmpCoinNum;
        if (_cursor.isNull(_cursorIndexOfCoinNum)) {
          _tmpCoinNum = null;
        } else {
          _tmpCoinNum = _cursor.getLong(_cursorIndexOfCoinNum);
        }
        final Long _tmpCoinStatus;
        if (_cursor.isNull(_cursorIndexOfCoinStatus)) {
          _tmpCoinStatus = null;
        } else {
          _tmpCoinStatus = _cursor.getLong(_cursorIndexOfCoinStatus);
        }
        final Long _tmpCoinExpireTime;
        if (_cursor.isNull(_cursorIndexOfCoinExpireTime)) {
          _tmpCoinExpireTime = null;
        } else {
          _tmpCoinExpireTime = _cursor.getLong(_cursorIndexOfCoinExpireTime);
        }
        final Long _tmpPointNum;
        if (_cursor.isNull(_cursorIndexOfPointNum)) {
          _tmpPointNum = null;
        } else {
          _tmpPointNum = _cursor.getLong(_cursorIndexOfPointNum);
        }
        final String _tmpPointNum2;
        if (_cursor.isNull(_cursorIndexOfPointNum2)) {
          _tmpPointNum2 = null;
        } else {
          _tmpPointNum2 = _cursor.getString(_cursorIndexOfPointNum2);
        }
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        _result = new MODBMessage(_tmpDbId,_tmpMsgId,_tmpChatId,_tmpSenderId,_tmpContent,_tmpContentSimple,_tmpContentExt,_tmpContentType,_tmpConversationType,_tmpIsSelf,_tmpReadStatus,_tmpSendStatus,_tmpAttrbute,_tmpTimestamp,_tmpIsDel,_tmpIsLast,_tmpBadge,_tmpCoinNum,_tmpCoinStatus,_tmpCoinExpireTime,_tmpPointNum,_tmpPointNum2,_tmpSource);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the stored fromReadTime of one conversation. It returns 0 when no conversation row
  // matches, so a caller cannot tell a missing conversation from one whose stored value is 0. If
  // several rows match, the first returned is used.
  @Override
  public long getFromReadTime(final long conversationId, final int conversationType) {
    // Matches on both conversationId and conversationType, unlike delConversationByUserName, which
    // matches on the id alone.
    final String _sql = "select fromReadTime from t_conversation where conversationId =? and conversationType =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, conversationType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Only column 0 is selected, so it is read by position, not by name.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // The fallback for a missing conversation.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a SimpleSQLiteQuery built by the caller and maps each row through the tolerant converter
  // at the end of this class. The query may select only some columns, and missing ones become 0,
  // false or null. The caller owns the query object, so it is not released here; only the cursor
  // is closed.
  @Override
  public List<MODBMessage> queryMessageByWhere(final SimpleSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    // The caller's SQL and bind arguments are used exactly as given.
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      // An empty result gives an empty list.
      final List<MODBMessage> _result = new ArrayList<MODBMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MODBMessage _item;
        // Column indexes are looked up again for every row inside this helper.
        _item = __entityCursorConverter_comMostoneGochatLibMessageCoreDbMODBMessage(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Runs a caller-built query and reads the first column of the first row as an integer. It
  // returns Boolean true for non-zero, false for 0 and null when there are no rows. The declared
  // type is Object, so callers must cast. For example, a count query returning 3 gives true.
  @Override
  public Object querySql(final SimpleSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final Object _result;
      // Only the first row matters; later rows are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // The comparison produces a primitive boolean that is boxed into the Object result.
        _result = _tmp != 0;
      } else {
        // null, not false, signals that the query returned no row at all.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Runs a caller-built search query and maps each row to MOSearchMessage, including an extra
  // msgCount column. Every column is optional: a missing one gets a default, so the caller's SQL
  // decides which fields are filled. The coin, point and source columns are not read at all.
  @Override
  public List<MOSearchMessage> queryMessageByWhere2(final SimpleSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      // getColumnIndex returns -1 for a column absent from the result, and each field below tests
      // for that before reading.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndex(_cursor, "dbId");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndex(_cursor, "msgId");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndex(_cursor, "chatId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndex(_cursor, "senderId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
      final int _cursorIndexOfContentSimple = CursorUtil.getColumnIndex(_cursor, "contentSimple");
      final int _cursorIndexOfContentExt = CursorUtil.getColumnIndex(_cursor, "contentExt");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndex(_cursor, "contentType");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndex(_cursor, "conversationType");
      final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndex(_cursor, "isSelf");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndex(_cursor, "readStatus");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndex(_cursor, "sendStatus");
      final int _cursorIndexOfAttrbute = CursorUtil.getColumnIndex(_cursor, "attrbute");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(_cursor, "timestamp");
      final int _cursorIndexOfIsDel = CursorUtil.getColumnIndex(_cursor, "isDel");
      final int _cursorIndexOfIsLast = CursorUtil.getColumnIndex(_cursor, "isLast");
      final int _cursorIndexOfBadge = CursorUtil.getColumnIndex(_cursor, "badge");
      // msgCount is filled only if the caller's SQL yields a column with exactly this name, for
      // example count(*) as msgCount; otherwise every item carries 0.
      final int _cursorIndexOfMsgCount = CursorUtil.getColumnIndex(_cursor, "msgCount");
      final List<MOSearchMessage> _result = new ArrayList<MOSearchMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MOSearchMessage _item;
        final long _tmpDbId;
        // An absent numeric column becomes 0, the same value an actual 0 would give.
        if (_cursorIndexOfDbId == -1) {
          _tmpDbId = 0;
        } else {
          _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
        }
        final long _tmpMsgId;
        if (_cursorIndexOfMsgId == -1) {
          _tmpMsgId = 0;
        } else {
          _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
        }
        final long _tmpChatId;
        if (_cursorIndexOfChatId == -1) {
          _tmpChatId = 0;
        } else {
          _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        }
        final long _tmpSenderId;
        if (_cursorIndexOfSenderId == -1) {
          _tmpSenderId = 0;
        } else {
          _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
        }
        final String _tmpContent;
        // An absent text column and a NULL value both become null.
        if (_cursorIndexOfContent == -1) {
          _tmpContent = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
          }
        }
        final String _tmpContentSimple;
        if (_cursorIndexOfContentSimple == -1) {
          _tmpContentSimple = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfContentSimple)) {
            _tmpContentSimple = null;
          } else {
            _tmpContentSimple = _cursor.getString(_cursorIndexOfContentSimple);
          }
        }
        final String _tmpContentExt;
        if (_cursorIndexOfContentExt == -1) {
          _tmpContentExt = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfContentExt)) {
            _tmpContentExt = null;
          } else {
            _tmpContentExt = _cursor.getString(_cursorIndexOfContentExt);
          }
        }
        final int _tmpContentType;
        if (_cursorIndexOfContentType == -1) {
          _tmpContentType = 0;
        } else {
          _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        }
        final int _tmpConversationType;
        if (_cursorIndexOfConversationType == -1) {
          _tmpConversationType = 0;
        } else {
          _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        }
        final boolean _tmpIsSelf;
        final int _tmp;
        if (_cursorIndexOfIsSelf == -1) {
          _tmp = 0;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSelf);
        }
        _tmpIsSelf = _tmp != 0;
        final int _tmpReadStatus;
        if (_cursorIndexOfReadStatus == -1) {
          _tmpReadStatus = 0;
        } else {
          _tmpReadStatus = _cursor.getInt(_cursorIndexOfReadStatus);
        }
        final int _tmpSendStatus;
        if (_cursorIndexOfSendStatus == -1) {
          _tmpSendStatus = 0;
        } else {
          _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        }
        final MOExtData _tmpAttrbute;
        // An absent attrbute column gives null without calling the converter. A present but NULL
        // column still goes through the converter with a null argument.
        if (_cursorIndexOfAttrbute == -1) {
          _tmpAttrbute = null;
        } else {
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfAttrbute)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfAttrbute);
          }
          _tmpAttrbute = __stringMOExtDataConverter.string2MoExtData(_tmp_1);
        }
        final long _tmpTimestamp;
        if (_cursorIndexOfTimestamp == -1) {
          _tmpTimestamp = 0;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final boolean _tmpIsDel;
        final int _tmp_2;
        if (_cursorIndexOfIsDel == -1) {
          _tmp_2 = 0;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDel);
        }
        _tmpIsDel = _tmp_2 != 0;
        final boolean _tmpIsLast;
        final int _tmp_3;
        if (_cursorIndexOfIsLast == -1) {
          _tmp_3 = 0;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsLast);
        }
        _tmpIsLast = _tmp_3 != 0;
        final int _tmpBadge;
        if (_cursorIndexOfBadge == -1) {
          _tmpBadge = 0;
        } else {
          _tmpBadge = _cursor.getInt(_cursorIndexOfBadge);
        }
        final int _tmpMsgCount;
        // With no msgCount column, the count defaults to 0.
        if (_cursorIndexOfMsgCount == -1) {
          _tmpMsgCount = 0;
        } else {
          _tmpMsgCount = _cursor.getInt(_cursorIndexOfMsgCount);
        }
        // The 18 values are passed in MOSearchMessage's constructor order.
        _item = new MOSearchMessage(_tmpDbId,_tmpMsgId,_tmpChatId,_tmpSenderId,_tmpContent,_tmpContentSimple,_tmpContentExt,_tmpContentType,_tmpConversationType,_tmpIsSelf,_tmpReadStatus,_tmpSendStatus,_tmpAttrbute,_tmpTimestamp,_tmpIsDel,_tmpIsLast,_tmpBadge,_tmpMsgCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Delegates to the body in ChatDao.DefaultImpls and passes this DAO in, so that body can call
  // the queries and statements declared in this class. The same pattern is used by every override
  // from here to the end of the delegating methods.
  @Override
  public List<MODBMessage> queryMessageByUserNameS(final long userName, final int conversationType,
      final SearchMsgConfig searchConfig) {
    return ChatDao.DefaultImpls.queryMessageByUserNameS(this, userName, conversationType, searchConfig);
  }

  // Delegates with the same chat, type and SearchMsgConfig arguments, passing this DAO in.
  @Override
  public List<MODBMessage> getMessageByPeriod(final long userName, final int conversationType,
      final SearchMsgConfig searchConfig) {
    return ChatDao.DefaultImpls.getMessageByPeriod(this, userName, conversationType, searchConfig);
  }

  // This overload takes separate fields rather than a MODBMessageRequest and hands them, together
  // with this DAO, to ChatDao.DefaultImpls.
  @Override
  public void updateMessage(final long conversationId, final int conversationType,
      final long messageId, final Integer sendStatus, final String content, final MOExtData ext) {
    ChatDao.DefaultImpls.updateMessage(this, conversationId, conversationType, messageId, sendStatus, content, ext);
  }

  // No arguments, only this DAO, is passed on.
  @Override
  public void resetSendFailWhenRestart() {
    ChatDao.DefaultImpls.resetSendFailWhenRestart(this);
  }

  // The list form of delConversationByUserName. It delegates the id list and the type, while the
  // single-id form above runs its shared statement directly.
  @Override
  public void delConversationByUserName(final List<Long> ids, final int conversationType) {
    ChatDao.DefaultImpls.delConversationByUserName(this, ids, conversationType);
  }

  // All optional fields are boxed and passed through as they are, nulls included, for the
  // DefaultImpls body to interpret.
  @Override
  public void updateConversation(final long conversationId, final int conversationType,
      final Long timestamp, final Boolean isSync, final Integer unReadCount, final String attrbute,
      final Long fromReadTime, final Long toReadTime, final Integer atCount) {
    ChatDao.DefaultImpls.updateConversation(this, conversationId, conversationType, timestamp, isSync, unReadCount,
        attrbute, fromReadTime, toReadTime, atCount);
  }

  // The msgIds list is passed on unchanged with the chat and type.
  @Override
  public void updateMessageRead(final long chatId, final int conversationType,
      final List<Long> msgIds) {
    ChatDao.DefaultImpls.updateMessageRead(this, chatId, conversationType, msgIds);
  }

  // Same name with no id list; both overloads delegate.
  @Override
  public void updateMessageRead(final long chatId, final int conversationType) {
    ChatDao.DefaultImpls.updateMessageRead(this, chatId, conversationType);
  }

  // Delegates the chat and type, passing this DAO in.
  @Override
  public void updateMessageBadge(final long chatId, final int conversationType) {
    ChatDao.DefaultImpls.updateMessageBadge(this, chatId, conversationType);
  }

  // This one takes MOConversationType rather than an int type, and passes it on unchanged with the
  // time and size.
  @Override
  public List<MODBMessage> getMediaMessageBefore(final long chatId,
      final MOConversationType chatType, final long sendTime, final int size) {
    return ChatDao.DefaultImpls.getMediaMessageBefore(this, chatId, chatType, sendTime, size);
  }

  @Override
  public List<MODBMessage> getMediaMessageAfter(final long chatId,
      final MOConversationType chatType, final long sendTime, final int size) {
    return ChatDao.DefaultImpls.getMediaMessageAfter(this, chatId, chatType, sendTime, size);
  }

  // The message ids arrive as strings and are handed on as they are.
  @Override
  public List<MODBMessage> queryMessageByIds(final long chatId, final MOConversationType chatType,
      final List<String> messageId) {
    return ChatDao.DefaultImpls.queryMessageByIds(this, chatId, chatType, messageId);
  }

  // No arguments besides this DAO.
  @Override
  public List<MODBMessage> getRecentlyTips() {
    return ChatDao.DefaultImpls.getRecentlyTips(this);
  }

  // The boxed time and senderId may be null and are passed on as they are.
  @Override
  public List<MOSearchMessage> searchMsg(final long chatId, final MOConversationType type,
      final String value, final Long time, final Long senderId) {
    return ChatDao.DefaultImpls.searchMsg(this, chatId, type, value, time, senderId);
  }

  @Override
  public List<MOSearchMessage> searchAllMsgByKey(final String value) {
    return ChatDao.DefaultImpls.searchAllMsgByKey(this, value);
  }

  // Returns whatever list the delegated body produces for the given ids and type.
  @Override
  public List<MODBMessage> deleteMessageByConversationIds(final List<Long> ids,
      final int conversationType) {
    return ChatDao.DefaultImpls.deleteMessageByConversationIds(this, ids, conversationType);
  }

  // Delegates chat, type and msgType.
  @Override
  public List<MODBMessage> getMessagesByMsgType(final long conversationId,
      final int conversationType, final int msgType) {
    return ChatDao.DefaultImpls.getMessagesByMsgType(this, conversationId, conversationType, msgType);
  }

  // Delegates paging by content types with the same timestamp, pageSize and isAsc arguments used
  // by queryMessageByUserName.
  @Override
  public List<MODBMessage> getMessagesByContentTypes(final int conversationType,
      final List<Integer> msgTypes, final long timestamp, final int pageSize, final boolean isAsc) {
    return ChatDao.DefaultImpls.getMessagesByContentTypes(this, conversationType, msgTypes, timestamp, pageSize,
        isAsc);
  }

  // Reports that no converter instances have to be supplied when the database is built. The only
  // converter this DAO uses is created as a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current cursor row to a MODBMessage without requiring any column to exist. Each index
  // comes from getColumnIndex, which returns -1 for an absent column, and each field then falls
  // back: numbers to 0, booleans to false, text and boxed Longs to null, attrbute to null. It is
  // called once per row by queryMessageByWhere and does not move the cursor.
  private MODBMessage __entityCursorConverter_comMostoneGochatLibMessageCoreDbMODBMessage(
      final Cursor cursor) {
    // Indexes are resolved by name on every call, so a caller's query can list the columns in any
    // order.
    final int _cursorIndexOfDbId = CursorUtil.getColumnIndex(cursor, "dbId");
    final int _cursorIndexOfMsgId = CursorUtil.getColumnIndex(cursor, "msgId");
    final int _cursorIndexOfChatId = CursorUtil.getColumnIndex(cursor, "chatId");
    final int _cursorIndexOfSenderId = CursorUtil.getColumnIndex(cursor, "senderId");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndex(cursor, "content");
    final int _cursorIndexOfContentSimple = CursorUtil.getColumnIndex(cursor, "contentSimple");
    final int _cursorIndexOfContentExt = CursorUtil.getColumnIndex(cursor, "contentExt");
    final int _cursorIndexOfContentType = CursorUtil.getColumnIndex(cursor, "contentType");
    final int _cursorIndexOfConversationType = CursorUtil.getColumnIndex(cursor, "conversationType");
    final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndex(cursor, "isSelf");
    final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndex(cursor, "readStatus");
    final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndex(cursor, "sendStatus");
    final int _cursorIndexOfAttrbute = CursorUtil.getColumnIndex(cursor, "attrbute");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(cursor, "timestamp");
    final int _cursorIndexOfIsDel = CursorUtil.getColumnIndex(cursor, "isDel");
    final int _cursorIndexOfIsLast = CursorUtil.getColumnIndex(cursor, "isLast");
    final int _cursorIndexOfBadge = CursorUtil.getColumnIndex(cursor, "badge");
    final int _cursorIndexOfCoinNum = CursorUtil.getColumnIndex(cursor, "coinNum");
    final int _cursorIndexOfCoinStatus = CursorUtil.getColumnIndex(cursor, "coinStatus");
    final int _cursorIndexOfCoinExpireTime = CursorUtil.getColumnIndex(cursor, "coinExpireTime");
    final int _cursorIndexOfPointNum = CursorUtil.getColumnIndex(cursor, "pointNum");
    final int _cursorIndexOfPointNum2 = CursorUtil.getColumnIndex(cursor, "pointNum2");
    final int _cursorIndexOfSource = CursorUtil.getColumnIndex(cursor, "source");
    final long _tmpDbId;
    // An absent dbId becomes 0, which the insert adapter would turn into NULL if the entity were
    // inserted again.
    if (_cursorIndexOfDbId == -1) {
      _tmpDbId = 0;
    } else {
      _tmpDbId = cursor.getLong(_cursorIndexOfDbId);
    }
    final long _tmpMsgId;
    if (_cursorIndexOfMsgId == -1) {
      _tmpMsgId = 0;
    } else {
      _tmpMsgId = cursor.getLong(_cursorIndexOfMsgId);
    }
    final long _tmpChatId;
    if (_cursorIndexOfChatId == -1) {
      _tmpChatId = 0;
    } else {
      _tmpChatId = cursor.getLong(_cursorIndexOfChatId);
    }
    final long _tmpSenderId;
    if (_cursorIndexOfSenderId == -1) {
      _tmpSenderId = 0;
    } else {
      _tmpSenderId = cursor.getLong(_cursorIndexOfSenderId);
    }
    final String _tmpContent;
    // An absent column is handled first, then SQL NULL, and both give null.
    if (_cursorIndexOfContent == -1) {
      _tmpContent = null;
    } else {
      if (cursor.isNull(_cursorIndexOfContent)) {
        _tmpContent = null;
      } else {
        _tmpContent = cursor.getString(_cursorIndexOfContent);
      }
    }
    final String _tmpContentSimple;
    if (_cursorIndexOfContentSimple == -1) {
      _tmpContentSimple = null;
    } else {
      if (cursor.isNull(_cursorIndexOfContentSimple)) {
        _tmpContentSimple = null;
      } else {
        _tmpContentSimple = cursor.getString(_cursorIndexOfContentSimple);
      }
    }
    final String _tmpContentExt;
    if (_cursorIndexOfContentExt == -1) {
      _tmpContentExt = null;
    } else {
      if (cursor.isNull(_cursorIndexOfContentExt)) {
        _tmpContentExt = null;
      } else {
        _tmpContentExt = cursor.getString(_cursorIndexOfContentExt);
      }
    }
    final int _tmpContentType;
    if (_cursorIndexOfContentType == -1) {
      _tmpContentType = 0;
    } else {
      _tmpContentType = cursor.getInt(_cursorIndexOfContentType);
    }
    final int _tmpConversationType;
    if (_cursorIndexOfConversationType == -1) {
      _tmpConversationType = 0;
    } else {
      _tmpConversationType = cursor.getInt(_cursorIndexOfConversationType);
    }
    final boolean _tmpIsSelf;
    final int _tmp;
    if (_cursorIndexOfIsSelf == -1) {
      _tmp = 0;
    } else {
      _tmp = cursor.getInt(_cursorIndexOfIsSelf);
    }
    _tmpIsSelf = _tmp != 0;
    final int _tmpReadStatus;
    if (_cursorIndexOfReadStatus == -1) {
      _tmpReadStatus = 0;
    } else {
      _tmpReadStatus = cursor.getInt(_cursorIndexOfReadStatus);
    }
    final int _tmpSendStatus;
    if (_cursorIndexOfSendStatus == -1) {
      _tmpSendStatus = 0;
    } else {
      _tmpSendStatus = cursor.getInt(_cursorIndexOfSendStatus);
    }
    // The converter runs only when the attrbute column is present, with null when its value is
    // NULL.
    final MOExtData _tmpAttrbute;
    if (_cursorIndexOfAttrbute == -1) {
      _tmpAttrbute = null;
    } else {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfAttrbute)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfAttrbute);
      }
      _tmpAttrbute = __stringMOExtDataConverter.string2MoExtData(_tmp_1);
    }
    final long _tmpTimestamp;
    if (_cursorIndexOfTimestamp == -1) {
      _tmpTimestamp = 0;
    } else {
      _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
    }
    final boolean _tmpIsDel;
    final int _tmp_2;
    if (_cursorIndexOfIsDel == -1) {
      _tmp_2 = 0;
    } else {
      _tmp_2 = cursor.getInt(_cursorIndexOfIsDel);
    }
    _tmpIsDel = _tmp_2 != 0;
    final boolean _tmpIsLast;
    final int _tmp_3;
    if (_cursorIndexOfIsLast == -1) {
      _tmp_3 = 0;
    } else {
      _tmp_3 = cursor.getInt(_cursorIndexOfIsLast);
    }
    _tmpIsLast = _tmp_3 != 0;
    final int _tmpBadge;
    if (_cursorIndexOfBadge == -1) {
      _tmpBadge = 0;
    } else {
      _tmpBadge = cursor.getInt(_cursorIndexOfBadge);
    }
    // An absent coin column and a NULL value both give null, so the two cases look alike in the
    // entity.
    final Long _tmpCoinNum;
    if (_cursorIndexOfCoinNum == -1) {
      _tmpCoinNum = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCoinNum)) {
        _tmpCoinNum = null;
      } else {
        _tmpCoinNum = cursor.getLong(_cursorIndexOfCoinNum);
      }
    }
    final Long _tmpCoinStatus;
    if (_cursorIndexOfCoinStatus == -1) {
      _tmpCoinStatus = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCoinStatus)) {
        _tmpCoinStatus = null;
      } else {
        _tmpCoinStatus = cursor.getLong(_cursorIndexOfCoinStatus);
      }
    }
    final Long _tmpCoinExpireTime;
    if (_cursorIndexOfCoinExpireTime == -1) {
      _tmpCoinExpireTime = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCoinExpireTime)) {
        _tmpCoinExpireTime = null;
      } else {
        _tmpCoinExpireTime = cursor.getLong(_cursorIndexOfCoinExpireTime);
      }
    }
    final Long _tmpPointNum;
    if (_cursorIndexOfPointNum == -1) {
      _tmpPointNum = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPointNum)) {
        _tmpPointNum = null;
      } else {
        _tmpPointNum = cursor.getLong(_cursorIndexOfPointNum);
      }
    }
    final String _tmpPointNum2;
    if (_cursorIndexOfPointNum2 == -1) {
      _tmpPointNum2 = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPointNum2)) {
        _tmpPointNum2 = null;
      } else {
        _tmpPointNum2 = cursor.getString(_cursorIndexOfPointNum2);
      }
    }
    final int _tmpSource;
    if (_cursorIndexOfSource == -1) {
      _tmpSource = 0;
    } else {
      _tmpSource = cursor.getInt(_cursorIndexOfSource);
    }
    // The entity is built with the same 23-argument order as in the strict queries, so missing
    // columns appear only as default values, never as an exception.
    final MODBMessage _entity = new MODBMessage(_tmpDbId,_tmpMsgId,_tmpChatId,_tmpSenderId,_tmpContent,_tmpContentSimple,_tmpContentExt,_tmpContentType,_tmpConversationType,_tmpIsSelf,_tmpReadStatus,_tmpSendStatus,_tmpAttrbute,_tmpTimestamp,_tmpIsDel,_tmpIsLast,_tmpBadge,_tmpCoinNum,_tmpCoinStatus,_tmpCoinExpireTime,_tmpPointNum,_tmpPointNum2,_tmpSource);
    return _entity;
  }
}
