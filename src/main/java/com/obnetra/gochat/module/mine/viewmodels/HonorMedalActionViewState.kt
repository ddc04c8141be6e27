/*
 * States for saving honor medals: Loading, a success marker, or a failure holding the server's
 * message text.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class HonorMedalActionViewState : BaseViewState() {
    object Loading : HonorMedalActionViewState()

    object SaveHonorMedalActionSuccess : HonorMedalActionViewState()

    class SaveHonorMedalActionFailed(val msg: String) : HonorMedalActionViewState()
}
