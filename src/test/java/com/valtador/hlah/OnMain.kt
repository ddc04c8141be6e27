package com.valtador.hlah

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/** Runs [block] off the main thread and keeps the main looper turning until it ends (at most [millis] of real time). */
fun <T> awaitOnMain(millis: Long = 30_000, block: suspend CoroutineScope.() -> T): T {
    val job = GlobalScope.async(Dispatchers.IO, block = block)
    val end = System.currentTimeMillis() + millis
    while (!job.isCompleted && System.currentTimeMillis() < end) Launcher.settle(50)
    check(job.isCompleted) { "no answer in $millis ms" }
    return job.getCompleted()
}
