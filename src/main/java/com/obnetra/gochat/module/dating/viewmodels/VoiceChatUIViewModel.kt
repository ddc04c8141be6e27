/*
 * Each method wraps its arguments in the matching VoiceChatUIState and assigns it to viewState,
 * where an observer opens the dialog.
 */
package com.obnetra.gochat.module.dating.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.ReceiveLuckyBagReply
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel

class VoiceChatUIViewModel : BaseViewModel() {

    /**
     * LiveData keeps only the latest value, so an inactive observer sees just the last of several
     * requests; value must be assigned on the main thread.
     */
    val viewState: MutableLiveData<VoiceChatUIState> = MutableLiveData()


    fun showPersonalProfileDialog(userId: Long, userInfo: BeanUserInfo? = null) {
        viewState.value = VoiceChatUIState.ShowPersonalProfileDialog(userId, userInfo)
    }

    fun showGiftDialog(userInfo: BeanUserInfo) {
        viewState.value = VoiceChatUIState.ShowGiftDialog(userInfo)
    }

    fun showLuckyBagDialog(viewPosition: IntArray,bagId:Long, luckyBag: ReceiveLuckyBagReply, isFromMsg: Boolean) {
        viewState.value = VoiceChatUIState.showLuckyBagDialog(viewPosition,bagId,luckyBag, isFromMsg)
    }
}
