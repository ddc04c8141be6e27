/*
 * Shows a user's vehicle props as a profile section and lets the viewer preview one or go shopping
 * for more. A fragment-scoped prop view model loads the list, and an activity-scoped UI view model
 * handles the full prop page and previews. initUI binds the adapter and sends each click according
 * to its item view type. initOther observes the list state, reloads when a prop-success event
 * arrives, and starts the first load.
 */
package com.obnetra.gochat.module.mine.ui.widget.personal

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.PropStoreType
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.setOnDebouncedItemClickListener
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.PropDisplayInfo
import com.obnetra.gochat.module.mine.ui.adapter.PersonalHeadAndVehicleAdapter
import com.obnetra.gochat.module.mine.viewmodels.PersonalPropViewModel
import com.obnetra.gochat.module.mine.viewmodels.PersonalPropViewState
import com.obnetra.gochat.module.mine.viewmodels.PersonalUIViewModel

class PersonalVehicleFragment : AbsPersonalResFragment() {

    private val propViewModel: PersonalPropViewModel by viewModels()
    /**
     * Activity-scoped, so the same instance is shared with other fragments of the hosting activity
     * that receive the navigation and preview requests.
     */
    private val uiViewModel: PersonalUIViewModel by activityViewModels()

    /**
     * Lazy, so isMyself is read when initUI first touches the adapter rather than when the
     * fragment object is constructed.
     */
    private val mVehicleAdapter by lazy { PersonalHeadAndVehicleAdapter(false, isMyself) }

    override fun getMoreText() = string(R.string.mine_profile_vehicle_all)

    override fun clickMore() {
        uiViewModel.goPersonalPropPage(PropType.it2_1_vehicle.type)
    }

    override fun initUI() {
        super.initUI()
        binding.rvRes.adapter = mVehicleAdapter
        mVehicleAdapter.setOnDebouncedItemClickListener { adapter, _, position ->
            // view type 1 is the "add" entry, 2 is an owned vehicle
            when (adapter?.getItemViewType(position)) {
                PropDisplayInfo.TYPE_PROP -> {
                    // prop may be null, in which case the preview receives null.
                    val prop = mVehicleAdapter.getItem(position).prop
                    uiViewModel.previewPersonalVehicle(prop?.propInfo)
                }
                PropDisplayInfo.TYPE_ADD -> {
                    goPropStore(PropType.it2_1_vehicle.type)
                }
            }
        }
    }

    override fun initOther() {
        super.initOther()
        observe(propViewModel.viewState) { ret ->
            when (ret) {
                is PersonalPropViewState.PersonalDetailPropVehicleList -> {
                    mVehicleAdapter.setList(ret.list)
                }
                else -> {}
            }
        }
        EventHelper.busyPropSuccess().observe(this) {
            // The event's first value is passed as the prop type, so the reload uses the type the
            // event reports.
            propViewModel.queryPersonalProp(mUserId, it.first, true)
        }
        propViewModel.queryPersonalProp(mUserId, PropType.it2_1_vehicle.type, true)
    }

    private fun goPropStore(type: Int) {
        // Opens the store on the user-prop tab, filtered to the given prop type for mUserId.
        AroHelper.Mine.goPropStoreCenterPage(PropStoreType.USER_PROP.type, type, mUserId)
    }
}
