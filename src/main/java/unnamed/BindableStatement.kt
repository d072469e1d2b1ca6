/*
 * Pairs an SQL string with a step that writes the statement's parameters into a given SqlBinder.
 */
package unnamed

interface BindableStatement {
    fun getSql(): String
    fun bind(binder: SqlBinder)
}
