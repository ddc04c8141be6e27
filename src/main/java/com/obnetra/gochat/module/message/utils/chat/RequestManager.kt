/*
 * Keeps an in-memory count of pending requests for badge display, which getAllRequestCount reads
 * and clear resets to zero. syncServiceRequestCount fetches the count from the server inside a
 * launched coroutine. A Mutex makes concurrent syncs wait for each other, and a successful reply
 * stores the list size and posts a badge refresh event.
 */
package com.obnetra.gochat.module.message.utils.chat

import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.BeanRequestSize
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.module.message.http.MessageSocketApi
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.sync.Mutex

/*
* 申请数量管理类
* */
class RequestManager {


    companion object{

        @JvmStatic

        fun getInstance() = instance


        @get:JvmName("instance")

        val instance: RequestManager by lazy { RequestManager() }
    }

    private var requestNum = 0

    private val requestLock = Mutex()

    /*
    * 获取全部的红点数量
    * */
    fun getAllRequestCount():Int{
        return requestNum
    }

    fun syncServiceRequestCount() {
        mLaunch {
            // The lock is taken before the network call, so overlapping syncs run one after
            // another.
            requestLock.lock()
            val request = getRequestBadge()
            if (request.ok){
                // When ok but data is null, the previous count stays, yet the refresh event is
                // still posted.
                request.data?.let { requestNum=it.size }
                Mloger.d("request count $requestNum")
                EventHelper.refreshMsgBadgeEvent.postValue(Any())
            }
            requestLock.unlock()
        }
    }

    private suspend fun getRequestBadge(): BeanResult<BeanRequestSize?> {
        return MessageSocketApi.reqRequestSize()
    }

    fun clear() {
        requestNum=0
    }




}
