/*
 * Retrofit interface with six GET calls on three sync paths: items, medals and gold medals. Each
 * path has two calls. One takes a query map, and the other takes a single lastSyncTime query and
 * returns a different reply type. The default @Url joins DomainHelper.instance.syncUrl with the
 * path. Kotlin evaluates a default argument at each call, so syncUrl is read every time the url is
 * left out.
 */
package com.valtador.props.http

import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalResReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropResReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.base.utils.DomainHelper
import com.obnetra.gochat.lib.framework.https.BaseApiInterface
import com.obnetra.gochat.lib.framework.https.BeanResult
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface PropsApiInterface : BaseApiInterface {
    @GET
    suspend fun syncPropsItem(
        @Url url: String = DomainHelper.instance.syncUrl + "/item/sync",
        @QueryMap params: Map<String, Long>,
    ): BeanResult<BeanPage<BeanPropsReply>>

    /**
     * Same path as syncPropsItem, but it sends only lastSyncTime and decodes BeanPropResReply
     * instead of a page of BeanPropsReply.
     */
    @GET
    suspend fun syncProp(
        @Url url: String = DomainHelper.instance.syncUrl + "/item/sync",
        @Query("lastSyncTime") lastSyncTime: Long,
    ): BeanResult<BeanPropResReply>

    @GET
    suspend fun syncMedalsItem(
        @Url url: String = DomainHelper.instance.syncUrl + "/medal/sync",
        @QueryMap params: Map<String, Long>,
    ): BeanResult<BeanPage<BeanMedalsReply>>

    @GET
    suspend fun syncMedal(
        @Url url: String = DomainHelper.instance.syncUrl + "/medal/sync",
        @Query("lastSyncTime") lastSyncTime: Long,
    ): BeanResult<BeanMedalResReply>

    /**
     * The gold-medal path returns the same reply types as the medal calls above, so callers tell
     * them apart only by which method they call.
     */
    @GET
    suspend fun syncHonorMedalsItem(
        @Url url: String = DomainHelper.instance.syncUrl + "/medal/gold_medal_sync",
        @QueryMap params: Map<String, Long>,
    ): BeanResult<BeanPage<BeanMedalsReply>>

    @GET
    suspend fun syncHonorMedal(
        @Url url: String = DomainHelper.instance.syncUrl + "/medal/gold_medal_sync",
        @Query("lastSyncTime") lastSyncTime: Long,
    ): BeanResult<BeanMedalResReply>
}
