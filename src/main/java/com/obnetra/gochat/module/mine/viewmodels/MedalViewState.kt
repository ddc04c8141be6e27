/*
 * Medal list states: medal tabs with owned medals and a refresh flag, a list of owned medals
 * alone, or a failure carrying a message.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.mine.bean.BeanMedal
import com.obnetra.gochat.module.mine.bean.BeanMedalTab

sealed class MedalViewState : BaseViewState() {

    class ReqMedalList(
        val medalList: List<BeanMedalTab>,
        val ownsList: List<BeanMedal>,
        val isRefresh: Boolean
    ) : MedalViewState()

    class ReqOwnsMedalList(val medalList: List<BeanMedal>) : MedalViewState()
    class ReqMedalListFailed(val msg: String) : MedalViewState()

}
