/*
 * Keeps prop configs in an in-memory map keyed by id. The map is seeded from the local cache and
 * then updated with changes from the server. initPropsConfig loads the cache first, then asks for
 * changes since the stored last sync time. Merged replies are saved back as the whole map, and the
 * sync time advances only if that save succeeds. Single-item requests update memory without
 * touching the cache, and every map access holds the map's lock.
 */
package com.valtador.props.utils

import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropResReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.valtador.props.http.PropsSocketApi
import com.valtador.props.listener.IPropsConfig
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.withContext

class PropsConfigManager : IPropsConfig {

    /**
     * Entries are only added or replaced by id; only a local reload removes them, by clearing
     * first.
     */
    private val propsMap = HashMap<Long, BeanPropsReply>()

    companion object {
        fun getInstance(): PropsConfigManager = instance


        @JvmStatic
        @get:JvmName("instance")
        val instance: PropsConfigManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PropsConfigManager()
        }
    }

    /**
     * The local load must finish before the network request, because it clears the map and would
     * otherwise wipe entries merged from the server.
     */
    fun initPropsConfig() {
        mLaunch {
            withContext(MIO) {
                getPropsFromLocal()
            }
            getPropsFromNet()
        }
    }

    override suspend fun getPropsFromLocal() {
        val localProps = PropsCache.getPropsData()
        synchronized(propsMap) {
            propsMap.clear()
            propsMap.putAll(localProps.associateBy { it.id })
        }
    }

    override suspend fun getPropsFromNet() {
        // Passing the stored sync time limits the reply to changes made since the last saved sync.
        httpFlow { PropsSocketApi.syncProp(PropsCache.getPropsLastSyncTime()) }.next {
            if (it.ok) {
                it.mergeDiffPropInfo()
            }
        }
    }

    override suspend fun getPropsItemFromNet(propId: Long) {
        httpFlow { PropsSocketApi.syncPropsItem(propId) }.next {
            if (it.ok) {
                // single items are merged into memory only, not written to the local cache
                syncWithPropReply(it.data?.items, isSave = false)
            }
        }
    }

    override fun syncProps() {
        mLaunch {
            getPropsFromNet()
        }
    }

    override fun syncPropsItem(propId: Long, propResult: (svgaPropsReply: BeanPropsReply?) -> Unit) {
        mLaunch {
            // The callback runs after the request completes and gets null if the id was neither
            // returned nor already in memory.
            withContext(MIO) {
                getPropsItemFromNet(propId)
            }
            (getPropsItem(propId)).run(propResult)
        }
    }

    override fun syncMedalsItem(propId: Long, propResult: (medalsReply: BeanMedalsReply?) -> Unit) {
        //空实现，本类无勋章相关逻辑
    }

    fun getPropsItem(propId: Long): BeanPropsReply? {
        return synchronized(propsMap) { propsMap[propId] }
    }

    fun getProps(): List<BeanPropsReply> {
        // toList hands out a snapshot, so callers can iterate without holding the lock.
        return synchronized(propsMap) { propsMap.values.toList() }
    }

    private fun BeanResult<BeanPropResReply>.mergeDiffPropInfo() {
        mLaunch {
            data?.run {
                syncWithPropReply(items, lastSyncTime)
            }
        }
    }

    private fun syncWithPropReply(
        items: List<BeanPropsReply>?,
        lastSyncTime: Long = 0,
        isSave: Boolean = true
    ) {
        items?.let {
            synchronized(propsMap) { propsMap.putAll(it.associateBy { it.id }) }
            // An empty reply saves nothing and keeps the old sync time, so the next sync asks for
            // the same window again.
            if (it.isNotEmpty() && isSave) {
                // A failed save leaves the sync time unchanged, so those changes are fetched again
                // on the next sync.
                if (PropsCache.savePropsToLocal(getProps())) {
                    PropsCache.updatePropsLastSyncTime(lastSyncTime)
                }
            }
        }
    }
}
