/*
 * Tracks every request that expects a reply, keyed by its task id, from sending until a response,
 * a timeout or a clean-up removes it. sendTaskInternal puts each task in mLocalTasks and a
 * WaitTask copy in waitTasks. It then sends the task at once, or parks its id in one of two queues
 * until the connection or auth state allows. The nextSendTask methods drain those queues later.
 * onMessage and removeBySeq retire tasks by sequence number, while TaskTimer counts down each
 * WaitTask and fails tasks whose time runs out, all under mTimerLock.
 */
package com.obnetra.im.sdk.core.socket.task

import com.obnetra.im.sdk.core.bean.ProtoHead
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.client.socket.AbsSocketKernel
import com.obnetra.im.sdk.model.MSocketConnectState
import com.tencent.mars.xlog.Mloger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 任务管理器
 * 发送出去的任务统一管理,所有带唯一标示的任务都由这个类统一管理
 */
object TaskManager {

    //所有要执行的任务都加入该集合，发出去的或者等待返回的都在该集合
    private val mLocalTasks = ConcurrentHashMap<Int, BaseProtoTask>()

    //所有任务都要放入此集合做超时检测，等待返回后删除
    private val waitTasks: MutableList<WaitTask> = ArrayList()

    /**
     * Ids of tasks parked until the socket connects; nextSendTaskByNoNeedAuth drains them in
     * order.
     */
    private val waitTaskIdsNoNeedAuth = mutableListOf<Int>()
    /**
     * Ids of needAuth tasks parked until the connection is authenticated; nextSendTaskByNeedAuth
     * drains them.
     */
    private val waitTaskIdsNeedAuth = mutableListOf<Int>()


    //定时线程 检测发出的数据是否超时等
    private var mTaskTimer = TaskTimer()
    /**
     * Guards both maps, both id queues and the replacement of mTaskTimer; the timer's tick takes
     * it too, so a countdown never interleaves with a send or a response.
     */
    private val mTimerLock = Any()

    /**
     * 有返回值的任务下发
     */
    fun sendTaskInternal(client: AbsSocketKernel?, task: BaseProtoTask) {
        synchronized(mTimerLock) {
            // The task is registered before any state check, so even a parked task can be matched
            // by onMessage and counted down by the timer.
            mLocalTasks[task.mTaskId] = task
            val waitTask = WaitTask(
                task.mTaskId,
                task.mOp,
                task.outTime,
                task.needResend,
                task.needAuth
            )

            //所有任务超时检测都在这个集合
            waitTasks.add(waitTask)

            // A Thread cannot be started twice, so once the previous timer has stopped looping a
            // fresh one is built; the flag is set before start() so later sends see it running and
            // reuse it.
            if (!mTaskTimer.isTimerLooping.get()) {
                mTaskTimer = TaskTimer()
                mTaskTimer.isTimerLooping.set(true)
                mTaskTimer.start()
            }

            // Head and body are built before the state checks, even on paths that park or fail the
            // task; a null body becomes an empty array.
            val protoHead: ProtoHead = task.requestProtoHead()
            var protoBytes = task.requestProto()
            protoBytes = protoBytes ?: ByteArray(0)

            //加急任务在没有连接时直接失败
            if (task.isUrgent && SocketProxy.socketConnectState != MSocketConnectState.CONNECTED
                && SocketProxy.socketConnectState != MSocketConnectState.CONNECT_AUTH
            ) {
                // Urgent tasks are never queued: without a connection they fail at once with -8201
                // and leave both collections.
                Mloger.d("当前任务没有网络  op:" + task.mOp + "  seq:" + task.mTaskId)
                task.onTaskError(-8201)
                mLocalTasks.remove(task.mTaskId)
                waitTasks.removeAll { it.taskId == task.mTaskId }
                return
            }
            //需要认证的任务如果当前未获取登录态,在队列内存储待发送数据,当登录成功后继续发送
            if (SocketProxy.socketConnectState != MSocketConnectState.CONNECT_AUTH && task.needAuth) {
                Mloger.d("当前任务需要等待认证 op:" + task.mOp + "  seq:" + task.mTaskId + "   当前登录是否过期: "+SocketProxy.isLoginOutTime)
                // With an expired login the task fails with -8202 and is removed from both
                // collections. Otherwise its id is queued until auth succeeds, and its WaitTask
                // keeps counting down meanwhile.
                if(SocketProxy.isLoginOutTime){
                    //当前登录已经过期直接删除
                    task.onTaskError(-8202)
                    mLocalTasks.remove(task.mTaskId)
                    waitTasks.removeAll { it.taskId == task.mTaskId }
                }else{
                    waitTaskIdsNeedAuth.add(task.mTaskId)
                }
                return
            }
            //未连接时存储待发送数据,连接成功后继续发送
            if (SocketProxy.socketConnectState != MSocketConnectState.CONNECT_AUTH &&  SocketProxy.socketConnectState != MSocketConnectState.CONNECTED) {
                Mloger.d("当前任务需要等待连接  op:" + task.mOp + "  seq:" + task.mTaskId +" ")
                // Only tasks without needAuth reach this queue, since a needAuth task gets past
                // the previous check only when the state is already CONNECT_AUTH.
                waitTaskIdsNoNeedAuth.add(task.mTaskId)
                return
            }

            // With a null client nothing is sent, but the task stays registered, so the timer
            // later fails it with -8203.
            Mloger.d("当前任务开始请求  op:" + task.mOp + "  seq:" + task.mTaskId)
            //网络已连接且满足认证要求,直接进行下发
            client?.sendProto(
                protoHead,
                protoBytes
            )
        }
    }

    /**
     * 下发等待连接的任务
     * 如果队列里还有那么就继续下一个任务
     */
    fun nextSendTaskByNoNeedAuth(client: AbsSocketKernel?) {
        synchronized(mTimerLock) {
            Mloger.d("继续执行不需要认证的任务  $waitTaskIdsNoNeedAuth")
            // Sends the oldest queued id, drops it and recurses until the queue is empty; the JVM
            // monitor is reentrant, so the nested calls don't block. An id whose task was already
            // answered or timed out is dropped unsent, and with a null client every queued id is
            // dropped unsent.
            waitTaskIdsNoNeedAuth.firstOrNull()?.let {
                val task = mLocalTasks[it]
                if (task != null && client != null) {
                    val protoHead: ProtoHead = task.requestProtoHead()
                    val protoBytes = task.requestProto()
                    client.sendProto(protoHead, protoBytes ?: ByteArray(0))
                }
                waitTaskIdsNoNeedAuth.remove(it)
                if (waitTaskIdsNoNeedAuth.isNotEmpty()) {
                    nextSendTaskByNoNeedAuth(client)
                }
            }
        }
    }

    /**
     * Same drain as nextSendTaskByNoNeedAuth, over the ids waiting for authentication.
     */
    fun nextSendTaskByNeedAuth(client: AbsSocketKernel?) {
        synchronized(mTimerLock) {
            Mloger.d("继续执行需要认证的任务  $waitTaskIdsNeedAuth")
            waitTaskIdsNeedAuth.firstOrNull()?.let {
                val task = mLocalTasks[it]
                if (task != null && client != null) {
                    val protoHead: ProtoHead = task.requestProtoHead()
                    val protoBytes = task.requestProto()
                    client.sendProto(protoHead, protoBytes ?: ByteArray(0))
                }
                waitTaskIdsNeedAuth.remove(it)
                if (waitTaskIdsNeedAuth.isNotEmpty()) {
                    nextSendTaskByNeedAuth(client)
                }
            }
        }
    }

    fun removeBySeq(seq: Long) {
        synchronized(mTimerLock) {
            try {
                var removedId = 0
                // The Long sequence is narrowed to Int to match task ids; removedId stays 0 when
                // nothing matches, which skips the wait-list scan.
                val task = mLocalTasks[seq.toInt()]
                task?.let {
                    //删除任务
                    mLocalTasks.remove(it.mTaskId)
                    removedId = it.mTaskId
                }
                if (removedId != 0) {
                    waitTasks.removeAll { it.taskId == removedId }
                }
                //关闭计时器
                if (mLocalTasks.size <= 0) {
                    // Clearing the flag lets the timer thread leave its loop at its next check;
                    // the next send then starts a new timer.
                    mTaskTimer.isTimerLooping.set(false)
                }
            } catch (e: Exception) {
                Mloger.d("Socket Client onMessage 解析Proto报异常")
            }
        }
    }


    fun onMessage(proto: ProtoHead, data: String): Boolean {
        synchronized(mTimerLock) {
            try {
                var seq = 0
                var findTask = false
                // The task's response callback runs inside the lock and before removal, so the
                // timer cannot fail the same task meanwhile.
                val task = mLocalTasks[proto.seq]
                task?.let {
                    it.responseBytes(proto, data)
                    //任务回调给业务，删除任务
                    mLocalTasks.remove(it.mTaskId)
                    seq = it.mTaskId
                    findTask = true
                }

                try {
                    if (seq != 0) {
                        waitTasks.removeAll { it.taskId == seq }
                    }
                    //关闭计时器
                    if (mLocalTasks.size <= 0) {
                        mTaskTimer.isTimerLooping.set(false)
                    }
                } catch (e: Exception) {
                    Mloger.d("Socket Client onMessage 解析Proto报异常")
                }
                // True only when the response's seq matched a pending task.
                return findTask
            } catch (e: Exception) {
                Mloger.d("Socket Client onMessage 解析Proto报异常")
            }
            return false
        }
    }


    //清理所有的紧急请求
    fun cleanUrgent() {
        synchronized(mTimerLock) {
            val iterator = mLocalTasks.iterator()
            while (iterator.hasNext()) {
                val task = iterator.next().value
                // Only urgent tasks fail with -8202; the map's own iterator removes them during
                // the walk, which ConcurrentHashMap permits.
                if (task.isUrgent) {
                    task.onTaskError(-8202)
                    waitTasks.removeAll { it.taskId == task.mTaskId }
                    iterator.remove()
                }
            }
            if (mLocalTasks.size <= 0) {
                mTaskTimer.isTimerLooping.set(false)
            }
        }
    }

    //清理所有的请求
    fun cleanAll() {
        synchronized(mTimerLock) {
            val iterator = mLocalTasks.iterator()
            while (iterator.hasNext()) {
                val task = iterator.next().value
                // Every pending task fails with -8202; ids left in the wait queues are later
                // dropped unsent because their task is gone.
                task.onTaskError(-8202)
                waitTasks.removeAll { it.taskId == task.mTaskId }
                iterator.remove()
            }
        }
    }

    /**
     * Ticks every WAIT_REDUCE_TIME ms, cutting each WaitTask's outTime and failing any expired
     * task with -8203. A task with outTime 1200 reads 700, then 200, then -300, so it fails on the
     * third tick, about 1.5 s after it was added. The loop ends once the map is empty or the flag
     * is cleared.
     */
    class TaskTimer : Thread() {
        var isTimerLooping = AtomicBoolean(false)
        override fun run() {
            while (isTimerLooping.get()) {
                synchronized(mTimerLock) {
                    // A copy is walked, so changes to waitTasks during the pass don't disturb the
                    // loop.
                    for (task in waitTasks.toList()) {
                        if (task.reduce()) {
                            val seqTask = mLocalTasks[task.taskId]
                            seqTask?.apply {
                                Mloger.w("任务超时 op:" + this.mOp + "  seq:" + this.mTaskId)
                                this.onTaskError(-8203)
                                mLocalTasks.remove(task.taskId)
                            }
                        }
                    }
                    // Expired entries are pruned whether or not their task was still in the map.
                    waitTasks.removeAll { it.outTime <= 0 }
                    if (mLocalTasks.size <= 0) {
                        isTimerLooping.set(false)
                        return
                    }
                }
                // Sleeping outside the lock lets sends and responses proceed between ticks.
                sleep(WAIT_REDUCE_TIME)
            }
        }
    }

}
