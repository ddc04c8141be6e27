/*
 * Turns chat messages into gift, combo and vehicle animation tasks and plays them one at a time on
 * a CusGiftPlayView, following the lifecycle owner it observes. addGiftTask and addComBoGiftTask
 * parse the message JSON into tasks and hand them to push. push filters gifts through the
 * GiftStrategy, lets the strategy place the task in waitPlayGiftList, then calls renderNext.
 * renderNext starts a coroutine that, under a mutex, takes tasks until one can start: files are
 * fetched or checked on MIO and playback begins on MMain. The end and fail listeners call
 * renderNext again, so the queue drains one task at a time, while pausing stops playback and
 * empties the list.
 */
package com.obnetra.gochat.module.message.giftqueue

import com.obnetra.gochat.lib.api.arouter.provider.gifts
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.GiftFormat
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.obnetra.gochat.lib.base.utils.displayName
import com.obnetra.gochat.lib.common.webview.GcSaveStatusH5GameWebViewActivity
import com.obnetra.gochat.lib.common.widget.prop.aniplayer.AniPlayerUtils
import com.obnetra.gochat.lib.imgload.glide.ImageLoader
import com.obnetra.gochat.lib.message.bean.BeanSimpleVoiceUserInfo
import com.obnetra.gochat.lib.message.bean.BeanVoiceGift
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.MMain
import com.obnetra.gochat.lib.utils.mLaunch
import com.tencent.mars.xlog.Mloger
import com.valtador.gift.GiftManager
import java.io.File
import java.util.LinkedList
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex

/**
 * 礼物播放队列
 */
class GiftPlayQueue2(
    val lifecycleOwner: LifecycleOwner,
    val vapView: CusGiftPlayView,
    val strategy: GiftStrategy = SingleStrategy
) : DefaultLifecycleObserver {

    private var mLifecycleOwner: LifecycleOwner? = null

    /**
     * Checked on every pass of the render loop; while false the loop exits, and only onResume sets
     * it back and restarts rendering.
     */
    internal var isResume = true
    /**
     * Applies to VapGiftTask and VehicleTask playback only; combo playback is always muted by the
     * setMute(true) in renderNext.
     */
    var isMute = false

    /**
     * Its order and contents are decided by strategy.useRules; it is read under the read lock and
     * changed under the write lock.
     */
    internal val waitPlayGiftList: LinkedList<VapPlayTask> = LinkedList()
    /**
     * Makes render coroutines run one after another, so repeated renderNext calls queue up instead
     * of polling and starting tasks at the same time.
     */
    private val giftMutex = Mutex()
    private val readWriteLock: ReentrantReadWriteLock = ReentrantReadWriteLock()

    init {
        clear()
    }

    /**
     * Returns without queuing anything if the content is empty or fails to parse, if the gift has
     * no comboCfg or its has flag is not true, or if the first mic user has no comboId. A sender
     * that fails to parse stays null, and the task is still queued.
     */
    fun addComBoGiftTask(moMessage: MOMessage) {
        val content = moMessage.content
        val gift = (if (!TextUtils.isEmpty(content)) {
            try {
                Gson().fromJson<BeanVoiceGift>(content, object : TypeToken<BeanVoiceGift>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }) ?: return
        val giftInfo = gift.gift
        if (giftInfo?.comboCfg == null || giftInfo.comboCfg?.has != true) {
            return
        }
        // Only the first mic user's comboId is used, even when several users are listed.
        val comboId = gift.micUsers.firstOrNull()?.comboId ?: return
        val data = moMessage.extra.data.toString()
        val sender = if (!TextUtils.isEmpty(data)) {
            try {
                Gson().fromJson<BeanSimpleVoiceUserInfo>(data, object : TypeToken<BeanSimpleVoiceUserInfo>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        val task = ComBoGiftTask(
            moMessage.from, sender,
            gift.gift, comboId, moMessage.timestamp

        )
        push(task)

    }


    /**
     * Gift types 5, 6 and 1 give one task with bean.num and the gift id, or 0 if the gift is null.
     * Type 2 gives one task per lucky entry whose real gift is mp4, using that entry's id and
     * count. Type 4 gives one task only for a non-mp4 gift. Any other type, or null, is ignored.
     */
    fun addGiftTask(moMessage: MOMessage) {
        val content = moMessage.content
        val bean = if (!TextUtils.isEmpty(content)) {
            try {
                Gson().fromJson<BeanVoiceGift>(content, object : TypeToken<BeanVoiceGift>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        if (bean == null) {
            return
        }
        val count = bean.num
        val gift = bean.gift
        val from = moMessage.from
        val type = bean.gift?.type
        if ((type != null && type == 5) || (type != null && type == 6) || (type != null && type == 1)) {
            val task = VapGiftTask(from, 0L, gift?.id ?: 0L, count, moMessage.timestamp)
            push(task)
        } else if (type != null && type == 2) {
            bean.luckyInfos?.forEach {
                if (it.realGiftInfo != null && it.realGiftInfo?.format == GiftFormat.gf_mp4.value
                ) {
                    val task = VapGiftTask(from, 0L, it.giftId, it.count, moMessage.timestamp)
                    push(task)
                }
            }
        } else if (type != null && type == 4) {
            // All lucky counts of all mic users are added up; for example, users with lucky counts
            // [2, 3] and [5] give a count of 10.
            val luckyCount = bean.micUsers.map { it.lucky ?: emptyList() }.flatMap { it }.sumOf { it.count }
            if (gift != null && gift.format != GiftFormat.gf_mp4.value) {
                val task = VapGiftTask(from, 0L, gift.id, luckyCount, moMessage.timestamp)
                push(task)
            }
        }
    }

    /*
   * 推入播放队列
   * */
    fun push(newVap: VapPlayTask) {
        // The write lock covers both the strategy insert and the renderNext call; renderNext only
        // launches a coroutine, so the lock is released quickly.
        readWriteLock.write {
            // Tasks whose type is at or below GIFT are handled as VapGiftTask. If the strategy
            // does not accept the gift id, the task is only logged and never queued.
            if (newVap.type <= VapPlayType.GIFT && !strategy.isAvailableGift((newVap as VapGiftTask).giftId)) {
                // runCatching keeps a logging failure from escaping push while the write lock is
                // held.
                runCatching {
                    Mloger.d("push gift error ${newVap.giftId}")
                }
            } else {
                strategy.useRules(waitPlayGiftList, newVap)
                renderNext()
            }
        }
    }

    /*
   * 删除播放队列
   * */
    private fun clear() = readWriteLock.write {
        waitPlayGiftList.clear()
    }

    /**
     * The unlock runs in finally, so an early return or an exception inside block still frees the
     * mutex for the next render coroutine.
     */
    private suspend fun launchApplyMicLock(block: suspend () -> Unit) {
        giftMutex.lock()
        try {
            block()
        } finally {
            giftMutex.unlock()
        }
    }

    @Synchronized
    private fun renderNext() {

        mLaunch {
                launchApplyMicLock {
                    while (readWriteLock.read { waitPlayGiftList.isNotEmpty() }) {
                        if (!isResume) {
                            return@launchApplyMicLock
                        }
                        Mloger.d("连击礼物   " + vapView.isRunning() + "    " + waitPlayGiftList.size)
                        // If an animation is already running, the loop exits; that animation's end
                        // or fail listener will call renderNext again.
                        if (!vapView.isRunning()) {
                            val task = readWriteLock.write { waitPlayGiftList.pollFirst() }
                            // Mute is set before the task type is checked; combo playback keeps
                            // it, while the gift and vehicle branches set it again.
                            vapView.setMute(true)
                            if (task == null) {
                                return@launchApplyMicLock
                            }
                            when (task) {
                                is ComBoGiftTask -> {
                                    val gift = task.gift

                                    if (gift == null) {
                                        Mloger.e("礼物数据为空,不继续，但是本地未匹配到对应的礼物")
                                        continue
                                    }

                                    Mloger.d("连击礼物")
                                    // On MIO, loads the static image, finds the combo entry whose
                                    // id matches the task's comboId, and starts its download
                                    // through GiftManager. The block returns that entry, or null
                                    // if none matches.
                                    val combo = withContext(MIO) {
                                        ImageLoader.getDefault().getUrlDrawable(gift.staticSrc)
                                        gift.comboCfg?.list?.firstOrNull { it.id == task.comboId }
                                            .apply {
                                                this?.let {
                                                    GiftManager.downComboAnim(it)
                                                }
                                            }
                                    }

                                    val localPath = "${AppDirsManager.getDownloadComBoAnimPath()}"
                                    // The local file is looked up in the combo animation folder by
                                    // the combo src's file name without its extension.
                                    val fileName = FileUtils.getFileNameNoExtension(combo?.src)
                                    val file = File("$localPath/$fileName")
                                    if (FileUtils.isFileExists(file)) {
                                        withContext(MMain) {
                                            vapView.initView(combo!!, VapPlayType.ComBo)
                                            (vapView.giftView as? ComboGiftView)?.apply {
                                                setSenderInfo(task.sender)
                                                withContext(MIO) {
                                                    setGiftImg(gift.staticSrc)
                                                }

                                            }
                                            initPlayListener()
                                            vapView.startPlay(file)
                                        }
                                        // The mutex stays held for another 100 ms after a combo
                                        // starts before the loop ends.
                                        delay(100)
                                        return@launchApplyMicLock
                                    } else {
                                        // The task is dropped here; the download is retried in a
                                        // separate coroutine, and the loop goes on to the next
                                        // queued task.
                                        Mloger.e("要播放连击${gift.displayName}，但是未成功下载,尝试重新下载")
                                        mLaunch {
                                            AroHelper.Mine.giftProvider.downVapVideo(gift)
                                        }
                                    }
                                }
                                is VapGiftTask -> {
                                    // The gift is looked up by id in the provider's local gift
                                    // map; an unknown id is skipped.
                                    val info = AroHelper.Mine.giftProvider.gifts[task.giftId]
                                    if (info == null) {
                                        Mloger.e("要播放礼物Id:${task.giftId}，但是本地未匹配到对应的礼物")
                                        continue
                                    }

                                    val url = info.dynamicSrc
                                    if (url == null) {
                                        Mloger.e("要播放礼物Id:${task.giftId}，dynamicSrc视频链接为空")
                                        continue
                                    }
                                    // The download call is awaited on MIO before the file check,
                                    // so a finished download is found in the same pass.
                                    withContext(MIO) {
                                        AroHelper.Mine.giftProvider.downVapVideo(info)
                                    }

                                    val localPath = "${AppDirsManager.getDownloadVapVideoPath()}"
                                    // The file name is the MD5 hex string of the dynamicSrc URL
                                    // plus ".mp4", inside the VAP video folder.
                                    val fileName = "${EncryptUtils.encryptMD5ToString(url)}.mp4"
                                    val file = File("$localPath/$fileName")
                                    if (FileUtils.isFileExists(file)) {
                                        withContext(MMain) {
                                            vapView.initView(url, VapPlayType.GIFT)
                                            initPlayListener()
                                            // Sound plays only when the gift has soundEffect set
                                            // and the queue is not muted.
                                            vapView.setMute(!(info.soundEffect) || isMute)
                                            vapView.startPlay(file)
                                        }
                                        return@launchApplyMicLock
                                    } else {
                                        Mloger.e("要播放礼物${info.displayName}，但是未成功下载,尝试重新下载")
                                        mLaunch {
                                            AroHelper.Mine.giftProvider.downVapVideo(info)
                                        }
                                    }
                                }
                                is VehicleTask -> {
                                    val path = withContext(MIO) {
                                        AniPlayerUtils.getLocalAniFilePathAndDown(task.vehicle.id.toLong())
                                    }
                                    val file = File(path)
                                    // An empty path, or a path with no file behind it, means the
                                    // animation is not local yet. A download is requested with
                                    // empty callbacks, and the task is dropped.
                                    if (path.isNotEmpty() && FileUtils.isFileExists(file)) {
                                        withContext(MMain) {
                                            val url =
                                                ProHelper.prop.getPropInfo(task.vehicle.id.toLong())?.resourceSrc ?: ""
                                            vapView.initView(url, VapPlayType.Vehicle)
                                            initPlayListener()
                                            vapView.setMute(isMute)
                                            vapView.startPlay(file)
                                        }
                                        return@launchApplyMicLock
                                    } else {
                                        AniPlayerUtils.downAniFile(task.vehicle.id.toLong(), { }, {})
                                        Mloger.e("要播放坐骑动效，但是本地没有该文件")
                                    }
                                    continue
                                }

                                else -> {
                                    continue
                                }
                            }
                        } else {
                            return@launchApplyMicLock
                        }

                    }
                }
        }

    }

    /**
     * Called again before every startPlay, so that either the end or the failure of the current
     * animation triggers renderNext for the next task.
     */
    internal fun initPlayListener() {
        vapView.initPlayListener()
        vapView.setAnimEndListener {
            renderNext()
        }
        vapView.setAnimFailListener {
            renderNext()
        }

    }

    /**
     * Setting isResume before renderNext lets the new loop pass the pause check right away.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isResume = true
        renderNext()
    }

    /**
     * When GcSaveStatusH5GameWebViewActivity is on top, pausing is ignored and playback continues.
     * Otherwise playback stops and every pending task is discarded, so nothing is replayed after
     * resume.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (ActivityUtils.getTopActivity() is GcSaveStatusH5GameWebViewActivity) return
        isResume = false
        vapView?.stopPlay()
        clear()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Empties the queue, so any loop still running finds the list empty and ends.
        clear()
        mLifecycleOwner?.lifecycle?.removeObserver(this)
        mLifecycleOwner = null
    }

}
