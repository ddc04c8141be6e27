/*
 * Holds entry animations for users joining a room and plays them one at a time on a
 * CusAdmissionView, and only while the owning screen is resumed. push stores a task and calls
 * renderNext, which takes one task, starts it on the view and registers end and failure listeners.
 * Those listeners clear the busy flag and call renderNext again, so playback chains until the list
 * is empty. A lifecycle observer, registered at construction, clears the list on pause, restarts
 * the chain on resume and detaches on destroy. clear and renderNext run under a
 * ReentrantReadWriteLock.
 */
package com.obnetra.gochat.module.dating.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.obnetra.gochat.lib.api.arouter.bean.BeanAvatarFrame
import com.obnetra.gochat.lib.message.bean.BeanSimpleVoiceUserInfo
import com.valtador.props.widget.admission.CusAdmissionView
import java.util.LinkedList
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 *  功能描述：进场缓存队列
 *  使用描述： 在View添加后，在构造函数里调用 wrapper(lifecycle)，手动传入 View 所在界面的 Lifecycle
 */
class EntryPlayQueue(lifecycleOwner: LifecycleOwner, val cusAdmissionView: CusAdmissionView) {
    /**
     * Set to null on ON_DESTROY; after that renderNext no longer sees a lifecycle state.
     */
    private var mLifecycleOwner: LifecycleOwner? = null
    /**
     * 等待播放的进场动画队列
     */
    private val waitPlayGiftList: LinkedList<EntryTask> = LinkedList()
    /**
     * push holds the write lock while renderNext takes the read lock. ReentrantReadWriteLock lets
     * the write holder also take the read lock, so this nesting does not block.
     */
    private val readWriteLock = ReentrantReadWriteLock()

    /**
     * 正在解析压缩包、正在执行动画
     */
    private var isParsingOrAnimating = false

    private var isNewAnim: Boolean = false

    /**
     * @param lifecycleOwner 传入进场View所在界面的 Lifecycle
     */
    init {
        // Runs in the constructor, so the observer is registered before any push.
        wrapper(lifecycleOwner)
    }

    /**
     * The owner is stored first because initLifecycle reads mLifecycleOwner; clear resets the list
     * and busy flag before the observer is attached.
     */
    private fun wrapper(lifecycleOwner: LifecycleOwner) {
        this@EntryPlayQueue.mLifecycleOwner = lifecycleOwner
        clear()
        initLifecycle()
    }

    /**
     * LinkedList.push inserts at the head and renderNext takes from the head with pollFirst, so
     * the most recently pushed entry plays next. While an animation is running, the task just
     * waits in the list.
     */
    fun push(userInfo: BeanSimpleVoiceUserInfo, join: BeanAvatarFrame){
        with(waitPlayGiftList) {
            push(EntryTask(userInfo, join))
        }
        readWriteLock.write {
            renderNext()
        }
    }

    /**
     * 开启生命周期监听
     */
    private fun initLifecycle() {
        mLifecycleOwner?.lifecycle
            ?.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event
                ) {
                    when (event) {
                        // These events need no action.
                        Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_ANY -> {
                        }
                        Lifecycle.Event.ON_PAUSE -> {
                            //离开界面时取消动画并清空队列
                            cusAdmissionView.cancelAnimation()
                            // clear also resets the busy flag, so a later push can start a new
                            // animation right away.
                            clear()
                        }
                        Lifecycle.Event.ON_RESUME -> {
                            //用户回到界面，取消当前加载中、正在播放动画，获取下一条播放
                            isParsingOrAnimating = false
                            // The flag must be reset before this call; otherwise a task cut off by
                            // pause would leave it true and block the chain.
                            renderNext()
                        }
                        Lifecycle.Event.ON_DESTROY -> {
                            //移除lifecycle监听
                            clear()
                            // After removal, later lifecycle events no longer reach this queue.
                            mLifecycleOwner?.lifecycle?.removeObserver(this)
                            mLifecycleOwner = null
                        }
                    }

                }

            })
    }


    private fun clear() {
        readWriteLock.write {
            isParsingOrAnimating = false
            waitPlayGiftList.clear()
        }
    }

    /**
     * 动画播放完成后，取下一条播放
     */
    private fun renderNext() {
        readWriteLock.read {
            if (waitPlayGiftList.isNotEmpty()) {
                //如果用户不在当前页面
                //则不通过播放下一文件，以避免用户在后台收到混乱的礼物动画信息
                //当用户resume，则在resume方法中开启下一条播放
                if (mLifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == false) {
                    return
                }

                //正在解析压缩包、正在执行动画时，不继续执行动画
                //来避免同时执行多个动画
                if (!isParsingOrAnimating) {
                    // Set before the task is taken, so any later renderNext call returns without
                    // starting a second animation until a listener clears the flag.
                    isParsingOrAnimating = true
                    val task = waitPlayGiftList.pollFirst()
                    task?.let {
                        cusAdmissionView.addAdmission(
                            it.userInfo.nickname,
                            it.userInfo.avatar,
                            it.join.id,
                        )

                        // Listeners are registered again for every task. Both end and failure
                        // clear the flag and recurse, so a failed animation does not stall the
                        // list.
                        cusAdmissionView.setAnimEndListener {
                            isParsingOrAnimating = false
                            renderNext()
                        }

                        cusAdmissionView.setAnimFailListener {
                            isParsingOrAnimating = false
                            renderNext()
                        }
                    }
                }

            }
        }
    }

    /**
     * Pairs the joining user with an avatar frame; the user's nickname and avatar and the frame's
     * id are passed to addAdmission.
     */
    class EntryTask (
        val userInfo: BeanSimpleVoiceUserInfo,
        val join: BeanAvatarFrame,
    )

}
