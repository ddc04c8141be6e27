/*
 * Retrofit GET calls that sync gifts, gifts in one bag, and props. The caller supplies the whole
 * endpoint through @Url, lastSyncTime becomes a query parameter, and each reply is wrapped in
 * BeanResult.
 */
package com.obnetra.gochat.module.mine.http

import com.obnetra.gochat.lib.api.arouter.bean.BeanPropResReply
import com.obnetra.gochat.lib.api.arouter.bean.SyncGiftReply
import com.obnetra.gochat.lib.framework.https.BaseApiInterface
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.mine.bean.GiftListBagBean
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface MineApiInterface: BaseApiInterface {

    @GET
    suspend fun syncGift(@Url url: String, @Query("lastSyncTime") lastSyncTime: Long, ): BeanResult<SyncGiftReply>

    /**
     * bagId is added as a second query parameter after lastSyncTime, which narrows the sync to one
     * bag.
     */
    @GET
    suspend fun syncGiftListByBag(
        @Url url: String, @Query("lastSyncTime") lastSyncTime: Long,
        @Query("bagId") bagId: Long,
    ): BeanResult<GiftListBagBean>

    @GET
    suspend fun syncProp(
        @Url url: String,
        @Query("lastSyncTime") lastSyncTime: Long,
    ): BeanResult<BeanPropResReply>
}
