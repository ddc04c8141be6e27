/*
 * Holds the phrase a user picked to send and exposes it as LiveData so observers can react.
 */
package com.obnetra.gochat.module.message.ui.message

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel

class MessageShareViewModel : BaseViewModel() {

    // Phrase chosen for sending
    private val _sendPhraseLiveData = MutableLiveData<String>()
    val sendPhraseLiveData: MutableLiveData<String> = _sendPhraseLiveData


    /**
     * Uses setValue, so it must run on the main thread.
     */
    fun sendPhrase(str:String) {
        _sendPhraseLiveData.value = str
    }

}
