/*
 * Implements the session_record DAO on Room's coroutine support. Each write method hands a small
 * lambda to write(), which runs it inside one transaction and rolls back if it throws. The list
 * queries bind a pooled RoomSQLiteQuery and hand it to read(), which maps the cursor with
 * readRecords. Insert, replace and update all bind through bindRecord, so column positions 1 to 6
 * match in every statement. getById and count run their own cursors but, like read, close the
 * cursor and release the query in a finally block. The adapters and the shared delete statement
 * are created once in the constructor and reused by each call.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.evrato.talkmaster.en.db.entity.MessageRecord;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-style implementation of SessionRecordDao (and its MessageRecordDao queries) over table
 * session_record.
 */
public final class MessageRecordDao_Impl implements SessionRecordDao {
  private final RoomDatabase __db;

  /**
   * OR ABORT: a constraint violation fails the insert instead of changing the stored row.
   */
  private final EntityInsertionAdapter<MessageRecord> __insertionAdapterOfMessageRecord;

  /**
   * Same columns as the adapter above but OR REPLACE, for insertOrReplace.
   */
  private final EntityInsertionAdapter<MessageRecord> __insertionAdapterOfMessageRecord_1;

  private final EntityDeletionOrUpdateAdapter<MessageRecord> __deletionAdapterOfMessageRecord;

  private final EntityDeletionOrUpdateAdapter<MessageRecord> __updateAdapterOfMessageRecord;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public MessageRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageRecord = new EntityInsertionAdapter<MessageRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `session_record` (`id`,`sessionId`,`time`,`content`,`transInfo`,`from`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MessageRecord entity) {
        bindRecord(statement, entity);
      }
    };
    this.__insertionAdapterOfMessageRecord_1 = new EntityInsertionAdapter<MessageRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `session_record` (`id`,`sessionId`,`time`,`content`,`transInfo`,`from`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MessageRecord entity) {
        bindRecord(statement, entity);
      }
    };
    this.__deletionAdapterOfMessageRecord = new EntityDeletionOrUpdateAdapter<MessageRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `session_record` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MessageRecord entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfMessageRecord = new EntityDeletionOrUpdateAdapter<MessageRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `session_record` SET `id` = ?,`sessionId` = ?,`time` = ?,`content` = ?,`transInfo` = ?,`from` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MessageRecord entity) {
        bindRecord(statement, entity);
        // WHERE id takes the seventh argument; bindRecord also writes the same id into the SET
        // list, so the matched row keeps its id.
        statement.bindString(7, entity.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM session_record WHERE `sessionId`=?";
      }
    };
  }

  /**
   * Binds positions 1 to 6 in the column order shared by the INSERT and UPDATE statements;
   * transInfo is bound as SQL NULL when it is null.
   */
  private static void bindRecord(final SupportSQLiteStatement statement, final MessageRecord entity) {
    statement.bindString(1, entity.getId());
    statement.bindString(2, entity.getSessionId());
    statement.bindLong(3, entity.getTime());
    statement.bindString(4, entity.getContent());
    if (entity.getTransInfo() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getTransInfo());
    }
    statement.bindLong(6, entity.getFrom());
  }

  /**
   * Resolves each column index by name once, throwing if a column is missing, then builds one
   * MessageRecord per remaining row. An empty cursor yields an empty list, and a NULL transInfo
   * comes back as null.
   */
  private static List<MessageRecord> readRecords(final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
    final int _cursorIndexOfTransInfo = CursorUtil.getColumnIndexOrThrow(cursor, "transInfo");
    final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(cursor, "from");
    final List<MessageRecord> _result = new ArrayList<MessageRecord>(cursor.getCount());
    while (cursor.moveToNext()) {
      _result.add(new MessageRecord(cursor.getString(_cursorIndexOfId),
          cursor.getString(_cursorIndexOfSessionId), cursor.getLong(_cursorIndexOfTime),
          cursor.getString(_cursorIndexOfContent),
          cursor.isNull(_cursorIndexOfTransInfo) ? null : cursor.getString(_cursorIndexOfTransInfo),
          cursor.getInt(_cursorIndexOfFrom)));
    }
    return _result;
  }

  /**
   * Runs body on Room's transaction path; setTransactionSuccessful is reached only when body
   * returns, so an exception makes endTransaction roll back and then reaches the caller's
   * coroutine. The result is body's value, such as the new row id from insert or Unit from the
   * others.
   */
  private Object write(final Callable<Object> body, final Continuation<? super Object> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Object>() {
      @Override
      @NonNull
      public Object call() throws Exception {
        __db.beginTransaction();
        try {
          final Object _result = body.call();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The cancellation signal lets a cancelled caller stop the query. The finally closes the cursor
   * and returns the statement to the RoomSQLiteQuery pool even if mapping throws, so the statement
   * passed in must not be used again.
   */
  private Object read(final RoomSQLiteQuery _statement,
      final Continuation<? super List<MessageRecord>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageRecord>>() {
      @Override
      @NonNull
      public List<MessageRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readRecords(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object insert(final MessageRecord record, final Continuation<? super Long> $completion) {
    // The double cast widens the typed continuation to the Object one write takes; the value
    // resumed is the Long row id from insertAndReturnId.
    return write(() -> __insertionAdapterOfMessageRecord.insertAndReturnId(record),
        (Continuation<? super Object>) (Continuation<?>) $completion);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object insertOrReplace(final MessageRecord record,
      final Continuation<? super Unit> $completion) {
    return write(() -> {
      // A row that conflicts with the new one on a uniqueness constraint is deleted first, so a
      // conflict replaces the stored row instead of failing.
      __insertionAdapterOfMessageRecord_1.insert(record);
      return Unit.INSTANCE;
    }, (Continuation<? super Object>) (Continuation<?>) $completion);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object update(final MessageRecord record, final Continuation<? super Unit> $completion) {
    return write(() -> {
      // handle matches on id and reports how many rows changed; the count is dropped, so a record
      // with no stored row changes nothing and raises no error.
      __updateAdapterOfMessageRecord.handle(record);
      return Unit.INSTANCE;
    }, (Continuation<? super Object>) (Continuation<?>) $completion);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object delete(final MessageRecord record, final Continuation<? super Unit> $completion) {
    return write(() -> {
      // Only the id is bound, so the other fields of the record need not match the stored row.
      __deletionAdapterOfMessageRecord.handle(record);
      return Unit.INSTANCE;
    }, (Continuation<? super Object>) (Continuation<?>) $completion);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object delete(final String sessionId, final Continuation<? super Unit> $completion) {
    return write(() -> {
      // The shared statement is bound per call and released in finally so later calls can acquire
      // it again; zero matching rows is not an error.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
      _stmt.bindString(1, sessionId);
      try {
        _stmt.executeUpdateDelete();
        return Unit.INSTANCE;
      } finally {
        __preparedStmtOfDelete.release(_stmt);
      }
    }, (Continuation<? super Object>) (Continuation<?>) $completion);
  }

  @Override
  public Object findBefore(final String sessionId, final long time, final int limit,
      final Continuation<? super List<MessageRecord>> $completion) {
    // Keyset paging with a strict time bound, newest first: with stored times 50, 40, 30 and 20,
    // time 40 and limit 2 return 30 and 20, and a row at exactly 40 is left out.
    final String _sql = "SELECT * FROM session_record WHERE `sessionId`=? AND `time`<? ORDER BY `time` DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, sessionId);
    _statement.bindLong(2, time);
    _statement.bindLong(3, limit);
    return read(_statement, $completion);
  }

  @Override
  public Object listRecords(final String sessionId, final long offset, final int limit,
      final Continuation<? super List<MessageRecord>> $completion) {
    // Arguments follow the SQL, not the parameter list: limit is bound second and offset third.
    // Offset 20 with limit 10 returns the 21st to 30th newest records.
    final String _sql = "SELECT * FROM session_record WHERE `sessionId`=? ORDER BY `time` DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, sessionId);
    _statement.bindLong(2, limit);
    _statement.bindLong(3, offset);
    return read(_statement, $completion);
  }

  @Override
  public Object getById(final String id, final Continuation<? super MessageRecord> $completion) {
    final String _sql = "SELECT * FROM session_record WHERE `id`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MessageRecord>() {
      @Override
      @Nullable
      public MessageRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MessageRecord> _list = readRecords(_cursor);
          // The id lookup uses only the first mapped row; no row gives null.
          return _list.isEmpty() ? null : _list.get(0);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object count(final String sessionId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(`id`) FROM session_record WHERE `sessionId`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, sessionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An aggregate without GROUP BY answers with one row; the 0 covers a cursor that has
          // none.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
