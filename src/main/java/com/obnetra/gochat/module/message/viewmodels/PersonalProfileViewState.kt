/*
 * Defines the states that the personal profile screen can receive from its view model, each as a
 * subclass of BaseViewState.
 */
package com.obnetra.gochat.module.message.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanProfileByDefined
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

/**
 * Because the class is sealed, a when over these states can be exhaustive without an else branch.
 */
sealed class PersonalProfileViewState : BaseViewState() {
    class ReqPersonalProfile(val profile: BeanProfileByDefined): PersonalProfileViewState()
    class ReqPersonalProfileFailed(val errMsg: String): PersonalProfileViewState()

    class ReqGameLikeStatusTip(val tips: String?,val isOk:Boolean):PersonalProfileViewState()
    class ReqFollowStatusTip(val tips: String):PersonalProfileViewState()

    object ActionTickOutRoomSuccess:PersonalProfileViewState()
}
