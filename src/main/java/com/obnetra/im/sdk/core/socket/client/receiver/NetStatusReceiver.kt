/*
 * Turns connectivity broadcasts into one onNetworkAvailable call per registered listener, true
 * when an active network is available and false otherwise. Listeners sit in a
 * CopyOnWriteArrayList, so a delivery loop works on a snapshot even if listeners are added or
 * removed meanwhile.
 */
package com.obnetra.im.sdk.core.socket.client.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.tencent.mars.xlog.Mloger
import java.util.concurrent.CopyOnWriteArrayList

class NetStatusReceiver : BroadcastReceiver() {
    private val listeners: MutableList<Listener>

    init {
        this.listeners = CopyOnWriteArrayList<Listener>()
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        // Any other action, or a null intent, skips this branch and falls through to reporting
        // false.
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent?.action) {
            // 获取连接管理器
            val connManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // 获取当前活动网络信息
            val networkInfo = connManager?.activeNetworkInfo
            // A missing ConnectivityManager or no active network also ends up reporting false.
            if (networkInfo != null && networkInfo.isAvailable) {
                Mloger.d("已监听切换到正常网络,开启重连")
                // One try wraps the whole loop, so an exception from a listener ends delivery to
                // the listeners after it and is only logged.
                try {
                    //发布事件
                    for (listener in listeners) {
                        listener.onNetworkAvailable(true)
                    }
                } catch (exc: Exception) {
                    Mloger.d("网络监听器到有网络，执行监听回调炸了")
                }
                return
            } else {
                Mloger.d("网络断开")
            }
        }
        try {
            //发布事件
            for (listener in listeners) {
                listener.onNetworkAvailable(false)
            }
        } catch (exc: Exception) {
            Mloger.d("网络监听器到无网络，执行监听回调炸了")
        }
    }

    fun addListener(listener: Listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    interface Listener {
        fun onNetworkAvailable(isAvailable: Boolean)
    }

}
