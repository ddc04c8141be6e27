/*
 * Declares a contract for keeping prop data in sync: non-suspending sync triggers, suspending
 * network and local loaders, and per-item lookups that answer through a nullable callback.
 */
package com.valtador.props.listener

import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply

interface IPropsConfig {
    fun syncProps()
    suspend fun getPropsFromNet()
    suspend fun getPropsFromLocal()
    fun syncPropsItem(propId: Long, propResult: (BeanPropsReply?) -> Unit)
    suspend fun getPropsItemFromNet(propId: Long)
    // 徽章管理
    fun syncMedalsItem(propId: Long, propResult: (BeanMedalsReply?) -> Unit)
}
