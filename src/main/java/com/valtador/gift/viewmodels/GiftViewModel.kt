/*
 * Drives the gift panel: it loads the bag gift tabs, checks a lucky-gift pool, sends gifts and
 * ends combos, and publishes results through LiveData fields and one StateFlow that the UI
 * observes. getBagGiftList merges the server's bag entries with the cached GiftManager.giftsMap,
 * filters and sorts them, then posts the tabs to bagTabLiveData on the main dispatcher. sendGift
 * raises progressDialogState, picks a ProHelper.message call by giftType, maps the result code
 * onto sendGiftState or a toast, and then lowers the dialog. checkLuckGiftPool fills
 * luckGiftPoolFlow, and clearLuckGiftPool resets it to null.
 */
package com.valtador.gift.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanSendGiftParam
import com.obnetra.gochat.lib.api.arouter.bean.GiftBagGift
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.api.arouter.bean.LuckGiftPoolReply
import com.obnetra.gochat.lib.api.arouter.gcenum.GiftStatus
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.im.sdk.model.MOConversationType
import com.tencent.mars.xlog.Mloger
import com.valtador.gift.GiftManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class GiftViewModel : BaseViewModel() {

    /**
     * 礼物tab 底部显示数据源
     */
    val bagTabLiveData = MutableLiveData<List<GiftBagGift>>()

    /**
     * 进程菊花dialog
     */
    val progressDialogState = MutableLiveData<Boolean>()

    /**
     * 送礼物个数
     */
    val selectCountLiveData = MutableLiveData(1)

    /**
     * 送礼响应
     */
    val sendGiftState = MutableLiveData<Int>()

    /**
     * 选中礼物
     */
    val selectGiftState = MutableLiveData<GiftInfo>()

    /**
     * 刷新连击
     */
    val refreshCombSate = MutableLiveData<Any>()

    /**
     * 送礼成功的参数
     */
    val sendGiftSuccessParam = MutableLiveData<BeanSendGiftParam?>(null)

    /**
     * 好运礼物的信息
     */
    private val _luckGiftPoolFlow = MutableStateFlow<Pair<LuckGiftPoolReply?, GiftInfo>?>(null)
    /**
     * Read-only view for observers; it holds the pool reply paired with the gift it was requested
     * for, or null after clearLuckGiftPool.
     */
    val luckGiftPoolFlow = _luckGiftPoolFlow.asStateFlow()

    /**
     * 当前选中的tab
     */
    val nowSelectTagState = MutableLiveData<Int>()

    fun getBagGiftList(
        conversationType: MOConversationType,
    ) {
        // Maps the conversation to the server's list type: SingleChat gives 1, GameRoom gives 3,
        // and every other type, VoiceRoom included, gives 2.
        val type = when (conversationType) {
            MOConversationType.SingleChat -> 1
            MOConversationType.GameRoom -> 3
            else -> 2
        }
        mLaunch {
            httpFlow {
                GiftManager.getBagGiftList(type)
            }.next {
                val list =
                    it.data?.bagGift?.apply {
                        // Used for its side effect: each tab's gifts field is reassigned in place,
                        // and apply hands back the same bagGift list for the tab sort below.
                        map { giftType ->
                            giftType.gifts = giftType.gifts?.map { bagGift ->
                                val gift = GiftManager.giftsMap[bagGift?.id]?.copy(
                                    rank = bagGift?.rank ?: 0,
                                    giveNum = bagGift?.giveNum ?: 0
                                )?.apply {
                                    bagNum = bagGift?.bagNum
                                    bagId = giftType.bagType.id
                                    giftWeekStarInfo = bagGift?.giftWeekStarInfo
                                }
                                gift
                            }?.filter {
                                // Drops ids missing from the cache and any gift whose status is
                                // not gs_normal; a tab whose gifts list is null ends up with an
                                // empty list.
                                it != null && it.status == GiftStatus.gs_normal.status
                            }?.filterNotNull()?.sortedWith(
                                compareBy<GiftInfo> { gift ->
                                    gift?.rank //分类之间的排序 rank  升序
                                }.thenByDescending {
                                    // Within a tab, lower rank comes first, and ties put the most
                                    // recently updated gift first.
                                    it?.updateTime //更新时间
                                }
                            ) ?: arrayListOf()
                        }
                    }?.sortedWith(
                        compareBy<GiftBagGift> { gift ->
                            gift.bagType.rank //分类之间的排序 rank  升序
                        }.thenBy {
                            // Tabs are ordered by bagType.rank, with ties broken by the smaller
                            // bagType id.
                            it.bagType.id //分类之间的排序 ID 升序
                        }
                    )
                //id 为 4 的是周星
                list?.firstOrNull {
                    // Only the week-star tab gets the extra isWeek marking and the re-sort below.
                    it.bagType.id == 4L
                }?.apply {
                    // weekTime is the start of the current week from server time; a gift with
                    // createAt at or after it gets isWeek 1, and a missing createAt counts as 0
                    // and gets 0.
                    val weekTime = MTimeUtils.getArWeekFirst(MTimeUtils.getServerMillis())
                    gifts?.forEach { bagGift->
                        bagGift?.isWeek = if ((bagGift?.createAt ?: 0L) >= weekTime) 1 else 0
                    }
                    // Re-sorts this tab by rank ascending, then this week's gifts first, then
                    // higher giveNum, then newer updateTime.
                    gifts = gifts?.sortedWith(
                        compareBy<GiftInfo?> { gift ->
                            gift?.rank //分类之间的排序 rank  升序
                        }.thenByDescending {
                            it?.isWeek //本期周星降序
                        }.thenByDescending {
                            it?.giveNum //计数降序
                        }.thenByDescending {
                            it?.updateTime //更新时间降序
                        }
                    )
                }
                // The LiveData value is set on the main dispatcher; a null bag list posts an empty
                // list.
                withContext(mMain) {
                    bagTabLiveData.value = list ?: arrayListOf()
                }
            }
        }
    }

    //检查幸运礼物奖池
    fun checkLuckGiftPool(
        conversationType: MOConversationType, it: GiftInfo?
    ) {
        // Only voice rooms check a pool, and only for gifts of type 4; anything else leaves the
        // flow unchanged.
        if (conversationType != MOConversationType.VoiceRoom) return
        if (it != null && it.type == 4) {
            launch {
                httpFlow {
                    GiftManager.checkLuckGiftPool(it.id)
                }.next { result ->
                    if (result.code == 200) {
                        // A StateFlow does not emit again when the new pair equals the current
                        // value.
                        _luckGiftPoolFlow.value = Pair(result.data, it)
                    } else {
                        Mloger.e("checkLuckGiftPool fail :" + result.msg)
                    }
                }
            }
        }
    }

    fun clearLuckGiftPool() {
        _luckGiftPoolFlow.value = null
    }

    ///发送礼物
    fun sendGift(
        param: BeanSendGiftParam
    ) {
        // Set on the caller's thread before the request starts; it is lowered again after the
        // result is handled.
        progressDialogState.value = true
        launch {
            // giftType 1 sends to a user; type 2 uses the family call when roomType is 0 and the
            // voice call otherwise; every other type uses the voice call.
            val result = when (param.giftType) {
                1 -> {
                    ProHelper.message.sendGiftToUser(param)
                }

                2 -> {
                    if (param.roomType == 0) {
                        ProHelper.message.sendGiftInFamily(param)
                    } else {
                        ProHelper.message.sendGiftInVoice(param)
                    }
                }

                else -> {//房间送礼物
                    ProHelper.message.sendGiftInVoice(param)
                }
            }
            if (result.ok) {
                // 200 signals success to observers of sendGiftState.
                sendGiftState.value = 200
                // Gift type 6 sends a couple invite to the uids that received the gift, or to an
                // empty list when none are returned.
                val isCpInViteGift = param.gift.type == 6
                val sucUids = result.data?.sucUids ?: emptyList()
                Mloger.d(
                    "[giftType]${param.gift.type} [isCpInViteGift]$isCpInViteGift [sucUids]$sucUids"
                )
                //判断是否情侣邀请礼包礼物
                if (isCpInViteGift) {
                    //执行邀请
                    ProHelper.message.sendCoupleInviteFromGift(sucUids)
                }
            } else {
                // 800 and 801 show the message and resync gifts; 807 and 803 go to sendGiftState
                // for the UI; 908 and 804 stay silent; any other code shows the message.
                if (result.code == 800) {
                    result.msg.toast()
                    AroHelper.Mine.giftProvider.syncGift()
                } else if (result.code == 801) {
                    result.msg.toast()
                    AroHelper.Mine.giftProvider.syncGift()
                } else if (result.code == 807 || result.code == 803) {
                    sendGiftState.value = result.code
                } else if (result.code == 908 || result.code == 804) {
                    //不弹吐司
                } else {
                    result.msg.toast()
                }
            }
            progressDialogState.value = false
        }

    }

    /**
     * Ends a combo by its orderNo; the result is only logged and nothing is published to the UI.
     */
    fun endCombo(param: BeanSendGiftParam) {
        launch {
            httpFlow {
                GiftManager.endCombo(param.orderNo)
            }.next {
                if (it.code == 200) {
                    Mloger.i(
                        "endCombo success"
                    )
                } else {
                    Mloger.e(
                        "endCombo fail :" + it.msg
                    )
                }
            }
        }
    }
}
