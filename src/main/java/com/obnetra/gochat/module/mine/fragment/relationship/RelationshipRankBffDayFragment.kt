/*
 * Shows a daily best-friend ranking: a header for the previous day's top pair and a list for the
 * current day, both fed by a ViewModel shared with the parent fragment. initUI sets up the list
 * and the styled value text and starts the adapter countdown. It registers the observers before
 * requesting data, so every resulting view state is handled. Success states fill the header or
 * rebuild the list rows. Errors hide the header or swap in a network error view. A refresh event
 * reruns both requests.
 */
package com.obnetra.gochat.module.mine.fragment.relationship

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BffRankItem
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.extend.toEnergy
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.supermanager.SuperManagerOpDialog
import com.obnetra.gochat.lib.common.widget.recyclerview.CommonItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.bean.CoupleListBean
import com.obnetra.gochat.module.mine.databinding.FragmentRelationshipRankBffDayBinding
import com.obnetra.gochat.module.mine.ui.adapter.BffListAdapter
import com.obnetra.gochat.module.mine.utils.CountDownUtils
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.viewmodels.BffRankViewModel
import com.obnetra.gochat.module.mine.viewmodels.BffRankViewState
import android.view.View

class RelationshipRankBffDayFragment : BaseFragment<FragmentRelationshipRankBffDayBinding>() {
    companion object {
        fun newInstant(): RelationshipRankBffDayFragment {
            val fragment = RelationshipRankBffDayFragment()
            return fragment
        }
    }

    /**
     * The owner is the parent fragment, so any fragment using the same parent as owner gets this
     * same instance and its viewState. requireParentFragment throws if this fragment is not hosted
     * as a child fragment.
     */
    private val viewModel by viewModels<BffRankViewModel>(ownerProducer = { requireParentFragment() })

    private val listAdapter by lazy {
        BffListAdapter()
    }

    /**
     * Holds flListBg's background as captured in initUI. The error state clears it with resource
     * 0, and the day-success state puts it back from here.
     */
    private var listBg: Drawable? = null

    override fun initUI() {
        binding.rvList.layoutManager = LinearLayoutManager(activity)
        listBg = binding.flListBg.background
        binding.rvList.addItemDecoration(CommonItemDecoration(dpx(0), dpx(0), dpx(0)))
        binding.rvList.adapter = listAdapter
        val colors = intArrayOf(
            ColorUtils.getColor(R.color.yellow_f9ae56),
            ColorUtils.getColor(com.obnetra.lib_track.R.color.white)
        )
        binding.ftvBffValue.setTextColor(colors)
        binding.ftvBffValue.setStrokeColor(
            intArrayOf(
                Color.parseColor("#76390D"),
                Color.parseColor("#714400")
            )
        )
        // The adapter gets the time left in the current day before any data arrives. The timer
        // behind it is cancelled in onDestroyView.
        listAdapter.setCountDownTime(CountDownUtils.getDayLeft())
        initObserver()
        requestData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is nullable, so cancel is skipped when the adapter never created one.
        listAdapter.getCountDownTimer()?.cancel()
    }

    private fun initObserver() {
        // One observer handles both requests' results. The else branch ignores any other state.
        viewModel.viewState.observe(this, Observer {
            when (it) {
                is BffRankViewState.GetBffRankLastDaySuccess -> {
                    // Only the first entry of the last-day list feeds the header. A null or empty
                    // list hides both header containers.
                    if (!it.reply?.list.isNullOrEmpty()) {
                        binding.rlTop.visible()

                        binding.llTopUser.visible()
                        //左边
                        binding.tvNicknameLeft.setNicknameText(
                            it.reply?.list?.first()?.leftUser?.nickname,
                            nobleId = it.reply?.list?.first()?.leftUser?.nobleId ?: 0
                        )
                        binding.cusAvatarLeft.loadAvatarUrl(it.reply?.list?.first()?.leftUser?.icon)
                        // loadPendant is called only when the user has a frame.
                        it.reply?.list?.first()?.leftUser?.frame?.let { ti ->
                            binding.cusAvatarLeft.loadPendant(
                                ti.id
                            )
                        }
                        it.reply?.list?.first()?.leftUser?.let { leftUser ->
                            binding.tvLeftBffName.text = leftUser.relationName
                        }
                        //右边
                        binding.tvNicknameRight.setNicknameText(
                            it.reply?.list?.first()?.rightUser?.nickname,
                            nobleId = it.reply?.list?.first()?.rightUser?.nobleId ?: 0
                        )
                        binding.cusAvatarRight.loadAvatarUrl(it.reply?.list?.first()?.rightUser?.icon)
                        it.reply?.list?.first()?.rightUser?.frame?.let { ti ->
                            binding.cusAvatarRight.loadPendant(
                                ti.id
                            )
                        }
                        it.reply?.list?.first()?.rightUser?.let { rightUser ->
                            binding.tvRightBffName.text = rightUser.relationName
                        }
                        //挚友值
                        binding.ftvBffValue.text =
                            GoChatUtlis.cutQian(it.reply?.list?.first()?.value.toEnergy())

                        //挚友点击事件
                        binding.llLeft.setOnDebouncedClickListener {
                            // The inner it is the left user, shadowing the state. Nothing opens
                            // when userId is null.
                            it.reply?.list?.first()?.leftUser?.let { it.userId?.let { userId ->
                                AroHelper.Mine.goPersonalDetail(userId)
                            } }
                        }
                        binding.llRight.setOnDebouncedClickListener {
                            it.reply?.list?.first()?.rightUser?.let { it.userId?.let { userId ->
                                AroHelper.Mine.goPersonalDetail(userId)
                            } }
                        }

                        // The names and IDs are read once here, so every long-press handler below
                        // uses values from this reply.
                        val leftNickName = it.reply?.list?.first()?.leftUser?.nickname
                        val leftUserId = it.reply?.list?.first()?.leftUser?.userId

                        val rightNickName = it.reply?.list?.first()?.rightUser?.nickname
                        val rightUserId = it.reply?.list?.first()?.rightUser?.userId

                        // Returning true consumes the long press, so the debounced click on the
                        // enclosing layout is not also triggered by the same gesture.
                        binding.cusAvatarLeft.setOnLongClickListener {
                            SuperManagerOpDialog.show(leftNickName, leftUserId)
                            true

                        }
                        binding.tvNicknameLeft.setOnLongClickListener {
                            SuperManagerOpDialog.show(leftNickName, leftUserId)
                            true
                        }
                        binding.cusAvatarRight.setOnLongClickListener {
                            SuperManagerOpDialog.show(rightNickName, rightUserId)
                            true
                        }
                        binding.tvNicknameRight.setOnLongClickListener {
                            SuperManagerOpDialog.show(rightNickName, rightUserId)
                            true
                        }
                    } else {
                        binding.rlTop.gone()
                        binding.llTopUser.gone()
                    }
                }
                is BffRankViewState.GetBffRankLastDayError -> {
                    // Only rlTop is hidden on this path. llTopUser keeps its current visibility.
                    binding.rlTop.gone()
                    it.msg.toastShort()
                }
                is BffRankViewState.GetBffRankDaySuccess -> {
                    // Undoes what the day-error branch did: it removes the network empty view and
                    // restores the saved background.
                    listAdapter.removeEmptyView()
                    binding.flListBg.background = listBg
                    val list = mutableListOf<CoupleListBean<BffRankItem>>()
                    // A head row always comes first, so the adapter never gets an empty list. For
                    // example, a reply with 3 items gives 4 rows. An empty or null reply gives 2
                    // rows: the head and one TYPE_EMPTY row.
                    list.add(CoupleListBean(CoupleListBean.TYPE_DAY_HEAD))
                    if (!it.reply?.list.isNullOrEmpty()) {
                        it.reply?.list?.forEach { rankItem ->
                            list.add(CoupleListBean(CoupleListBean.TYPE_NORMAL_ITEM, rankItem))
                        }
                    } else {
                        list.add(CoupleListBean(CoupleListBean.TYPE_EMPTY))
                    }
                    listAdapter.setList(list)
                }
                is BffRankViewState.GetBffRankDayError -> {
                    // Clearing the data and notifying lets the adapter show the empty view instead
                    // of stale rows.
                    listAdapter.data?.clear()
                    // networkEmptyView inflates a new view on each read, so each error sets up a
                    // fresh instance.
                    listAdapter.setEmptyView(networkEmptyView)
                    listAdapter.notifyDataSetChanged()
                    binding.flListBg.setBackgroundResource(0)
                    it.msg.toastShort()
                    // The posted value carries no data; only the event itself matters to whatever
                    // observes showCoupleRankNoNetwork.
                    MineEventHelper.showCoupleRankNoNetwork().postValue(Any())
                }
                else -> {}
            }
        })

        // The refresh event reruns both requests. Results come back through the same viewState
        // observer.
        MineEventHelper.refreshCoupleRankDayEvent().observe(this, Observer {
            requestData()
        })
    }

    /**
     * The two calls are independent. Each result arrives as its own state, so one failing does not
     * block the other's display.
     */
    private fun requestData() {
        viewModel.apply {
            getBffRankLastDayTop()
            getBffRankDay()
        }
    }

    /**
     * Inflating with rvList as parent but attachToRoot false gives correct layout params without
     * adding the view to the list. The adapter attaches it as its empty view. The view is restyled
     * with a transparent background, white text, a white error icon and the confirm button hidden.
     */
    private fun getNotNetworkView(): View {
        return layoutInflater.inflate(R.layout.view_network_error, binding.rvList, false).apply {
            findViewById<ConstraintLayout>(com.obnetra.gochat.module.mine.R.id.cl_root)
                .setBackgroundColor(color(com.obnetra.gochat.lib.tool.R.color.transparent))
            findViewById<TextView>(com.obnetra.gochat.module.mine.R.id.tv_content)
                .setTextColor(color(com.obnetra.lib_track.R.color.white))
            findViewById<View>(com.obnetra.gochat.module.mine.R.id.tv_confirm).gone()
            findViewById<ImageView>(R.id.imageView)
                .setBackgroundResource(R.drawable.icon_network_error_white)
        }
    }

    // Inflates a fresh error view on every access
    private val networkEmptyView: View
        get() = getNotNetworkView()
}
