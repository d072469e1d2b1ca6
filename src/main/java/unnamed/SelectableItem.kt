package unnamed

/** A list item with its selection flag (SelectedAdapter, SelectListDialog); Java reads the fields. */
class SelectableItem<T>(@JvmField val item: T, @JvmField var selected: Boolean = false)
