/*
 * Opens and maintains a local SQLite store through Room, with five tables (blocked contacts,
 * contacts, messages, conversations and groups) at schema version 5. createOpenHelper wraps a
 * delegate in a RoomOpenHelper, which creates, drops, migrates or validates those tables as the
 * file requires. When the file opens, onOpen saves the database in the inherited mDatabase and
 * starts the invalidation tracker, then notifies any registered callbacks. Each DAO accessor
 * creates one instance on first use behind a lock and reuses it after that, and clearAllTables
 * empties every table without touching the schema.
 */
package com.obnetra.gochat.lib.message.core.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obnetra.gochat.lib.message.core.db.dao.ChatDao;
import com.obnetra.gochat.lib.message.core.db.dao.ChatDao_Impl;
import com.obnetra.gochat.lib.message.core.db.dao.ContactDao;
import com.obnetra.gochat.lib.message.core.db.dao.ContactDao_Impl;
import com.obnetra.gochat.lib.message.core.db.dao.GroupDao;
import com.obnetra.gochat.lib.message.core.db.dao.GroupDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MIMRoomDatabase_Impl extends MIMRoomDatabase {
  // Stays null until chatDao() first runs, then holds the only ChatDao_Impl. The field is volatile
  // so that a thread that sees it non-null on the unlocked check also sees a fully built instance.
  private volatile ChatDao _chatDao;

  // Filled lazily by contactDao() with the same volatile double-checked scheme as _chatDao.
  private volatile ContactDao _contactDao;

  // Filled lazily by groupDao() with the same volatile double-checked scheme as _chatDao.
  private volatile GroupDao _groupDao;

  // Builds the helper that actually opens the file, attaching a RoomOpenHelper callback that
  // compares the version stored in the file against 5 and the stored identity string against the
  // expected one. From that it decides whether to create, migrate or only validate the tables.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 is the schema version. If any table definition below changes while this number stays
    // the same, an existing database file no longer matches the expected identity and fails when
    // it is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // userName is declared INTEGER here, and its unique index rejects a second row carrying
        // the same userName value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_black_contact` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userName` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_black_contact_userName` ON `t_black_contact` (`userName`)");
        // userId is the primary key without AUTOINCREMENT, so callers must supply it, and
        // inserting an existing userId conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_contact` (`userId` INTEGER NOT NULL, `userName` TEXT NOT NULL, `remark` TEXT NOT NULL, `other` TEXT NOT NULL, `intimacy` INTEGER NOT NULL, `follow` INTEGER NOT NULL, `fans` INTEGER NOT NULL, `stick` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `icon` TEXT NOT NULL, `level` INTEGER NOT NULL, `name` TEXT NOT NULL, `nextLevelExp` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_contact_userId` ON `t_contact` (`userId`)");
        // Only contentSimple, contentExt, attrbute, coinNum, coinStatus, coinExpireTime, pointNum
        // and pointNum2 may be NULL. msgId carries no uniqueness constraint, so repeated msgId
        // values are accepted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_message` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgId` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `senderId` INTEGER NOT NULL, `content` TEXT NOT NULL, `contentSimple` TEXT, `contentExt` TEXT, `contentType` INTEGER NOT NULL, `conversationType` INTEGER NOT NULL, `isSelf` INTEGER NOT NULL, `readStatus` INTEGER NOT NULL, `sendStatus` INTEGER NOT NULL, `attrbute` TEXT, `timestamp` INTEGER NOT NULL, `isDel` INTEGER NOT NULL, `isLast` INTEGER NOT NULL, `badge` INTEGER NOT NULL, `coinNum` INTEGER, `coinStatus` INTEGER, `coinExpireTime` INTEGER, `pointNum` INTEGER, `pointNum2` TEXT, `source` INTEGER NOT NULL)");
        // Column order matters for SQLite here: the index serves lookups or sorts led by
        // timestamp, but a filter on chatId alone cannot use it as a prefix.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_message_timestamp_chatId_contentType` ON `t_message` (`timestamp`, `chatId`, `contentType`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_conversation` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversationType` INTEGER NOT NULL, `conversationId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `unRead` INTEGER NOT NULL, `atCount` INTEGER NOT NULL, `attrbute` TEXT NOT NULL, `isSync` INTEGER NOT NULL, `fromReadTime` INTEGER NOT NULL)");
        // Makes the pair unique rather than each column: conversationId 7 may exist once with type
        // 1 and once with type 2, but a second row with 7 and 1 conflicts.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_conversation_conversationId_conversationType` ON `t_conversation` (`conversationId`, `conversationType`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_group` (`groupId` INTEGER NOT NULL, `groupAccount` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `owner` INTEGER NOT NULL, `announcement` TEXT NOT NULL, `adminList` TEXT NOT NULL, `memberCount` INTEGER NOT NULL, `maxMemberCount` INTEGER NOT NULL, `muteState` INTEGER NOT NULL, `ext` TEXT NOT NULL, `role` INTEGER NOT NULL, `gState` INTEGER NOT NULL, `inGroup` INTEGER NOT NULL, `ntyState` INTEGER NOT NULL, `updateInfoTime` INTEGER NOT NULL, PRIMARY KEY(`groupId`))");
        // groupId is the key, and groupAccount is also held unique, so two groups cannot share an
        // account value.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_group_groupAccount` ON `t_group` (`groupAccount`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, overwriting it whenever tables are
        // recreated. On later opens RoomOpenHelper reads this row and compares it with the first
        // string passed to it at the end of this call.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb19b0e112d9b8cb998586765e6161ec')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `t_black_contact`");
        db.execSQL("DROP TABLE IF EXISTS `t_contact`");
        db.execSQL("DROP TABLE IF EXISTS `t_message`");
        db.execSQL("DROP TABLE IF EXISTS `t_conversation`");
        db.execSQL("DROP TABLE IF EXISTS `t_group`");
        // mCallbacks stays null when no callbacks were registered, so the check avoids a
        // NullPointerException. Each registered callback is told that data was dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase must be assigned before the tracker is initialised, because the tracker works
        // against this open database. Callbacks run last so they see a database that is fully
        // ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each column is given as name, type affinity, NOT NULL flag, primary-key position (1 for
        // the key column, 0 for others) and no default value. For example, dbId here is INTEGER,
        // not null, key position 1.
        final HashMap<String, TableInfo.Column> _columnsTBlackContact = new HashMap<String, TableInfo.Column>(2);
        _columnsTBlackContact.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBlackContact.put("userName", new TableInfo.Column("userName", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set is still needed because the comparison checks foreign keys too, and the
        // file has none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBlackContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBlackContact = new HashSet<TableInfo.Index>(1);
        // Expects a unique ascending index with exactly this name and column. A differently named
        // index in the file counts as a mismatch.
        _indicesTBlackContact.add(new TableInfo.Index("index_t_black_contact_userName", true, Arrays.asList("userName"), Arrays.asList("ASC")));
        final TableInfo _infoTBlackContact = new TableInfo("t_black_contact", _columnsTBlackContact, _foreignKeysTBlackContact, _indicesTBlackContact);
        // Reads the table's actual columns, foreign keys and indices from the open file.
        final TableInfo _existingTBlackContact = TableInfo.read(db, "t_black_contact");
        // Compares columns, foreign keys and indices together. A table missing from the file fails
        // as well, since its read-back shape is empty.
        if (!_infoTBlackContact.equals(_existingTBlackContact)) {
          return new RoomOpenHelper.ValidationResult(false, "t_black_contact(com.obnetra.gochat.lib.message.core.db.MODBBlackContact).\n"
                  + " Expected:\n" + _infoTBlackContact + "\n"
                  + " Found:\n" + _existingTBlackContact);
        }
        // Sized for the 14 columns of t_contact, all declared NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTContact = new HashMap<String, TableInfo.Column>(14);
        _columnsTContact.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTContact.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTContact.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTContact.put("other", new TableInfo.Column("other", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTContact.put("intimacy", new TableInfo.Column("intimacy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTContact.put("follow", new TableInfo.Column("follow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTContact.put("fans", new TableInfo.Column("fans", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTContact.put("stick", new TableInfo.Column("stick", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTContact.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTContact.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTContact.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTContact.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTContact.put("nextLevelExp", new TableInfo.Column("nextLevelExp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTContact.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTContact = new HashSet<TableInfo.Index>(1);
        // Expects the unique index on userId that createAllTables builds next to the primary key.
        _indicesTContact.add(new TableInfo.Index("index_t_contact_userId", true, Arrays.asList("userId"), Arrays.asList("ASC")));
        final TableInfo _infoTContact = new TableInfo("t_contact", _columnsTContact, _foreignKeysTContact, _indicesTContact);
        final TableInfo _existingTContact = TableInfo.read(db, "t_contact");
        if (!_infoTContact.equals(_existingTContact)) {
          return new RoomOpenHelper.ValidationResult(false, "t_contact(com.obnetra.gochat.lib.message.core.db.MODBContact).\n"
                  + " Expected:\n" + _infoTContact + "\n"
                  + " Found:\n" + _existingTContact);
        }
        // Sized for 23 columns. Here the NOT NULL flag must follow the CREATE statement exactly:
        // for example, contentSimple is false and content is true.
        final HashMap<String, TableInfo.Column> _columnsTMessage = new HashMap<String, TableInfo.Column>(23);
        _columnsTMessage.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("msgId", new TableInfo.Column("msgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("senderId", new TableInfo.Column("senderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("contentSimple", new TableInfo.Column("contentSimple", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("contentExt", new TableInfo.Column("contentExt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("conversationType", new TableInfo.Column("conversationType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("isSelf", new TableInfo.Column("isSelf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("readStatus", new TableInfo.Column("readStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("sendStatus", new TableInfo.Column("sendStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("attrbute", new TableInfo.Column("attrbute", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("isDel", new TableInfo.Column("isDel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("isLast", new TableInfo.Column("isLast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("badge", new TableInfo.Column("badge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("coinNum", new TableInfo.Column("coinNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("coinStatus", new TableInfo.Column("coinStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("coinExpireTime", new TableInfo.Column("coinExpireTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("pointNum", new TableInfo.Column("pointNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("pointNum2", new TableInfo.Column("pointNum2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTMessage = new HashSet<TableInfo.Index>(1);
        // Unlike the others, this index is expected non-unique, with three ascending columns in
        // the order timestamp, chatId, contentType.
        _indicesTMessage.add(new TableInfo.Index("index_t_message_timestamp_chatId_contentType", false, Arrays.asList("timestamp", "chatId", "contentType"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoTMessage = new TableInfo("t_message", _columnsTMessage, _foreignKeysTMessage, _indicesTMessage);
        final TableInfo _existingTMessage = TableInfo.read(db, "t_message");
        if (!_infoTMessage.equals(_existingTMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "t_message(com.obnetra.gochat.lib.message.core.db.MODBMessage).\n"
                  + " Expected:\n" + _infoTMessage + "\n"
                  + " Found:\n" + _existingTMessage);
        }
        // Nine columns. Note that attrbute is NOT NULL here, while the column with the same name
        // in t_message is nullable.
        final HashMap<String, TableInfo.Column> _columnsTConversation = new HashMap<String, TableInfo.Column>(9);
        _columnsTConversation.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("conversationType", new TableInfo.Column("conversationType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("conversationId", new TableInfo.Column("conversationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("unRead", new TableInfo.Column("unRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("atCount", new TableInfo.Column("atCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("attrbute", new TableInfo.Column("attrbute", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("fromReadTime", new TableInfo.Column("fromReadTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTConversation = new HashSet<TableInfo.Index>(1);
        // The expected unique index lists conversationId before conversationType, matching the
        // CREATE statement's order.
        _indicesTConversation.add(new TableInfo.Index("index_t_conversation_conversationId_conversationType", true, Arrays.asList("conversationId", "conversationType"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTConversation = new TableInfo("t_conversation", _columnsTConversation, _foreignKeysTConversation, _indicesTConversation);
        final TableInfo _existingTConversation = TableInfo.read(db, "t_conversation");
        if (!_infoTConversation.equals(_existingTConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "t_conversation(com.obnetra.gochat.lib.message.core.db.MODBConversation).\n"
                  + " Expected:\n" + _infoTConversation + "\n"
                  + " Found:\n" + _existingTConversation);
        }
        // Sixteen columns, with groupId as the key at position 1.
        final HashMap<String, TableInfo.Column> _columnsTGroup = new HashMap<String, TableInfo.Column>(16);
        _columnsTGroup.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGroup.put("groupAccount", new TableInfo.Column("groupAccount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGroup.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGroup.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGroup.put("owner", new TableInfo.Column("owner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGroup.put("announcement", new TableInfo.Column("announcement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGroup.put("adminList", new TableInfo.Column("adminList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGroup.put("memberCount", new TableInfo.Column("memberCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGroup.put("maxMemberCount", new TableInfo.Column("maxMemberCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGroup.put("muteState", new TableInfo.Column("muteState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGroup.put("ext", new TableInfo.Column("ext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGroup.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGroup.put("gState", new TableInfo.Column("gState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGroup.put("inGroup", new TableInfo.Column("inGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGroup.put("ntyState", new TableInfo.Column("ntyState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGroup.put("updateInfoTime", new TableInfo.Column("updateInfoTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTGroup = new HashSet<TableInfo.Index>(1);
        // Expects the unique index on groupAccount.
        _indicesTGroup.add(new TableInfo.Index("index_t_group_groupAccount", true, Arrays.asList("groupAccount"), Arrays.asList("ASC")));
        final TableInfo _infoTGroup = new TableInfo("t_group", _columnsTGroup, _foreignKeysTGroup, _indicesTGroup);
        final TableInfo _existingTGroup = TableInfo.read(db, "t_group");
        if (!_infoTGroup.equals(_existingTGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "t_group(com.obnetra.gochat.lib.message.core.db.MODBGroup).\n"
                  + " Expected:\n" + _infoTGroup + "\n"
                  + " Found:\n" + _existingTGroup);
        }
        // Reached only when all five tables matched their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cb19b0e112d9b8cb998586765e6161ec", "628e5ebaaef98d0d1eb26eb88257b57b");
    // Combines the configured context and file name with the callback above. In the SupportSQLite
    // API a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Uses whichever helper factory the configuration holds. The file itself is opened later, when
    // a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_black_contact","t_contact","t_message","t_conversation","t_group");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Runs through the superclass transaction methods so all five deletes commit together, or
      // none do if one throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_black_contact`");
      _db.execSQL("DELETE FROM `t_contact`");
      _db.execSQL("DELETE FROM `t_message`");
      _db.execSQL("DELETE FROM `t_conversation`");
      _db.execSQL("DELETE FROM `t_group`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally after the transaction ends, whether or not it succeeded. A full checkpoint
      // moves the write-ahead log contents into the main file, and the cursor is closed at once
      // because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller is still inside
      // an outer one. Otherwise it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatDao.class, ChatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  @Override
  public ChatDao chatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }

  @Override
  public ContactDao contactDao() {
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }

  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }
}
