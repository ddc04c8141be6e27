/*
 * Wraps the sync requests for gifts, bag gifts and props as suspend calls on the MineApiInterface
 * service, reached through apiService. Each call builds a full URL from DomainHelper's syncUrl,
 * forwards the caller's lastSyncTime and returns a nullable BeanResult.
 */
package com.obnetra.gochat.module.mine.http

import com.obnetra.gochat.lib.api.arouter.bean.BeanPropResReply
import com.obnetra.gochat.lib.api.arouter.bean.SyncGiftReply
import com.obnetra.gochat.lib.base.utils.DomainHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.https.BaseApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.mine.bean.GiftListBagBean

object MineHttpApi : BaseApi<MineApiInterface>() {

    override fun getService(): Class<MineApiInterface> {
        return MineApiInterface::class.java
    }

    /**
     * 同步礼物信息
     */
    suspend fun syncGift(lastSyncTime: Long): BeanResult<SyncGiftReply>? {
        // The userId is read when the call runs, so the URL carries whichever user UserInfoUtils
        // holds at that moment.
        return apiService.syncGift(
            "${DomainHelper.getInstance().syncUrl}/gift/sync?userId=${UserInfoUtils.getInstance().userId}",
            lastSyncTime
        )
    }

    suspend fun syncGiftListByBag(
        lastSyncTime: Long,
        bagId: Long
    ): BeanResult<GiftListBagBean>? {
        return apiService.syncGiftListByBag(
            "${DomainHelper.getInstance().syncUrl}/gift/bag?userId=${UserInfoUtils.getInstance().userId}",
            lastSyncTime,
            bagId
        )
    }

    /**
     * 同步道具列表数据
     */
    suspend fun syncProp(lastSyncTime: Long): BeanResult<BeanPropResReply>? {
        // Unlike the two gift URLs, this one has no userId query parameter, so only lastSyncTime
        // identifies what to sync.
        return apiService.syncProp(
            "${DomainHelper.getInstance().syncUrl}/item/sync",
            lastSyncTime
        )
    }
}
