/*
 * Wraps a lambda as a LiveData Observer that forwards each changed value to it. Equality and hash
 * code follow the wrapped lambda, so two wrappers around the same lambda compare equal.
 */
package com.obnetra.gochat.module.dating.ui.voice

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches any Observer that is also a FunctionAdapter whose delegate equals this one, not just
     * another FunctionObserver.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
