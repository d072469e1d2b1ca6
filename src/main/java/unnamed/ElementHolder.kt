/*
 * Declares a mutable slot holding a nullable ItemContainer of any element type plus an Int index.
 */
package unnamed

interface ElementHolder {
    var item: ItemContainer<*>?
    var index: Int
}
