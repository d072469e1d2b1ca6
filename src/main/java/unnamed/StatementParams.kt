/*
 * Records SQL and its bound arguments, then replays them onto another binder through bind.
 * Instances come from a pool keyed by capacity: obtain takes one that is large enough or creates a
 * new one, and release returns it for later obtain calls to hand out.
 */
package unnamed

import java.util.TreeMap

class StatementParams private constructor(private val capacity: Int) : BindableStatement, SqlBinder {
  @Volatile
  private var sql: String? = null
  private var bindCount = 0

  /**
   * Arrays hold capacity plus one slots, so 1-based bind indexes 1..capacity map straight to
   * slots.
   */
  private val types = IntArray(capacity + 1)
  private val longs = LongArray(capacity + 1)
  private val doubles = DoubleArray(capacity + 1)
  private val strings = arrayOfNulls<String>(capacity + 1)
  private val blobs = arrayOfNulls<ByteArray>(capacity + 1)

  override fun getSql(): String = checkNotNull(sql)

  override fun bind(binder: SqlBinder) {
    // Only indexes up to bindCount are replayed; a type code of 0 matches no branch and binds
    // nothing.
    for (index in 1..bindCount) {
      when (types[index]) {
        1 -> binder.bindNull(index)
        2 -> binder.bindLong(index, longs[index])
        3 -> binder.bindDouble(index, doubles[index])
        4 -> binder.bindString(index, requireNotNull(strings[index]))
        5 -> binder.bindBlob(index, requireNotNull(blobs[index]))
      }
    }
  }

  fun release() {
    synchronized(POOL) {
      POOL[capacity] = this

      // Past 15 entries, the largest capacities are removed first until 10 remain, e.g. 16 entries
      // lose their 6 biggest.
      if (POOL.size > CACHE_LIMIT) {
        val iterator = POOL.descendingKeySet().iterator()
        repeat(POOL.size - CACHE_THRESHOLD) {
          iterator.next()
          iterator.remove()
        }
      }
    }
  }

  override fun bindString(index: Int, value: String) {
    types[index] = 4
    strings[index] = value
  }

  override fun bindDouble(index: Int, value: Double) {
    types[index] = 3
    doubles[index] = value
  }

  override fun bindLong(index: Int, value: Long) {
    types[index] = 2
    longs[index] = value
  }

  override fun bindBlob(index: Int, value: ByteArray) {
    types[index] = 5
    blobs[index] = value
  }

  override fun bindNull(index: Int) {
    types[index] = 1
  }

  override fun close() {}

  companion object {
    private const val CACHE_LIMIT = 15
    private const val CACHE_THRESHOLD = 10

    private val POOL = TreeMap<Int, StatementParams>()

    fun obtain(sql: String, bindCount: Int): StatementParams {
      var params: StatementParams?
      synchronized(POOL) {
        // Takes the smallest pooled capacity of at least bindCount and removes it, e.g. pool {2,
        // 5, 9} with bindCount 4 yields 5.
        params = POOL.ceilingEntry(bindCount)?.also {
          POOL.remove(it.key)
        }?.value
      }

      return params?.apply {
        this.sql = sql
        this.bindCount = bindCount
      } ?: StatementParams(bindCount).apply {
        this.sql = sql
        this.bindCount = bindCount
      }
    }
  }
}
