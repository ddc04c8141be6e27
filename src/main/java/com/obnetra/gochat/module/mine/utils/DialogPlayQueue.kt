/*
 * Holds medal dialogs in a FIFO list and shows them one at a time. pushPop appends an entry and
 * starts rendering when nothing is showing. Each dialog's dismiss listener pulls the next entry,
 * which chains the queue until it is empty. mIsShowing stops a second chain from starting, and the
 * list is guarded by a read-write lock. enableShowDialog lifts the hold that keeps entries queued
 * while the main activity is on top, and endQueue restores that hold and drops all pending
 * entries.
 */
package com.obnetra.gochat.module.mine.utils

import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.framework.base.AppManager
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.module.mine.ui.dialog.medal.HonorMedalNotifyDialog
import com.obnetra.gochat.module.mine.ui.dialog.medal.MedalNotifyDialog
import com.obnetra.gochat.module.mine.ui.dialog.medal.OtherMedalNotifyDialog
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock
import kotlin.concurrent.write

object DialogPlayQueue {

    private val readWriteLock = ReentrantReadWriteLock()
    /**
     * Pending entries in arrival order. The head is removed when it is rendered.
     */
    private val popDialogList = arrayListOf<BeanDialogPlay>()

    fun enableShowDialog() {
        Mloger.d("DialogPlayQueue [enableShowDialog]")
        mEnableShowDialog = true
        startQueue()
    }

    /**
     * The main activity class is resolved once when this object initializes. Top-activity checks
     * compare against it by identity.
     */
    private val mMainActivityClass: Class<*> = Class.forName("com.valtador.hlah.ui.MainActivity")
    /**
     * While false, pushes that arrive with the main activity on top stay queued until
     * enableShowDialog is called.
     */
    private var mEnableShowDialog = false

    @Volatile
    private var mIsShowing = false

    /**
     * 推送弹窗
     */
    internal fun pushPop(pop: BeanDialogPlay) {
        Mloger.d("DialogPlayQueue pushPop [pop]$pop")
        readWriteLock
            .write {
                popDialogList.add(pop)

                // When showing is not enabled and the main activity is not on top, rendering still
                // proceeds below. Only the main-activity-on-top case defers.
                if (!mEnableShowDialog) {
                    val topActivityClass = AppManager.instance.topActivity()?.javaClass
                    val isTopMainActivity = topActivityClass == mMainActivityClass
                    Mloger.d(
                        "DialogPlayQueue [isTopMainActivity]$isTopMainActivity [topActivity]$topActivityClass"
                    )
                    if (isTopMainActivity) {
                        return
                    }
                }
                try {
                    Mloger.d("接收到新人勋章3")
                    val mainActivity = AppManager.instance.findActivity(Class.forName("com.valtador.hlah.ui.MainActivity"))
                    // A push renders only if the main activity is somewhere in the stack and no
                    // dialog is already showing. Otherwise a running chain will reach the entry
                    // later.
                    if (mainActivity != null && !mIsShowing) {
                        Mloger.d("接收到新人勋章4")
                        renderNextDialog()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    fun startQueue() {
        renderNextDialog()
    }

    /**
     * Pending entries are discarded, but a dialog that is already visible is not closed.
     */
    internal fun endQueue() {
        mEnableShowDialog = false
        readWriteLock.write {
            popDialogList.clear()
        }
    }

    /**
     * 取出队列首位进行渲染
     */
    private fun renderNextDialog() {
        // Popping the head sets mIsShowing. An empty list clears the flag, so the next pushPop can
        // start a new chain.
        readWriteLock.readLock().withLock {
            val pop = popDialogList.removeFirstOrNull()
            mIsShowing = pop != null
            if (pop != null) {
                renderDialog(pop)
            }
        }
    }

    private fun renderDialog(currentPop: BeanDialogPlay) {
        // The dialog is built on the main dispatcher, so rendering happens after renderNextDialog
        // returns.
        mLaunch(Dispatchers.Main) {
            ActivityUtils.getTopActivity().let {
                if (it != null) {
                    // The dialog type is chosen in this order: isHonor first, then isUnion, then
                    // the default dialog. A null medal falls through to the default
                    // MedalNotifyDialog.
                    if (currentPop.medal?.isHonor == true) {
                        HonorMedalNotifyDialog()
                            .setMedalInfo(currentPop.medal)
                            .setOnDismissListener {
                                renderNextDialog()
                            }
                            .show(it)
                    } else if (currentPop.medal?.isUnion == true) {
                        OtherMedalNotifyDialog()
                            .setMedalInfo(currentPop.medal)
                            .setOnDismissListener {
                                renderNextDialog()
                            }
                            .show(it)
                    } else {
                        MedalNotifyDialog()
                            .setMedalInfo(currentPop.medal)
                            .setOnDismissListener {
                                renderNextDialog()
                            }
                            .show(it)
                    }

                } else {
                    // With no top activity the chain stops, and the popped entry is not put back
                    // in the list.
                    mIsShowing = false
                }
            }

        }

    }

}
