package com.obnetra.gochat.lib.message.chat.queue

/**
 * One job of a BaseQueueTask queue. runTask must call end exactly once when the job is over, so
 * the next job can start.
 */
internal interface ITask {
    /** Called when the task enters its queue. */
    fun add() {}

    fun runTask(end: () -> Unit)
}
