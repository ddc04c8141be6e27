package com.obnetra.gochat.module.dating.ui.voice

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.IVoiceRoomAct
import com.obnetra.gochat.lib.api.arouter.IVoiceRoomAudioPermission
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxProgressData
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.toJson
import com.obnetra.gochat.module.dating.databinding.ActivitiyVoiceChatBinding
import com.obnetra.gochat.module.dating.databinding.ViewRoomRedListBinding
import com.obnetra.gochat.module.dating.ui.voice.room.BaseVoiceRoomFragment
import com.obnetra.gochat.module.dating.utils.EntryPlayQueue
import com.obnetra.gochat.module.dating.utils.screen.FloatingScreenManager
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.widget.msglist.LiveMessageRecyclerHelper
import com.obnetra.gochat.module.message.giftqueue.GiftPlayQueue2
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.widgets.voicechat.VoiceChatView
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.launch

class VoiceChatActivity : BaseActivity<ActivitiyVoiceChatBinding>(),
    VoiceChatView, IVoiceRoomAct, IVoiceRoomAudioPermission {

    private var baseVoiceRoomFragment: BaseVoiceRoomFragment<*>? = null
    internal var giftPlayQueue: GiftPlayQueue2? = null
    internal val voiceChatHelper = VoiceChatHelper.getInstance()
    private var entryPlayQueue: EntryPlayQueue? = null
    private var gamiListScroll = false
    private var liveMessageRecyclerHelper: LiveMessageRecyclerHelper<BaseMessageItem>? = null
    private var isEnterDealMulPk2 = false
    private var isEntryDealPk2GoingDialog = false

    override fun onDestroy() {
        releaseAct()
        // Tells the floating screen manager the room view is no longer shown before the activity
        // is torn down.
        FloatingScreenManager.getInstance().onInRoomViewChanged(false)
        super.onDestroy()
        this.closeKeepScreenOn()
    }

    /**
     * Drops references to queues, helpers and the fragment so nothing keeps this destroyed
     * activity reachable, and resets the PK flags.
     */
    private fun releaseAct() {
        liveMessageRecyclerHelper = null
        baseVoiceRoomFragment = null
        giftPlayQueue = null
        entryPlayQueue = null
        gamiListScroll = false
        isEnterDealMulPk2 = false
        isEntryDealPk2GoingDialog = false
    }

    //init RedList
    private fun initRed() {
        val realizer = ViewRoomRedListBinding.bind(binding.viewRoomRedList.root)
        lifecycle.addObserver(realizer.boxView)
        // All red entries stay hidden until their observers receive data.
        realizer.clWorldRed.gone()
        realizer.clNormalRed.gone()
        realizer.boxView.gone()
        VoiceChatEvent.luckyBagQueueNormalData().observe(this) {
            // A time of 0 means there is no pending normal bag, so the entry is hidden.
            if (it.time == 0L) {
                realizer.clNormalRed.gone()
            } else {
                realizer.clNormalRed.visible()
                realizer.tvRedNormalTime.text = MTimeUtils.timeParse(it.time)
                realizer.tvRedNormalCount.text = it.count.toString()
            }
        }
        VoiceChatEvent.luckyBagQueueWorldData().observe(this) {
            if (it.time == 0L) {
                realizer.clWorldRed.gone()
            } else {
                realizer.clWorldRed.visible()
                realizer.tvRedWorldTime.text = MTimeUtils.timeParse(it.time)
                realizer.tvRedWorldCount.text = it.count.toString()
            }
        }
        // The countdown queue follows this activity's lifecycle. It is skipped when the helper has
        // none.
        voiceChatHelper.getRedListCountDownQueue()?.let { lifecycle.addObserver(it) }
        realizer.clNormalRed.setOnDebouncedClickListener {
            voiceChatHelper.getRedListCountDownQueue()?.getNowNormalRed()?.let {
                viewModels.receiverLuckyBag(
                    getViewPosition(realizer.clNormalRed),
                    it.id
                )
            }
        }
        realizer.clWorldRed.setOnDebouncedClickListener {
            voiceChatHelper.getRedListCountDownQueue()?.getNowWorldRed()?.let {
                viewModels.receiverLuckyBag(
                    getViewPosition(realizer.clWorldRed),
                    it.id
                )
            }
        }
        realizer.boxView.setOnDebouncedClickListener {
            realizer.boxView.data?.run {
                lifecycleScope.launch {
                    // The claim path needs an open box, a red id, the box not yet grasped, and
                    // coins at or above the threshold. Otherwise the game view for the current
                    // type is shown.
                    if (isOpen() && coloringStatus.redInfoId != 0L && !isGrasped && curCoin >= coinThreshold) {
                        val nativeData =
                            BoxGameNativeGoData(
                                redId = coloringStatus.redInfoId,
                                coinThreshold = coinThreshold
                            ).toJson()
                        // The dialog event is posted only after the background resource has
                        // loaded.
                        loadSingleBg(coloringStatus.resource) {
                            VoiceChatEvent.showBoxGameDialog().post(nativeData)
                        }
                        if (coloringStatus.bolt > 0) {
                            viewModels.boxFrequency((realizer.boxView.data?.coloringStatus?.id)!!)
                        }
                    } else {
                        if (gt == BoxGameType.BOX) {
                            showNativeGames(url, rule, 0L, ext)
                        } else if (gt == BoxGameType.MEASURE_COLOR) {
                            showNativeGames(url, rule, 0L, ext)
                            // If ext cannot be parsed, scores is null rather than 0, so
                            // boxFrequency is not called.
                            if (JsonUtils.fromJson(
                                    ext,
                                    object : TypeToken<GameBoxProgressData>() {})?.scores == 0
                            ) {
                                viewModels.boxFrequency(id)
                            }
                        }
                    }
                }
            }
        }

        EventHelper.boxFirstLoad().observe(this) {
            realizer.boxView.data = it
        }

        EventHelper.showBoxDialog().observe(this) {
            realizer.boxView.data?.run {
                showNativeGames(url, rule, 0L, ext)
            }
        }

        EventHelper.gameBoxProgressNotify().observe(this) {
            realizer.boxView.data?.run {
                // Progress is applied only when a box-open queue exists and is empty; a null queue
                // skips the update.
                if (voiceChatHelper.getBoxOpenQueue()?.isEmpty() == true) {
                    if (gt == 2 && url == "box") {
                        val progress: GameBoxProgressData? = if (TextUtils.isEmpty(ext)) {
                            null
                        } else {
                            try {
                                Gson().fromJson<GameBoxProgressData>(
                                    ext,
                                    object : TypeToken<GameBoxProgressData>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                        // The event's counters are changed in place and then become the new ext,
                        // so the parsed data only supplies boxNum and openDuration.
                        progress?.let { data ->
                            if (it.curCoin >= it.coinThreshold) {
                                if (it.boxId != 0L && it.boxId < data.boxNum) {
                                    it.boxId += 1
                                    it.curCoin = 0
                                }
                            }

                            // On the last box only coins strictly above the threshold reset boxId
                            // to 0; exactly equal keeps the last box.
                            if (it.boxId == data.boxNum) {
                                if (it.curCoin > it.coinThreshold) {
                                    it.boxId = 0
                                }
                            }
                            it.boxNum = data.boxNum
                            it.openDuration = data.openDuration
                            ext = it.toJson()
                            realizer.boxView.data = this
                        }
                    }
                }
            }
        }

        VoiceChatEvent.showBoxGameDialog().observe(this) {
            mLaunch(mMain) {
                realizer.boxView.data?.run {
                    // The posted payload replaces ext for this dialog only; the stored box data is
                    // not changed.
                    showNativeGames(url, rule, 0L, it?.toString())
                }
            }
        }

        VoiceChatEvent.boxOpenPoll().observe(this) {
            realizer.boxView.data?.run {
                // An empty or unparseable ext leaves the box data unchanged.
                val progress: GameBoxProgressData? = if (TextUtils.isEmpty(ext)) {
                    null
                } else {
                    try {
                        Gson().fromJson<GameBoxProgressData>(
                            ext,
                            object : TypeToken<GameBoxProgressData>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                progress?.let { data ->
                    data.openBoxId = it.boxId
                    data.openTime = it.openTime
                    ext = data.toJson()
                    realizer.boxView.data = this
                }
            }
        }
    }

    private fun getLuckyBagReceiveDialogPosition(): IntArray {
        val location = IntArray(2)
        binding.vLuckyBagMeasure.getLocationOnScreen(location)
        return location
    }

    /**
     * Returns a popup anchor above the view, e.g. a view at (100, 800) with height 60 gives x =
     * 100 + ppx(40) and y = 800 - 60 - ppx(90). If the lookup throws, the error is logged and the
     * array may still hold zeros.
     */
    private fun getViewPosition(view: View): IntArray {
        val xy = IntArray(2)
        runCatching {
            view.getLocationOnScreen(xy)
            xy[0] += ppx(40)
            xy[1] = xy[1] - view.height - ppx(90)
        }.exceptionOrNull()?.let {
            Mloger.e("getViewPosition error ${it.message}")
        }
        return xy
    }

}
