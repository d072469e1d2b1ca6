/*
 * Inflates a ViewBinding by reflection. The implementer's superclass must be parameterized, and
 * its first type argument that is a ViewBinding class supplies a static inflate(LayoutInflater,
 * ViewGroup, Boolean).
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

interface ViewBindingProvider<VB : ViewBinding> {
    companion object ViewBindingInflater {
        fun <T : ViewBinding> inflateBinding(
            clazz: Class<*>,
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean): T {
            val type = (clazz.genericSuperclass as ParameterizedType).actualTypeArguments.firstOrNull {
                (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it))
            }
            // Boolean::class.java is the primitive boolean class, matching generated binding
            // signatures; a missing method throws NoSuchMethodException.
            val inflate = (type as Class<*>).getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java)
            // The receiver is null because the binding's inflate method is static.
            @Suppress("UNCHECKED_CAST")
            return inflate(null, layoutInflater, parent, attachToParent) as T
        }
    }

    fun inflate(
        inflater: LayoutInflater, root: ViewGroup?,
        attach: Boolean,
    ): VB {
        return ViewBindingInflater.inflateBinding(
            this::class.java, inflater, root, attach)

    }

    fun LayoutInflater.createInstance(root: ViewGroup?, attach: Boolean): VB = inflate(this, root, attach)

}
