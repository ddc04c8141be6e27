/*
 * Shows a weekly couple ranking inside a parent fragment: a podium of one to three pairs from last
 * week's top list, and a scrolling list of this week's entries. initUI sets up the RecyclerView
 * and adapter, gives the adapter the time left in the week, registers observers, then fires both
 * requests on a CoupleRankViewModel owned by the parent fragment. One viewState observer handles
 * four result states: podium success or error, and list success or error. showCoupleTop and
 * goneCoupleTop fill or blank a single podium slot. The list error path swaps in a network-error
 * empty view and keeps the removed list background so the next success can put it back.
 */
package com.obnetra.gochat.module.mine.fragment.relationship

import android.annotation.SuppressLint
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
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankLastTopItem
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankUser
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.textview.MTextView
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView
import com.obnetra.gochat.lib.common.widget.dialog.supermanager.SuperManagerOpDialog
import com.obnetra.gochat.lib.common.widget.recyclerview.CommonItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.CoupleListBean
import com.obnetra.gochat.module.mine.databinding.FragmentRelationshipRankCpWeekBinding
import com.obnetra.gochat.module.mine.ui.adapter.CoupleListAdapter
import com.obnetra.gochat.module.mine.utils.CountDownUtils
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.viewmodels.CoupleRankViewModel
import com.obnetra.gochat.module.mine.viewmodels.CoupleRankViewState

/**
 * Lint's notifyDataSetChanged warning is silenced for the whole class; the list error branch calls
 * it after clearing the adapter's data.
 */
@SuppressLint("NotifyDataSetChanged")
class RelationshipRankCpWeekFragment :
    BaseFragment<FragmentRelationshipRankCpWeekBinding>() {


    companion object {
        /**
         * Takes no arguments; all data comes from the parent fragment's ViewModel.
         */
        fun newInstant(): RelationshipRankCpWeekFragment {
            val fragment = RelationshipRankCpWeekFragment()
            return fragment
        }
    }

    //ViewModel
    private val viewModel by viewModels<CoupleRankViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * This one adapter instance holds both the list rows and the countdown timer that
     * onDestroyView cancels.
     */
    private val listAdapter: CoupleListAdapter by lazy {
        CoupleListAdapter()
    }

    /**
     * Holds flListBg's background while a list error has removed it; it stays null until the first
     * list error.
     */
    private var listBg: Drawable? = null

    /**
     * Reads notNetworkView, so every access inflates a new error view.
     */
    private val networkEmptyView: View
        get() {
            return notNetworkView
        }

    override fun initUI() {
        binding.rvList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvList.addItemDecoration(
            CommonItemDecoration(
                dpx(0),
                dpx(0),
                dpx(0),
            )
        )
        binding.rvList.adapter = listAdapter

        // The adapter gets the remaining week time before any data arrives.
        listAdapter.setCountDownTime(CountDownUtils.getWeekLeft())

        initObserver()
        // The two requests are independent, and their results may arrive in either order; each
        // result is handled by its own branch of the observer.
        requestData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer comes from the adapter and may be null, so the safe call skips cancel when
        // none exists.
        listAdapter.getCountDownTimer()?.cancel()
    }

    private fun requestData() {
        viewModel.getCoupleRankLastWeekTop()
        viewModel.getCoupleRankWeek()
    }

    private fun initObserver() {
        // Results of other requests sharing this ViewState type fall through to the empty else
        // branch.
        viewModel.viewState.observe(this) {
            when (it) {
                is CoupleRankViewState.GetCoupleRankLastWeekSuccess -> {
                    // A null reply and an empty list are treated alike: the podium is hidden and
                    // the list's top margin is set to 16dp.
                    if (it.reply?.list.isNullOrEmpty()) {
                        binding.rlTop.gone()
                        adjustTopSpace()
                        return@observe
                    }
                    binding.rlTop.visible()
                    // Index 0 always takes the middle slot, index 1 the left and index 2 the
                    // right. For example, two entries fill the middle and left slots and blank the
                    // right one. Lists longer than three hit the empty else branch, leaving the
                    // slots as they were while rlTop stays visible.
                    when (it.reply.list.size) {
                        3 -> {
                            var item = it.reply.list[0]
                            showCoupleTop(
                                item,
                                binding.cavAvatarMiddle1,
                                binding.cavAvatarMiddle2,
                                binding.tvNicknameMiddle1,
                                binding.tvNicknameMiddle2,
                                binding.tvMiddleValue,
                                binding.llMiddleValue,
                            )

                            item = it.reply.list[1]
                            showCoupleTop(
                                item,
                                binding.cavAvatarLeft1,
                                binding.cavAvatarLeft2,
                                binding.tvNicknameLeft1,
                                binding.tvNicknameLeft2,
                                binding.tvLeftValue,
                                binding.llLeftValue,
                            )

                            item = it.reply.list[2]
                            showCoupleTop(
                                item,
                                binding.cavAvatarRight1,
                                binding.cavAvatarRight2,
                                binding.tvNicknameRight1,
                                binding.tvNicknameRight2,
                                binding.tvRightValue,
                                binding.llRightValue,
                            )
                        }

                        2 -> {
                            var item = it.reply.list[0]
                            showCoupleTop(
                                item,
                                binding.cavAvatarMiddle1,
                                binding.cavAvatarMiddle2,
                                binding.tvNicknameMiddle1,
                                binding.tvNicknameMiddle2,
                                binding.tvMiddleValue,
                                binding.llMiddleValue,
                            )

                            item = it.reply.list[1]
                            showCoupleTop(
                                item,
                                binding.cavAvatarLeft1,
                                binding.cavAvatarLeft2,
                                binding.tvNicknameLeft1,
                                binding.tvNicknameLeft2,
                                binding.tvLeftValue,
                                binding.llLeftValue,
                            )

                            // An earlier reply may have filled this slot, so it is reset rather
                            // than left with stale data.
                            goneCoupleTop(
                                binding.cavAvatarRight1,
                                binding.cavAvatarRight2,
                                binding.tvNicknameRight1,
                                binding.tvNicknameRight2,
                                binding.llRightValue,
                            )
                        }

                        1 -> {
                            val item = it.reply.list[0]
                            showCoupleTop(
                                item,
                                binding.cavAvatarMiddle1,
                                binding.cavAvatarMiddle2,
                                binding.tvNicknameMiddle1,
                                binding.tvNicknameMiddle2,
                                binding.tvMiddleValue,
                                binding.llMiddleValue,
                            )

                            goneCoupleTop(
                                binding.cavAvatarLeft1,
                                binding.cavAvatarLeft2,
                                binding.tvNicknameLeft1,
                                binding.tvNicknameLeft2,
                                binding.llLeftValue,
                            )

                            goneCoupleTop(
                                binding.cavAvatarRight1,
                                binding.cavAvatarRight2,
                                binding.tvNicknameRight1,
                                binding.tvNicknameRight2,
                                binding.llRightValue,
                            )
                        }

                        else -> {

                        }
                    }
                }

                is CoupleRankViewState.GetCoupleRankLastWeekError -> {
                    // A failed podium request hides the podium the same way an empty reply does,
                    // then shows the error message.
                    binding.rlTop.gone()
                    adjustTopSpace()
                    it.msg.toastShort()
                }

                is CoupleRankViewState.GetCoupleRankWeekSuccess -> {

                    // Drops the network-error empty view that an earlier list error may have set.
                    listAdapter.removeEmptyView()
                    // Puts back the background saved by the error branch. If no error has
                    // happened, listBg is null and the current background is kept.
                    listBg?.let { bg -> binding.flListBg.background = bg }

                    val dataList = ArrayList<CoupleListBean<CoupleRankLastTopItem>>()
                    // The first row is always a TYPE_WEEK_HEAD row. An empty reply adds a single
                    // TYPE_EMPTY row; otherwise each entry becomes one TYPE_NORMAL_ITEM row.
                    // For example, five entries give six rows.
                    dataList.add(CoupleListBean(CoupleListBean.TYPE_WEEK_HEAD))
                    if (it.reply?.list.isNullOrEmpty()) {
                        dataList.add(CoupleListBean(CoupleListBean.TYPE_EMPTY))
                    } else {
                        it.reply?.list?.forEach { item ->
                            dataList.add(CoupleListBean(CoupleListBean.TYPE_NORMAL_ITEM, item))
                        }
                    }
                    listAdapter.setList(dataList)
                }

                is CoupleRankViewState.GetCoupleRankWeekError -> {

                    // Tells other observers of this event that the list failed; the posted value
                    // is only a plain Any().
                    MineEventHelper.showCoupleRankNoNetwork().postValue(Any())

                    // Stale rows are cleared first so that the empty view is what shows.
                    listAdapter.data?.clear()
                    listAdapter.setEmptyView(networkEmptyView)
                    // The background is saved only while one is present. On a second error in a
                    // row the background is already gone, so listBg keeps the first saved value
                    // instead of being overwritten with null.
                    binding.flListBg.background?.let { bg -> listBg = bg }
                    binding.flListBg.setBackgroundResource(0)
                    listAdapter.notifyDataSetChanged()
                    it.msg.toastShort()
                }
                else -> {}
            }
        }

        // Each refresh event re-runs both requests. The results come back through the viewState
        // observer above.
        MineEventHelper.refreshCoupleRankWeekEvent().observe(this) {
            requestData()
        }
    }

    /**
     * The cast assumes flListBg sits in a LinearLayout; any other parent type makes it throw
     * ClassCastException. Assigning layoutParams back makes the new margin take effect.
     */
    private fun adjustTopSpace() {
        val params = binding.flListBg.layoutParams as LinearLayout.LayoutParams
        params.topMargin = dpx(16)
        binding.flListBg.layoutParams = params
    }

    /**
     * Fills one podium slot from a pair. Tapping an avatar or nickname opens that user's personal
     * detail only when the user is non-null. The long-press dialog is set up in every case, so it
     * can receive null nickname and id.
     */
    private fun showCoupleTop(
        item: CoupleRankLastTopItem,
        leftAvatarView: CusAvatarView,
        rightAvatarView: CusAvatarView,
        tvNickname1: MTextView,
        tvNickname2: MTextView,
        tvCoupleValue: TextView,
        llValue: LinearLayout
    ) {
        val leftUser = item.leftUser
        leftAvatarView.loadAvatarUrl(leftUser?.icon)
        leftUser?.frame?.id?.let { leftAvatarView.loadPendant(it) }
        leftUser?.let {
            tvNickname1.setOnDebouncedClickListener {
                AroHelper.Mine.goPersonalDetail(leftUser.userId)
            }
            leftAvatarView.setOnDebouncedClickListener {
                AroHelper.Mine.goPersonalDetail(leftUser.userId)
            }
        }
        // The nickname view is filled from a BeanUserInfo built by cpRankItem2UserInfo, which
        // carries the nickname and noble id.
        tvNickname1.setNicknameText(cpRankItem2UserInfo(leftUser))

        val rightUser = item.rightUser
        rightAvatarView.loadAvatarUrl(rightUser?.icon)
        rightUser?.frame?.id?.let { rightAvatarView.loadPendant(it) }
        rightUser?.let {
            tvNickname2.setOnDebouncedClickListener {
                AroHelper.Mine.goPersonalDetail(rightUser.userId)
            }
            rightAvatarView.setOnDebouncedClickListener {
                AroHelper.Mine.goPersonalDetail(rightUser.userId)
            }
        }
        // goneCoupleTop hides tvNickname2 and llValue, so they are made visible again here when a
        // slot is reused.
        tvNickname2.visible()
        tvNickname2.setNicknameText(cpRankItem2UserInfo(rightUser))
        llValue.visible()
        // The shown value is item.value passed through GoChatUtlis.cutQian.
        tvCoupleValue.text = GoChatUtlis.cutQian(item.value)

        leftAvatarView.setOnLongClickListener {
            SuperManagerOpDialog.show(leftUser?.nickname, leftUser?.userId)
            true
        }
        rightAvatarView.setOnLongClickListener {
            SuperManagerOpDialog.show(rightUser?.nickname, rightUser?.userId)
            true
        }
    }

    /**
     * Blanks an unused slot. Both avatars get the empty placeholder, only the first nickname gets
     * the no-user text, and the second nickname and the value row are hidden. It passes null to
     * the click and long-click setters of both avatars, and to the click setters of both
     * nicknames.
     */
    private fun goneCoupleTop(
        leftAvatarView: CusAvatarView,
        rightAvatarView: CusAvatarView,
        tvNickname1: MTextView,
        tvNickname2: MTextView,
        llValue: LinearLayout
    ) {
        leftAvatarView.loadAvatarRes(com.obnetra.gochat.lib.common.R.drawable.icon_voice_rank_empty_avatar)
        rightAvatarView.loadAvatarRes(com.obnetra.gochat.lib.common.R.drawable.icon_voice_rank_empty_avatar)
        tvNickname1.text = string(R.string.couple_rank_no_user)
        leftAvatarView.setOnClickListener(null)
        rightAvatarView.setOnClickListener(null)
        leftAvatarView.setOnLongClickListener(null)
        rightAvatarView.setOnLongClickListener(null)
        tvNickname1.setOnClickListener(null)
        tvNickname2.setOnClickListener(null)

        tvNickname2.gone()
        llValue.gone()
    }

    /**
     * Builds the minimal BeanUserInfo that setNicknameText needs. A null user gives an empty
     * nickname and a null noble; otherwise BeanNoble carries only nobleId, with -1L as its last
     * argument.
     */
    private fun cpRankItem2UserInfo(
        item: CoupleRankUser?
    ): BeanUserInfo {
        return BeanUserInfo(
            nickname = item?.nickname ?: "",
            noble = item?.let { BeanNoble(null, null, it.nobleId, null, -1L) }
        )
    }

    /**
     * Inflates view_network_error fresh on each read. rvList is passed as parent with attachToRoot
     * false, so it supplies layout params without the view being added to it. The root is then
     * recolored, the text set to white, the icon swapped for a white one, and the confirm button
     * hidden.
     */
    private val notNetworkView: View
        get() {
            val view = layoutInflater.inflate(
                com.obnetra.gochat.lib.common.R.layout.view_network_error,
                binding.rvList,
                false
            )
            view.findViewById<ConstraintLayout>(R.id.cl_root)
                .setBackgroundColor(color(com.obnetra.gochat.lib.common.R.color.pink_e4d0f4))
            val content = view.findViewById<TextView>(R.id.tv_content)
            content.setTextColor(color(com.obnetra.lib_track.R.color.white))
            view.findViewById<ImageView>(com.obnetra.gochat.lib.common.R.id.imageView)
                .setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.icon_network_error_white)
            val confirm = view.findViewById<View>(R.id.tv_confirm)
            confirm.gone()
            return view
        }

}
