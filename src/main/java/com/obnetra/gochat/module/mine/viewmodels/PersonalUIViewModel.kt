/*
 * Turns UI actions into navigation events: each method assigns one PersonalUIState to viewState,
 * and observers act on it.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel

class PersonalUIViewModel : BaseViewModel() {

    /**
     * mvi中databean使用
     */
    val viewState: MutableLiveData<PersonalUIState> = MutableLiveData()

    /**
     * 去道具页面
     */
    fun goPersonalPropPage(type: Int) {
        viewState.value = PersonalUIState.GoPersonalPropPage(type)
    }

    /**
     * 礼物页面
     */
    fun goPersonalGiftWall() {
        // The states without arguments are single objects, so repeated taps assign the same
        // instance, and LiveData still notifies observers on each assignment.
        viewState.value = PersonalUIState.GoPersonalGiftWall
    }

    /**
     * 个人座驾
     */
    fun previewPersonalVehicle(info: BeanPropsReply?) {
        viewState.value = PersonalUIState.PreviewPersonalVehicle(info)
    }

    /**
     * 勋章页面
     */
    fun goPersonalMedalPage() {
        viewState.value = PersonalUIState.GoPersonalMedal
    }
}
