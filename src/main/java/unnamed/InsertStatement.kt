/*
 * Runs a Room shared statement for one object. It acquires the statement, lets the subclass bind
 * the object's values, executes the statement and returns the number of affected rows. The
 * statement is released in finally, even when binding or execution throws.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

abstract class InsertStatement<T>(database: RoomDatabase) :
    SharedSQLiteStatement(database) {

    fun execute(o: T): Int {
        val wrapper = acquire()
        return try {
            bind(wrapper, o)
            wrapper.executeUpdateDelete()
        } finally {
            release(wrapper)
        }
    }

    abstract fun bind(wrapper: SqliteStatementApi, o: T)
}
