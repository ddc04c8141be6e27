package com.obnetra.gochat.lib.utils

import android.util.Log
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

/** The app-wide twins of the helpers in com.obnetra.im.sdk.core.GlobalScopeExtend. */
val mIO: CoroutineDispatcher = Dispatchers.IO
val mio: CoroutineDispatcher = mIO
@get:JvmName("getMIOUpper")
val MIO: CoroutineDispatcher = mIO
val mMain: MainCoroutineDispatcher = Dispatchers.Main
@get:JvmName("getMMainUpper")
val MMain: MainCoroutineDispatcher = mMain

// Logs any uncaught coroutine exception with its stack trace
val mHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Mloger.e("协程异常捕获:: ${Log.getStackTraceString(exception)}")
    }
}

/**
 * Launches block in the global scope. Without a context it runs off the main thread; the handler
 * is added to every launch, so an uncaught failure is logged instead of crashing the app.
 */
fun mLaunch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = GlobalScope.launch(context + mHandler, start, block)

fun mLaunch(dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit): Job =
    mLaunch(context = dispatcher, block = block)

/** `mMain.mLaunch { }`: launches block on this context. */
fun CoroutineContext.mLaunch(block: suspend CoroutineScope.() -> Unit): Job = mLaunch(context = this, block = block)

/** Launches block in this scope; a failure of block is logged and swallowed. */
fun CoroutineScope.tryLaunch(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context) {
    try {
        block()
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Throwable) {
        Mloger.e("协程异常捕获:: ${Log.getStackTraceString(e)}")
    }
}

/**
 * Blocks the calling thread until block returns and hands back its result.
 */
fun <T> mRunBlocking(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> T): T =
    runBlocking(context + mHandler, block)

suspend fun mDelay(time: Long) = delay(time)
