package com.obnetra.gochat.lib.framework.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.obnetra.gochat.lib.framework.R
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.utils.string
import com.tencent.mars.xlog.Mloger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * BeanResult 使用Flow 封装
 * ***/
suspend fun <T : Any> httpFlow(request: suspend () -> BeanResult<T>): Flow<BeanResult<T>> {
    // Emits exactly one value; flowOn runs the request on IO while the collector keeps its own
    // context.
    return flow {
        emit(request())
    }.flowOn(Dispatchers.IO)
}


suspend inline fun <T> Flow<T>.next(crossinline bloc: suspend (T) -> Unit) {
    catch { e ->
        Mloger.printErrStackTrace(e, "httpFlow内部异常")
        val result =
            BeanResult<Any>(bean = null, status = -1000, message = string(R.string.request_error))
        // Any upstream exception reaches bloc as a BeanResult with status -1000, so T is expected
        // to be a BeanResult.
        bloc.invoke(result as T)
    }.collect {
        bloc.invoke(it)
    }
}


/**
 * Returns the same instance, typed as read-only LiveData.
 */
fun <T : Any> MutableLiveData<T>.asLiveData(): LiveData<T> {
    return this
}


fun <T : Any> Flow<T>.start(bloc: () -> Unit): Flow<T> {
    return this
}

fun <T : Any> LifecycleOwner.observe(
    liveData: LiveData<T>,
    observer: Observer<T>
) {
    liveData.observe(this, observer)
}
