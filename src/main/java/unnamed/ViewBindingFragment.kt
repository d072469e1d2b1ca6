package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brivaza.base.ui.base.BaseFragment

abstract class ViewBindingFragment<VB : LayoutBinding>(wrapInScrollView: Boolean = true)
  : BaseFragment(wrapInScrollView), ViewBindingProvider<VB> {
  @JvmField
  var binding: VB? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Reuses the cached inflater when there is one.
    val layoutInflater = cachedInflater ?: createInflater(null)
    val binding = createBinding(layoutInflater, container, attachToParent = false)
    this.binding = binding
    return binding.root
  }

  override fun onDestroyView() {
    // Drops the binding so the view is not held after destruction. It stays null until the next
    // onCreateView.
    isBindingDestroyed = true
    this.binding = null
  }
}
