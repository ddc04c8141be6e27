/*
 * Declares the Retrofit gift sync call: a GET to a full URL given at call time, with lastSyncTime
 * appended as a query parameter.
 */
package com.valtador.gift.http

import com.obnetra.gochat.lib.api.arouter.bean.SyncGiftReply
import com.obnetra.gochat.lib.framework.https.BaseApiInterface
import com.obnetra.gochat.lib.framework.https.BeanResult
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface GiftApiInterface : BaseApiInterface {
    @GET
    suspend fun syncGift(@Url url: String, @Query("lastSyncTime") lastSyncTime: Long): BeanResult<SyncGiftReply>
}
