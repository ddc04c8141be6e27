/*
 * Keeps an in-memory map of honor medals keyed by id, filled first from the local cache and then
 * updated from the network. initMedalsConfig loads the cache on the IO dispatcher before it asks
 * the server for changes since the stored last-sync time. Ok replies are merged into the map, and
 * a non-empty merge is saved back to the cache. The sync time advances only when that save reports
 * success. All callers share one lazily created singleton.
 */
package com.valtador.props.utils.medal

import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalResReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.valtador.props.http.PropsSocketApi
import com.valtador.props.listener.IPropsConfig
import com.valtador.props.utils.PropsCache
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

class HonorMedalConfigManager private constructor() :
    IPropsConfig {
    companion object {
        fun getInstance(): HonorMedalConfigManager = instance

        @JvmStatic
        @get:JvmName("instance")
        val instance: HonorMedalConfigManager by lazy(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) {
            HonorMedalConfigManager()
        }
    }

    /**
     * Holds one medal per id, so a later item with the same id replaces the earlier one.
     */
    private val propsMap = ConcurrentHashMap<Long, BeanMedalsReply>()

    fun initMedalsConfig() {
        mLaunch {
            withContext(MIO) {
                // The cache load must finish first, because its clear would otherwise discard
                // entries that had already arrived from the network.
                getPropsFromLocal()
            }
            getPropsFromNet()
        }
    }

    override fun syncProps() {
        mLaunch {
            getPropsFromNet()
        }
    }

    override fun syncPropsItem(propId: Long, propResult: (propsItem: BeanPropsReply?) -> Unit) {
    }

    override fun syncMedalsItem(propId: Long, propResult: (propsItem: BeanMedalsReply?) -> Unit) {
        mLaunch {
            withContext(MIO) {
                getPropsItemFromNet(propId)
            }
            // This reads the map after the fetch, so it gets null when the id is neither cached
            // nor returned.
            propResult(getPropsItem(propId))
        }
    }

    fun getPropsItem(propId: Long): BeanMedalsReply? {
        return propsMap[propId]
    }

    fun getProps(): List<BeanMedalsReply> {
        return propsMap.values.toList()
    }

    override suspend fun getPropsFromLocal() {
        val honorMedalsData = PropsCache.honorMedalsData
        propsMap.clear()
        // The whole map is replaced by the cache contents, and for duplicate ids the last one
        // wins.
        propsMap.putAll(honorMedalsData.associateBy({ it.id }, { it }))
    }


    override suspend fun getPropsFromNet() {
        httpFlow {
            PropsSocketApi.syncHonorMedals(PropsCache.getHonorMedalsLastSyncTime())
        }.next {
            if (it.ok) {
                mergeDiffPropInfo(it)
            }
        }
    }

    override suspend fun getPropsItemFromNet(propId: Long) {
        httpFlow {
            PropsSocketApi.syncHonorMedalsItem(propId)
        }.next {
            if (it.ok) {
                val data = it.data
                val items = data?.items
                // With isSave false, single-item results update memory only, and the default sync
                // time of 0 is never stored.
                syncWithPropReply(items, isSave = false)
            }
        }
    }

    private fun mergeDiffPropInfo(result: BeanResult<BeanMedalResReply>) {
        mLaunch {
            val data = result.data
            if (data != null) {
                syncWithPropReply(data.items, data.lastSyncTime)
            }
        }
    }

    private fun syncWithPropReply(
        items: List<BeanMedalsReply>?,
        lastSyncTime: Long = 0,
        isSave: Boolean = true,
    ) {
        if (items != null) {
            items.forEach {
                propsMap[it.id] = it
            }
            // The whole map is saved, not just the received items. For example, with 3 cached
            // medals and 2 received, one of them new, the map holds 4 and all 4 are saved.
            if (items.size > 0&&isSave) {
                if (PropsCache.saveHonorMedalsToLocal(propsMap.values.toList())) {
                    PropsCache.updateHonorMedalsLastSyncTime(lastSyncTime)
                }
            }
        }
    }
}
