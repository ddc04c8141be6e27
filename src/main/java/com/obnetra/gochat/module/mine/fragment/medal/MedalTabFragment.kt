/*
 * Shows a medal page: a row of five worn-medal slots above a tab pager of medal lists, fed by a
 * MedalViewModel shared with the host activity. The arguments carry a scene, a user id and a noble
 * id. On the first resume the fragment asks the view model either for the current user's medal
 * list by scene or for another user's owned medals. A non-refresh list result rebuilds the tabs
 * and pager. Every list result redraws the slots, and a medal-use result requests a refresh.
 */
package com.obnetra.gochat.module.mine.fragment.medal

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.extend.bindInTab3
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.extraId
import com.obnetra.gochat.lib.utils.extraType
import com.obnetra.gochat.lib.utils.extraValue
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanMedal
import com.obnetra.gochat.module.mine.bean.BeanMedalTab
import com.obnetra.gochat.module.mine.databinding.FragmentMedalTabBinding
import com.obnetra.gochat.module.mine.ui.dialog.medal.MedalDetailDialog
import com.obnetra.gochat.module.mine.ui.dialog.medal.MedalMyDialog
import com.obnetra.gochat.module.mine.viewmodels.MedalOperateViewState
import com.obnetra.gochat.module.mine.viewmodels.MedalViewModel
import com.obnetra.gochat.module.mine.viewmodels.MedalViewState

class MedalTabFragment : BaseFragment<FragmentMedalTabBinding>() {

    /**
     * Replaced wholesale on each non-refresh list result. The pager adapter reads it by position,
     * so it must be filled before initViewPager runs.
     */
    internal val mTabs: MutableList<BeanMedalTab> = mutableListOf()

    private val viewModel: MedalViewModel by activityViewModels()

    /**
     * Read once from the arguments set in newInstant. A missing key or a value of another type
     * gives null, which silently skips the request that needs it.
     */
    private val mMedalScene: Int? by lazy {
        arguments?.extraType as? Int
    }
    private val mNobleId: Int? by lazy {
        arguments?.extraValue as? Int
    }
    private val mUserId: Long? by lazy {
        arguments?.extraId as? Long
    }

    /**
     * Limits the initial load to the first onResume, so returning to the fragment does not reload
     * or rebuild the pager.
     */
    private var isFirst: Boolean = true

    companion object {
        /**
         * The user id, scene and noble id go under the id, type and value keys that the lazy
         * fields read back.
         */
        fun newInstant(medalScene: Int?, userId: Long?, nobleId: Int?) = MedalTabFragment().apply {
            arguments = bundleOf().apply {
                with(AroHelper) {
                    withId(userId)
                    withType(medalScene)
                    withValue(nobleId)
                }
            }
        }
    }

    override fun initUI() {
        binding.apply {
            ivOwnsMedal.apply {
                initFiveMedal(isMyself(), UserInfoUtils.instance.userInfo?.noble?.id)
                // On the user's own page, a filled slot opens details, a locked empty slot shows a
                // no-permission toast, and an unlocked empty slot opens the own-medal picker. On
                // another user's page only filled slots respond.
                setOnItemClickListener {
                    if (isMyself()) {
                        if (it.medal != null) {
                            showMedalDetailDialog(it)
                        } else if (it.isLock) {
                            toast(R.string.mine_medal_use_no_permission)
                        } else if (it.medal == null) {
                            showOwnMedalDialog()
                        }
                    } else {
                        if (it.medal != null) {
                            showMedalDetailDialog(it)
                        }
                    }
                }
                setRemoveItemClickListener {
                    removeMyDeal(it)
                }
            }
        }
    }

    /**
     * A slot without a medal sends nothing. The result comes back through operateViewState, whose
     * observer then refreshes the slots.
     */
    private fun removeMyDeal(medal: BeanMedal) {
        medal.medal?.let {
            viewModel.useMedal(it.id, false)
        }
    }

    private fun showOwnMedalDialog() {
        MedalMyDialog().show(requireContext())
    }

    private fun showMedalDetailDialog(medal: BeanMedal) {
        MedalDetailDialog()
            .setMedalInfo(medal)
            .setIsMyself(isMyself())
            .show(requireContext())
    }

    private fun initViewPager() {
        binding.apply {
            // Each page is built from the tab at that position. The adapter and the indicator both
            // get titles mapped from mTabs, so they stay in the same order.
            viewpager.adapter = object : TabFragmentPagerAdapter(childFragmentManager, mTabs.map {
                it.tabName
            }.toTypedArray()) {
                override fun getTabItem(position: Int): Fragment {
                    return MedalListFragment.newInstant(
                        mTabs[position].tabType,
                        mUserId,
                        mTabs[position].medals
                    )
                }

            }

            miMedalType.bindInTab3(viewpager, mTabs.map {
                it.tabName
            }.toTypedArray(), color(com.obnetra.gochat.lib.common.R.color.white_ffffff_40),
                color(com.obnetra.lib_track.R.color.white), dpx(25), 14f)

        }

    }

    // A user id of 0 also stands for the current user
    private fun isMyself(): Boolean {
        val myId = UserInfoUtils.instance.userId
        // A null user id gives false, so the page is treated as another user's.
        // requestUserOwnsMedal then sends nothing.
        if (mUserId != null && mUserId == myId) return true
        if (mUserId != null && mUserId == 0L) return true
        return false
    }

    private fun requestUserOwnsMedal() {
        if (mUserId != null)
            viewModel.requestUserOwnsMedals(mUserId!!, mNobleId)
    }

    /**
     * The default false makes the first load rebuild the tabs. The observer passes true, which
     * only redraws the five slots.
     */
    private fun requestMyselfMedals(isRefresh: Boolean = false) {
        if (mMedalScene != null)
            viewModel.requestMedalList(mMedalScene!!, isRefresh)
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            // For example, userId 0 makes isMyself true, so requestMedalList(scene, false) is
            // sent.
            if (!isMyself()) {
                requestUserOwnsMedal()
            } else {
                requestMyselfMedals()
            }
        }
    }

    private fun loadMedalInfo(ownsList: List<BeanMedal>) {
        binding.ivOwnsMedal.setFiveMedalList(ownsList)
    }


    override fun initOther() {
        super.initOther()
        initObserver()
    }

    private fun initObserver() {
        observe(viewModel.viewState) { viewState ->
            if (viewState is MedalViewState.ReqMedalList) {
                // A refresh keeps the existing pager and its list fragments, and only the slot row
                // is updated.
                if (!viewState.isRefresh) {
                    mTabs.clear()
                    mTabs.addAll(viewState.medalList)
                    initViewPager()
                }
                loadMedalInfo(viewState.ownsList)
            } else if (viewState is MedalViewState.ReqMedalListFailed) {
                viewState.msg.toastShort()
            }
        }

        observe(viewModel.operateViewState) { viewState ->
            if (viewState is MedalOperateViewState.UseMedalResult) {
                // Any UseMedalResult triggers this, including one caused by another screen sharing
                // the activity's view model.
                requestMyselfMedals(true)
            }
        }
    }

}
