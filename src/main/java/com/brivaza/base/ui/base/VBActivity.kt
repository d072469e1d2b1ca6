/*
 * Activity base that creates its view binding lazily by reflection. It returns the binding's root
 * as the content view, which BaseActivity sets during onCreate. The lookup walks from the runtime
 * class up to the first superclass declared with type arguments. It takes the first argument as
 * the binding class and calls its static inflate(LayoutInflater).
 */
package com.brivaza.base.ui.base

import android.view.LayoutInflater
import android.view.View
import java.lang.reflect.ParameterizedType
import unnamed.BindingHolder

abstract class VBActivity<VB : BindingHolder> : BaseActivity() {
    // walks up the class hierarchy to the first parameterized superclass and calls its binding's inflate
    private val bindingLazy = kotlin.lazy {
        javaClass.run {
            var parameterizedType: ParameterizedType? = null
            var superClass: Class<*>? = this
            until@ while (true) {

                when {
                    superClass == null || superClass == Any::class.java -> {
                        break@until
                    }
                    superClass.genericSuperclass is ParameterizedType -> {
                        parameterizedType = superClass.genericSuperclass as ParameterizedType
                        break@until
                    }
                    else -> superClass = superClass.superclass
                }
            }
            (parameterizedType!!.actualTypeArguments[0] as Class<*>)
        }.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
    }

    override fun createContentView(): View? {
        return binding.root
    }

    val binding: VB by bindingLazy
    val vb: VB get() = binding

    companion object {
        const val DEFAULT_INT = 0
    }



}
