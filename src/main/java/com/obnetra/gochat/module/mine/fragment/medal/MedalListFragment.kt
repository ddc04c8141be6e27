/*
 * Shows one tab's medals in a two-column grid. The initial list, owner id and tab type come from
 * the arguments that newInstant writes through AroHelper. Tapping a medal opens a detail dialog
 * that is told whether the viewer owns these medals. The list is also replaced when the
 * activity-shared MedalViewModel emits a refreshing medal-list state for this tab, and that
 * observation starts in initOther.
 */
package com.obnetra.gochat.module.mine.fragment.medal

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedItemClickListener
import com.obnetra.gochat.lib.common.widget.recyclerview.GridRtlItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.extraData
import com.obnetra.gochat.lib.utils.extraId
import com.obnetra.gochat.lib.utils.extraType
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanMedal
import com.obnetra.gochat.module.mine.databinding.FragmentMedalListBinding
import com.obnetra.gochat.module.mine.databinding.ViewMedalEmptyBinding
import com.obnetra.gochat.module.mine.ui.adapter.medal.MedalAdapter
import com.obnetra.gochat.module.mine.ui.dialog.medal.MedalDetailDialog
import com.obnetra.gochat.module.mine.viewmodels.MedalViewModel
import com.obnetra.gochat.module.mine.viewmodels.MedalViewState

class MedalListFragment : BaseFragment<FragmentMedalListBinding>() {
    /**
     * Scoped to the activity, so one refresh state reaches every tab fragment that shares it.
     */
    private val viewModel: MedalViewModel by activityViewModels()
    /**
     * If the argument is missing or not an Int, this is null and only a tab whose tabType is null
     * will match on refresh.
     */
    private val tabType: Int? by lazy { arguments?.extraType as? Int }
    private val mUserId: Long? by lazy { arguments?.extraId as? Long }
    @Suppress("UNCHECKED_CAST")
    private val mMedals: List<BeanMedal>? by lazy { arguments?.extraData as? List<BeanMedal> }
    private val mAdapter: MedalAdapter by lazy { MedalAdapter() }
    /**
     * Inflated only once it is first needed; other users' profiles get the mine_medal_empty text,
     * while the current user keeps the layout's own text.
     */
    private val emptyView: ConstraintLayout by lazy {
        ViewMedalEmptyBinding.inflate(layoutInflater).run {
            if (!isMyself) {
                tvEmpty.text = string(R.string.mine_medal_empty)
            }
            root
        }
    }

    companion object {
        fun newInstant(medalScene: Int?, userId: Long?, list: List<BeanMedal>?): MedalListFragment {
            val fragment = MedalListFragment()
            fragment.arguments = bundleOf().apply {
                with(AroHelper) {
                    withId(userId)
                    withType(medalScene)
                    withData(list)
                }
            }
            return fragment
        }
    }

    override fun initUI() {
        binding.rvMedal.apply {
            addItemDecoration(GridRtlItemDecoration(2, ppx(10), false))
            adapter = mAdapter
            mMedals?.let {
                mAdapter.setList(it)
            }
            // The empty view is attached only when the initial list is null or empty, and a later
            // non-empty refresh replaces the items it stands in for.
            if (mMedals.isNullOrEmpty()) {
                mAdapter.setEmptyView(emptyView)
            }
        }
        mAdapter.setOnDebouncedItemClickListener { _, _, position ->
            val medal = mAdapter.getItem(position)
            MedalDetailDialog().setMedalInfo(medal).setIsMyself(isMyself).show(this.requireContext())
        }
    }

    // A user id of 0 also counts as the current user
    private val isMyself: Boolean
        get() = mUserId == UserInfoUtils.getInstance().userId || mUserId == 0L


    override fun initOther() {
        super.initOther()
        initObserver()
    }

    private fun initObserver() {
        observe(viewModel.viewState) {
            when (it) {
                is MedalViewState.ReqMedalList -> {
                    if (it.isRefresh) {
                        // The first tab whose tabType equals this fragment's tab is used, and a
                        // missing tab yields an empty list.
                        val medals = it.medalList.find { tab ->
                            tab.tabType == tabType
                        }?.medals ?: emptyList()
                        // An empty result leaves the shown medals as they are, so a refresh never
                        // clears the grid.
                        if (medals.isNotEmpty()) {
                            mAdapter.setList(medals)
                        }
                    }
                }

                else -> {}
            }
        }
    }

}
