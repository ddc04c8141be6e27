/*
 * Singleton HTTP gateway that names BaseInterface as the service type for BaseApi. It wraps three
 * calls, filling in the query parameters each endpoint needs before passing them to apiService.
 */
package com.obnetra.gochat.lib.base.http

import com.obnetra.gochat.lib.api.arouter.bean.BeanLevelConfigReply
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.framework.https.BaseApi
import com.obnetra.gochat.lib.framework.https.BeanResult

object BaseHttpApi : BaseApi<BaseInterface>() {

    override fun getService(): Class<BaseInterface> {
        return BaseInterface::class.java
    }

    suspend fun getDomainAddress(url: String): BeanResult<BeanDomain> {
        return apiService.getDomainAddr(
            // 某些接口需要动态地址，重写url可以实现
            url = url, params = HashMap<String, String>().apply {
            // The env=audit parameter is added only in the audit environment; otherwise the query
            // map stays empty and the request carries no extra parameters.
            if (GlobalConfig.getInstance().isAuditEnv()) {
                put("env", "audit")
            }
        })
    }

    suspend fun syncServiceTranslate(lastSyncTime: Long): BeanResult<BeanServiceTranslate> {
        // The URL argument is omitted, so the interface default built from DomainHelper's sync URL
        // is used; lastSyncTime is sent as a query parameter.
        return apiService.syncServiceTranslate(params = HashMap<String, Long>().apply {
            put("lastSyncTime", lastSyncTime)
        })
    }

    suspend fun syncLevelConfig(lastSyncTime: Long): BeanResult<BeanLevelConfigReply> {
        return apiService.syncLevelConfig(params = HashMap<String, Long>().apply {
            put("lastSyncTime", lastSyncTime)
        })
    }

}
