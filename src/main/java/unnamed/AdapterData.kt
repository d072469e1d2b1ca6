package unnamed

import com.brivaza.base.ui.adapter.AdapterDataAction

/** One change to an adapter's list: what to do, the item, and where (-1 for none). */
class AdapterData<T>(val action: AdapterDataAction, val data: T, val position: Int)
