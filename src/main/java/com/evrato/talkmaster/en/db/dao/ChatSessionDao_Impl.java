/*
 * Implements the chat session DAO over the session table using Room's adapters and coroutine
 * execution. The constructor builds one insert adapter, one update adapter and one shared
 * statement against the same database. bindSession and readSession keep the eight columns in one
 * fixed order for writes and reads, shared by insert, update and query. Every public method
 * returns a Continuation-based result, and the writes run inside an explicit transaction.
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
import com.evrato.talkmaster.en.db.entity.ChatSession;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import unnamed.ChatSessionDao;

/**
 * Room-style implementation of ChatSessionDao over table session.
 */
public final class ChatSessionDao_Impl implements ChatSessionDao {
  /**
   * The database every adapter, statement and query in this class is bound to; it is set once in
   * the constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatSession> __insertionAdapterOfChatSession;

  private final EntityDeletionOrUpdateAdapter<ChatSession> __updateAdapterOfChatSession;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ChatSessionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT means a constraint conflict aborts the statement and the insert throws instead of
    // replacing the row.
    this.__insertionAdapterOfChatSession = new EntityInsertionAdapter<ChatSession>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `session` (`id`,`appearanceId`,`roleId`,`roleName`,`name`,`voice`,`roleAvatar`,`time`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChatSession entity) {
        bindSession(statement, entity);
      }
    };
    // The update statement binds all eight columns and then the id again for the WHERE clause.
    this.__updateAdapterOfChatSession = new EntityDeletionOrUpdateAdapter<ChatSession>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `session` SET `id` = ?,`appearanceId` = ?,`roleId` = ?,`roleName` = ?,`name` = ?,`voice` = ?,`roleAvatar` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChatSession entity) {
        bindSession(statement, entity);
        // Placeholder 9 is the WHERE id. Because it uses the same getId as placeholder 1, the
        // update can rewrite every column except the key, and an entity whose id matches no row
        // updates nothing.
        statement.bindString(9, entity.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM session WHERE `id`=?";
      }
    };
  }

  /**
   * Binds placeholders 1 to 8 in column order, which both the INSERT and the UPDATE SET lists
   * follow. Reordering either the SQL or these calls would write values into the wrong columns.
   */
  private static void bindSession(final SupportSQLiteStatement statement, final ChatSession entity) {
    statement.bindString(1, entity.getId());
    statement.bindLong(2, entity.getAppearanceId());
    statement.bindLong(3, entity.getRoleId());
    statement.bindString(4, entity.getRoleName());
    statement.bindString(5, entity.getName());
    statement.bindString(6, entity.getVoice());
    statement.bindString(7, entity.getRoleAvatar());
    statement.bindLong(8, entity.getTime());
  }

  /**
   * Looks up each column by name for every row, so the result does not depend on column order in
   * SELECT *. getColumnIndexOrThrow throws IllegalArgumentException if a column is absent.
   */
  private static ChatSession readSession(final Cursor cursor) {
    return new ChatSession(
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "appearanceId")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "roleId")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "roleName")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "voice")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "roleAvatar")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "time")));
  }

  @Override
  public Object insertSession(final ChatSession session,
      final Continuation<? super Long> $completion) {
    // The true flag asks Room to run the callable inside a transaction context; the explicit
    // begin/setTransactionSuccessful/end below commits only if the insert did not throw.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new row's id as reported by the insert.
          final Long _result = __insertionAdapterOfChatSession.insertAndReturnId(session);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSession(final ChatSession session,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // handle returns the number of rows changed, so the result is 1 when a row with that id
        // exists and 0 otherwise.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfChatSession.handle(session);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUnreadCount(final String sessionId,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        _stmt.bindString(1, sessionId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getSessionById(final String id,
      final Continuation<? super ChatSession> $completion) {
    final String _sql = "SELECT * FROM session WHERE `id`=?";
    // Borrows a pooled query with one argument; release in the finally block returns it even if
    // reading fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs as a non-transactional read with a cancellation signal, so cancelling the coroutine can
    // interrupt the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatSession>() {
      @Override
      @Nullable
      public ChatSession call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first row is read; an empty cursor yields null rather than an exception.
          return _cursor.moveToFirst() ? readSession(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSessionsByType(final int type,
      final Continuation<? super List<ChatSession>> $completion) {
    // The int argument is bound as the LIMIT, so the method returns at most that many sessions,
    // newest time first.
    final String _sql = "SELECT * FROM session ORDER BY `time` DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, type);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatSession>>() {
      @Override
      @NonNull
      public List<ChatSession> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is pre-sized to the row count and filled in cursor order, preserving the DESC
          // ordering; no rows gives an empty list, never null.
          final List<ChatSession> _result = new ArrayList<ChatSession>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readSession(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
