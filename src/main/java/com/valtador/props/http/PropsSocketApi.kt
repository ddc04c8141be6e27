/*
 * Wraps each PropsApiInterface call through the apiService that BaseApi provides, using the class
 * that getService returns. The id-based wrappers build a one-entry map with key "id" and send it
 * as query parameters. The time-based wrappers pass lastSyncTime by name. Both kinds leave url
 * unset, so the interface's default sync url is used.
 */
package com.valtador.props.http

import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalResReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropResReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.framework.https.BaseApi
import com.obnetra.gochat.lib.framework.https.BeanResult

object PropsSocketApi : BaseApi<PropsApiInterface>() {
    /**
     * For id 42 the map is {"id": 42}, so the request becomes the item sync url with ?id=42.
     */
    suspend fun syncPropsItem(id: Long): BeanResult<BeanPage<BeanPropsReply>> =
        apiService.syncPropsItem(params = HashMap<String, Long>().apply { put("id", id) })

    suspend fun syncProp(lastSyncTime: Long): BeanResult<BeanPropResReply> =
        apiService.syncProp(lastSyncTime = lastSyncTime)

    suspend fun syncMedalsItem(id: Long): BeanResult<BeanPage<BeanMedalsReply>> =
        apiService.syncMedalsItem(params = HashMap<String, Long>().apply { put("id", id) })

    suspend fun syncMedals(lastSyncTime: Long): BeanResult<BeanMedalResReply> =
        apiService.syncMedal(lastSyncTime = lastSyncTime)

    suspend fun syncHonorMedalsItem(id: Long): BeanResult<BeanPage<BeanMedalsReply>> =
        apiService.syncHonorMedalsItem(params = HashMap<String, Long>().apply { put("id", id) })

    suspend fun syncHonorMedals(lastSyncTime: Long): BeanResult<BeanMedalResReply> =
        apiService.syncHonorMedal(lastSyncTime = lastSyncTime)
    /**
     * Tells BaseApi which Retrofit interface apiService must implement.
     */
    override fun getService() = PropsApiInterface::class.java

}
