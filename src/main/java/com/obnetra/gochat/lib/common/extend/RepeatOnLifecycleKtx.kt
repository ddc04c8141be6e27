/*
 * Collects a Flow while the owner is at least in the given lifecycle state, stopping when it falls
 * below that state and starting again when it returns.
 */
package com.obnetra.gochat.lib.common.extend

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * 在页面指定生命周期下重复采集Flow
 * collectOnLifecycle(flow){ //处理逻辑
 * }
 */
inline fun <T> LifecycleOwner.collectOnLifecycle(
    flow: Flow<T>,
    state: Lifecycle.State = Lifecycle.State.STARTED, //指定哪个lifecycle开始在协程中收集
    crossinline action: suspend CoroutineScope.(value: T) -> Unit
) {
    lifecycleScope.launch {
        // Suspends until the state is reached, and cancels the block when the owner drops below
        // it.
        repeatOnLifecycle(state) {
            // Each re-entry calls collect anew, so a cold flow runs again from its start.
            flow.collect {
                action(it)
            }
        }
    }
}
