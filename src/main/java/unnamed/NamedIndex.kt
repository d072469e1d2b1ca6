/*
 * Pairs a string id with an integer index.
 */
package unnamed

class NamedIndex(val id:String,val index:Int)
