/*
 * Exposes gift sync as a suspend call. It builds the sync URL for the current user and hands it,
 * with lastSyncTime, to the Retrofit service from BaseApi.
 */
package com.valtador.gift.http

import com.obnetra.gochat.lib.api.arouter.bean.SyncGiftReply
import com.obnetra.gochat.lib.base.utils.DomainHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.https.BaseApi
import com.obnetra.gochat.lib.framework.https.BeanResult

object GiftHttpApi : BaseApi<GiftApiInterface>() {

    /**
     * 礼物基础配置
     * @param lastSyncTime 最新同步时间 long 毫秒
     */
    suspend fun syncGift(lastSyncTime: Long): BeanResult<SyncGiftReply> {
        // The userId goes into the URL string and Retrofit appends lastSyncTime, so the request
        // carries both parameters, e.g. .../gift/sync?userId=5&lastSyncTime=0.
        val url = DomainHelper.getInstance().syncUrl + "/gift/sync?userId=" + UserInfoUtils.getInstance().userId
        return getApiService().syncGift(url, lastSyncTime)
    }

    /**
     * Supplies the interface class that getApiService is typed to.
     */
    override fun getService(): Class<GiftApiInterface> {
        return GiftApiInterface::class.java
    }
}
