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
suspend fun <T> httpFlow(request: suspend () -> BeanResult<T>): Flow<BeanResult<T>> {
    // Emits exactly one value; flowOn runs the request on IO while the collector keeps its own
    // context.
    return flow {
        emit(request())
    }.flowOn(Dispatchers.IO)
}


/**
 * The block gets each value both as its receiver and as its parameter, so callers may read it as
 * `it.ok` / `result ->` or as `ok` / `this.ok`.
 */
suspend inline infix fun <T> Flow<T>.next(crossinline bloc: suspend T.(T) -> Unit) {
    catch { e ->
        Mloger.printErrStackTrace(e, "httpFlow内部异常")
        val result =
            BeanResult<Any>(data = null, code = -1000, msg = string(R.string.request_error))
        // Any upstream exception reaches bloc as a BeanResult with status -1000, so T is expected
        // to be a BeanResult.
        bloc.invoke(result as T, result as T)
    }.collect {
        bloc.invoke(it, it)
    }
}


/** flow.next(handler) with a handler value of type suspend (T) -> Unit; a lambda picks the form above. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@kotlin.internal.LowPriorityInOverloadResolution
@JvmName("nextWith")
suspend inline infix fun <T> Flow<T>.next(noinline bloc: suspend (T) -> Unit) = next { bloc(it) }


/** request.httpFlow(): the same as httpFlow(request). */
fun <T> (suspend () -> BeanResult<T>).httpFlow(): Flow<BeanResult<T>> {
    val request = this
    return flow {
        emit(request())
    }.flowOn(Dispatchers.IO)
}

/** next(flow) { } : the same as flow.next { }. */
@JvmName("nextOf")
suspend inline fun <T> next(flow: Flow<T>, crossinline bloc: suspend T.(T) -> Unit) = flow.next(bloc)

/** next(flow, handler) with a handler value of type suspend (T) -> Unit; a lambda picks the form above. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@kotlin.internal.LowPriorityInOverloadResolution
suspend inline fun <T> next(flow: Flow<T>, noinline bloc: suspend (T) -> Unit) = flow.next { bloc(it) }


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

/** observe(owner, liveData) { }: the same as owner.observe(liveData, observer). */
@JvmName("observeOf")
fun <T : Any> observe(owner: LifecycleOwner, liveData: LiveData<T>, observer: Observer<T>) {
    owner.observe(liveData, observer)
}
