/*
 * Room database implementation over three tables: session, session_record and scene_msg.
 * createOpenHelper gives Room a delegate that creates, drops, opens and validates those tables at
 * schema version 2, and wraps it in the SQLite helper built by the configured factory. On each
 * open the delegate stores the database, starts the invalidation tracker and runs the registered
 * callbacks. Validation compares each table's live layout with the expected one and reports the
 * first mismatch. Each DAO getter builds its implementation on first call and shares it
 * afterwards, and clearAllTables empties every table in one transaction before compacting the
 * file.
 */
package com.evrato.talkmaster.en.db;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evrato.talkmaster.en.db.dao.ChatSessionDao_Impl;
import com.evrato.talkmaster.en.db.dao.MessageRecordDao_Impl;
import com.evrato.talkmaster.en.db.dao.SceneMsgDao_Impl;
import com.evrato.talkmaster.en.db.dao.SessionRecordDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppMigration;
import unnamed.ChatSessionDao;
import unnamed.SceneMsgRecordDao;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Set lazily by getPrimaryDao. It is volatile so a thread that sees it non-null also sees the
   * fully built DAO without taking the lock.
   */
  public volatile SceneMsgRecordDao sceneDao;

  /**
   * Set lazily by getSessionRecordDao under the same double-checked pattern.
   */
  public volatile SessionRecordDao sessionRecordDao;

  /**
   * Set lazily by getSecondaryDao under the same double-checked pattern.
   */
  public volatile ChatSessionDao cacheDao;

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps stay empty and the tracker watches only the
    // three named tables.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "session", "session_record",
        "scene_msg");
  }

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 2 is the schema version this delegate creates and validates against.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The column types and NOT NULL constraints here must match the expectations built in
        // onValidateSchema, or opening fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`id` TEXT NOT NULL, `appearanceId` INTEGER NOT NULL, `roleId` INTEGER NOT NULL, `roleName` TEXT NOT NULL, `name` TEXT NOT NULL, `voice` TEXT NOT NULL, `roleAvatar` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `session_record` (`id` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `time` INTEGER NOT NULL, `content` TEXT NOT NULL, `transInfo` TEXT, `from` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `scene_msg` (`id` TEXT NOT NULL, `accuracy` REAL NOT NULL, `fluency` REAL NOT NULL, `integrity` REAL NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity hash in a single fixed row. On open Room
        // compares it with the identity hash passed after the delegate, and treats a mismatch as a
        // schema change.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37f1b9d2f6f31ca4f67eb38b9692099c')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF EXISTS lets a partly created schema still be cleared without error.
        db.execSQL("DROP TABLE IF EXISTS `session`");
        db.execSQL("DROP TABLE IF EXISTS `session_record`");
        db.execSQL("DROP TABLE IF EXISTS `scene_msg`");
        // Callbacks are told the tables were dropped so they can react to the data loss; null
        // means none were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Room calls this once when the database file is first created, after createAllTables has
        // run.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the invalidation tracker initializes and before the onOpen
        // callbacks run, because both may use the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Full-text-search sync triggers are removed before migrating so they do not fire against
        // tables being changed.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each Column gives name, SQL type, not-null flag and primary key position, which is 1 for
        // id and 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(8);
        _columnsSession.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("appearanceId", new TableInfo.Column("appearanceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("roleId", new TableInfo.Column("roleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("roleName", new TableInfo.Column("roleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("voice", new TableInfo.Column("voice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("roleAvatar", new TableInfo.Column("roleAvatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSession = new TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession);
        // TableInfo.read builds the same description from the live database, so equals fails on
        // any added, missing, retyped or nullability-changed column.
        final TableInfo _existingSession = TableInfo.read(db, "session");
        if (!_infoSession.equals(_existingSession)) {
          // Returning early leaves later tables unchecked. The message pairs the entity class with
          // the expected and found layouts.
          return new RoomOpenHelper.ValidationResult(false, "session(com.evrato.talkmaster.en.db.entity.ChatSession).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        final HashMap<String, TableInfo.Column> _columnsSessionRecord = new HashMap<String, TableInfo.Column>(6);
        _columnsSessionRecord.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // transInfo is the only column in any of the three tables whose not-null flag is false,
        // matching its nullable TEXT declaration in createAllTables.
        _columnsSessionRecord.put("transInfo", new TableInfo.Column("transInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionRecord.put("from", new TableInfo.Column("from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionRecord = new TableInfo("session_record", _columnsSessionRecord, _foreignKeysSessionRecord, _indicesSessionRecord);
        final TableInfo _existingSessionRecord = TableInfo.read(db, "session_record");
        if (!_infoSessionRecord.equals(_existingSessionRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "session_record(com.evrato.talkmaster.en.db.entity.MessageRecord).\n"
                  + " Expected:\n" + _infoSessionRecord + "\n"
                  + " Found:\n" + _existingSessionRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsSceneMsg = new HashMap<String, TableInfo.Column>(4);
        _columnsSceneMsg.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneMsg.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneMsg.put("fluency", new TableInfo.Column("fluency", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneMsg.put("integrity", new TableInfo.Column("integrity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSceneMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSceneMsg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSceneMsg = new TableInfo("scene_msg", _columnsSceneMsg, _foreignKeysSceneMsg, _indicesSceneMsg);
        final TableInfo _existingSceneMsg = TableInfo.read(db, "scene_msg");
        if (!_infoSceneMsg.equals(_existingSceneMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "scene_msg(com.evrato.talkmaster.en.db.entity.SceneMsgRecord).\n"
                  + " Expected:\n" + _infoSceneMsg + "\n"
                  + " Found:\n" + _existingSceneMsg);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "37f1b9d2f6f31ca4f67eb38b9692099c", "db3e2bc2e325fc04520399a6a0c3f5a5");
    final Context context = config.context;
    // Throws NullPointerException naming "context" if the configuration has no context, before any
    // helper is built.
    Intrinsics.checkNotNullExpressionValue(context, "context");
    // The database name comes from the configuration, and the open callback above is what the
    // created helper calls on create, open and upgrade.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(
        context, config.name, _openCallback, false, false);
    // The factory decides the concrete helper; this method only supplies its configuration.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Always returns exactly one migration, an AppMigration, and ignores the specs map passed in.
    return Arrays.asList(new AppMigration());
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty, so no AutoMigrationSpec instances have to be supplied for
    // getAutoMigrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _specs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _specs;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes run in one transaction, so a failure part way through rolls back and leaves
      // all three tables intact.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `session`");
      _db.execSQL("DELETE FROM `session_record`");
      _db.execSQL("DELETE FROM `scene_msg`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even on an exception. The checkpoint then copies write-ahead-log
      // content into the main file, and its cursor is closed at once because only the side effect
      // is wanted.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open. Otherwise it shrinks the file after the bulk delete.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO maps to an empty list, so none of them needs a type converter supplied.
    _typeConvertersMap.put(SceneMsgRecordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SessionRecordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChatSessionDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public SceneMsgRecordDao getPrimaryDao() {
    // Fast path with no locking; the volatile read makes a DAO already published by another thread
    // visible.
    if (sceneDao != null) {
      return sceneDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so two threads racing past the first check build only one
        // SceneMsgDao_Impl.
        if(sceneDao == null) {
          sceneDao = new SceneMsgDao_Impl(this);
        }
        return sceneDao;
      }
    }
  }

  @Override
  public SessionRecordDao getSessionRecordDao() {
    if (sessionRecordDao != null) {
      return sessionRecordDao;
    } else {
      synchronized(this) {
        // Same double-checked creation, producing one MessageRecordDao_Impl shared by all callers.
        if(sessionRecordDao == null) {
          sessionRecordDao = new MessageRecordDao_Impl(this);
        }
        return sessionRecordDao;
      }
    }
  }

  @Override
  public ChatSessionDao getSecondaryDao() {
    if (cacheDao != null) {
      return cacheDao;
    } else {
      synchronized(this) {
        // Same double-checked creation, producing one ChatSessionDao_Impl shared by all callers.
        if(cacheDao == null) {
          cacheDao = new ChatSessionDao_Impl(this);
        }
        return cacheDao;
      }
    }
  }
}
