/*
 * Implements SqlBinder in one of two modes, chosen by the constructor. When built with an
 * SQLiteProgram, every bind call and close goes straight to that program. When built with no
 * arguments, bound values are collected in an in-memory list indexed by parameter position. The
 * flag b records the mode, and exactly one of sp and list is non-null to match it.
 */
package unnamed

import android.database.sqlite.SQLiteProgram

open class BaseStatement : SqlBinder {
    /**
     * True only when built with an SQLiteProgram; every bind method and close branch on it.
     */
    private val b: Boolean
    private val sp: SQLiteProgram?
    private val list: MutableList<Any?>?

    constructor() {
        b = false
        sp = null
        list = mutableListOf()
    }

    constructor(sp: SQLiteProgram) {
        b = true
        this.sp = sp
        list = null
    }

    override fun close() {
        when (b) {
            // In list mode nothing is held open, so closing does nothing.
            false -> {}
            true -> sp!!.close()
        }
    }

    // Pads the list with nulls up to the 1-based index, then stores the value
    fun setListValue(index: Int, value: Any?) {
        // Indexes are 1-based, so index 1 maps to slot 0. For example, binding index 3 on an empty
        // list adds three nulls and then sets slot 2. An index below the current size overwrites
        // that slot. An index below 1 fails with an index error.
        val realIdx = index - 1
        list!!.let {
            for (i in it.size..realIdx) {
                it.add(null)
            }
            it[realIdx] = value
        }
    }

    override fun bindText(index: Int, value: String) {
        when (b) {
            false -> setListValue(index, value)
            true -> sp!!.bindString(index, value)
        }
    }

    override fun bindDouble(index: Int, double: Double) {
        when (b) {
            false -> setListValue(index, double)
            true -> sp!!.bindDouble(index, double)
        }
    }

    override fun bindLong(index: Int, long: Long) {
        when (b) {
            false -> setListValue(index, long)
            true -> sp!!.bindLong(index, long)
        }
    }

    override fun bindBlob(index: Int, array: ByteArray) {
        when (b) {
            false -> setListValue(index, array)
            true -> sp!!.bindBlob(index, array)
        }
    }

    override fun bindNull(index: Int) {
        when (b) {
            false -> setListValue(index, null)
            true -> sp!!.bindNull(index)
        }
    }


}
