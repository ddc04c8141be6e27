/*
 * Holds the state of a CP chat gift panel: the gift list, the selected gift, a progress flag and
 * the result of a send. initGiftList and getCpGift both replace the list and select its first
 * entry. sendGift shows the progress flag, calls the message service, turns the result code into
 * state updates, toasts or a list reload, then clears the flag.
 */
package com.valtador.gift.ui.cp

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanSendGiftParam
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.toast
import com.valtador.gift.GiftManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class ChatCpGiftViewModel : BaseViewModel() {

    //礼物列表
    val mGiftList = MutableStateFlow<List<GiftInfo>>(emptyList())

    val progressDialogState = MutableLiveData<Boolean>()

    //赠送礼物结果，200成功
    val sendGiftState = MutableLiveData<Int>()

    val selectGiftState = MutableLiveData<GiftInfo>()

    val refreshCombSate = MutableLiveData<Any>()

    val sendGiftSuccessParam = MutableLiveData<BeanSendGiftParam>(null)

    //当前选中的礼物类别
    val nowSelectTagState = MutableLiveData<Int>()

    fun initGiftList(giftList: List<GiftInfo>) {
        mGiftList.value = giftList
        // An empty list sets the selection to null.
        selectGiftState.value = giftList.firstOrNull()
    }

    fun getCpGift() {
        mLaunch {
            httpFlow { GiftManager.getCpChatGiftList() }.next {
                // Missing data or bagGift becomes an empty list, which clears the selection.
                var newGiftList: List<GiftInfo> = it.data?.bagGift ?: arrayListOf()

                // MutableLiveData.value must be set on the main thread, so both assignments switch
                // to mMain.
                withContext(mMain) {
                    mGiftList.value = newGiftList
                    selectGiftState.value = newGiftList.firstOrNull()
                }
            }
        }
    }

    //赠送礼物
    fun sendGift(param: BeanSendGiftParam) {

        // Set before launching so the dialog shows at once; it is reset at the end for every
        // result code.
        progressDialogState.value = true

        launch {
            val result = ProHelper.getMessage().sendGiftToUser(param)
            if (result.ok) {
                sendGiftState.value = 200
                // Only after a successful send is a couple invite sent for param.ids.
                ProHelper.getMessage().sendCoupleInviteFromGift(param.ids)
            } else if (result.code == 800) {
                toast(result.msg)
                getCpGift()
            } else if (result.code == 801) {
                toast(result.msg)
                getCpGift()
            } else if (result.code == 807 || result.code == 803) {
                // Codes 807 and 803 reach observers only through sendGiftState, with no toast.
                sendGiftState.value = result.code
            } else if (result.code == 601) {
                sendGiftState.value = result.code
                toast(result.msg)
            } else if (result.code == 908 || result.code == 804) {
                // 这两个错误码不提示
            } else {
                toast(result.msg)
            }

            progressDialogState.value = false
        }
    }
}
