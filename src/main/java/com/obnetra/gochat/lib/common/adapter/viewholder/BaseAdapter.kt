/*
 * Lets a concrete adapter get its item view binding from its own type arguments instead of a
 * layout id. The layout id 0 passed to BaseQuickAdapter goes unused, because onCreateDefViewHolder
 * builds every holder itself: it reflects on the subclass's binding class, calls that class's
 * static inflate method, and wraps the result in a BindViewHolder.
 */
package com.obnetra.gochat.lib.common.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.BaseQuickAdapter

import java.lang.reflect.ParameterizedType

abstract class BaseAdapter<T, VB : ViewBinding>(datas: MutableList<T>? = null) : BaseQuickAdapter<T, BindViewHolder<VB>>(0,datas) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BindViewHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = getViewBinding<VB>(inflater, parent)
        return BindViewHolder(viewBinding)
    }

    // Inflates the binding class given as a type argument of the concrete adapter
    @Suppress("UNCHECKED_CAST")
    private fun <VB : ViewBinding> getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB {
        // Only the direct superclass is read, so the concrete adapter must extend BaseAdapter
        // itself with concrete type arguments; otherwise the cast to ParameterizedType fails.
        val genericSuperclass = javaClass.genericSuperclass
        val type = (genericSuperclass as ParameterizedType).actualTypeArguments
            .filterIsInstance<Class<*>>()
        // Type arguments that are not plain classes are dropped, so for BaseAdapter<User,
        // ItemUserBinding> the list is [User, ItemUserBinding] and index 1 is the binding; a
        // single survivor is taken as the binding.
        val clazz = if (type.size == 1) {
            type[0] as Class<VB>
        } else {
            type[1] as Class<VB>
        }
        val method = clazz.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        )
        // Passing null invokes the static method; attachToParent is false because the RecyclerView
        // attaches the item view itself.
        return method.invoke(null, inflater, container, false) as VB
    }


}
