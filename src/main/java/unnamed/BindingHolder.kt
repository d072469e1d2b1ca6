package unnamed

import androidx.viewbinding.ViewBinding

/** The type the generated layout bindings implement: a view binding with its root view. */
interface BindingHolder : ViewBinding
