/*
 * Declares an ARouter service for medal data keyed by a Long id and an Int level. Each lookup
 * returns a nullable result, and the same data is offered through plain calls, a suspend call and
 * a callback.
 */
package com.obnetra.gochat.lib.api.arouter.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalLvContent
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply

interface IMedalProvider : IProvider {

    fun syncMedal()

    fun getMedalInfo(id: Long):BeanMedalsReply?

    fun initMedalsConfig()

    /**
     * This suspends, unlike getMedalLvInfo, which takes the same id and level and has the same
     * nullable return type.
     */
    suspend fun getSyncMedalLvInfo(id: Long,level:Int): BeanMedalLvContent?

    fun getMedalLvInfo(id: Long,level:Int): BeanMedalLvContent?

    fun getMedalLocalFilePathById( id: Long,level:Int): String?

    fun getMedalFileNameById( id: Long,level:Int): String?

    fun getAsyncMedalItem(id: Long, medalResult: (BeanMedalsReply?) -> Unit)


}
