/*
 * An item holder whose root view comes from the binding it keeps.
 */
package unnamed

abstract class BindingViewHolder<T, out V: BindingHolder> : ItemViewHolder<T> {
    constructor(binding: V, ) : super(binding.root) {
        this.binding = binding
    }
    val binding:V
}
