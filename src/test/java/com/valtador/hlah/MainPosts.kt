package com.valtador.hlah

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.arch.core.executor.TaskExecutor

/**
 * Robolectric empties the main looper between tests, dropping any LiveData.postValue still on its way. Such a LiveData
 * then takes every later postValue as already on its way and never delivers again, so a process-wide LiveEventBus
 * channel (the socket's connect state, say) goes dead for the rest of the run. This executor (StandInApplicationShadow
 * sets it) remembers the main-thread posts not yet run, and posts them again for the next test; each runs once.
 */
object MainPosts : TaskExecutor() {
    private val default = DefaultTaskExecutor()
    private val waiting = LinkedHashSet<Post>()

    private class Post(val task: Runnable) : Runnable {
        private var done = false
        override fun run() {
            synchronized(this) { if (done) return; done = true }
            synchronized(waiting) { waiting -= this }
            task.run()
        }
    }

    override fun executeOnDiskIO(runnable: Runnable) = default.executeOnDiskIO(runnable)
    override fun isMainThread() = default.isMainThread

    override fun postToMainThread(runnable: Runnable) {
        val post = Post(runnable)
        synchronized(waiting) { waiting += post }
        default.postToMainThread(post)
    }

    /** Sets this executor, and posts again what an earlier test's looper dropped. */
    fun install() {
        ArchTaskExecutor.getInstance().setDelegate(this)
        synchronized(waiting) { waiting.toList() }.forEach { default.postToMainThread(it) }
    }
}
