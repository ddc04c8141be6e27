/*
 * Fetches a contact from the server or a chat's call status in coroutines, then publishes the
 * outcome on the main thread through one shared state LiveData as a success or Error state. A null
 * result from either call becomes an Error carrying the network-error text.
 */
package com.obnetra.gochat.module.message.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.module.agora.bean.BeanFromCallStatus
import com.obnetra.module.agora.http.AgoraSocketApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatIntimacyViewModel: BaseViewModel() {

    /**
     * Both requests write here, so a later result can replace an earlier one before an observer
     * reads it.
     */
    val state = MutableLiveData<ChatIntimacyState>()

    fun getContactByServer(userId: Long) {
        mLaunch {
            // Only a null contact reaches the error branch, because the success branch's
            // withContext returns Unit, which is never null.
            MessageClient.getInstance().contactManager().getContactByServer(userId)?.run {
                withContext(Dispatchers.Main) {
                    // LiveData.value must be set on the main thread, hence the switch.
                    state.value = ChatIntimacyState.GetContactSuccess(this@run)
                }
            } ?: withContext(Dispatchers.Main) {
                state.value = ChatIntimacyState.Error(string(R.string.network_error))
            }
        }
    }

    fun checkFromCallStatus(chatId: Long) {
        mLaunch {
            // Success wraps the whole BeanResult, so any status it carries is left for the
            // observer to check.
            AgoraSocketApi.checkFromCallStatus(chatId)?.run {
                withContext(Dispatchers.Main) {
                    state.value = ChatIntimacyState.CheckFromCallStatusSuccess(this@run)
                }
            } ?: withContext(Dispatchers.Main) {
                state.value = ChatIntimacyState.Error(string(R.string.network_error))
            }
        }
    }

    /**
     * Observers branch on these subclasses.
     */
    sealed class ChatIntimacyState: BaseViewState() {
        class Error(val msg: String): ChatIntimacyState()
        class GetContactSuccess(val reply: BeanContactInfo): ChatIntimacyState()
        class CheckFromCallStatusSuccess(val reply: BeanResult<BeanFromCallStatus>): ChatIntimacyState()
    }

}
