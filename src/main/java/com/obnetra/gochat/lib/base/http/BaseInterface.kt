/*
 * Declares Retrofit GET endpoints whose full URL is passed at call time through @Url, with query
 * parameters supplied as a map.
 */
package com.obnetra.gochat.lib.base.http

import com.obnetra.gochat.lib.api.arouter.bean.BeanLevelConfigReply
import com.obnetra.gochat.lib.base.utils.DomainHelper
import com.obnetra.gochat.lib.framework.https.BaseApiInterface
import com.obnetra.gochat.lib.framework.https.BeanResult
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface BaseInterface : BaseApiInterface {

    @GET
    suspend fun getDomainAddr(@Url url: String, @QueryMap params: Map<String, String>): BeanResult<BeanDomain>
    /**
     * Same signature as getDomainAddr; the URL the caller passes decides which address endpoint is
     * called.
     */
    @GET
    suspend fun getDomainIPAddr(@Url url: String, @QueryMap params: Map<String, String>): BeanResult<BeanDomain>

    /**
     * The default URL is evaluated on each call that omits it, so it uses whatever sync URL
     * DomainHelper returns at that moment, with the path appended.
     */
    @GET
    suspend fun syncServiceTranslate(
        @Url url: String = DomainHelper.getInstance().getSyncUrl() + "/translate/sync",
        @QueryMap params: Map<String, Long>
    ): BeanResult<BeanServiceTranslate>

    @GET
    suspend fun syncLevelConfig(
        @Url url: String = DomainHelper.getInstance().getSyncUrl() + "/index/level_color_cfg",
        @QueryMap params: Map<String, Long>
    ): BeanResult<BeanLevelConfigReply>
}
