/*
 * Declares one Retrofit GET endpoint with an absolute URL, which returns a socket-result wrapper
 * around a map with nullable keys.
 */
package com.valtador.hlah.http

import com.obnetra.gochat.lib.framework.https.BaseApiInterface
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import retrofit2.http.GET

interface DemoApiInterface : BaseApiInterface {

    @GET("https://gateway.example/n_services")
    suspend fun getListProject(): BeanSocketResult<HashMap<String?, Any?>>
}
