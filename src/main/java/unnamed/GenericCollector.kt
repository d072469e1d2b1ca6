/*
 * Declares a class that implements Collector and declares no members.
 */
package unnamed

class GenericCollector<T> : Collector<T> {

}
