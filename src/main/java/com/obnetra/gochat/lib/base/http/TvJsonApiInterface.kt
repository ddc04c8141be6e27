/*
 * Declares a Retrofit GET call that returns the TV animation list wrapped in BeanResult.
 */
package com.obnetra.gochat.lib.base.http

import com.obnetra.gochat.lib.base.utils.DomainHelper
import com.obnetra.gochat.lib.framework.https.BaseApiInterface
import com.obnetra.gochat.lib.framework.https.BeanResult
import retrofit2.http.GET
import retrofit2.http.Url

interface TvJsonApiInterface : BaseApiInterface {

    /**
     * 获取动画
     */
    @GET
    suspend fun getJsonList(
        @Url url: String = DomainHelper.getInstance().syncUrl + "/index/tv_animation",
    ): BeanResult<TvAnimationReply>

}
