/*
 * Keeps pending download tasks in first-in-first-out order behind a read-write lock. Tasks are
 * appended at the tail, looked up by URL to spot duplicates, and taken from the head, and the
 * whole list can be emptied at once.
 */
package com.obnetra.gochat.lib.down.queue

import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * 下载队列
 */
 class DownloadQueue {

    private val readWriteLock = ReentrantReadWriteLock()
    private val taskList = LinkedList<DownloadTask>()
    /**
     * False only while endQueue clears the list; pushes then are dropped.
     */
    private val addAble = AtomicBoolean(true)


    internal fun pushDownloadTask(task: DownloadTask) {
        readWriteLock.write {
            if (addAble.get()) {
                taskList.add(task)
            }
        }
    }

    internal fun isInQueue(task: DownloadTask): DownloadTask? {
        readWriteLock.read {
            // Matches on url only, so a task with the same URL but different options counts as
            // already queued; the first match or null is returned.
            return taskList.firstOrNull { task.url == it.url }
        }
    }

    internal fun pollDownloadTask(): DownloadTask? {
        readWriteLock.read {
            // Returns null on an empty list rather than throwing.
            return taskList.pollFirst()
        }
    }

    internal fun endQueue() {
        readWriteLock.write {
            addAble.set(false)
            taskList.clear()
            addAble.set(true)
        }
    }

}
