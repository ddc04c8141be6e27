/*
 * Shows a user's head-frame props in a list. It fills the list from the prop view model and
 * reloads it when EventHelper.busyPropSuccess emits. Tapping the add entry opens the prop store.
 * The "more" link opens the full prop page through the activity-scoped UI view model.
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

class PersonalHeadWearFragment : AbsPersonalResFragment() {

    /**
     * Scoped to this fragment, so its prop queries and view state are not shared with sibling
     * fragments.
     */
    private val propViewModel by viewModels<PersonalPropViewModel>()

    /**
     * Activity-scoped, so the navigation request reaches the activity's shared UI view model.
     */
    private val uiViewModel by activityViewModels<PersonalUIViewModel>()

    /**
     * Built on first use, so isMyself is read at that moment rather than at construction.
     */
    private val mHeadWearAdapter: PersonalHeadAndVehicleAdapter by lazy {
        PersonalHeadAndVehicleAdapter(isMyself = isMyself)
    }

    override fun getMoreText(): String {
        return string(R.string.mine_profile_header_all)
    }

    override fun clickMore() {
        uiViewModel.goPersonalPropPage(PropType.it2_1_headFrame.type)
    }

    override fun initUI() {
        super.initUI()
        binding.rvRes.adapter = mHeadWearAdapter
        // Only the add-type entry reacts to taps; a null adapter makes the comparison false, so
        // nothing happens.
        mHeadWearAdapter.setOnDebouncedItemClickListener { adapter, _, position ->
            val isItemType = adapter?.getItemViewType(position) == PropDisplayInfo.TYPE_ADD
            if (isItemType) {
                goPropStore(PropType.it2_1_headFrame.type)
            }
        }
    }

    override fun initOther() {
        super.initOther()
        observe(propViewModel.viewState) {
            // Other view states come from the same view model and are ignored here.
            when (it) {
                is PersonalPropViewState.PersonalDetailPropHeadWearList -> {
                    mHeadWearAdapter.setList(it.list)
                }

                else -> {}
            }
        }

        EventHelper.busyPropSuccess().observe(this) {
            // Reloads using the prop type carried in the event pair's first value.
            propViewModel.queryPersonalProp(mUserId, it.first, true)
        }

        propViewModel.queryPersonalProp(mUserId, PropType.it2_1_headFrame.type, true)
    }

    private fun goPropStore(type: Int) {
        AroHelper.Mine.goPropStoreCenterPage(
            PropStoreType.USER_PROP.type, type, mUserId
        )
    }

    private fun refreshHeadWearList() {
        // Redraws only when at least one prop-type entry exists; an empty list or one with only
        // the add entry is left alone.
        val vip = mHeadWearAdapter.data.firstOrNull { it.type == PropDisplayInfo.TYPE_PROP }
        if (vip != null) {
            mHeadWearAdapter.notifyDataSetChanged()
        }
    }
}
