/*
 * Queues animated gift and mount effects for one AnimView and plays them one at a time.
 * addGiftTask turns a message's JSON content into tasks, and push filters each task through the
 * GiftStrategy, which places it in the shared pending list under the write lock. renderNext then
 * works through that list on the main dispatcher, holding a Mutex, until one effect starts. When
 * the view finishes or fails, its listener calls renderNext again after 100 ms, so playback chains
 * itself. Pause stops playback and empties the list, resume restarts the loop, and destroy drops
 * the view and owner references.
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
import com.obnetra.gochat.lib.api.arouter.gcenum.GiftFormat
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.obnetra.gochat.lib.base.utils.getDisplayName
import com.obnetra.gochat.lib.common.webview.GcSaveStatusH5GameWebViewActivity
import com.obnetra.gochat.lib.common.widget.prop.aniplayer.AniPlayerUtils
import com.obnetra.gochat.lib.message.bean.BeanVoiceGift
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.tencent.mars.xlog.Mloger
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import java.io.File
import java.util.LinkedList
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class GiftPlayQueue(lifecycleOwner: LifecycleOwner, vapView: AnimView, strategy: GiftStrategy) :
    DefaultLifecycleObserver {
    private var mLifecycleOwner: LifecycleOwner? = null
    private var mVapView: AnimView? = null
    /**
     * Starts true, so tasks pushed before any onResume can play at once.
     */
    private var isResume: Boolean = true
    /**
     * Pending tasks, touched only inside readWriteLock; their order is set by the strategy's
     * useRules, not here.
     */
    private val waitPlayGiftList = LinkedList<VapPlayTask>()
    /**
     * Lets only one renderNext loop poll and start playback at a time, even when push and a view
     * callback both launch one.
     */
    private val giftMutex = Mutex()
    private val readWriteLock = ReentrantReadWriteLock()
    /**
     * User mute switch; a gift also needs its own soundEffect flag to be heard.
     */
    var isMute: Boolean = false
    private var mStrategy: GiftStrategy = SingleStrategy

    init {
        wrapper(
            lifecycleOwner = lifecycleOwner,
            vapView = vapView,
            strategy = strategy
        )
    }

    /**
     * mVapView must be set before initPlayListener, because that method works through
     * mVapView?.run and would do nothing on null.
     */
    private fun wrapper(
        lifecycleOwner: LifecycleOwner,
        vapView: AnimView,
        strategy: GiftStrategy
    ) {
        mVapView = vapView
        mLifecycleOwner = lifecycleOwner
        mStrategy = strategy
        clear()
        initPlayListener()
    }

    fun addGiftTask(moMessage: MOMessage) {
        val content = moMessage.content
        val gson = Gson()
        // Empty content or malformed JSON leaves parsed null, so the next line returns with
        // nothing queued.
        val parsed: BeanVoiceGift? = if (!TextUtils.isEmpty(content)) {
            try {
                gson.fromJson<BeanVoiceGift>(content, object : TypeToken<BeanVoiceGift>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        val fromBean = parsed ?: return
        val giftNum = fromBean.num
        val danmuGift = fromBean.gift
        val from = moMessage.from
        // Types 5 and 1 queue one task per mic user with the gift's num; types 4 and 2 queue one
        // task per lucky entry with that entry's count; any other type queues nothing. Example:
        // type 1, num 3, two mic users gives two tasks, each with count 3.
        when (fromBean.gift?.type) {
            5, 1 -> {
                fromBean.micUsers.forEach { micUser ->
                    val giftId = danmuGift?.id ?: 0L
                    push(
                        VapGiftTask(
                            senderId = from,
                            receiver = micUser.userId,
                            giftId = giftId,
                            count = giftNum,
                            time = moMessage.timestamp
                        )
                    )
                }
            }
            4 -> {
                fromBean.micUsers.forEach { micUser ->
                    val luck = micUser.lucky
                    luck?.forEach { lucky ->
                        if (danmuGift != null && danmuGift.format != GiftFormat.gf_mp4.value) {
                            val giftId = danmuGift.id
                            push(
                                VapGiftTask(
                                    senderId = from,
                                    receiver = micUser.userId,
                                    giftId = giftId,
                                    count = lucky.count,
                                    time = moMessage.timestamp
                                )
                            )
                        }
                    }
                }
            }
            2 -> {
                fromBean.micUsers.forEach { micUser ->
                    val luck = micUser.lucky
                    luck?.forEach { lucky ->
                        if (lucky.realGiftInfo != null) {
                            //幸运礼物是Mp4才播放
                            if (lucky.realGiftInfo?.format == GiftFormat.gf_mp4.value) {
                                // Type 2 plays the lucky entry's own giftId, not the outer gift's
                                // id.
                                push(
                                    VapGiftTask(
                                        senderId = from,
                                        receiver = micUser.userId,
                                        giftId = lucky.giftId,
                                        count = lucky.count,
                                        time = moMessage.timestamp
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 所有任务入口，对入队任务进行权限过滤和策略分发(队列应用策略后一系列操作)
     */
    fun push(newVap: VapPlayTask) {
        readWriteLock.write {
            //先用策略对礼物过滤，再把过滤后的放入策略
            if (newVap.type > VapPlayType.GIFT || mStrategy.isAvailableGift((newVap as VapGiftTask).giftId)) {
                mStrategy.useRules(waitPlayGiftList, newVap)
                //触发一次
                renderNext()
            }
        }
    }

    private fun clear() {
        readWriteLock.write {
            waitPlayGiftList.clear()
        }
    }

    private suspend fun launchApplyMicLock(block: suspend () -> Unit) {
        giftMutex.lock()
        // Unlock sits in finally, so an early return or an exception inside block still releases
        // the mutex.
        try {
            block()
        } finally {
            giftMutex.unlock()
        }
    }


    /**
     * 入队或出队成功的情况下递归调用播放
     */
    private fun renderNext() {
        mLaunch(mMain) {
            launchApplyMicLock {
                // The list is rechecked under the read lock on each pass. Unplayable tasks are
                // dropped with continue, and break ends the loop once one effect starts.
                while (readWriteLock.read { waitPlayGiftList.isNotEmpty() }) {
                    if (!isResume) return@launchApplyMicLock
                    if (mVapView?.isRunning() == true) return@launchApplyMicLock

                    //1.等待队列出队，出一个，
                    mVapView?.setMute(true)
                    // Null here means the list emptied between the check and the poll.
                    val first = readWriteLock.write { waitPlayGiftList.pollFirst() } ?: return@launchApplyMicLock
                    //礼物
                    if (first is VapGiftTask) {
                        val extraBean = AroHelper.Mine.giftProvider.gifts[(first).giftId]
                        if (extraBean == null) {
                            Mloger.e("要播放礼物Id:${(first).giftId}，但是本地未匹配到对应的礼物")
                            continue
                        }
                        val videoUrl = extraBean.dynamicSrc
                        if (videoUrl == null) {
                            Mloger.e("要播放礼物Id:${(first).giftId}，dynamicSrc视频链接为空")
                            continue
                        }
                        // The file is expected at the download dir plus the MD5 hex of the URL
                        // plus ".mp4". It is checked only after this blocking download returns.
                        withContext(mIO) {
                            AroHelper.Mine.giftProvider.downVapVideo(extraBean)
                        }
                        val path = AppDirsManager.downloadVapVideoPath
                        val fileName = EncryptUtils.encryptMD5ToString(videoUrl) + ".mp4"
                        val fileDir = path + "/" + fileName
                        val file = File(fileDir)
                        if (!FileUtils.isFileExists(file)) {
                            Mloger.e("要播放礼物${extraBean.getDisplayName()}，但是未成功下载,尝试重新下载")
                            // A retry download starts without waiting, and the task is not
                            // requeued, so that gift is skipped.
                            mLaunch {
                                AroHelper.Mine.giftProvider.downVapVideo(extraBean)
                            }
                            continue
                        }
                        //播放失败或播放结束后触发延迟递归播放，需要判断其中播放条件。
                        //且本地一定存在相应文件。
                        mVapView?.setMute(if (extraBean.soundEffect && !isMute) false else true)
                        mVapView?.startPlay(file)
                        break
                    } else if (first is VehicleTask) {
                        //坐骑
                        val fileDir = withContext(mIO) {
                            AniPlayerUtils.getLocalAniFilePathAndDown(first.vehicle.id.toLong())
                        }
                        val file = File(fileDir)
                        if (fileDir.isNotEmpty() && FileUtils.isFileExists(file)) {
                            mVapView?.setMute(isMute)
                            mVapView?.startPlay(file)
                            break
                        } else {
                            AniPlayerUtils.downAniFile(first.vehicle.id.toLong(), {}, {})
                            Mloger.e("要播放坐骑动效，但是本地没有该文件")
                            continue
                        }
                    }
                }
            }
        }
    }


    private fun initPlayListener() {
        mVapView?.run {
            enableVersion1(true)
            setScaleType(ScaleType.CENTER_CROP)
            setAnimListener(object : IAnimListener {
                override fun onFailed(errorType: Int, errorMsg: String?) {
                    Mloger.e("播放失败，尝试播放下一个:code:${errorType} msg:${errorMsg}")
                    // After a 100 ms delay the view's click handler is cleared and the next task
                    // is drained.
                    this@run.postDelayed({
                        this@run.setOnClickListener(null)
                        this@run.isClickable = false
                        renderNext()
                    }, 100L)
                }

                override fun onVideoComplete() {
                    Mloger.i("播放结束，尝试播放下一个")
                    this@run.postDelayed({
                        this@run.setOnClickListener(null)
                        this@run.isClickable = false
                        renderNext()
                    }, 100L)
                }

                // These callbacks exist only to meet the IAnimListener interface.
                override fun onVideoDestroy() {
                }

                override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
                }

                override fun onVideoStart() {
                }

            })
        }
    }


    /**
     * Resumes draining whatever is still pending, which is nothing if onPause cleared the list.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isResume = true
        renderNext()
    }


    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // When the top activity is the H5 game page, pause is ignored, so the list is kept and
        // isResume stays true.
        if (ActivityUtils.getTopActivity() !is GcSaveStatusH5GameWebViewActivity) {
            isResume = false
            mVapView?.stopPlay()
            clear()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // After mVapView is nulled, a pending delayed renderNext finds no view; its safe calls
        // then do nothing and it returns early.
        this@GiftPlayQueue.clear()
        mVapView = null
        mLifecycleOwner?.lifecycle?.removeObserver(this@GiftPlayQueue)
        mLifecycleOwner = null
    }
}
