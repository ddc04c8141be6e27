/*
 * Shows queued reward popups one at a time. pushPop adds a PopBean, keeps the list ordered by
 * finishTime and tries to show the head. Each dialog's dismiss listener clears the current slot
 * and shows the next one. startQueue must run first, because pushes are dropped while the queue is
 * off, and endQueue empties the list and closes the visible dialog.
 */
package com.obnetra.lib.task.popdialog

import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.lib.task.TaskRewardDialog
import com.obnetra.lib.task.bean.PopBean
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.Dispatchers

object DialogQueue {
    private var currentDialog: DialogFragment? = null
    /**
     * Stays non-null while a bean is shown or is waiting for the main-thread launch, so
     * renderNextDialog takes a new bean only once this is cleared.
     */
    private var currentPopBean: PopBean? = null
    private val readWriteLock = ReentrantReadWriteLock()
    private val popDialogList = mutableListOf<PopBean>()
    /**
     * Starts false, so nothing is queued until startQueue, and endQueue turns it off again.
     */
    private val addAble = AtomicBoolean(false)
    internal fun pushPop(pop: PopBean) {
        readWriteLock.write {
            if (addAble.get()) {
                popDialogList.add(pop)
                // sortBy is stable, so equal finishTime values keep push order; for example,
                // pushing 30 and then 10 leaves 10 at the head.
                popDialogList.sortBy {
                    it.finishTime
                }
                // Taking the read lock inside this write lock works because ReentrantReadWriteLock
                // lets the writing thread also acquire the read lock.
                renderNextDialog()
            }
        }
    }

    internal fun startQueue() {
        addAble.set(true)
    }

    internal fun endQueue() {
        readWriteLock.write {
            addAble.set(false)
            popDialogList.clear()
            // Dismissing fires the dismiss listener, which calls renderNextDialog, but the list
            // was just cleared, so nothing further shows.
            currentDialog?.run {
                try {
                    if (isAdded) {
                        dismiss()
                    }
                } catch (e: Exception) {
                    // failures while dismissing are ignored
                }
            }
        }
    }

    private fun renderNextDialog() {
        readWriteLock.read {
            if (currentPopBean == null) {
                currentPopBean = popDialogList.removeFirstOrNull()
                currentPopBean?.let {
                    renderDialog(it)
                }
            }
        }
    }

    private fun renderDialog(bean: PopBean) {
        mLaunch(Dispatchers.Main) {
            ActivityUtils.getTopActivity()?.let {
                TaskRewardDialog(bean).also { dialog ->
                    currentDialog = dialog
                    dialog.setOnDismissListener {
                        currentPopBean = null
                        currentDialog = null
                        renderNextDialog()
                    }
                }.apply {
                    show(it)
                }
            } ?: run {
                // With no foreground activity the bean is dropped, not re-queued, and clearing the
                // slot lets the next push start rendering again.
                currentPopBean = null
            }
        }
    }
}
