/*
 * Opens one encrypted Room database per logged-in user through the WCDB open-helper factory, and
 * holds it in a single static instance. The database file lives in a per-user folder, and its
 * passphrase comes from the same MD5 hash of the user id. initDB must run before getDB or DB
 * return anything, and logout closes the database and clears it so the next initDB can open
 * another user's file. Schema upgrades run through the chained migrations, and Room drops and
 * rebuilds the tables when no path exists.
 */
package com.obnetra.gochat.lib.message.core.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.obnetra.gochat.lib.message.core.MOIMManager
import com.obnetra.gochat.lib.message.core.db.dao.ChatDao
import com.obnetra.gochat.lib.message.core.db.dao.ContactDao
import com.obnetra.gochat.lib.message.core.db.dao.GroupDao
import com.tencent.mars.xlog.Mloger
import com.tencent.wcdb.database.SQLiteCipherSpec
import com.tencent.wcdb.room.db.WCDBOpenHelperFactory

@Database(
    entities = [MODBConversation::class, MODBMessage::class, MODBGroup::class, MODBGroupMember::class, MODBContact::class, MODBBlackContact::class],
    version = 5
)
abstract class MIMRoomDatabase : RoomDatabase() {


    abstract fun chatDao(): ChatDao


    abstract fun contactDao(): ContactDao


    abstract fun groupDao(): GroupDao

    companion object {
        /**
         * Volatile so that writes from initDB and logout are seen by threads that read the
         * instance through getDB without taking the lock.
         */
        @Volatile
        private var INSTANCE: MIMRoomDatabase? = null
        /**
         * Each ALTER TABLE adds a column to existing rows, so a NOT NULL column needs a DEFAULT
         * for SQLite to accept it. Room chains these steps, so a version-1 file runs all four in
         * order to reach version 5.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val alertTableSql =
                    "ALTER TABLE t_conversation ADD COLUMN atCount INTEGER NOT NULL DEFAULT 0"
                database.execSQL(alertTableSql)

            }
        }
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val alertTableSql =
                    "ALTER TABLE t_message ADD COLUMN pointNum2 TEXT"
                database.execSQL(alertTableSql)

            }
        }
        private val MIGRATION_3_4 = object:Migration(3,4){
            override fun migrate(database: SupportSQLiteDatabase) {
                val alertTableSql =
                    "ALTER TABLE t_message ADD COLUMN source INTEGER NOT NULL DEFAULT 0"
                database.execSQL(alertTableSql)
            }

        }
        private val MIGRATION_4_5 = object:Migration(4,5){
            override fun migrate(database: SupportSQLiteDatabase) {
                // No schema change; keeps the 4 -> 5 upgrade from falling back to a destructive migration
            }
        }

        fun getDB() = INSTANCE

        /**
         * Renames the Java getter to dB, because the default name getDB would clash with the getDB
         * function above on the JVM.
         */
        @get:JvmName("dB")
        val DB: MIMRoomDatabase?
            get() = INSTANCE

        /**
         * Closes the open helper and the database, then nulls the instance so that getDB returns
         * null until initDB builds a new one.
         */
        fun logout() {
            getDB()?.openHelper?.close()
            getDB()?.close()
            INSTANCE = null
        }

        @Synchronized
        fun initDB(
            context: Context,
            userId: Long,
            back: (() -> Unit)? = null
        ) {
            // Fast path: when a database already exists, for whichever user opened it, nothing is
            // built and only the callback runs.
            if (INSTANCE == null) {

                synchronized(MIMRoomDatabase::class.java) {
                    //双重检查，防止多线程创建多个实例
                    if (INSTANCE == null) {
                        //数据库加密
                        val mdFromString =
                            EncryptUtils.encryptMD5ToString(
                                userId.toString()
                            )
                        // Page size and KDF iteration count must match the values used when the
                        // file was first created, or the file cannot be opened.
                        val cipherSpec =
                            SQLiteCipherSpec().setPageSize(4096).setKDFIteration(64000)
                        // The passphrase is the last 8 characters of the 32-character MD5 hex
                        // string of the user id, given as bytes.
                        val mWCDBOpenHelperFactory = WCDBOpenHelperFactory()
                            .passphrase(
                                mdFromString.takeLast(8).toByteArray()
                            )//把数据库密码转byte数组
                            .cipherSpec(cipherSpec)
                            .writeAheadLoggingEnabled(true)
                            .asyncCheckpointEnabled(true)

                        // The folder is named by the hash of the user id, so each user id gets its
                        // own msg.db under the app's internal data path.
                        val pathDir =
                            PathUtils.getInternalAppDataPath() + "/GoChat/" + mdFromString
                        // Creates the folder first so the database file can be created inside it.
                        FileUtils.createOrExistsDir(pathDir)

                        val dbPath = "$pathDir/msg.db"
                        Mloger.d("===数据库地址 $dbPath")
                        INSTANCE =
                            Room.databaseBuilder(
                                context.applicationContext,
                                MIMRoomDatabase::class.java,
                                dbPath
                            )
                                .openHelperFactory(mWCDBOpenHelperFactory)
                                .fallbackToDestructiveMigration()
                                .addCallback(object : Callback() {
                                    override fun onOpen(db: SupportSQLiteDatabase) {
                                        super.onOpen(db)
                                        MOIMManager.log("数据库已打开")
                                    }

                                    override fun onCreate(db: SupportSQLiteDatabase) {
                                        super.onCreate(db)
                                        MOIMManager.log("数据库创建成功")
                                    }
                                })
                                .addMigrations(
                                    MIGRATION_1_2,
                                    MIGRATION_2_3,
                                    MIGRATION_3_4,
                                    MIGRATION_4_5
                                )
                                .build()
                        MOIMManager.log("数据库初始化成功")
                    }
                }
            }
            // Runs on the calling thread after the instance exists, whether it was built by this
            // call or earlier.
            back?.invoke()
        }

    }
}
