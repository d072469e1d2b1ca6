/*
 * A list head that is its own list and always reports itself active.
 */
package unnamed

class AlwaysActiveJob : AbstractListHead(), Job2 {
  override fun toString(): String = super.toString()

  override fun getList(): AlwaysActiveJob = this

  override val isActive: Boolean
    get() = true
}
