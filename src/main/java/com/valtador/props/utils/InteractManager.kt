/*
 * Keeps an in-memory map of interact items keyed by id, filled first from PropsCache and then from
 * MoResSocketApi.requestInteractList. The two async getters answer from the map when they can,
 * otherwise fetch, merge, then answer. Network items are upserted by id, and the whole map is
 * saved back to PropsCache.
 */
package com.valtador.props.utils

import com.obnetra.gochat.lib.api.arouter.bean.BeanInteractReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanResInteract
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.MMain
import com.obnetra.gochat.lib.utils.mLaunch
import com.valtador.props.http.MoResSocketApi
import kotlinx.coroutines.withContext

class InteractManager {
    /**
     * Every read or write locks on this map itself; entries are only added or replaced, apart from
     * the full reset in getPropsFromLocal.
     */
    private val interactMap = HashMap<Long, BeanResInteract>()

    // 先加载本地缓存，再从网络拉取
    fun initPropsConfig(){
        // The local load finishes before the network fetch, so network entries overwrite cached
        // ones instead of being wiped by the clear.
        mLaunch {
            withContext(MIO){ getPropsFromLocal() }
            getPropsFromNet()
        }
    }

    fun getAsyncInteractItem(propId: Long, result: (BeanResInteract?) -> Unit) {
        val prop = synchronized(interactMap) { interactMap[propId] }
        // On a hit the callback runs synchronously on the caller's thread; on a miss it runs after
        // a refetch and gets null if the id is still absent.
        if (prop != null) {
            result(prop)
        } else {
            mLaunch(MMain) {
                // 切换到IO线程调用网络
                withContext(MIO){ getPropsFromNet() }
                result(synchronized(interactMap) { interactMap[propId] })
            }
        }
    }

    fun getAsyncInteractList(result: (BeanInteractReply?) -> Unit) {
        // Any non-empty map counts as loaded, so the list is fetched only when nothing is cached.
        if(synchronized(interactMap) { interactMap.isNotEmpty() }){
            result(BeanInteractReply(synchronized(interactMap) { interactMap.values.toList() }))
        }else{
            mLaunch(MMain) {
                // 切换到IO线程调用网络
               val newest =  withContext(MIO){ MoResSocketApi.requestInteractList() }
               mergeDiffPropInfo(newest)
               // The callback gets the fetched reply itself, after the map has been updated.
               result(newest.data)
            }
        }
    }
    private suspend fun getPropsFromLocal() {
        val props = PropsCache.getInteractsData()
        synchronized(interactMap) {
            interactMap.clear()
            interactMap.putAll(props.associateBy { it.id })
        }
    }

    private suspend fun getPropsFromNet() {
        val interactFlow = httpFlow { MoResSocketApi.requestInteractList() }
        interactFlow.next { mergeResult ->
            if (mergeResult.ok) {
                mergeDiffPropInfo(mergeResult)
            }
        }
    }

    private fun mergeDiffPropInfo(mergeResult: BeanResult<BeanInteractReply>) {
        mergeResult.data?.let { syncWithPropReply(it.items) }
    }

    private fun syncWithPropReply(propListEntity: List<BeanResInteract>?, isSaveLocal: Boolean = true) {
        propListEntity?.let {
            synchronized(interactMap) {
                it.forEach { entity ->
                    interactMap[entity.id] = entity
                }
            }

            // An empty batch leaves the saved cache untouched; otherwise the saved snapshot is the
            // whole map, not just this batch.
            if (it.isNotEmpty() && isSaveLocal) {
                PropsCache.saveInteractToLocal(synchronized(interactMap) { interactMap.values.toList() })
            }
        }
    }

    companion object {
        fun getInstance(): InteractManager = instance

        /**
         * 单例对象
         */
        @JvmStatic
        @get:JvmName("instance")
        val instance: InteractManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                InteractManager()
        }
    }
}
