/*
 * Exposes DemoApiInterface through BaseApi. getService names the interface class, and
 * getListProject forwards to the inherited apiService.
 */
package com.valtador.hlah.http

import com.obnetra.gochat.lib.framework.https.BaseApi
import com.obnetra.im.sdk.core.bean.BeanSocketResult

/**
 * 接口实现
 */
object DemoApi : BaseApi<DemoApiInterface>() {

    override fun getService(): Class<DemoApiInterface> {
        return DemoApiInterface::class.java
    }
    suspend fun getListProject(): BeanSocketResult<HashMap<String?, Any?>> {
        return apiService.getListProject()
    }
}
