/*
 * Honor medal list states: Loading, success holding all medals and the ones in use, or failure
 * with a message.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.mine.bean.BeanMedal

sealed class HonorMedalViewState : BaseViewState() {
    object Loading : HonorMedalViewState()

    class ReqHonorMedalList(val medals: List<BeanMedal>, val useMedals: List<BeanMedal>) :
        HonorMedalViewState()

    class ReqHonorMedalFailed(val msg: String) : HonorMedalViewState()
}
