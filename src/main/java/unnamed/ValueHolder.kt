/*
 * Holds a single Job2 reference in delegate and has no behaviour of its own.
 */
package unnamed

class ValueHolder (val delegate: Job2)
