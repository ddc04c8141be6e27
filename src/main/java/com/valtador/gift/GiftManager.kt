/*
 * Keeps an in-memory gift catalogue (giftsMap) and a list of send-quantity configs, mirrors both
 * to MMKV as JSON, and publishes changes through LiveData and the EVENT_GIFT_REFRESHED bus event.
 * syncGift first rebuilds both collections from the cached JSON. Only then does it request changes
 * since the stored sync time and merge them through syncWithGiftReply, which also saves the new
 * sync time. The suspend methods wrap the callback-style httpFlow/next and DownClient APIs with
 * suspendCoroutine. The download methods write to a ".temp" file and rename it only after a
 * successful download.
 */
package com.valtador.gift

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.obnetra.gochat.lib.api.arouter.bean.BagGiftTabReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanComboList
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.api.arouter.bean.LuckGiftPoolReply
import com.obnetra.gochat.lib.api.arouter.bean.PrivateCoupleGiftReply
import com.obnetra.gochat.lib.api.arouter.bean.SendConfig
import com.obnetra.gochat.lib.api.arouter.bean.SyncGiftReply
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.displayName
import com.obnetra.gochat.lib.down.DownClient
import com.obnetra.gochat.lib.down.DownOptions
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.MMKVHelper
import com.obnetra.gochat.lib.utils.mLaunch
import com.tencent.mars.xlog.Mloger
import com.valtador.gift.cache.GiftDataCache
import com.valtador.gift.http.GiftHttpApi
import com.valtador.gift.http.GiftSocketApi
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 *  礼物数据管理器
 *
 */
object GiftManager {

    /**
     * keyLastSyncTime holds the server's lastSyncTime from the latest merge. keyLastSyncTimeReset
     * is a one-time flag that forces one sync to start from 0.
     */
    private const val keyLastSyncTime = "lastSyncTime_1"
    private const val keyLastSyncTimeReset = "lastSyncTime_reset"
    private const val keyGiftsHistory = "giftsHistory"
    private const val keyGiftTypesHistory = "giftTypesHistory"
    private const val keyGiftsSendConfig = "sendConfig"

    /**
     * Keyed by gift id and mutated in place. The same map instance is posted to LiveData, so
     * observers always receive this object rather than a snapshot.
     */
    val giftsMap = HashMap<Long, GiftInfo>()
    /**
     * Renames the JVM getter so it does not clash with the explicit getGiftSendConfigList()
     * declared below, which would otherwise have the same JVM signature.
     */
    @get:JvmName("giftSendConfigList")
    val giftSendConfigList = mutableListOf<SendConfig>()

    fun getGiftSendConfigList(): MutableList<SendConfig> = giftSendConfigList

    /**
     * Seeded with giftsMap itself, so observers see the live map from the start.
     */
    private val _giftsMapLiveData: MutableLiveData<HashMap<Long, GiftInfo>> = MutableLiveData(giftsMap)
    val giftsMapLiveData: MutableLiveData<HashMap<Long, GiftInfo>>
        get() = _giftsMapLiveData

    private val _giftSendConfigListLiveData: MutableLiveData<List<SendConfig>> = MutableLiveData(giftSendConfigList)
    val giftSendConfigListLiveData: MutableLiveData<List<SendConfig>>
        get() = _giftSendConfigListLiveData

    /**
     * Looked up on every access, with the store name made environment-specific by
     * GlobalConfig.keyByEnv.
     */
    internal val cacheMMKV: MMKVHelper
        get() = MMKVHelper.get(GlobalConfig.keyByEnv("gift_panel"))

    /**
     * 礼物刷新完成通知
     */
    const val EVENT_GIFT_REFRESHED = "event_gift_refreshed"

    /**
     * 礼物同步
     */
    fun syncGift() {
        reloadGiftFromMMKV {
            // When the reset flag is absent (for example, on a fresh install), it is set and the
            // sync starts from 0, asking for the full catalogue. Later calls send the stored time.
            val lastSyncTime = if (!cacheMMKV.getBoolean(keyLastSyncTimeReset)) {
                cacheMMKV.put(keyLastSyncTimeReset, true)
                0L
            } else {
                cacheMMKV.getLong(keyLastSyncTime)
            }
            // The request runs inside the reload callback. The reload clears both collections, so
            // syncing first would let the reload wipe the freshly merged data.
            mLaunch {
                httpFlow { GiftHttpApi.syncGift(lastSyncTime) }.next {
                    if (it.ok) {
                        it.mergeDiffGiftInfo()
                    }
                }
            }
        }
    }

    /**
     * 获取背包礼物
     */
    suspend fun getBagGiftList(bagType: Int): BeanResult<BagGiftTabReply> {
        // Sends the last sync time so the reply can carry a syncReply diff, which is merged before
        // the result is returned.
        val lastSyncTime = cacheMMKV.getLong(keyLastSyncTime)
        return suspendCoroutine { continuation ->
            mLaunch {
                httpFlow { GiftSocketApi.getBagGiftList(bagType, lastSyncTime) }.next { result ->
                    if (result.ok) { //数据层更新
                        result.data?.apply {
                            syncReply?.let {
                                it.syncWithGiftReply()
                            }
                        }
                    }
                    // Resumes whether or not result.ok is true, so failed results also reach the
                    // caller.
                    continuation.resume(result)
                }
            }
        }
    }

    /**
     * 获取专属礼物列表
     */
    suspend fun getCpChatGiftList(): BeanResult<PrivateCoupleGiftReply> {
        // Same bridge as the other suspend calls: the coroutine stays suspended until next
        // delivers a result.
        return suspendCoroutine { continuation ->
            mLaunch {
                httpFlow { GiftSocketApi.getCpChapGift() }.next {
                    continuation.resume(it)
                }
            }
        }
    }

    /**
     * 抽取奖池
     */
    suspend fun checkLuckGiftPool(luckGiftId: Long): BeanResult<LuckGiftPoolReply> {
        return suspendCoroutine { continuation ->
            mLaunch {
                httpFlow { GiftSocketApi.checkLuckGiftPool(luckGiftId) }.next {
                    continuation.resume(it)
                }
            }
        }
    }

    /**
     * 结束礼物
     */
    suspend fun endCombo(orderNo: String): BeanResult<Unit> {
        return suspendCoroutine { continuation ->
            mLaunch {
                httpFlow { GiftSocketApi.endGiftCombo(orderNo) }.next {
                    continuation.resume(it)
                }
            }
        }
    }

    /**
     * 合并新的礼物数据
     */
    internal fun BeanResult<SyncGiftReply>.mergeDiffGiftInfo() {
        // Merges on a separately launched coroutine. A result with null data changes nothing.
        mLaunch {
            data?.let {
                it.syncWithGiftReply()
            }
        }
    }

    /**
     * Upserts gifts by id and never removes entries, so a gift dropped by the server stays cached.
     * LiveData is posted even for an empty gift list, but MMKV is written only when at least one
     * gift arrived.
     */
    internal fun SyncGiftReply.syncWithGiftReply() {
        gift?.let {
            for (giftInfo in it) {
                giftsMap[giftInfo.id] = giftInfo
            }
            if (it.size > 0) {
                //有礼物更新的时候才更新
                saveGiftInfoToMMKV()
            }
            _giftsMapLiveData.postValue(giftsMap)
        }

        // Replaces the whole list, sorted by num descending. For example, nums 1, 99, 10 become
        // 99, 10, 1. A null sendConfigs leaves the current list untouched.
        sendConfigs?.sortedByDescending { it.num }?.let { sortedConfigs ->
            giftSendConfigList.clear()
            giftSendConfigList.addAll(sortedConfigs)

            _giftSendConfigListLiveData.postValue(giftSendConfigList)
            cacheMMKV.put(keyGiftsSendConfig, GsonUtils.toJson(giftSendConfigList))
        }

        // Stored even when gift and sendConfigs are both null, so the next sync asks only for
        // changes after this reply.
        cacheMMKV.put(keyLastSyncTime, lastSyncTime)
        LiveEventBus.get().with(EVENT_GIFT_REFRESHED).post(true)
    }

    /**
     * Locks on the GiftManager object while serializing every gift in the map into one JSON list.
     */
    internal fun saveGiftInfoToMMKV() {
        synchronized(this) {
            cacheMMKV.put(keyGiftsHistory, GsonUtils.toJson(giftsMap.values.toList()))
        }
    }

    /**
     * 下载连击动画
     */
    suspend fun downComboAnim(info: BeanComboList): Boolean {
        // Resumes false when src is empty, and true without downloading when the final file
        // already exists.
        return suspendCoroutine { continuation ->
            val url = info.src
            if (url.isNullOrEmpty()) {
                Mloger.e("要下载的连击动画Id:${info.id}，动物为空")
                continuation.resume(false)
                return@suspendCoroutine
            }
            // The final file has no extension. For example, ".../abc.svga" is saved as "abc" after
            // downloading as "abc.temp" in the same directory.
            val fileName = FileUtils.getFileNameNoExtension(url)
            val tempFileName = "$fileName.temp"
            val successFilePath = "${AppDirsManager.downloadComBoAnimPath}/$fileName"

            if (FileUtils.isFileExists(successFilePath)) {
                continuation.resume(true)
                return@suspendCoroutine
            }
            val successFilePathTempFile = "${AppDirsManager.downloadComBoAnimPath}/$tempFileName"
            //删除之前下载的缓存
            FileUtils.delete(successFilePathTempFile)
            DownClient.instance.down(url, DownOptions().also {
                it.localPath = AppDirsManager.downloadComBoAnimPath
                it.fileName = tempFileName
                it.error = { err ->
                    Mloger.e("下载连击动画失败${info.id}:error,$url")
                    FileUtils.delete(successFilePathTempFile)
                    continuation.resume(false)
                }
                it.fail = {
                    Mloger.e("下载连击动画失败${info.id}:error,$url")
                    FileUtils.delete(successFilePathTempFile)
                    continuation.resume(false)
                }
                // FileUtils.rename takes the new name only, so the temp file becomes the final
                // file in the same directory.
                it.suss = { File ->
                    Mloger.i("下载连击动画${info.id}:成功")
                    FileUtils.rename(successFilePathTempFile, fileName)
                    continuation.resume(true)
                }
            })
        }
    }

    /**
     * 下载vap动画
     */
    suspend fun downVapVideo(info: GiftInfo) {
        // Ignores the success flag that susDownVapVideo returns.
        susDownVapVideo(info)
    }

    /**
     * Unlike the combo download, an existing file counts as finished only if its MMKV completion
     * flag (keyed by file name) is true.
     */
    suspend fun susDownVapVideo(info: GiftInfo): Boolean {
        return suspendCoroutine { continuation ->
            val url = info.dynamicSrc
            if (url == null) {
                Mloger.e("要下载的礼物Id:${info.id}，dynamicSrc视频链接为空")
                continuation.resume(false)
                return@suspendCoroutine
            }
            // The MD5 hex of dynamicSrc plus ".mp4" means the same URL always maps to the same
            // file. getLocalVapPath uses the same rule.
            val fileName = "${getVapFileName(info)}"
            val tempFileName = "$fileName.temp"
            val successFilePathTempFile = "${AppDirsManager.downloadVapVideoPath}/$tempFileName"
            val successFilePath = "${AppDirsManager.downloadVapVideoPath}/$fileName"

            if (FileUtils.isFileExists(successFilePath) && cacheMMKV.getBoolean(fileName)) {
                continuation.resume(true)
                return@suspendCoroutine
            }
            Mloger.i("开始下载礼物${info.displayName}")
            FileUtils.delete(successFilePathTempFile)
            // The flag is cleared before downloading, so an interrupted download is not later
            // mistaken for a complete file.
            cacheMMKV.put(fileName, false)
            DownClient.instance.down(url, DownOptions().also {
                it.localPath = AppDirsManager.downloadVapVideoPath
                it.fileName = tempFileName
                it.error = { err ->
                    Mloger.e("下载礼物${info.displayName}:error,$url")
                    FileUtils.delete(successFilePathTempFile)
                    continuation.resume(false)
                }
                it.fail = {
                    Mloger.e("下载礼物${info.displayName}:失败,$url")
                    FileUtils.delete(successFilePathTempFile)
                    continuation.resume(false)
                }
                // Removes any older final file before renaming, and stores the rename outcome as
                // the completion flag. The returned value is true once the download itself
                // succeeds.
                it.suss = { File ->
                    Mloger.i("下载礼物${info.displayName}:成功")
                    FileUtils.delete(successFilePath)
                    val renameSuccess = FileUtils.rename(successFilePathTempFile, fileName)
                    cacheMMKV.put(fileName, renameSuccess)
                    FileUtils.delete(successFilePathTempFile)
                    saveGiftInfoToMMKV()
                    continuation.resume(true)
                }
            })
        }
    }

    /**
     * Builds the expected path without checking that the file exists or that its completion flag
     * is set.
     */
    fun getLocalVapPath(info: GiftInfo): String {
        val fileName = "${getVapFileName(info)}"
        return "${AppDirsManager.downloadVapVideoPath}/$fileName"
    }

    private fun getVapFileName(info: GiftInfo): String {
        return "${EncryptUtils.encryptMD5ToString(info.dynamicSrc)}.mp4"
    }

    /**
     * Clears both collections, reloads them from MMKV, posts the refresh event, and then runs
     * afterReload on the same coroutine, so the callback sees the reloaded data.
     */
    private fun reloadGiftFromMMKV(afterReload: () -> Unit) {
        mLaunch {
            giftsMap.clear()
            giftSendConfigList.clear()
            reloadGift()
            reloadSendGiftConfig()
            LiveEventBus.get().with(EVENT_GIFT_REFRESHED).post(true)
            afterReload()
        }
    }

    /**
     * Missing or empty JSON leaves the list as the caller left it. The stored order is kept, which
     * is already descending by num from syncWithGiftReply.
     */
    internal fun reloadSendGiftConfig() {
        val sendConfigJson = cacheMMKV.getString(keyGiftsSendConfig)
        if (sendConfigJson != null && sendConfigJson.isNotEmpty()) {
            val giftsHistoryList: ArrayList<SendConfig> = GsonUtils.fromJson(sendConfigJson, GsonUtils.getListType(SendConfig::class.java))
            giftSendConfigList.clear()
            giftSendConfigList.addAll(giftsHistoryList)
        }
    }

    /**
     * Adds the cached gifts to the map by id and posts the map. A missing or empty cache neither
     * changes nor posts anything.
     */
    internal fun reloadGift() {
        val giftsHistory = cacheMMKV.getString(keyGiftsHistory)
        if (giftsHistory != null && giftsHistory.isNotEmpty()) {
            val giftsHistoryList: ArrayList<GiftInfo> = GsonUtils.fromJson(giftsHistory, GsonUtils.getListType(GiftInfo::class.java))
            giftsHistoryList.forEach { giftInfo ->
                giftsMap[giftInfo.id] = giftInfo
            }
            _giftsMapLiveData.postValue(giftsMap)
        }
    }

    /**
     * 礼物上报缓存记录
     */
    fun recordSendGift(userId: Long, giftId: Long, combo: Int): Pair<Int, Int> {
        // Delegates to GiftDataCache and returns its Pair unchanged.
        return GiftDataCache.recordSendGift(userId, giftId, combo)
    }

    fun clearCacheWithVoiceChat() {
        GiftDataCache.clearCache()
    }
}
