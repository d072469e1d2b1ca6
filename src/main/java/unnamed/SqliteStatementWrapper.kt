/*
 * Adapts a framework SQLiteStatement to SqliteStatementApi, passing each of these five calls
 * straight to the statement's matching method.
 */
package unnamed

import android.database.sqlite.SQLiteStatement

/** Wraps a framework SQLiteStatement. */
class SqliteStatementWrapper(@JvmField val statement: SQLiteStatement) :
    BaseStatement(statement), SqliteStatementApi {

    override fun execute() = statement.execute()

    override fun queryForLong() = statement.simpleQueryForLong()

    override fun executeUpdateDelete() = statement.executeUpdateDelete()

    override fun queryForString() = statement.simpleQueryForString()

    /**
     * Returns the new row's ID, or -1 if the insert failed.
     */
    override fun executeInsert() = statement.executeInsert()
}
