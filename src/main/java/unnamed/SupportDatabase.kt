/*
 * Database handle contract built on Android SQLite types. It covers raw and bound queries, SQL
 * execution, insert, update and delete, compiled statements, transactions and connection settings,
 * and it is closed through Closeable.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.os.CancellationSignal
import android.util.Pair
import java.io.Closeable
import java.util.Locale

interface SupportDatabase : Closeable {


    /**
     * Together with query(String) further down, these form four query overloads; here bindArgs may
     * be null.
     */
    fun query(sql: String, bindArgs: Array<Any?>?): Cursor
    fun query(statement: BindableStatement): Cursor
    fun query(statement: BindableStatement, cancellationSignal: CancellationSignal?): Cursor

    /**
     * Both execution forms declare SQLException; execSqlWithArgs needs a non-null argument array,
     * unlike query.
     */
    @Throws(SQLException::class)
    fun execSql(sql: String)
    @Throws(SQLException::class)
    fun execSqlWithArgs(sql: String, bindArgs: Array<Any?>)
    /**
     * Only insert declares SQLException and returns a Long; update and delete return an Int count.
     */
    @Throws(SQLException::class)
    fun insert(table: String, conflictAlgorithm: Int, values: ContentValues): Long
    /**
     * Table, values, where clause and arguments may all be null here, while insert requires a
     * table and values.
     */
    fun update(table: String?, conflictAlgorithm: Int, values: ContentValues?, whereClause: String?, whereArgs: Array<Any?>?): Int
    fun delete(table: String?, whereClause: String?, whereArgs: Array<Any?>?): Int
    fun compileStatement(sql: String) : SqliteStatementApi

    fun beginTransaction()
    fun getVersion(): Int
    fun isReadOnly(): Boolean
    fun isOpen(): Boolean
    fun isWriteAheadLoggingEnabled(): Boolean
    /**
     * The return type allows null, not only an empty list.
     */
    fun getAttachedDbs(): List<Pair<String, String>>?
    fun getPath(): String
    fun setVersion(version: Int)
    fun getMaximumSize(): Long
    /**
     * Returns a Long from setting the size, while setPageSize returns nothing.
     */
    fun setMaximumSize(numBytes: Long): Long
    fun getPageSize(): Long
    fun setPageSize(numBytes: Long)
    fun setForeignKeyConstraintsEnabled(enable: Boolean)
    fun enableWriteAheadLogging(): Boolean
    fun disableWriteAheadLogging()
    fun setLocale(locale: Locale)
    fun setMaxSqlCacheSize(cacheSize: Int): Boolean
    fun setConnectionPoolSize(size: Int)
    fun query(query: String): Cursor
    fun yieldIfContended(): Boolean
    fun inTransaction(): Boolean
    fun setTransactionSuccessful()
    fun endTransaction()
    fun isDbLockedByCurrentThread(): Boolean
}
