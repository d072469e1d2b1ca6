package unnamed

import java.util.ArrayList

/**
 * Builds an ArrayList first, then optimizeReadOnlyList decides the returned form.
 */
fun <T> Traversable<T>.toReadOnlyList(): List<T> = toArrayList().optimizeReadOnlyList()

/**
 * Converts a sequence to a list.
 */
fun <T> Traversable<T>.toArrayList(): ArrayList<T> {
    val result = ArrayList<T>()
    for (item in this)
        result.add(item)
    return result
}
