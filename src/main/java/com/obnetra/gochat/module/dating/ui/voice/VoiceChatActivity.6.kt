package com.obnetra.gochat.module.dating.ui.voice

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.IVoiceRoomAct
import com.obnetra.gochat.lib.api.arouter.IVoiceRoomAudioPermission
import com.obnetra.gochat.lib.api.arouter.bean.BeanGcTransparentWbParam
import com.obnetra.gochat.lib.api.arouter.bean.GameWheelProgressData
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.message.bean.VoiceRoomTopRightReply
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ActivitiyVoiceChatBinding
import com.obnetra.gochat.module.dating.ui.voice.room.BaseVoiceRoomFragment
import com.obnetra.gochat.module.dating.utils.EntryPlayQueue
import com.obnetra.gochat.module.dating.utils.NormalGiftPlayQueue
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.message.giftqueue.GiftPlayQueue2
import com.obnetra.gochat.module.message.giftqueue.MultiStrategy
import com.obnetra.gochat.module.message.widgets.voicechat.VoiceChatView
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.launch

class VoiceChatActivity : BaseActivity<ActivitiyVoiceChatBinding>(), VoiceChatView, IVoiceRoomAct,
    IVoiceRoomAudioPermission {

    private var baseVoiceRoomFragment: BaseVoiceRoomFragment<*>? = null

    private var entryPlayQueue: EntryPlayQueue? = null
    private var giftPlayQueue: GiftPlayQueue2? = null
    private var normalGiftPlayQueue: NormalGiftPlayQueue? = null

    private val voiceChatHelper = VoiceChatHelper.instance

    private fun dealGameJump(item: VoiceGame) {
        // Checked before launching so no access request is made while offline.
        if (!NetworkUtils.isConnected()) {
            CommonR.string.network_error.string().toastShort()
            return
        }
        lifecycleScope.launch {
            // Proceeds only when access is granted; the callback reloads the room's game list.
            if (viewModels.checkGameAccess(item.id, item.gt, {
                    viewModels.getGame(
                        VoiceChatHelper.instance.voiceChatId
                    )
                })) {
                // Clicks on game 6 are only reported for the owner or a manager.
                if (item.id != 6) {
                    viewModels.reportRoomGameClick(item.id)
                } else {
                    if (VoiceChatHelper.instance.isOwner() || VoiceChatHelper.instance.isManager()) {
                        viewModels.reportRoomGameClick(item.id)
                    }

                }

                if (item.gt == 1) {
                    if (item.id == 6) {
                        //H5轮盘
                        val list = VoiceChatHelper.instance.totalGameList?.games
                            ?.find { it.id == 6 }
                        list?.let {
                            val wheelDart: GameWheelProgressData?
                            it.ext.let { str ->
                                val gson = Gson()
                                wheelDart = if (!TextUtils.isEmpty(str)) {
                                    try {
                                        gson.fromJson(
                                            str,
                                            object : TypeToken<GameWheelProgressData>() {}.type
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                } else {
                                    null
                                }

                            }
                            // A null result, from an empty or unparsable ext, makes the tap do
                            // nothing.
                            if (wheelDart != null) {
                                // Status -1 lets only the owner or a manager open the wheel; any
                                // other status opens it for everyone.
                                if (wheelDart.status == -1) {
                                    if (VoiceChatHelper.instance.isOwner() || VoiceChatHelper.instance.isManager()) {
                                        goGameUrl(it.url, it.id)
                                    } else {
                                        R.string.dating_wheel_no_permission_to_start.string()
                                            .toastShort()
                                    }
                                } else {
                                    goGameUrl(it.url, it.id)
                                }

                            }

                        }
                    } else {
                        //h5游戏
                        goGameUrl(item.url, item.id)
                    }
                } else if (item.gt == 3) {
                    AroHelper.GameMain.goGameBSActivity(voiceChatHelper.voiceChatId, item.url)
                } else if (item.gt == 2) {
                    //老虎机
                    if (item.id == 4) {
                        AroHelper.Games.getGamesService().showFruitGame(
                            this@VoiceChatActivity,
                            item.rule, VoiceChatHelper.instance.voiceChatId
                        )
                    } else if (item.id == 19) {
                        AroHelper.GameMain.goGameRouletteActivity(voiceChatHelper.voiceChatId)
                    } else {
                        showNativeGames(item.url, item.rule, ext = item.ext)
                    }
                }
            }
        }

    }

    private fun goGameUrl(url: String?, gameId: Int) {
        // Checked again because the connection may have dropped during the access check.
        if (!NetworkUtils.isConnected()) {
            CommonR.string.network_error.string().toastShort()
            return
        }
        // Without a logged-in user nothing is opened.
        val beanGameParam = BeanGcTransparentWbParam(
            url,
            voiceId = voiceChatHelper.voiceChatId,
            userInfo = UserInfoUtils.instance.userInfo ?: return,
            gameId = gameId
        )
        AroHelper.Common.goGcSaveStatusH5GameWebView(
            this, beanGameParam,
            CommonR.anim.enter_anim
        )
        // The same parameters are also posted as an event, delivered later on the main thread.
        EventHelper.setH5GameParams().postValue(beanGameParam)
    }

    private fun checkBoxGet() {
        // The reward is cleared after showing so it appears only once.
        if (VoiceChatHelper.instance.boxGet != null) {
            AroHelper.Games.getGamesService()
                .showBoxGameReward(this, VoiceChatHelper.instance.boxGet!!)
            VoiceChatHelper.instance.boxGet = null
        }

    }


    private fun getBanner() {
        viewModels.syncTotalGame()
        viewModels.getGame(VoiceChatHelper.instance.voiceChatId, true)
        viewModels.getBanner()
    }

    private fun getTopRight() {
        val topRightThree = voiceChatHelper.topRightThree
        // Cached ranking and count are shown at once, then refreshed from the server.
        if (!topRightThree.isNullOrEmpty()) {
            updateTopRightThree(topRightThree)
            binding.tvNumber.text = voiceChatHelper.curOnlineCount.toString()
        }
        viewModels.getTopRight(VoiceChatHelper.instance.voiceChatId)
    }

    private fun initGift() {
        val giftPlayQueue =
            GiftPlayQueue2(this, binding.avGift, MultiStrategy)
        // Registered so the queue follows this activity's lifecycle.
        lifecycle.addObserver(giftPlayQueue)
        this.giftPlayQueue = giftPlayQueue

        //adv
        entryPlayQueue = EntryPlayQueue(
            this,
            binding.cusAdmissionView
        )

        normalGiftPlayQueue = NormalGiftPlayQueue(
            binding.flVoiceNormalGift
        )
        lifecycle.addObserver(normalGiftPlayQueue!!)
        //设置控件的位置
        //普通礼物的动画
        normalGiftPlayQueue?.setGiftListener { normalId: Long ->
            Mloger.D("=================${rvViewLocation[1]}")
            //整个麦位的最底部的y坐标
            val bottomY =
                rvViewLocation[1] + (ScreenUtils.getAppScreenHeight() - rvViewLocation[1] - ppx(50) - ppx(37)) / 2
            //如果麦位没上满 空出来的麦位暂时用送礼的人的坐标
            val micLoc = baseVoiceRoomFragment
                ?.getMicItemLoc(normalId)
                ?: intArrayOf(
                    ppx(134).run {
                        // The fallback x is mirrored for right-to-left layouts, so with a 1080px
                        // width and ppx(134) = 134 it becomes 946 before ppx(37) is subtracted.
                        if (LanguageHelper.isRtl()) {
                            ScreenUtils.getAppScreenWidth() - this
                        } else {
                            this
                        }
                    } - ppx(37),
                    bottomY,
                    -1
                )
            // Animation starts just above the message list; when no mic slot matches, endP is -1
            // and the target is the fallback point, whose y is midway between the list top and the
            // screen bottom less the two offsets, e.g. 1200 + (2000 - 1200 - 100 - 74) / 2 = 1513.
            NormalGiftPlayQueue.BeanGiftAmin(
                id = normalId,
                startX = rvViewLocation[0],
                startY = rvViewLocation[1] - ppx(20),
                endX = micLoc[0],
                endY = micLoc[1],
                endP = micLoc[2]
            )
        }
    }

    private val rvViewLocation = IntArray(2)

    private fun getRecycleViewLocation() {
        // Posted so the location is read after the list is laid out; until this runs,
        // rvViewLocation holds zeros and gift animations start from the window's top-left corner.
        binding.rvMessage.post {
            binding.rvMessage.getLocationInWindow(rvViewLocation)
        }
    }

    private fun showTopRight(info: VoiceRoomTopRightReply) {
        binding.tvNumber.text = info.roomUserNum.toString()
        VoiceChatHelper.instance.initOnlineCount(info.roomUserNum)
        val rank = info.topThree
        // A null or empty ranking hides all three slots.
        if (rank == null || rank.isEmpty()) {
            binding.flFirst.gone()
            binding.flTwo.gone()
            binding.flThree.gone()
        } else {
            updateTopRightThree(rank)
        }
        // Cached in the helper so getTopRight can show it at once next time.
        VoiceChatHelper.instance.initTopRightThree(info)
    }

}
