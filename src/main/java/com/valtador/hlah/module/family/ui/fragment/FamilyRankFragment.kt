/*
 * Shows one family rank list, chosen by an integer type passed in the fragment arguments, with a
 * header for the leading family and up to three member avatars. initUI reads the type and wires
 * the adapter and load-more, and initObserve feeds view model LiveData into the header and posts
 * my-rank results to an event bus. Ranked pages arrive in onStateChange, which replaces or appends
 * rows and sets the refresh layout's load-more and no-more-data state. A rank-change event reloads
 * the list only when its type equals this fragment's type.
 */
package com.valtador.hlah.module.family.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.framework.base.BaseVMFragment
import com.obnetra.gochat.lib.imgload.glide.load
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.lib.utils.setExtraType
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastLong
import com.valtador.hlah.module.family.R
import com.valtador.hlah.module.family.bean.BeanFamilyRankItem
import com.valtador.hlah.module.family.databinding.FragmentFamilyRankBinding
import com.valtador.hlah.module.family.event.FamilyEventHelper
import com.valtador.hlah.module.family.ui.adapter.FamilyRankAdapter
import com.valtador.hlah.module.family.viewmodels.FamilyRankViewModel
import com.valtador.hlah.module.family.viewmodels.FamilyRankViewState

class FamilyRankFragment: BaseVMFragment<FragmentFamilyRankBinding, FamilyRankViewModel, FamilyRankViewState>() {
    /**
     * Stays 0 until initUI reads the argument; the observers compare event types against it.
     */
    var type = 0

    private val mAdapter by lazy {
        FamilyRankAdapter()
    }


    override val viewModels: FamilyRankViewModel by viewModels()

    companion object {
        // The type goes into the arguments bundle, and initUI reads it back with getExtraType.
        fun newInstance(type: Int) = FamilyRankFragment().apply {
            val bundle = Bundle()
            bundle.setExtraType(type)
            arguments = bundle
        }
    }

    override fun initUI() {
        type = arguments?.getExtraType() as Int
        binding.rvRank.adapter = mAdapter
        // Load-more passes false as the first flag, while the rank-change reload passes true.
        binding.refresh.setOnLoadMoreListener {
            viewModels.getFamilyRank(false, type, true)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.viewTop.cusFamilyAvatar.resumePagAnim()
    }

    override fun onPause() {
        super.onPause()
        // The header animation is stopped and its cache freed on pause, then resumed in onResume.
        binding.viewTop.cusFamilyAvatar.stopAndFreeCachePagAnim()
    }

    override fun onDestroy() {
        // The avatar view is released before super.onDestroy.
        binding.viewTop.cusFamilyAvatar.release()
        super.onDestroy()
    }

    override fun initOther() {
        super.initOther()
        initObserve()
    }

    private fun initObserve() {
        //把当前榜单类型和我的部落排名发送出去
        viewModels.myRankState.observe(this) {
            // The type is paired with the rank so listeners can tell which list the rank belongs
            // to.
            FamilyEventHelper.GetMyFamilyRank().postValue(Pair(type, it.rank))
        }
        viewModels.familyRankTop.observe(this) {
            setRankTopData(it)
        }
        viewModels.familyRankTopMember.observe(this) {
            setRankTopMemberData(it)
        }
        //部落排行变化时重新获取当前类型的排行榜
        FamilyEventHelper.familyRankChange().observe(this,{
            // Events for other types are ignored, and the event's second value becomes the third
            // argument.
            if (type == it.first) viewModels.getFamilyRank(true, type, it.second)
        })
    }

    private fun setRankTopMemberData(data: List<BeanUserInfo>?) {
        binding.viewTop.apply {
            if (data.isNullOrEmpty()) {
                // invisible keeps the row's space in the header.
                ltTop3.invisible()
            } else {
                ltTop3.visible()
                // All three avatars are hidden first so a shorter list leaves no stale images.
                // With two members, avatars 1 and 2 show and 3 stays gone, and entries past the
                // third are ignored.
                qivAvatar1.gone()
                qivAvatar2.gone()
                qivAvatar3.gone()
                data.forEachIndexed { index, beanUserInfo ->
                    when (index) {
                        0 -> {
                            qivAvatar1.visible()
                            qivAvatar1.load(beanUserInfo.avatar)
                        }
                        1 -> {
                            qivAvatar2.visible()
                            qivAvatar2.load(beanUserInfo.avatar)
                        }
                        2 -> {
                            qivAvatar3.visible()
                            qivAvatar3.load(beanUserInfo.avatar)
                        }
                    }
                }
            }
        }
    }

    private fun setRankTopData(data: BeanFamilyRankItem?) {
        binding.viewTop.apply {
            data?.let {
                tvFamilyName.text = it.family.name
                cusFamilyAvatar.setFamilyInfo(it.family)
                cusFamilyAvatar.visible()
                tvFamilyName.visible()
                tvPrestige.visible()
                cusProDiaView.visible()
                cusProDiaView.setFamilyInfo(it.family)
                // The prestige value is formatted by cutQian after the localized label.
                tvPrestige.text = "${string(R.string.family_prestige)} : ${GoChatUtlis.cutQian(it.value)}"

                // The listener is set again on each update so it opens the current top family.
                ltTop.setOnDebouncedClickListener {
                    AroHelper.Family.goDetail(it.family.id)
                }
            } ?: {
                cusFamilyAvatar.invisible()
                tvFamilyName.invisible()
                tvPrestige.invisible()
                cusProDiaView.invisible()
            }()
        }
    }

    override fun onStateChange(state: FamilyRankViewState) {
        when(state) {
            is FamilyRankViewState.GetRankSuccess -> {

                // A refresh replaces the list, and any other page is appended.
                if (state.isRefresh) mAdapter.setList(state.data)
                    else mAdapter.addData(state.data)
                binding.refresh.setEnableLoadMore(state.hasNext)
                // Resetting first clears an earlier no-more-data mark, so it applies only when
                // this page has no next.
                binding.refresh.resetNoMoreData()
                if (state.hasNext) binding.refresh.finishRefresh()//下拉刷新
                else binding.refresh.finishRefreshWithNoMoreData()
                if (state.hasNext) binding.refresh.finishLoadMore()
                else binding.refresh.finishLoadMoreWithNoMoreData()

                // The empty layout is set only when no rows remain after the update.
                if (mAdapter.data.isEmpty()) mAdapter.setEmptyView(com.obnetra.gochat.lib.common.R.layout.view_empty_rank_list)


            }
            is FamilyRankViewState.GetRankFailure -> {
                // Rows already shown are kept, and both the refresh and load-more indicators are
                // finished because either one may be running.
                if (mAdapter.data.isEmpty()) mAdapter.setEmptyView(com.obnetra.gochat.lib.common.R.layout.view_empty_rank_list)
                binding.refresh.finishRefresh()
                binding.refresh.finishLoadMore()

                state.msg.toastLong()
            }
        }
    }
}
