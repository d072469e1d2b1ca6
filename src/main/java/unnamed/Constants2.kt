/*
 * Interface whose companion holds the shared constant DEFAULT_VALUE, which is 0.
 */
package unnamed

interface Constants2 {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
