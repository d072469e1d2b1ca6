/*
 * Declares a sink that takes byteCount bytes of src, starting at offset.
 */
package unnamed

interface ByteSink {
  fun update(
    src: ByteArray,
    offset: Int,
    byteCount: Int
  )
}
