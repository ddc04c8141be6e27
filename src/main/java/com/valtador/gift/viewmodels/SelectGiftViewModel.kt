/*
 * Holds the currently selected gift and an integer position as observable LiveData, with no logic
 * of its own.
 */
package com.valtador.gift.viewmodels

import androidx.lifecycle.MutableLiveData

import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel

class SelectGiftViewModel : BaseViewModel() {
    val selectGiftLiveData = MutableLiveData<GiftInfo>()
    val myPosition = MutableLiveData<Int>()

}
