/*
 * Props split into two cases, vehicles and head wear, each holding a list of PropDisplayInfo
 * wrappers around BeanMyPropDetail plus a total passed separately from the list.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanMyPropDetail
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.mine.bean.PropDisplayInfo

sealed class PersonalDetailPropViewState : BaseViewState() {
    /**
     * The list is mutable, so an observer can change the very list it receives.
     */
    class PersonalDetailPropVehicleList(
        val list: MutableList<PropDisplayInfo<BeanMyPropDetail>>,
        val total: Int
    ) : PersonalDetailPropViewState()

    class PersonalDetailPropHeadWearList(
        val list: MutableList<PropDisplayInfo<BeanMyPropDetail>>,
        val total: Int
    ) : PersonalDetailPropViewState()
}
