package com.obnetra.gochat.lib.message.chat.queue

import java.util.LinkedList

/**
 * A first-in first-out queue that runs one task at a time: the next task starts only after the
 * running one has called its end callback.
 */
internal open class BaseQueueTask {

    private val tasks = LinkedList<ITask>()
    private var running = false

    fun addFunc(task: ITask) {
        task.add()
        synchronized(tasks) {
            tasks.add(task)
            if (running) return
            running = true
        }
        next()
    }

    private fun next() {
        val task = synchronized(tasks) {
            val t = tasks.poll()
            if (t == null) running = false
            t
        } ?: return
        var ended = false
        try {
            task.runTask {
                // A second call to end is ignored, so a task can never start two successors.
                val first = synchronized(tasks) { if (ended) false else { ended = true; true } }
                if (first) next()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val first = synchronized(tasks) { if (ended) false else { ended = true; true } }
            if (first) next()
        }
    }

    fun size(): Int = synchronized(tasks) { tasks.size }
}
