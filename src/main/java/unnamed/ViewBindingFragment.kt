/*
 * Fragment that inflates its binding when the view is created, returns the binding's root, and
 * drops the binding when the view is destroyed. afterViewCreated runs initView before the base
 * class step.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brivaza.base.ui.base.BaseFragment

abstract class ViewBindingFragment<VB : BindingHolder>(wrapInScrollView: Boolean = true)
  : BaseFragment(wrapInScrollView), ViewBindingProvider<VB> {
  private var bindingOrNull: VB? = null

  /** Set from onCreateView to onDestroyView. */
  val binding: VB get() = bindingOrNull!!
  val vb: VB get() = binding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = inflate(inflater, container, false)
    this.bindingOrNull = binding
    return binding.root
  }

  /** Runs when the view is created, before initData. */
  open fun initView() {}

  override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
    initView()
    super.afterViewCreated(view, savedInstanceState)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared after the base call so its teardown can still reach the binding; any later read of
    // binding throws.
    this.bindingOrNull = null
  }
}
