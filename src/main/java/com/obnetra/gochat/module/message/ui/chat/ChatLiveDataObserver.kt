/*
 * Turns a plain Kotlin function into a LiveData Observer and passes each changed value to it. It
 * exposes the same function as its delegate, so equality and hashing follow the wrapped function.
 */
package com.obnetra.gochat.module.message.ui.chat

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ChatLiveDataObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the wrapped function, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
