/*
 * Shows a daily couple ranking: a top banner with the first pair from the last-day reply, and a
 * list of day entries with a countdown. The view model belongs to the parent fragment, and its
 * view states drive everything shown here. initUI sets up the list and the value colours, starts
 * observing, then requests both data sets. Success states fill the banner or the list. Error
 * states hide the banner, or swap the list for a network error view and keep the list background
 * so a later success can restore it.
 */
package com.obnetra.gochat.module.mine.fragment.relationship

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ColorUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankLastTopItem
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.R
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
import com.obnetra.gochat.module.mine.databinding.FragmentRelationshipRankCpDayBinding
import com.obnetra.gochat.module.mine.ui.adapter.CoupleListAdapter
import com.obnetra.gochat.module.mine.utils.CountDownUtils
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.viewmodels.CoupleRankViewModel
import com.obnetra.gochat.module.mine.viewmodels.CoupleRankViewState

import org.jetbrains.anko.textColor

/**
 * Daily CP ranking page.
 */
class RelationshipRankCpDayFragment : BaseFragment<FragmentRelationshipRankCpDayBinding>() {

    companion object {
        fun newInstant() = RelationshipRankCpDayFragment()
    }

    /**
     * The view model is scoped to the parent fragment, so its state is shared with that owner.
     * requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val viewModel by viewModels<CoupleRankViewModel>(ownerProducer = { requireParentFragment() })

    private val listAdapter by lazy {
        CoupleListAdapter()
    }

    /**
     * Holds the list background taken away on a day-list error, so the next successful load can
     * put it back. It is null until the first error.
     */
    private var listBg: Drawable? = null

    /**
     * Each read inflates a new error view, using rvList only for layout params without attaching
     * it. It then recolours the view, hides its confirm button and swaps its image for the white
     * icon.
     */
    private val notNetworkView: View
        get() {
            val errorView = layoutInflater.inflate(R.layout.view_network_error, binding.rvList, false)
            errorView.findViewById<ConstraintLayout>(com.obnetra.gochat.module.mine.R.id.cl_root)
                .setBackgroundColor(color(R.color.pink_e4d0f4))
            errorView.findViewById<TextView>(com.obnetra.gochat.module.mine.R.id.tv_content).textColor =
                color(com.obnetra.lib_track.R.color.white)
            errorView.findViewById<View>(com.obnetra.gochat.module.mine.R.id.tv_confirm).gone()
            errorView.findViewById<ImageView>(R.id.imageView).setBackgroundResource(R.drawable.icon_network_error_white)
            return errorView
        }

    /**
     * This is an alias, so every read also builds a fresh error view rather than reusing one.
     */
    private val networkEmptyView: View
        get() = notNetworkView

    override fun initUI() {
        binding.rvList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvList.addItemDecoration(
            CommonItemDecoration(0.dpx(), 0.dpx(), 0.dpx())
        )
        binding.rvList.adapter = listAdapter
        // These are the fill colours for the value text. The stroke on the next lines gets its own
        // pair of colours.
        var mColor = intArrayOf(
            ColorUtils.getColor(R.color.yellow_f9ae56),
            ColorUtils.getColor(com.obnetra.lib_track.R.color.white)
        )
        binding.ftvCpValue.setTextColor(mColor)
        binding.ftvCpValue.setStrokeColor(intArrayOf(Color.parseColor("#DC1B49"), Color.parseColor("#C128E7")))

        // The countdown is given to the adapter before any data arrives, so the day header can
        // show it as soon as the list is filled.
        listAdapter.setCountDownTime(CountDownUtils.getDayLeft())
        initObserver()
        requestData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the adapter's timer when the view goes away, so it stops ticking against views
        // that no longer exist.
        listAdapter?.getCountDownTimer()?.cancel()
    }

    private fun initObserver() {
        // Each state type updates only its own area. The banner states touch rlTop and llTopUser,
        // and the day states touch flListBg and the adapter.
        viewModel.viewState.observe(this) { viewState ->
            when(viewState) {
                is CoupleRankViewState.GetCoupleRankLastDaySuccess -> {
                    // Only the first entry of the reply is used. The !! calls below are sound
                    // because this check has already ruled out a null or empty list.
                    if (!viewState.reply?.list.isNullOrEmpty()) {
                        binding.rlTop.visible()
                        binding.llTopUser.visible()
                        val leftUser = viewState.reply!!.list[0].leftUser
                        binding.tvNicknameLeft.setNicknameText(
                            leftUser?.nickname,
                            nobleId = leftUser?.nobleId ?: 0
                        )
                        binding.cusAvatarLeft.loadAvatarUrl(leftUser?.icon)
                        leftUser?.frame?.let { binding.cusAvatarLeft.loadPendant(it.id) }

                        val rightuUser = viewState.reply!!.list[0].rightUser
                        binding.tvNicknameRight.setNicknameText(
                            rightuUser?.nickname,
                            nobleId = rightuUser?.nobleId ?: 0
                        )
                        binding.cusAvatarRight.loadAvatarUrl(rightuUser?.icon)
                        rightuUser?.frame?.let { binding.cusAvatarRight.loadPendant(it.id) }

                        // The pair's value goes through cutQian before it is shown.
                        binding.ftvCpValue.text = GoChatUtlis.cutQian(viewState.reply!!.list[0].value)

                        // The listeners are set again on every success, so they always refer to
                        // the users from the latest reply. A click does nothing if that side's
                        // user is null.
                        binding.llLeft.setOnDebouncedClickListener {
                            leftUser?.let { user ->
                                AroHelper.Mine.goPersonalDetail(user.userId)
                            }
                        }

                        binding.llRight.setOnDebouncedClickListener {
                            rightuUser?.let { user ->
                                AroHelper.Mine.goPersonalDetail(user.userId)
                            }
                        }
                        // Names and ids are captured here, so the long-press dialogs use this
                        // reply's values. Either one may be null when the user is missing.
                        val lName = leftUser?.nickname
                        val rName = rightuUser?.nickname
                        val lUserId = leftUser?.userId
                        val rUserId = rightuUser?.userId
                        binding.cusAvatarLeft.setOnLongClickListener {
                            SuperManagerOpDialog.show(lName, lUserId)
                            true
                        }
                        binding.tvNicknameLeft.setOnLongClickListener {
                            SuperManagerOpDialog.show(lName, lUserId)
                            true
                        }
                        binding.cusAvatarRight.setOnLongClickListener {
                            SuperManagerOpDialog.show(rName, rUserId)
                            true
                        }
                        binding.tvNicknameRight.setOnLongClickListener {
                            SuperManagerOpDialog.show(rName, rUserId)
                            true
                        }
                    } else {
                        binding.rlTop.gone()
                        binding.llTopUser.gone()
                    }

                }
                is CoupleRankViewState.GetCoupleRankLastDayError -> {
                    // Hides the banner container and shows the server message.
                    binding.rlTop.gone()
                    viewState.msg.toastShort()
                }
                is CoupleRankViewState.GetCoupleRankDaySuccess -> {
                    // Restores the background saved by an earlier error, if there was one.
                    binding.flListBg.visible()
                    listAdapter.removeEmptyView()
                    listBg?.let { bg -> binding.flListBg.background = bg }
                    // A reply with 3 items gives 4 rows: the day head plus 3 normal items. A null
                    // or empty reply gives 2 rows: the head and an empty marker.
                    val list = arrayListOf<CoupleListBean<CoupleRankLastTopItem>>()
                    list.add(CoupleListBean(CoupleListBean.TYPE_DAY_HEAD))
                    if (!viewState.reply?.list.isNullOrEmpty()) {
                        viewState.reply?.list?.forEach {
                            list.add(CoupleListBean(CoupleListBean.TYPE_NORMAL_ITEM, it))
                        }

                    } else {
                        list.add(CoupleListBean(CoupleListBean.TYPE_EMPTY))
                    }
                    listAdapter.setList(list)
                }
                is CoupleRankViewState.GetCoupleRankDayError -> {
                    binding.flListBg.visible()
                    // The data is cleared in place, so notifyDataSetChanged is needed for the
                    // adapter to redraw and show the empty view.
                    listAdapter.data?.clear()
                    listAdapter.setEmptyView(networkEmptyView)
                    listAdapter.notifyDataSetChanged()
                    // The background is saved before it is cleared. On a second error in a row it
                    // is already null, so listBg keeps the earlier value.
                    binding.flListBg.background?.let { bg -> listBg = bg }
                    binding.flListBg.setBackgroundResource(0)
                    viewState.msg.toastShort()
                    // Posts the no-network event for any other observer of MineEventHelper.
                    MineEventHelper.showCoupleRankNoNetwork().postValue(Any())
                }
                else -> {}
            }
        }
        // Each refresh event reruns both requests.
        MineEventHelper.refreshCoupleRankDayEvent().observe(this) {
            requestData()
        }
    }

    private fun requestData() {
        // Two requests are sent one after the other. Their results come back as separate view
        // states and are handled independently of each other.
        viewModel.getCoupleRankLastDayTop()
        viewModel.getCoupleRankDay()
    }
}
