/*
 * Queues lucky bags for one room in two independent lines, type 1 (normal) and type 2 (world), and
 * shows at most one bag per line at a time. Bags arrive one by one from SendLuckyBag messages, or
 * as a server list of unreceived bags that replaces both queues. The next methods promote the
 * queue head into the current slot only when that slot is empty. showDownTime then posts the
 * remaining time and the count through VoiceChatEvent, and an empty queue posts an empty
 * EventBagQueueData. Each queue list also serves as its own lock.
 */
package com.obnetra.gochat.module.dating.utils

import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.BeanVoiceLuckyBag
import com.obnetra.gochat.lib.message.bean.EventBagQueueData
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import java.util.LinkedList

class RedListCountDownQueue(val roomId: Long) : DefaultLifecycleObserver {
    private var listener: ((BeanVoiceLuckyBag) -> Unit)? = null

    fun setOnClickListener(click: (BeanVoiceLuckyBag) -> Unit) {
        this.listener = click
    }
    /**
     * This is the bag counting down in the normal line. It must be null before nextNormalRed will
     * promote another bag.
     */
    var nowNormalRed: BeanVoiceLuckyBag? = null
        private set
    var nowWorldRed: BeanVoiceLuckyBag? = null
        private set
    private val waitNormalList = LinkedList<BeanVoiceLuckyBag>()
    private val waitWorldList = LinkedList<BeanVoiceLuckyBag>()


    /**
     * 有新的红包消息到来
     */
    fun sendRed(message: MOMessage) {
        mLaunch {
            // Other message types are ignored. Blank or unparseable content leaves bag null, so
            // nothing is queued.
            if (message.msgType == MOMessageType.SendLuckyBag) {
                val content = message.content
                val gson = Gson()
                var bag: BeanVoiceLuckyBag? = null
                if (!TextUtils.isEmpty(content)) {
                    try {
                        bag = gson.fromJson(content, object : TypeToken<BeanVoiceLuckyBag>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                bag?.also {
                    // Only types 1 and 2 are queued, and any other type is dropped. A new bag
                    // joins the tail and starts showing only if its line's slot is free.
                    if (it.type == 1) {
                        synchronized(waitNormalList) { waitNormalList.offer(it) }
                        nextNormalRed()
                    } else if (it.type == 2) {
                        synchronized(waitWorldList) { waitWorldList.offer(it) }
                        nextWorldRed()
                    }
                }
            }
        }

    }

    fun getUnReceiveList() {
        mLaunch {
            val result = DatingSocketApi.getUnReceivedLuckyList(roomId)
            // A failed result or null items leaves the queues untouched.
            if (result.ok) {
                result.data?.items?.let { items ->
                    val datas = items.map {
                        BeanVoiceLuckyBag(it.id, it.type, roomId, it.expireTime)
                    }.partition {
                        //红包分类
                        it.type == 1
                    }
                    // The locks are taken in normal-then-world order. Each queue is refilled in
                    // reversed server order, so server items A, B, C of type 1 queue as C, B, A.
                    // The current slots are kept, so a bag already showing stays.
                    synchronized(waitNormalList) {
                        synchronized(waitWorldList) {
                            waitNormalList.clear()
                            waitWorldList.clear()
                            waitNormalList.addAll(datas.first.reversed())
                            waitWorldList.addAll(datas.second.reversed())
                        }
                    }
                    nextNormalRed()
                    nextWorldRed()
                }
            }
        }
    }


    fun nextWorldRed() {
        // While a world bag is showing, nothing is promoted. The slot is cleared only by
        // receviceRed, by expiry, or by reset.
        if (nowWorldRed != null) {
            return
        }
        if (waitWorldList.size == 0) {
            VoiceChatEvent.luckyBagQueueWorldData().postValue(EventBagQueueData())
        } else {
            synchronized(waitWorldList) {
                // Takes the head of the queue and refreshes the countdown for both lines.
                nowWorldRed = waitWorldList.poll()
                showDownTime()
            }
        }
    }

    fun nextNormalRed() {
        if (nowNormalRed != null) {
            return
        }
        if (waitNormalList.size == 0) {
            VoiceChatEvent.luckyBagQueueNormalData().postValue(EventBagQueueData())
        } else {
            synchronized(waitNormalList) {
                nowNormalRed = waitNormalList.poll()
                showDownTime()
            }
        }
    }

    /**
     * 已被领取
     */
    fun receviceRed(redId: Long) {
        // The id is removed from both queues and both slots, because only an id is passed and not
        // a type. A null current bag compares as id 0.
        synchronized(waitNormalList) {
            waitNormalList.removeAll {
                it.id == redId
            }
            if ((nowNormalRed?.id ?: 0L) == redId) {
                nowNormalRed = null
            }
        }
        nextNormalRed()

        synchronized(waitWorldList) {
            waitWorldList.removeAll {
                it.id == redId
            }
            if ((nowWorldRed?.id ?: 0L) == redId) {
                nowWorldRed = null
            }
        }
        nextWorldRed()
    }

    /**
     * Refreshes both lines whichever one changed. Each line skips when its slot is empty.
     */
    fun showDownTime() {
        mLaunch {
            showNormalRedDownTime()
            showWorldRedDownTime()
        }
    }

    private fun showWorldRedDownTime() {
        if (nowWorldRed == null) {
            return
        }
        mLaunch(MIO) {
            // This is the remaining time in milliseconds against the server clock. For example, an
            // expireTime of 1,060,000 and a server time of 1,000,000 give 60,000. A null
            // expireTime counts as 0, so the bag is treated as expired.
            val downTime = (nowWorldRed?.expireTime ?: 0L) - MTimeUtils.getServerMillis()
            if (downTime <= 0) {
                // An expired bag is dropped and the next one is promoted, which calls showDownTime
                // again, so expired bags in a row are skipped one after another.
                nowWorldRed = null
                nextWorldRed()
                return@mLaunch
            }
            // The count is the waiting bags plus the one showing. For example, two waiting bags
            // post 3.
            VoiceChatEvent.luckyBagQueueWorldData()
                .postValue(EventBagQueueData(downTime, waitWorldList.size + 1))
        }
    }

    private fun showNormalRedDownTime() {
        if (nowNormalRed == null) {
            return
        }
        mLaunch(MIO) {
            val downTime = (nowNormalRed?.expireTime ?: 0L) - MTimeUtils.getServerMillis()
            if (downTime <= 0) {
                nowNormalRed = null
                nextNormalRed()
                return@mLaunch
            }
            VoiceChatEvent.luckyBagQueueNormalData()
                .postValue(EventBagQueueData(downTime, waitNormalList.size + 1))
        }

    }

    /**
     * Clears both queues and both slots without posting any event.
     */
    fun reset() {
        waitNormalList.clear()
        waitWorldList.clear()
        nowNormalRed = null
        nowWorldRed = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

}
