/*
 * Prop states that repeat the vehicle and head-wear list cases of PersonalDetailPropViewState and
 * add a case for a plain BeanMyPropDetail list.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanMyPropDetail
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.mine.bean.PropDisplayInfo

sealed class PersonalPropViewState : BaseViewState() {
    class PersonalDetailPropVehicleList(
        val list: MutableList<PropDisplayInfo<BeanMyPropDetail>>,
        val total: Int
    ) : PersonalPropViewState()

    class PersonalDetailPropHeadWearList(
        val list: MutableList<PropDisplayInfo<BeanMyPropDetail>>,
        val total: Int
    ) : PersonalPropViewState()

    /**
     * prop is nullable, so observers must handle a list with no single prop attached.
     */
    class PersonalPropList(
        val list: MutableList<BeanMyPropDetail>,
        val prop : BeanMyPropDetail?,
        val total: Int
    ) : PersonalPropViewState()
}
