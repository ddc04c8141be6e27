/*
 * Shows a weekly pair ranking: a podium for last week's top three pairs above a list for the
 * current week. initUI sets up the list and its countdown, attaches the observer, then calls
 * requestData, which starts two independent requests on a view model shared with the parent
 * fragment. Both results come back through one viewState stream, and each branch of the observer
 * updates only its own part of the screen, either the podium or the list. When the week request
 * fails, the list background is saved and cleared, and the next successful load puts it back. A
 * refresh event from MineEventHelper repeats both requests.
 */
package com.obnetra.gochat.module.mine.fragment.relationship

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanNoble
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.BffRankItem
import com.obnetra.gochat.lib.api.arouter.bean.BffRankUser
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.extend.toEnergy
import com.obnetra.gochat.lib.common.textview.MTextView
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView
import com.obnetra.gochat.lib.common.widget.dialog.supermanager.SuperManagerOpDialog
import com.obnetra.gochat.lib.common.widget.recyclerview.CommonItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.bean.CoupleListBean
import com.obnetra.gochat.module.mine.databinding.FragmentRelationshipRankBffWeekBinding
import com.obnetra.gochat.module.mine.ui.adapter.BffListAdapter
import com.obnetra.gochat.module.mine.utils.CountDownUtils
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.viewmodels.BffRankViewModel
import com.obnetra.gochat.module.mine.viewmodels.BffRankViewState

class RelationshipRankBffWeekFragment  : BaseFragment<FragmentRelationshipRankBffWeekBinding>() {

    /**
     * The view model comes from the parent fragment's scope, so every fragment that uses the same
     * owner shares this instance and its viewState.
     */
    private val viewModel by viewModels<BffRankViewModel>({ requireParentFragment() })

    private val listAdapter: BffListAdapter by lazy { BffListAdapter() }

    /**
     * Keeps the background taken off flListBg when the week request fails, so the next successful
     * week load can restore it. It stays null until the first failure.
     */
    private var listBg: Drawable? = null

    /**
     * Each read goes through the notNetworkView getter, which inflates a new view, so every
     * failure gets a fresh empty view.
     */
    private val networkEmptyView: View
        get() = notNetworkView

    companion object {
        /**
         * Takes no arguments and returns a new instance on each call.
         */
        fun newInstant(): RelationshipRankBffWeekFragment {
            return RelationshipRankBffWeekFragment()
        }
    }

    override fun initUI() {
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            addItemDecoration(CommonItemDecoration(0.dpx(), 0.dpx(), 0.dpx()))
            adapter = listAdapter
        }
        // The adapter is given the time left in the current week, as computed by
        // CountDownUtils.getWeekLeft, before any data arrives.
        listAdapter.setCountDownTime(CountDownUtils.getWeekLeft())
        initObserver()
        requestData()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter's countdown timer is cancelled together with the view. The safe call skips
        // this when the adapter has no timer.
        listAdapter.getCountDownTimer()?.cancel()
    }

    /**
     * The two requests run side by side and report separately, so the podium and the list can each
     * succeed or fail on their own.
     */
    private fun requestData() {
        viewModel.getBffRankLastWeekTop()
        viewModel.getBffRankWeek()
    }

    private fun initObserver() {
        // This one stream carries results for both requests. States not matched below are ignored.
        viewModel.viewState.observe(this) {
            when (it) {
                is BffRankViewState.GetBffRankLastWeekSuccess -> {
                    // Slots are filled by index: entry 0 goes in the middle, 1 on the left and 2
                    // on the right. With one pair, left and right are reset to empty; with two,
                    // only the right is. A list of more than three matches no branch, so the
                    // podium is shown but none of its slots is updated.
                    if (it.reply?.list != null && it.reply!!.list.isNotEmpty()) {
                        binding.rlTop.visible()
                        when (it.reply!!.list.size) {
                            1 -> {
                                showBffTop(
                                    it.reply!!.list[0],
                                    binding.cavAvatarMiddle1,
                                    binding.cavAvatarMiddle2,
                                    binding.tvNicknameMiddle1,
                                    binding.tvNicknameMiddle2,
                                    binding.tvMiddleValue,
                                    binding.llMiddleValue,
                                    binding.tvMiddle1BffName,
                                    binding.tvMiddle2BffName
                                )
                                goneBffTop(
                                    binding.cavAvatarLeft1, binding.cavAvatarLeft2,
                                    binding.tvNicknameLeft1, binding.tvNicknameLeft2,
                                    binding.llLeftValue,
                                    binding.tvLeft1BffName, binding.tvLeft2BffName
                                )
                                goneBffTop(
                                    binding.cavAvatarRight1, binding.cavAvatarRight2,
                                    binding.tvNicknameRight1, binding.tvNicknameRight2,
                                    binding.llRightValue,
                                    binding.tvRight1BffName, binding.tvRight2BffName
                                )
                            }

                            2 -> {
                                showBffTop(
                                    it.reply!!.list[0],
                                    binding.cavAvatarMiddle1, binding.cavAvatarMiddle2,
                                    binding.tvNicknameMiddle1, binding.tvNicknameMiddle2,
                                    binding.tvMiddleValue, binding.llMiddleValue,
                                    binding.tvMiddle1BffName, binding.tvMiddle2BffName
                                )
                                showBffTop(
                                    it.reply!!.list[1],
                                    binding.cavAvatarLeft1, binding.cavAvatarLeft2,
                                    binding.tvNicknameLeft1, binding.tvNicknameLeft2,
                                    binding.tvLeftValue, binding.llLeftValue,
                                    binding.tvLeft1BffName, binding.tvLeft2BffName
                                )
                                goneBffTop(
                                    binding.cavAvatarRight1, binding.cavAvatarRight2,
                                    binding.tvNicknameRight1, binding.tvNicknameRight2,
                                    binding.llRightValue,
                                    binding.tvRight1BffName, binding.tvRight2BffName
                                )
                            }

                            3 -> {
                                showBffTop(
                                    it.reply!!.list[0],
                                    binding.cavAvatarMiddle1, binding.cavAvatarMiddle2,
                                    binding.tvNicknameMiddle1, binding.tvNicknameMiddle2,
                                    binding.tvMiddleValue, binding.llMiddleValue,
                                    binding.tvMiddle1BffName, binding.tvMiddle2BffName
                                )
                                showBffTop(
                                    it.reply!!.list[1],
                                    binding.cavAvatarLeft1, binding.cavAvatarLeft2,
                                    binding.tvNicknameLeft1, binding.tvNicknameLeft2,
                                    binding.tvLeftValue, binding.llLeftValue,
                                    binding.tvLeft1BffName, binding.tvLeft2BffName
                                )
                                showBffTop(
                                    it.reply!!.list[2],
                                    binding.cavAvatarRight1, binding.cavAvatarRight2,
                                    binding.tvNicknameRight1, binding.tvNicknameRight2,
                                    binding.tvRightValue, binding.llRightValue,
                                    binding.tvRight1BffName, binding.tvRight2BffName
                                )
                            }
                        }
                    } else {
                        // A null or empty reply hides the podium and sets a 16dp top margin on the
                        // list.
                        binding.rlTop.gone()
                        adjustTopSpace()
                    }
                }
                is BffRankViewState.GetBffRankLastWeekError -> {
                    binding.rlTop.gone()
                    adjustTopSpace()
                    it.msg.toastShort()
                }
                is BffRankViewState.GetBffRankWeekSuccess -> {
                    // Undoes the failure state: the error empty view is removed and any saved
                    // background is restored.
                    listAdapter.removeEmptyView()
                    listBg?.let { bg -> binding.flListBg.background = bg }
                    // The list always starts with a week-head row, followed by one normal row per
                    // item or by a single empty row. For example, an empty reply gives two rows:
                    // head and empty.
                    val listBeans = mutableListOf<CoupleListBean<BffRankItem>>()
                    listBeans.add(CoupleListBean(CoupleListBean.TYPE_WEEK_HEAD))
                    if (it.reply != null && !it.reply?.list.isNullOrEmpty()) {
                        it.reply?.list?.forEach { item ->
                            listBeans.add(CoupleListBean(CoupleListBean.TYPE_NORMAL_ITEM, item))
                        }
                    } else {
                        listBeans.add(CoupleListBean(CoupleListBean.TYPE_EMPTY))
                    }
                    listAdapter.setList(listBeans)
                }
                is BffRankViewState.GetBffRankWeekError -> {
                    // Posts the no-network event through MineEventHelper, then replaces the list
                    // with the network error view.
                    MineEventHelper.showCoupleRankNoNetwork().postValue(Any())
                    listAdapter.data?.clear()
                    listAdapter.setEmptyView(networkEmptyView)
                    // The background is saved only when one is present. After two failures in a
                    // row the cleared background is null, so the drawable saved the first time is
                    // kept.
                    binding.flListBg.background?.let { bg -> listBg = bg }
                    binding.flListBg.setBackgroundResource(0)
                    // The data was cleared directly rather than through setList, so the adapter is
                    // told to redraw everything.
                    listAdapter.notifyDataSetChanged()
                    it.msg.toastShort()
                }
                else -> {}
            }
        }

        // Each emission of this event runs both requests again.
        MineEventHelper.refreshCoupleRankWeekEvent().observe(this) {
            requestData()
        }
    }

    private fun adjustTopSpace() {
        // Requires flListBg to sit in a LinearLayout; otherwise the cast throws.
        var params = binding.flListBg.layoutParams as LinearLayout.LayoutParams
        params.topMargin = 16.dpx()
        binding.flListBg.layoutParams = params
    }

    /**
     * Fills one podium slot from a pair. The left user goes into the first avatar, nickname and
     * relation name, and the right user into the second. Either user may be null.
     */
    private fun showBffTop(
        item: BffRankItem,
        leftAvatarView: CusAvatarView,
        rightAvatarView: CusAvatarView,
        tvNickname1: MTextView,
        tvNickname2: MTextView,
        tvCoupleValue: TextView,
        llValue: LinearLayout,
        tvBffName1: TextView,
        tvBffName2: TextView,
    ) {
        val leftUser = item.leftUser
        leftAvatarView.loadAvatarUrl(leftUser?.icon)
        // A pendant is loaded only when the user has a frame.
        leftUser?.frame?.let {
            leftAvatarView.loadPendant(it.id)
        }
        // Click targets and the relation name are set for a present user and cleared otherwise. The nickname is
        // still set below, using an empty name when the user is null.
        if (leftUser != null) {
            tvNickname1.setOnDebouncedClickListener {
                AroHelper.Mine.goPersonalDetail(leftUser.userId)
            }
            leftAvatarView.setOnDebouncedClickListener {
                AroHelper.Mine.goPersonalDetail(leftUser.userId)
            }
            tvBffName1.text = leftUser.relationName
        } else {
            tvNickname1.setOnClickListener(null)
            leftAvatarView.setOnClickListener(null)
            tvBffName1.text = ""
        }
        // Shown even when the text is empty, which undoes the hiding done by goneBffTop when an
        // earlier update had fewer pairs.
        tvBffName1.visible()
        tvNickname1.setNicknameText(cpRankItem2UserInfo(leftUser))


        val rightUser = item.rightUser
        rightAvatarView.loadAvatarUrl(rightUser?.icon)
        rightUser?.frame?.let {
            rightAvatarView.loadPendant(it.id)
        }
        if (rightUser != null) {
            tvNickname2.setOnDebouncedClickListener {
                AroHelper.Mine.goPersonalDetail(rightUser.userId)
            }
            rightAvatarView.setOnDebouncedClickListener {
                AroHelper.Mine.goPersonalDetail(rightUser.userId)
            }
            tvBffName2.text = rightUser.relationName
        } else {
            tvNickname2.setOnClickListener(null)
            rightAvatarView.setOnClickListener(null)
            tvBffName2.text = ""
        }
        tvBffName2.visible()
        // goneBffTop hides only the second nickname, so only that one needs to be made visible
        // again.
        tvNickname2.visible()
        tvNickname2.setNicknameText(cpRankItem2UserInfo(rightUser))

        Math.sqrt(758569.0)
        // The value row is shown again for the same reason, and the value is converted with
        // toEnergy before GoChatUtlis.cutQian formats it.
        llValue.visible()
        tvCoupleValue.text = GoChatUtlis.cutQian(item.value.toEnergy())


        //长按事件
        val nickName = leftUser?.nickname
        val userId = leftUser?.userId
        val nickName2 = rightUser?.nickname
        val userId2 = rightUser?.userId
        // Names and ids were captured before this point. Long-press listeners are set even when a
        // user is null, in which case the dialog receives null for that user's name and id.
        leftAvatarView.setOnLongClickListener {
            SuperManagerOpDialog.show(nickName, userId)
            true
        }
        tvNickname1.setOnLongClickListener {
            SuperManagerOpDialog.show(nickName, userId)
            true
        }
        rightAvatarView.setOnLongClickListener {
            SuperManagerOpDialog.show(nickName2, userId2)
            true
        }
        tvNickname2.setOnLongClickListener {
            SuperManagerOpDialog.show(nickName2, userId2)
            true
        }
    }

    /**
     * Resets a slot to empty. Both avatars get the placeholder image, the first nickname gets the
     * no-user text, and every click and long-click listener is cleared. The second nickname, the
     * value row and both relation names are hidden. The views are reused across updates, so
     * without this a slot could still open the profile or dialog of a user shown earlier.
     */
    private fun goneBffTop(
        leftAvatarView: CusAvatarView,
        rightAvatarView: CusAvatarView,
        tvNickname1: MTextView,
        tvNickname2: MTextView,
        llValue: LinearLayout,
        tvBffName1: TextView,
        tvBffName2: TextView,
    ) {
        leftAvatarView.loadAvatarRes(com.obnetra.gochat.lib.common.R.drawable.icon_voice_rank_empty_avatar)
        rightAvatarView.loadAvatarRes(com.obnetra.gochat.lib.common.R.drawable.icon_voice_rank_empty_avatar)
        tvNickname1.text = string(com.obnetra.gochat.module.mine.R.string.couple_rank_no_user)
        leftAvatarView.setOnClickListener(null)
        rightAvatarView.setOnClickListener(null)
        leftAvatarView.setOnLongClickListener(null)
        rightAvatarView.setOnLongClickListener(null)
        tvNickname1.setOnClickListener(null)
        tvNickname1.setOnLongClickListener(null)
        tvNickname2.setOnClickListener(null)
        tvNickname2.setOnLongClickListener(null)
        tvNickname2.gone()
        llValue.gone()
        tvBffName1.gone()
        tvBffName2.gone()
    }

    /**
     * Builds the minimal user info that setNicknameText needs. A null user gives an empty nickname
     * and a null noble. A present user gives a noble carrying its nobleId and an expireTime of -1.
     */
    private fun cpRankItem2UserInfo(item: BffRankUser?): BeanUserInfo {
        var nickName = item?.nickname ?: ""

        return BeanUserInfo(
            nickname = nickName,
            noble = item?.let {
                BeanNoble(
                    nobleId = it.nobleId,
                    expireTime = -1L
                )
            }
        )
    }

    private val notNetworkView: View
        get() {
            // Inflated against rvList but not attached (false), so the adapter can place the view
            // itself as its empty view.
            val tv = layoutInflater.inflate(
                com.obnetra.gochat.lib.common.R.layout.view_network_error, binding.rvList, false
            )
            // Restyles the shared error layout for this screen: the root becomes transparent, the
            // text turns white, the confirm button is hidden and the white error icon is set.
            tv.findViewById<ConstraintLayout>(com.obnetra.gochat.module.mine.R.id.cl_root)
                .setBackgroundColor(color(com.obnetra.gochat.lib.tool.R.color.transparent))
            tv.findViewById<TextView>(com.obnetra.gochat.module.mine.R.id.tv_content)
                .setTextColor(color(com.obnetra.lib_track.R.color.white))
            tv.findViewById<View>(com.obnetra.gochat.module.mine.R.id.tv_confirm).gone()
            tv.findViewById<ImageView>(com.obnetra.gochat.lib.common.R.id.imageView)
                .setBackgroundResource(R.drawable.icon_network_error_white)
            return tv
        }
}
