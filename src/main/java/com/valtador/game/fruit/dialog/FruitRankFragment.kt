/*
 * Shows one weekly fruit ranking, the current week or the previous one depending on a boolean
 * argument. After setup it registers an observer on the view model's state, then asks the view
 * model for the list. A successful reply posts the top rewards and the user's own entry through
 * GamesEvent live data, keeps the own entry for myselfRankInfo, and fills the adapter. A failed
 * reply shows its error message as a short toast.
 */
package com.valtador.game.fruit.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.extraValue
import com.obnetra.gochat.lib.utils.toastShort
import com.valtador.game.bean.BeanFruitRankMyself
import com.valtador.game.bean.BeanFruitRankReward
import com.valtador.game.event.GamesEvent
import com.valtador.game.fruit.adapter.FruitRankAdapter
import com.valtador.game.viewmodels.FruitRankViewModel
import com.valtador.game.viewmodels.FruitRankViewState
import com.valtador.lib.games.databinding.FragmentFruitRankBinding

class FruitRankFragment : BaseFragment<FragmentFruitRankBinding>() {

    companion object {
        fun newInstant(isLast: Boolean = false): FruitRankFragment {
            val f = FruitRankFragment()
            // The flag is stored with AroHelper's withValue and read back in isLastWeekly through
            // extraValue, so newInstant(true) requests the previous week.
            f.arguments = with(AroHelper) { bundleOf().withValue(isLast) }
            return f
        }
    }

    private var currentMyselfRank: BeanFruitRankMyself? = null

    /**
     * Falls back to false when arguments are missing or the stored value is not a Boolean.
     */
    private val isLastWeekly by lazy {
        (arguments?.extraValue as? Boolean) ?: false
    }

    private val viewModel by viewModels<FruitRankViewModel>()
    private val mAdapter by lazy { FruitRankAdapter() }
    private val emptyFootView by lazy { bottomEmptyView() }

    override fun initUI() {
        binding.rvFruitRank.adapter = mAdapter
    }

    private fun loadTopRewardInfo(rewardInfo: BeanFruitRankReward?) {
        GamesEvent.fruitRankTopRewardEvent.postValue(rewardInfo)
    }

    private fun loadMyselfRankInfo(selfRank: BeanFruitRankMyself?) {
        currentMyselfRank = selfRank
        // The week flag travels in the pair together with the own entry.
        GamesEvent.fruitRankMyselfEvent.postValue(Pair(isLastWeekly, selfRank))
    }

    /**
     * Null until the first successful reply; after that it holds the self entry of the latest
     * reply, which may itself be null.
     */
    val myselfRankInfo: BeanFruitRankMyself? get() = currentMyselfRank

    private fun bottomEmptyView(): View = TextView(context).apply {
        // Zero width and 80 dp high, so it adds blank space below a non-empty list without showing
        // anything.
        layoutParams = ViewGroup.LayoutParams(0, 80.dpx())
    }

    override fun initOther() {
        super.initOther()
        initObserver()
        viewModel.requestUserRankList(isLastWeekly)
    }

    private fun initObserver(){
        observe(viewModel.viewState) { state ->
            when (state) {
                is FruitRankViewState.ReqUserRankList -> {
                    loadTopRewardInfo(state.rankReply.rewards)
                    loadMyselfRankInfo(state.rankReply.self)
                    mAdapter.setList(state.rankReply.items ?: emptyList())
                    if (!state.rankReply.items.isNullOrEmpty()) {
                        // The same lazy footer view is reused, so this check stops a later reply
                        // from adding it again.
                        if (!mAdapter.hasFooterLayout()) {
                            mAdapter.setFooterView(emptyFootView)
                        }
                    } else {
                        // A null or empty item list shows the common empty layout instead of the
                        // footer.
                        mAdapter.setEmptyView(R.layout.view_common_empty)
                    }
                }

                is FruitRankViewState.ReqUserRankListFailed -> state.errMsg.toastShort()
            }
        }
    }
}
