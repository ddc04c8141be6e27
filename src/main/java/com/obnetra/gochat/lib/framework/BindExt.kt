/*
 * Creates a ViewBinding for an Activity or Fragment without naming the binding class, by finding
 * it among the type arguments of the nearest generic superclass and calling its static inflate or
 * bind method through reflection. The three functions use the same superclass walk and differ only
 * in which static method and arguments they invoke.
 */
package com.obnetra.gochat.lib.framework

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Activity.getViewBinding(inflater: LayoutInflater): VB {
    var type: Type? = javaClass.genericSuperclass

    // 向上查找第一个带泛型参数的父类
    var c: Class<*> = javaClass
    // Climbs from the runtime class until a superclass carries type arguments, so a concrete
    // screen extending a generic base still resolves the base's binding argument.
    while (type !is ParameterizedType) {
        c = c.superclass
        type = c.genericSuperclass
    }
    val types = (type as ParameterizedType).actualTypeArguments
    // Only arguments that are plain Class objects are kept, and the first is taken as the binding
    // class, so the binding must be the first non-generic type argument.
    return types.filterIsInstance<Class<*>>().let {
        val clazz = it[0]
        val method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
        // The receiver is null because inflate is looked up as a static method; the result is cast
        // to VB without a check.
        return@let method.invoke(null, inflater) as VB
    }
}

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Fragment.getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
    var type: Type? = javaClass.genericSuperclass

    // 向上查找第一个带泛型参数的父类
    var c: Class<*> = javaClass
    while (type !is ParameterizedType) {
        c = c.superclass
        type = c.genericSuperclass
    }
    val types = (type as ParameterizedType).actualTypeArguments
    return types.filterIsInstance<Class<*>>().let {
        val clazz = it[0]
        val method = clazz.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // Passing false lets inflate use the container's layout params without attaching the view
        // to it.
        return@let method.invoke(null, inflater, container, false) as VB
    }
}

@Suppress("UNCHECKED_CAST")
@Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
fun <VB : ViewBinding> Fragment.getViewBinding(container: View?): VB {
    var type: Type? = javaClass.genericSuperclass

    // 向上查找第一个带泛型参数的父类
    var c: Class<*> = javaClass
    while (type !is ParameterizedType) {
        c = c.superclass
        type = c.genericSuperclass
    }
    val types = (type as ParameterizedType).actualTypeArguments
    return types.filterIsInstance<Class<*>>().let {
        val clazz = it[0]
        val method = clazz.getDeclaredMethod(
            "bind",
            View::class.java
        )
        // bind wraps a view that is already inflated; invoke reports exceptions thrown inside bind
        // as InvocationTargetException, which the Throws annotation declares.
        return@let method.invoke(null, container) as VB
    }
}
