/*
 * Sends the chosen honor medal ids through MedalSocketApi and reports progress in viewState:
 * Loading, then success, or failure carrying the server's message.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.mine.http.MedalSocketApi

class HonorMedalActionViewModel : StateViewModel<HonorMedalActionViewState>() {

    override val viewState: MutableLiveData<HonorMedalActionViewState> = MutableLiveData()

    /**
     * medalIds goes to the API as given, with no filtering or empty check.
     */
    fun saveHonorMedal(medalIds: List<Long>) {
        // Set before launching, so observers see Loading ahead of either outcome.
        viewState.value = HonorMedalActionViewState.Loading
        launch {
            httpFlow {
                MedalSocketApi.useHonorMedal(medalIds)
            }.next { result ->
                if (result.ok) viewState.value =
                    HonorMedalActionViewState.SaveHonorMedalActionSuccess
                else viewState.value = HonorMedalActionViewState.SaveHonorMedalActionFailed(result.msg)
            }
        }
    }

}
