/*
 * Shows who received a lucky bag. It reads a LuckyBagReceiveReply from the arguments, shows the
 * sender, the claimed counts and the viewer's own share, then flags the top receivers and hands
 * the list to the adapter. The fragment never closes itself: the host passes a callback through
 * setFragmentDismissCall, and a background tap or missing data invokes it. The callback has to be
 * set before the view is created, or those dismiss requests do nothing.
 */
package com.obnetra.gochat.module.dating.ui.luckybag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.bean.LuckyBagReceiveReply
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.recyclerview.CommonItemDecoration
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.cutCodePointLength
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.DialogLuckyBagReceiveHistoryBinding
import com.obnetra.gochat.module.dating.ui.dapter.LuckyBagReceiveHistoryAdapter

class LuckyBagReceiveHistoryFragment : Fragment() {
  private lateinit var binding: DialogLuckyBagReceiveHistoryBinding
  /**
   * When this is null, dismissFragment has no effect.
   */
  private var callFragmentDismiss: (() -> Unit)? = null
  private var data: LuckyBagReceiveReply? = null
  private val listAdapter: LuckyBagReceiveHistoryAdapter by lazy {
    LuckyBagReceiveHistoryAdapter()
  }

  companion object {
    const val BAG_ID = "bag_id"
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {

    binding = DialogLuckyBagReceiveHistoryBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.clRoot.setOnDebouncedClickListener {
      dismissFragment()
    }

    // The empty listener keeps taps on the content from reaching clRoot's dismiss.
    binding.rlRoot.setOnDebouncedClickListener {

    }
    arguments?.let {
      // If the extra is not a LuckyBagReceiveReply, the safe cast leaves data null.
      data = it.getExtraData() as? LuckyBagReceiveReply
    }

    initUi()
    // The host is asked to close, and data?.let below skips all rendering.
    if (data == null) dismissFragment()
    data?.let { d ->
      renderUi(d)
      // Best receivers are only marked once no bags are left or the server clock has passed
      // expireTime.
      val isBest = d.bag.leftNum == 0 || d.bag.expireTime < MTimeUtils.getServerMillis()
      if (isBest) {
        // once the bag is used up or expired, mark every receiver with the highest coin amount as best
        var maxCoin = 0L
        // Example: coins 300, 500, 500 give max 500, so two receivers are flagged. If every
        // coinNum is 0, all of them are flagged, and null receivers flag nobody.
        d.receivers?.let { list ->
          for (value in list) {
            if (maxCoin < value.coinNum) maxCoin = value.coinNum
          }
          list.forEach {
            if (maxCoin == it.coinNum) it.isBest = true
          }
        }
      }

      listAdapter.setList(d.receivers)
    }
  }

  private fun initUi() {
    binding.rvList.apply {
      layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
      addItemDecoration(
        CommonItemDecoration(
          0.dpx,
          0.dpx,
          0.dpx
        )
      )
      adapter = listAdapter
    }

  }

  private fun renderUi(data: LuckyBagReceiveReply) {
    binding.qivSenderAvatar.loadImage(data.bag.sender.avatar)
    binding.tvSenderNickname.text =
      getString(R.string.dating_lucky_bag_who_bag, data.bag.sender.nickname.cutCodePointLength(10))

    // Example: totalNum 10 with leftNum 3 gives "7/10".
    val numRate = "${data.bag.totalNum - data.bag.leftNum}/${data.bag.totalNum}"
    // Each amount is divided by 100 on its own with integer division. Example: total 1050 and left
    // 330 give 10 - 3, so "7/10".
    val coinRate =
      "${data.bag.totalCoinNum / 100 - data.bag.leftCoinNum / 100}/${data.bag.totalCoinNum / 100}"
    binding.tvReceiverDetail.text = getString(R.string.dating_lucky_bag_receive_detail, numRate, coinRate)
    // A zero received amount hides the "my receive" row. Otherwise the amount is shown divided by
    // 100, so 250 shows "2".
    if (data.receivedCoinNum == 0L) {
      binding.llMyReceive.gone()
    } else {
      binding.llMyReceive.visible()
      binding.ftvMeReceiveCoin.text = (data.receivedCoinNum / 100).toString()
    }
    binding.llSenderInfo.setOnDebouncedClickListener {
      // Posts the sender id so a profile dialog can be opened.
      VoiceChatEvent.showPersonalProfileDialog().postValue(data.bag.sender.id)
    }
  }

  private fun dismissFragment() {
    callFragmentDismiss?.invoke()
  }

  /**
   * Returns this so the callback can be chained right after construction.
   */
  fun setFragmentDismissCall(callFragmentDismiss: () -> Unit): LuckyBagReceiveHistoryFragment {
    this.callFragmentDismiss = callFragmentDismiss
    return this
  }

}
