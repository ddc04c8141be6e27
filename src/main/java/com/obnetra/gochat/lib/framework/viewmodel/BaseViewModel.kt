package com.obnetra.gochat.lib.framework.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obnetra.gochat.lib.utils.mHandler
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the app's ViewModels. launch runs in viewModelScope (main thread unless a context is
 * given), so the work is cancelled when the ViewModel is cleared; an uncaught failure is logged.
 */
open class BaseViewModel : ViewModel() {

    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(context + mHandler, block = block)
}
