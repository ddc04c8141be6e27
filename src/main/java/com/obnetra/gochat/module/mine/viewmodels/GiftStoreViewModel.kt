/*
 * Gift store view model whose viewState LiveData of GiftStoreState starts with no value, and no
 * method here posts to it.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel

class GiftStoreViewModel : StateViewModel<GiftStoreState>() {

    override val viewState: MutableLiveData<GiftStoreState> = MutableLiveData()

}
