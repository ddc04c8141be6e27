/*
 * Chooses which splash banner to show and keeps the cached banner data current. syncSplashInfo
 * fetches banners in the background and stores the JSON, markLaunchAppTime records whether the
 * previous launch passed the threshold, and currentPlayInfo_2 rotates through the cached banners
 * by rank. The cached info and the last id are each read lazily once per process, so later saves
 * in the same process do not change them.
 */
package com.obnetra.gochat.lib.common.splash

import com.obnetra.gochat.lib.api.arouter.bean.Banner
import com.obnetra.gochat.lib.base.http.ConfigSocketApi
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.tencent.mars.xlog.Mloger

object SplashManager {

    private val currentPlayInfo by lazy { SplashCache.instance.getSplashInfo() }

    private val lastPlayId by lazy { SplashCache.instance.getLastPlayId() }

    var isLastLaunchOver5Min = false
        private set

    fun syncSplashInfo() {
        mLaunch {
            httpFlow { ConfigSocketApi.getBanner(4, false) }.next {
                if (it.ok && it.data != null)
                    SplashCache.instance.saveSplashInfo(JsonUtils.toJsonData(it.data))
            }
        }
    }

    fun markLaunchAppTime() {
        // The check must run before saving, or it would compare against this launch's own time.
        isLastLaunchOver5Min = SplashCache.instance.getLastLaunchOver5Min()
        Mloger.d("splash last launch over 5 min:${isLastLaunchOver5Min}")
        SplashCache.instance.saveLaunchTime()
    }

    val currentPlayInfo_2: Banner? get() {
        if (currentPlayInfo?.banners.isNullOrEmpty()) return null
        var model: Banner? = null
        val list = currentPlayInfo?.banners?.sortedBy { it.rank }
        // Example: rank order gives ids [7, 3, 9]. Last id 3 gives 9, last id 9 falls back to 7,
        // and an unknown id gives 7.
        val index = list?.indexOfFirst { it.id == lastPlayId }
        try {
            if (index == null || index == -1) {
                model = list?.firstOrNull()
            } else if (index < list!!.size - 1) {
                model = list[index + 1]
            }
            // 上次播放的是最后一个时回到第一个
            if (model == null) model = list?.firstOrNull()
            model?.let { SplashCache.instance.saveCurrentId(it.id) }
            Mloger.d("splash play info: $model")
        } catch (e: Exception) {
            Mloger.d("splash get play info exception:${e.message}")
            return null
        }
        return model
    }

}
