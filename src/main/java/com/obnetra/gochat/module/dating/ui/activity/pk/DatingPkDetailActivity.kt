/*
 * Shows one PK history record: initUI reads an id from the launching intent, sets up a vertical
 * player list and asks DatingPkViewModel for that record. The view-state observer then does one of
 * three things. On success with a reply, it fills the header fields and the list. On success with
 * a null reply, it shows the empty view. On error, it toasts the message and replaces the scroll
 * view with the no-network view.
 */
package com.obnetra.gochat.module.dating.ui.activity.pk

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.recyclerview.CommonItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.adapter.DatingPkDetailAdapter
import com.obnetra.gochat.module.dating.bean.VoiceRoomPkHistoryItem
import com.obnetra.gochat.module.dating.databinding.ActivityPkDetailBinding
import com.obnetra.gochat.module.dating.viewmodels.DatingPkViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingPkViewState

class DatingPkDetailActivity : BaseActivity<ActivityPkDetailBinding>() {

    private val listAdapter by lazy { DatingPkDetailAdapter() }

    private val viewModel by viewModels<DatingPkViewModel>()

    /**
     * Replaced in initUI by the intent extra, or by null when that extra is not a Long.
     */
    private var pkId: Long? = 0L

    override fun initUI() {
        pkId = intent.getExtraId() as? Long


        binding.rvList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvList.addItemDecoration(
            CommonItemDecoration(
                0.dpx(),
                0.dpx(),
                0.dpx()
            )
        )
        binding.rvList.adapter = listAdapter

        initObserver()

        pkId?.let { viewModel.getPkHistoryDetail(it) }
    }

    private fun initObserver() {
        viewModel.viewState.observe(this) { viewState ->
            if (viewState is DatingPkViewState.GetPkHistoryDetailSuccess) {
                val pkReply = viewState.reply
                if (pkReply == null) {
                    showEmpty()
                    return@observe
                }
                // The gift id reaches the adapter before renderUi supplies the players.
                listAdapter.setGiftId(pkReply.giftId)
                renderUi(pkReply)

            } else if (viewState is DatingPkViewState.Error) {
                viewState.msg.toastShort()
                showNoNetwork()
            }
        }
    }

    private fun renderUi(pkReply: VoiceRoomPkHistoryItem) {

        binding.tvPkTitle.text = pkReply.title
        binding.tvPkAuthor.text = pkReply.creatorName
        MTimeUtils.DATE_FORMATE_yyyyMMdd
        // startTime and endTime are epoch milliseconds, formatted with the same minute-precision
        // pattern.
        binding.tvPkStartTime.text =
            TimeUtils.millis2String(
                pkReply.startTime,
                MTimeUtils.DATE_FORMATE_yyyyMMddHHmm
            )
        binding.tvPkEndTime.text =
            TimeUtils.millis2String(
                pkReply.endTime,
                MTimeUtils.DATE_FORMATE_yyyyMMddHHmm
            )

        // A null player list leaves whatever rows the adapter already holds.
        pkReply.players?.let { listAdapter.setList(it) }

    }

    private fun showNoNetwork() {
        binding.scrollView.gone()
        binding.incNotNetwork.visible()
        // The confirm button is hidden, so the no-network view offers no retry.
        binding.incNotNetwork.tvConfirm.gone()
    }

    private fun showEmpty() {
        binding.scrollView.gone()
        binding.incNotNetwork.gone()
        binding.incEmpty.visible()
    }
}
