/*
 * Shared sentinel and boxed-boolean constants, plus notImplemented(), which always throws
 * UnsupportedOperationException.
 */
package unnamed

 object LockFreeSymbols {
    val REHASH = Sentinel("REHASH")
    val NULL_BOX = BoxedBoolean(null)
    val TRUE_BOX = BoxedBoolean(true)

   fun notImplemented():Nothing = throw UnsupportedOperationException("not implemented")
}
