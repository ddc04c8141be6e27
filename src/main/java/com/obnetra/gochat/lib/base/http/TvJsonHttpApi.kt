/*
 * Singleton giving callers the animation list request through BaseApi.
 */
package com.obnetra.gochat.lib.base.http

import com.obnetra.gochat.lib.framework.https.BaseApi
import com.obnetra.gochat.lib.framework.https.BeanResult

/*
   远程连接
* */
object TvJsonHttpApi : BaseApi<TvJsonApiInterface>() {

    override fun getService(): Class<TvJsonApiInterface> {
        return TvJsonApiInterface::class.java
    }

    /**
     * Passes no argument, so the request uses the interface's default URL.
     */
    suspend fun getJsonList(): BeanResult<TvAnimationReply> {
        return apiService.getJsonList()
    }


}
