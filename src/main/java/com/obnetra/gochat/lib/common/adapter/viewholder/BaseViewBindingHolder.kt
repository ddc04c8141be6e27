/*
 * Gives a holder a typed binding for its existing item view by reflection. The binding class comes
 * from the nearest parameterized superclass, and its static bind(View) is called once, on first
 * access.
 */
package com.obnetra.gochat.lib.common.adapter.viewholder

import android.view.View

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.lang.reflect.ParameterizedType

open class BaseViewBindingHolder<BD : ViewBinding>(view: View) : BaseViewHolder(view) {

    /**
     * Lazy, so the reflection cost is paid on first use rather than at construction.
     */
    val viewBinding: BD by lazy { getBD() }

    // Binds the item view with the binding class found in the nearest parameterized superclass
    @Suppress("UNCHECKED_CAST")
    private fun getBD(): BD {
        var clazz: Class<*> = javaClass
        // Climbs past non-generic subclasses until a superclass declares type arguments.
        while (clazz.genericSuperclass !is ParameterizedType) {
            clazz = clazz.superclass as Class<BaseViewHolder>
        }
        val tp = (clazz.genericSuperclass as ParameterizedType).actualTypeArguments
            .filterIsInstance<Class<*>>()[0]
        val method = tp.getDeclaredMethod("bind", View::class.java)
        return method.invoke(null, itemView) as BD
    }

}
