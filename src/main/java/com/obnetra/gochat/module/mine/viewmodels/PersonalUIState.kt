/*
 * Navigation events for the personal page; the prop type and the vehicle reply, which may be null,
 * are passed unchanged to observers.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class PersonalUIState : BaseViewState() {

    //去道具页面
    class GoPersonalPropPage(val type: Int) : PersonalUIState()

    //礼物页面
    object GoPersonalGiftWall : PersonalUIState()

    //勋章页面
    object GoPersonalMedal : PersonalUIState()

    class PreviewPersonalVehicle(val info: BeanPropsReply?) : PersonalUIState()
}
