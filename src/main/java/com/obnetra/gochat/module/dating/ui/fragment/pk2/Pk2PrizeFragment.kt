/*
 * Shows the prize list for one PK ranking, driven by a view model shared with the host activity.
 * newInstant puts the rank type and month flag into the arguments, and the lazy fields read them
 * back. Pulling to refresh asks the view model for the PK config. The observer shows a progress
 * dialog while loading. On a result it fills the adapter with the daily or monthly, sender or
 * receiver list; on failure it shows the error message as a toast.
 */
package com.obnetra.gochat.module.dating.ui.fragment.pk2

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.obnetra.gochat.lib.api.arouter.gcenum.PkRankType
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.extraStatus
import com.obnetra.gochat.lib.utils.extraType
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.bean.BeanRoomPkConfigReply
import com.obnetra.gochat.module.dating.databinding.FragmentPk2PrizeBinding
import com.obnetra.gochat.module.dating.ui.dapter.Pk2RankPrizeAdapter
import com.obnetra.gochat.module.dating.viewmodels.Pk2RankViewModel
import com.obnetra.gochat.module.dating.viewmodels.PkRankPrizeViewState

//pk排行榜奖励玩法面板
class Pk2PrizeFragment:BaseFragment<FragmentPk2PrizeBinding>() {
    /**
     * Scoped to the activity, so prize states posted from any screen sharing it reach this
     * fragment too.
     */
    private val viewModel by activityViewModels<Pk2RankViewModel>()

    private val type by lazy {
        // Null when the argument is missing or not an Int; refresh then sends no request, and
        // setData falls to the receiver lists.
        arguments?.extraType as? Int
    }

    private val isMonthRank by lazy {
        (arguments?.extraStatus as? Boolean)?: false
    }

    private val mAdapter by lazy {
        Pk2RankPrizeAdapter()
    }

    companion object{

        fun newInstant(type: Int?,isMonthRank:Boolean?) = Pk2PrizeFragment().apply {
            arguments = bundleOf("extraType" to type,"extraStatus" to isMonthRank)
        }
    }

    override fun initUI() {
        binding.rvPrize.adapter = mAdapter

        binding.refresh.setOnRefreshListener {
            type?.also {
                viewModel.reqPkConfig()
            }
        }
    }

    override fun initOther() {
        super.initOther()
        initObserver()
    }

    private fun initObserver() {
        observe(viewModel.prizeViewState){
            when (it) {
                is PkRankPrizeViewState.Loading -> {
                    // Dismissed again in both the success and failure branches.
                    ProgressDialog.getInstance().show(requireContext())
                }
                is PkRankPrizeViewState.ReqRankPrizeList -> {
                    ProgressDialog.getInstance().dismiss()
                    binding.refresh.finishRefresh()
                    setData(it.getPkConfigReply())
                }
                is PkRankPrizeViewState.ReqRankPrizeFailed->{
                    ProgressDialog.getInstance().dismiss()
                    it.getMsg().toastShort()
                    binding.refresh.finishRefresh()
                }
            }
        }
    }

    private fun setData(pkConfigReply: BeanRoomPkConfigReply?) {
        // Example: isMonthRank false and type equal to prt_sender.type gives dailySend, while any
        // other type, null included, gives dailyReceive; a null reply or list becomes an empty
        // list.
        val result = run {
            if (isMonthRank == true) {
                if (type == PkRankType.prt_sender.type) {
                    return@run pkConfigReply?.monthlySend
                } else {
                    return@run pkConfigReply?.monthlyReceive
                }
            }else
            {
                if (type == PkRankType.prt_sender.type) {
                    return@run pkConfigReply?.dailySend
                } else {
                    return@run pkConfigReply?.dailyReceive
                }
            }
        } ?: listOf()
        // Null entries are dropped before the adapter gets the list.
        mAdapter.setList(result.filterNotNull())
    }

}
