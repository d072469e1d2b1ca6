/*
 * Stores score rows keyed by id in table scene_msg, each with accuracy, fluency and integrity
 * values, through Room. The two writes use adapters built once in the constructor, an OR REPLACE
 * insert and an update matched by id. Each write runs in its own transaction on Room's coroutine
 * executor. findRecord binds the id into a pooled query, maps at most one row, and yields null
 * when none matches.
 */
package com.evrato.talkmaster.en.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.evrato.talkmaster.en.db.entity.SceneMsgRecord;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import unnamed.SceneMsgRecordDao;

/**
 * Room-style implementation of SceneMsgRecordDao over table scene_msg.
 */
public final class SceneMsgDao_Impl implements SceneMsgRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SceneMsgRecord> __insertionAdapterOfSceneMsgRecord;

  private final EntityDeletionOrUpdateAdapter<SceneMsgRecord> __updateAdapterOfSceneMsgRecord;

  public SceneMsgDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // A rescore of the same fragment and timbre replaces the stored row
    this.__insertionAdapterOfSceneMsgRecord = new EntityInsertionAdapter<SceneMsgRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `scene_msg` (`id`,`accuracy`,`fluency`,`integrity`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SceneMsgRecord entity) {
        // Four positions in the column order of the INSERT; the three score values are bound as
        // doubles.
        statement.bindString(1, entity.getId());
        statement.bindDouble(2, entity.getAccuracy());
        statement.bindDouble(3, entity.getFluency());
        statement.bindDouble(4, entity.getIntegrity());
      }
    };
    // Matches the row by id, bound again as the fifth argument after the SET values; a record with
    // no stored row updates nothing and raises no error.
    this.__updateAdapterOfSceneMsgRecord = new EntityDeletionOrUpdateAdapter<SceneMsgRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `scene_msg` SET `id` = ?,`accuracy` = ?,`fluency` = ?,`integrity` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SceneMsgRecord entity) {
        statement.bindString(1, entity.getId());
        statement.bindDouble(2, entity.getAccuracy());
        statement.bindDouble(3, entity.getFluency());
        statement.bindDouble(4, entity.getIntegrity());
        statement.bindString(5, entity.getId());
      }
    };
  }

  /**
   * Runs in one transaction on Room's transaction path and resumes with the row id from
   * insertAndReturnId; if the insert throws, setTransactionSuccessful is skipped and
   * endTransaction rolls back.
   */
  @Override
  public Object insertRecord(final SceneMsgRecord record,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfSceneMsgRecord.insertAndReturnId(record);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateRecord(final SceneMsgRecord record,
      final Continuation<? super Unit> $completion) {
    // Same transaction pattern as insertRecord; the changed-row count from handle is dropped and
    // the caller gets Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSceneMsgRecord.handle(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object findRecord(final String id,
      final Continuation<? super SceneMsgRecord> $completion) {
    final String _sql = "SELECT * FROM scene_msg WHERE `id` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // A read outside any transaction; the signal lets a cancelled caller stop the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SceneMsgRecord>() {
      @Override
      @Nullable
      public SceneMsgRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are found by name and throw if the result lacks a column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfFluency = CursorUtil.getColumnIndexOrThrow(_cursor, "fluency");
          final int _cursorIndexOfIntegrity = CursorUtil.getColumnIndexOrThrow(_cursor, "integrity");
          final SceneMsgRecord _result;
          // Only the first row is mapped; an empty result resumes the caller with null. Scores
          // bound as doubles are read back with getFloat.
          if (_cursor.moveToFirst()) {
            _result = new SceneMsgRecord(_cursor.getString(_cursorIndexOfId),
                _cursor.getFloat(_cursorIndexOfAccuracy), _cursor.getFloat(_cursorIndexOfFluency),
                _cursor.getFloat(_cursorIndexOfIntegrity));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query in finally happens even when mapping
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
