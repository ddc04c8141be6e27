/*
 * Wraps coroutine launching for the SDK: each job runs in GlobalScope with a shared handler that
 * logs uncaught throwables. The callBack helpers run a suspend request off the main thread, then
 * switch to the main dispatcher to report success or an MOErrorException's code and message to an
 * optional listener. Other exception types skip the listener and reach the logging handler.
 */
package com.obnetra.im.sdk.core

import android.util.Log
import com.obnetra.im.sdk.exceptions.MOErrorException
import com.obnetra.im.sdk.listener.MOCallBack
import com.obnetra.im.sdk.listener.MOValueCallBack
import com.tencent.mars.xlog.Mloger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal val mDefault: CoroutineDispatcher = Dispatchers.IO
internal val mMain: MainCoroutineDispatcher = Dispatchers.Main

// Logs any uncaught coroutine exception with its stack trace
internal val handler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Mloger.e("协程异常捕获:: ${Log.getStackTraceString(exception)}")
    }
}

/**
 * GlobalScope jobs are tied to no lifecycle, and handler is added last, so it replaces any
 * exception handler passed in context.
 */
internal fun mLaunchJob(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = GlobalScope.launch(context + handler, start, block)

/**
 * Blocks the calling thread until block finishes and returns its result.
 */
internal fun <T> mRunBlocking(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> T):T =
    runBlocking(context + handler, block)

internal suspend fun mDelay(time: Long) = delay(time)

// Runs req in the background and reports the outcome to back on the main thread
internal fun callBack(back: MOCallBack?, req: suspend () -> Unit) {
    mLaunchJob(mDefault) {
        try {
            req()
            withContext(mMain) {
                back?.onSuccess()
            }
        } catch (e: MOErrorException) {
            withContext(mMain) {
                back?.onError(e.errorCode, e.errorMsg)
            }
        }
    }
}

/**
 * Unlike the MOCallBack overload, no dispatcher is passed here, so GlobalScope's default,
 * Dispatchers.Default, runs req.
 */
internal fun <T> callBack(back: MOValueCallBack<T>?, req: suspend () -> T) {
    mLaunchJob {
        try {
            val data = req()
            // data is passed on as returned, including null when T is nullable.
            withContext(mMain) {
                back?.onSuccess(data)
            }
        } catch (e: MOErrorException) {
            withContext(mMain) {
                back?.onError(e.errorCode, e.errorMsg)
            }
        }
    }
}
