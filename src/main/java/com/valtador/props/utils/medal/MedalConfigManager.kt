/*
 * Keeps an in-memory map of medal records keyed by id, first filled from the local cache and then
 * updated from the network. A full sync sends the stored last sync time, merges the returned items
 * into the map and writes the whole map back to the local cache. It moves the stored sync time
 * forward only when that save succeeds. A single-medal sync updates memory only. Every map read or
 * write synchronizes on the map itself, and the props getter hands out a copied list, never the
 * live values.
 */
package com.valtador.props.utils.medal

import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalResReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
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
import kotlin.jvm.JvmStatic

/**
 * 勋章本地缓存配置管理
 */
class MedalConfigManager : IPropsConfig {

    companion object {

        @JvmStatic
        val instance by lazy { MedalConfigManager() }
    }

    /**
     * 所有的勋章缓存数据
     */
    private val propsMap = hashMapOf<Long, BeanMedalsReply>()


    /**
     * 初始化勋章配置
     */
    fun initMedalsConfig() {
        mLaunch {
            // The local load finishes before the network sync starts, so a later cache reload
            // cannot wipe out items just merged from the network.
            withContext(MIO) {
                //先加载本地缓存的勋章数据
                getPropsFromLocal()
            }
            //再从网络同步勋章数据
            getPropsFromNet()
        }
    }

    /**
     * 同步勋章接口
     */
    override fun syncProps() {
        mLaunch {
            getPropsFromNet()
        }
    }

    /**
     * 勋章不处理道具详情同步，空实现
     */
    override fun syncPropsItem(
        propId: Long,
        propResult: (BeanPropsReply?) -> Unit
    ) {
    }

    /**
     * 同步指定勋章
     *
     * @param propResult 网络同步完成后回调该勋章详情
     */
    override fun syncMedalsItem(
        propId: Long,
        propResult: (BeanMedalsReply?) -> Unit
    ) {
        mLaunch {
            withContext(MIO) {
                getPropsItemFromNet(propId)
            }
            // The callback reads the map after the request. If the request failed or did not
            // return this medal, it gets the earlier cached record or null.
            propResult.invoke(getPropsItem(propId))
        }
    }

    /**
     * 获取指定ID勋章信息
     *
     * @param propId 勋章ID
     */
    fun getPropsItem(propId: Long): BeanMedalsReply? = synchronized(propsMap) { propsMap[propId] }

    /**
     * 获取全部勋章数据
     */
    val props: List<BeanMedalsReply>
        get() = synchronized(propsMap) { propsMap.values.toList() }

    /**
     * 从本地获取缓存数据
     */
    override suspend fun getPropsFromLocal() {
        val rs = PropsCache.getMedalsData()
        synchronized(propsMap) {
            // The cached list replaces the map entirely. If two cached items share an id,
            // associateBy keeps the later one.
            propsMap.clear()
            propsMap.putAll(rs.associateBy { it.id })
        }
    }

    /**
     * 从网络获取勋章数据并进行数据同步
     */
    override suspend fun getPropsFromNet() {
        val rs = httpFlow<BeanMedalResReply> {
            PropsSocketApi.syncMedals(PropsCache.getMedalsLastSyncTime())
        }
        rs.next {
            if (ok) {
                mergeDiffPropInfo()
            }
        }
    }

    /**
     * 从网络获取指定勋章数据并更新内存缓存
     *
     * @param propId 勋章ID
     */
    override suspend fun getPropsItemFromNet(propId: Long) {
        val rs = httpFlow<BeanPage<BeanMedalsReply>> {
            PropsSocketApi.syncMedalsItem(propId)
        }
        rs.next {
            if (ok) {
                syncWithPropReply(data?.items, isSave = false)
            }
        }
    }

    /**
     * 合并勋章数据并存储到本地
     */
    private fun BeanResult<BeanMedalResReply>.mergeDiffPropInfo() {
        // The merge is started through mLaunch, unlike getPropsItemFromNet, which merges inline.
        mLaunch {
            data?.run {
                syncWithPropReply(items, lastSyncTime)
            }
        }
    }

    /**
     * 同步勋章信息
     *
     * @param isSave 是否保存到本地并更新同步时间
     */
    private fun syncWithPropReply(
        items: List<BeanMedalsReply>?,
        lastSyncTime: Long = 0,
        isSave: Boolean = true
    ) {
        items?.let { beans ->
            synchronized(propsMap) { beans.forEach { propsMap[it.id] = it } }
            // An empty item list saves nothing and leaves the stored sync time unchanged.
            if (beans.size > 0 && isSave) {
                // Saves a snapshot of the whole merged map, not just the new items, so the cache
                // stays complete.
                val saveToLocal = PropsCache.saveMedalsToLocal(synchronized(propsMap) { propsMap.values.toList() })
                if (saveToLocal) {
                    PropsCache.updateMedalsLastSyncTime(lastSyncTime)
                }
            }
        }
    }
}
