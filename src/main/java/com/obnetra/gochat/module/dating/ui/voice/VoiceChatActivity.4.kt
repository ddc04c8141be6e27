package com.obnetra.gochat.module.dating.ui.voice

import android.text.TextUtils
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.IVoiceRoomAct
import com.obnetra.gochat.lib.api.arouter.IVoiceRoomAudioPermission
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2ExtParams
import com.obnetra.gochat.lib.api.arouter.bean.BeanTVScreen
import com.obnetra.gochat.lib.api.arouter.bean.RoomMulPk2Start
import com.obnetra.gochat.lib.api.arouter.bean.RoomMulPk2ValueUpdate
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.webview.GcSaveStatusH5GameWebViewActivity
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ActivitiyVoiceChatBinding
import com.obnetra.gochat.module.dating.ui.voice.room.BaseVoiceRoomFragment
import com.obnetra.gochat.module.dating.ui.voice.room.VoiceRoomNormalFragment
import com.obnetra.gochat.module.dating.utils.screen.view.RoomLuckGiftView
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.viewmodels.BannerState
import com.obnetra.gochat.module.message.widgets.voicechat.VoiceChatView
import com.tencent.mars.xlog.Mloger

class VoiceChatActivity : BaseActivity<ActivitiyVoiceChatBinding>(), VoiceChatView, IVoiceRoomAct, IVoiceRoomAudioPermission {
    private var baseVoiceRoomFragment: BaseVoiceRoomFragment<*>? = null

    private var isEnterDealMulPk2 = false
    private var isEntryDealPk2GoingDialog = false

    val voiceChatHelper: VoiceChatHelper = VoiceChatHelper.getInstance()

    private fun initObserverBannerAndGame() {
        viewModels.bannerState.observe(this) {
            when (it) {
                is BannerState.GetBusinessError -> {
                    binding.rlBusiness.gone()
                    it.msg.toastShort()
                }

                is BannerState.GetBusinessSuccess -> {
                    if (it.bannerList.banners == null ||
                        it.bannerList.banners.isNullOrEmpty()
                    ) {
                        binding.rlBusiness.gone()
                    } else {
                        binding.rlBusiness.visible()
                        binding.businessBanner.setDatas(it.bannerList.banners)
                        businessAdapter.notifyDataSetChanged()
                        // A single banner needs no indicator. With more than one, the indicator
                        // restarts at position 0.
                        if (it.bannerList.banners.size <= 1) {
                            binding.flIndicator.gone()
                        } else {
                            binding.flIndicator.visible()
                            adjustBannerIndicator(0)
                        }
                    }
                }

                is BannerState.GetGameSuccess -> {
                    Mloger.d("获取游戏数据 GetGameSuccess {${it.gameList.games.size}」")
                    binding.ltBottom.ivGameMore.visible()
                    // Invisible rather than gone, so the game area keeps its space while empty.
                    if (it.gameList.games.isNullOrEmpty()) {
                        binding.rvGame.invisible()
                    } else {
                        binding.rvGame.visible()
                        gameAdapter.setList(it.gameList.games)
                        adjustGameArea()
                    }
                }
                is BannerState.GetGameSuccess2 -> {
                    Mloger.d("获取游戏数据 GetGameSuccess2 {${it.gameList.size}」")
                    binding.ltBottom.ivGameMore.visible()
                    if (it.gameList.isNullOrEmpty()) {
                        binding.rvGame.invisible()
                    } else {
                        binding.rvGame.visible()
                        adjustGameArea()
                    }

                }

                is BannerState.GetGameError -> {
                    it.msg.toastShort()
                }

                is BannerState.CheckGameStatusError -> {
                    it.msg.toastShort()
                }

                is BannerState.CheckGameStatusSuccess -> {
                    // Players go straight in if they own the game (unless its status is -1), if
                    // the game is open (status 0) and their balance is enough, or if they are
                    // already in the room. Otherwise the first matching reason below is shown, in
                    // this order.
                    if ((it.game.owner == UserInfoUtils.getInstance().userId && it.reply.status != -1)
                        || (it.reply.status == 0 && it.reply.balanceEnough)
                        || it.reply.inRoom
                    ) {
                        goGameUrl(it.reply.url, it.game.gameId)
                    } else if (it.reply.status == -1) {
                        toast(R.string.dating_game_invidate)
                    } else if (it.reply.status == 1) {
                        toast(R.string.dating_game_has_begin_can_no_join)
                    } else if (it.reply.full) {
                        toast(R.string.dating_game_is_full)
                    } else if (it.reply.balanceEnough.not()) {
                        toast(R.string.dating_balance_no_enough)
                        AroHelper.Mine.walletProvider.showRechargeDialog(
                            this,
                            RechargeDialogSource.rds_voice_game_coin,
                            1
                        )
                    } else {
                        goGameUrl(it.reply.url, it.game.gameId)
                    }
                }

                is BannerState.BoxRender -> {
                    EventHelper.boxFirstLoad().value = it.data
                }

                else -> {}
            }
        }
    }

    private val viewList =
        java.util.concurrent.LinkedBlockingQueue<RoomLuckGiftView>()

    private fun showScreenBall(data: BeanTVScreen) {
        // Returns unless this activity is in front or the H5 game page is on top. The app itself
        // must also be in the foreground.
        if (!isFonts && ActivityUtils.getTopActivity() !is GcSaveStatusH5GameWebViewActivity)
            return
        if (!AppUtils.isAppForeground())
            return
        // Reuses a finished view from the pool. A new one is built only when the pool is empty.
        val view = viewList.poll()
            ?: RoomLuckGiftView(data)


        val view1 = view.getView()
        view.updateData(data)
        view.initUI()
        // A view goes back to the pool only if it was still attached when its animation ended.
        view.doOnEnd {
            val parent = view1.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(view1)
                viewList.offer(view)
            }
        }
        binding.viewScreenBall.addView(view1)

    }

    private var isFonts = false
    private fun resetPkData(pkId: String) {//更新房间游戏的投票

        // Runs only when the box queue exists and is empty. A null queue skips the update.
        if (voiceChatHelper.getBoxOpenQueue()?.isEmpty() == true) {
            val data = VoiceChatHelper.getInstance().totalGameList
            val findItem = data?.games
                ?.find { g -> (g.gt == 2 && g.url == "vote") }
            findItem?.let {
                val gson = Gson()
                // The vote game's ext must parse as a Long. Empty or unparsable ext leaves the
                // list untouched.
                val value: Long? = if (!TextUtils.isEmpty(it.ext)) {
                    try {
                        gson.fromJson<Long?>(it.ext, object : TypeToken<Long?>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else null
                if (value != null) {
                    findItem.ext = pkId
                    viewModels.handleGameList(VoiceChatHelper.getInstance().totalGameList)

                }
            }
        }
    }


    private fun adjustGameArea() {
        // Skips PK and dialog work once the activity is closing.
        if (isFinishing) {
            return
        }
        val data = VoiceChatHelper.getInstance().totalGameList
        // Only the first game with url "pk" is used. Its ext holds BeanPk2ExtParams JSON, and
        // empty or bad JSON means no PK handling.
        val findItem = data?.games?.find { g -> g.url == "pk" }
        findItem?.let {
            val gson = Gson()
            val value: BeanPk2ExtParams? = if (!TextUtils.isEmpty(it.ext)) {
                try {
                    gson.fromJson<BeanPk2ExtParams?>(it.ext, object : TypeToken<BeanPk2ExtParams?>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else null
            if (value != null) {//显示 pk进度
                // Set before the rejoin check, so on a rejoined room the progress dialog is
                // skipped and never shown later in this activity either.
                if (isEntryDealPk2GoingDialog.not()) {
                    isEntryDealPk2GoingDialog = true
                    val parkList = value.pkList
                    if (parkList?.isNotEmpty() == true) {
                        if (!voiceChatHelper.isReJoinRoom) {
                            showPk2ProgressDialog(value.pkList!!.first().id)
                        }
                    }
                }


                // One-shot per activity: the multi-player PK state is applied only on the first
                // call that finds parsable pk ext. Later game-list updates never start or reset it
                // again.
                if (isEnterDealMulPk2.not()) {
                    isEnterDealMulPk2 = true
                    if (value.multiplayerPk != null) {
                        value.multiplayerPk?.let { mulpk2 ->
                            RoomMulPk2Start(
                                mulpk2.pkId,
                                mulpk2.creator,
                                mulpk2.startTime,
                                mulpk2.endTime,
                                mulpk2.leftScore / 100,
                                mulpk2.rightScore / 100,
                                mulpk2.leftTop,
                                mulpk2.rightTop
                            )
                        }?.let {
                            binding.ivPk2TopBg.visible()
                            (baseVoiceRoomFragment as? VoiceRoomNormalFragment)?.roomMulPk2Start(it,VoiceChatHelper.getInstance().voiceChatId){
                                binding.ivPk2TopBg.gone()
                            }
                            voiceChatHelper.roomPK2Playing=true
                            // The value update is sent only if at least one side has a non-empty
                            // top list. With both empty, only the start state is applied.
                            if (!(it.leftTop?.top.isNullOrEmpty() && it.rightTop?.top.isNullOrEmpty())) {
                                // the start scores are already divided by 100
                                (baseVoiceRoomFragment as? VoiceRoomNormalFragment)?.roomMulPk2ValueUpdate(
                                    RoomMulPk2ValueUpdate(
                                        it.pkId,
                                        it.leftScore,
                                        it.rightScore,
                                        it.leftTop,
                                        it.rightTop
                                    )
                                )
                            }


                        }
                    }
                    // Runs only on that first pass. It hides the PK background, resets the
                    // fragment and clears roomPK2Playing when no multi-player PK is in progress.
                    if (value.multiplayerPk == null) {
                        binding.ivPk2TopBg.gone()
                        (baseVoiceRoomFragment as? VoiceRoomNormalFragment)?.reset()
                        voiceChatHelper.roomPK2Playing=false
                    }
                }


            }
        }


    }


}
