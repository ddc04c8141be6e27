/*
 * Shows up to 16 of a user's medals in a grid on the personal page and opens a detail dialog when
 * one is tapped. initUI attaches the decoration, adapter and debounced click listener. initOther
 * then observes the medal view model, listens for refresh events and sends the first request for
 * mUserId. An owned-medals result always replaces the list, while a general medal-list result
 * replaces it only when its first group holds medals. Failures only show a toast, and the "more"
 * action is handed to the activity-scoped UI view model.
 */
package com.obnetra.gochat.module.mine.ui.widget.personal

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.common.setOnDebouncedItemClickListener
import com.obnetra.gochat.lib.common.widget.recyclerview.GridRtlItemDecoration
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanMedal
import com.obnetra.gochat.module.mine.ui.dialog.medal.MedalDetailDialog
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.viewmodels.MedalViewModel
import com.obnetra.gochat.module.mine.viewmodels.MedalViewState
import com.obnetra.gochat.module.mine.viewmodels.PersonalUIViewModel

class PersonalMedalFragment : AbsPersonalResFragment() {
    private val viewModel: MedalViewModel by viewModels()
    private val uiViewModel by activityViewModels<PersonalUIViewModel>()

    private val mAdapter by lazy { PersonalMedalAdapter() }

    override fun initUI() {
        super.initUI()
        binding.rvRes.also { rv ->
            rv
                .addItemDecoration(
                    GridRtlItemDecoration(4, 8.ppx, true)
                )
            rv.adapter = mAdapter
        }
        mAdapter.setOnDebouncedItemClickListener { _, _, position ->
            showMedalDetailDialog(mAdapter.getItem(position))
        }
    }

    override fun getMoreText(): String {
        return R.string.mine_profile_medal_all.string
    }

    override fun clickMore() {
        uiViewModel.goPersonalMedalPage()
    }

    override fun initOther() {
        super.initOther()

        viewModel.viewState.observe(this) {
            when (it) {
                is MedalViewState.ReqOwnsMedalList -> {
                    mAdapter.setList(it.medalList.take(16))
                }

                is MedalViewState.ReqMedalList -> {
                    // Only the first group is used. If that group is missing or empty, the current
                    // list is kept, whereas ReqOwnsMedalList would set even an empty list.
                    it.medalList.firstOrNull()?.medals?.take(16)?.also { list ->
                        if (list.isNotEmpty()) {
                            mAdapter.setList(list)
                        }
                    }
                }

                is MedalViewState.ReqMedalListFailed -> {
                    it.msg.toastShort()
                }
            }
        }

        MineEventHelper.refreshMedalEvent().observe(this) {
            // Refresh events reload medals only on the viewer's own profile, so other users' lists
            // stay as first loaded.
            if (isMyself) {
                requestData()
            }
        }

        requestData()
    }

    private fun requestData(){
        viewModel.requestUserOwnsMedals(mUserId)
    }

    private fun showMedalDetailDialog(medal: BeanMedal) {
        MedalDetailDialog().setMedalInfo(medal).setIsMyself(isMyself).show(requireContext())
    }
}
