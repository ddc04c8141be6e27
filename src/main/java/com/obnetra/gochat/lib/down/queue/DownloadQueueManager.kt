/*
 * Runs downloads one at a time, feeding tasks from a DownloadQueue to DownloadUtil.
 * addDownloadTask drops files already on disk and URLs already queued or in progress, merging the
 * caller's callbacks into the existing task; other tasks are queued, and nextDownloadTask starts
 * the head if nothing is running. Each download writes to a temporary name and is renamed when it
 * finishes. The listener then resets isDownloading and currentTaskDownloading and pulls the next
 * task, so the download callbacks drive the queue forward.
 */
package com.obnetra.gochat.lib.down.queue

import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.down.DownloadUtil
import com.tencent.mars.xlog.Mloger

class DownloadQueueManager {

    companion object {
        @JvmStatic
        val INSTANCE by lazy { DownloadQueueManager() }

        private const val PATH_LAST_NAME_TEMP = ".temp"
    }

    private val downloadQueue: DownloadQueue by lazy { DownloadQueue() }


    //当前下载的任务
     internal var currentTaskDownloading: DownloadTask? = null
    private val currentTask get() = currentTaskDownloading

    //是否正在下载
     internal var isDownloading: Boolean = false


    /**
     * Checks run in order: file on disk (success fires at once), same URL queued, then same URL
     * downloading. Only a task passing all three is queued.
     */
    fun addDownloadTask(task: DownloadTask) {
        if (isDownloaded(task)) {
            Mloger.W("file downloaded1 ${task.url}")
            return
        }
        if (isTaskInQueue(task)) {
            return
        }
        if (isDownloading(task)) {
            return
        }
        addQueueTask(task)
    }

    //将任务添加到下载队列中
    @Synchronized
    private fun addQueueTask(task: DownloadTask) {
        downloadQueue.pushDownloadTask(task)
        // If a download is running, nextDownloadTask returns at once; the pushed task waits until
        // that download's listener calls nextDownloadTask.
        nextDownloadTask()
    }

    //轮询下载
    @Synchronized
    internal fun nextDownloadTask() {
        if (isDownloading)
            return
        val downloadTask = downloadQueue.pollDownloadTask() ?: return
        // A queued file that appeared on disk in the meantime is reported as success and skipped;
        // recursion continues until a task needs downloading or the queue is empty.
        if (isDownloaded(downloadTask)) {
            Mloger.W("file downloaded2 ${downloadTask.url}")
            nextDownloadTask()
            return
        }
        startDownload(downloadTask)
    }

    //判断当前任务是否已经在下载队列
    private fun isTaskInQueue(task: DownloadTask): Boolean {
        // Wraps the queued task's callbacks so the earlier and the new caller are both notified;
        // the new task object itself is never queued.
        downloadQueue.isInQueue(task)?.apply {
            val prevError = option.error
            val prevSuss = option.suss
            option.onError {
                prevError?.invoke(it)
                task.option.error?.invoke(it)
            }
            option.onSuss {
                Mloger.W("task in download queue suss: $it")
                prevSuss?.invoke(it)
                task.option.suss?.invoke(it)
            }
            return true
        }
        return false
    }


    //已经下载完成了
    private fun isDownloaded(task: DownloadTask): Boolean {
        // For example, localPath "/sdcard/d" and fileName "a.png" give "/sdcard/d/a.png". Success
        // is invoked here as a side effect, so a true result means the caller was already
        // notified.
        val path = task.option.localPath + "/" + task.option.fileName
        if (FileUtils.isFileExists(path)) {
            task.option.suss?.invoke(path)
            return true
        }
        return false
    }

    //正在下载中
    private fun isDownloading(task: DownloadTask): Boolean {
        // Compares URL only; on a match the new task's callbacks are chained onto the running
        // task's options.
        if (task.url == currentTask?.url) {
            Mloger.W("task in downloading : " + task.url)
            currentTask?.option?.apply {
                val prevSuss = suss
                val prevError = error
                onSuss {
                    prevSuss?.invoke(it)
                    task.option.suss?.invoke(it)
                }
                onError {
                    prevError?.invoke(it)
                    task.option.error?.invoke(it)
                }
            }
            return true
        }
        return false
    }

    //真正开始下载
    @Synchronized
    private fun startDownload(task: DownloadTask) {
        val url = task.url
        val option = task.option
        Mloger.W("start download url:$url")
        isDownloading = true
        currentTaskDownloading = task

        FileUtils.createOrExistsDir(option.localPath)
        // Writing to fileName plus ".temp" keeps a partial file from matching the final path that
        // isDownloaded checks.
        DownloadUtil.getInstance().downloadT(url, option.localPath,
            option.fileName + PATH_LAST_NAME_TEMP, object : DownloadUtil.OnNewDownloadListener {
                override fun onDownloadSuccess(path: String) {

                    val newPath = option.fileName
                    // Takes a bare file name, so the file is renamed within the same directory.
                    val renameRet = FileUtils.rename(path, newPath)
                    val localPath = option.localPath + "/" + newPath
                    // Counts as success if the rename worked or a file with the final name is
                    // present anyway.
                    val isSuss = renameRet || FileUtils.isFileExists(localPath)
                    if (isSuss) {
                        Mloger.W("下载成功,$localPath")
                        option.suss?.invoke(localPath)
                    } else {
                        Mloger.W("下载失败,$url")
                        FileUtils.delete(path)
                        option.error?.invoke(0)
                    }
                    // The state must be reset before nextDownloadTask, which returns early while
                    // isDownloading is true.
                    isDownloading = false
                    currentTaskDownloading = null
                    nextDownloadTask()
                }

                override fun onDownloading(progress: Int) {
                    option.loading?.invoke(progress)
                }

                override fun onDownloadFailed(code: Int) {
                    // Same order as on success: clear state first, then report and move on.
                    isDownloading = false
                    currentTaskDownloading = null
                    option.error?.invoke(code)
                    nextDownloadTask()
                }
            })
    }


    /**
     * Drops all pending tasks and clears isDownloading, so the next added task starts at once.
     */
    fun clearQueue() {
        downloadQueue.endQueue()
        isDownloading = false
    }


}
