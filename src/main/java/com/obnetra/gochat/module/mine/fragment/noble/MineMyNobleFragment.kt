/*
 * Shows the signed-in user's noble status and a paged list of unactivated noble entries that the
 * user can activate. initOther registers the observers, fills the header from UserInfoUtils and
 * requests the first page. The activity-scoped MineNobleViewModel answers through viewState, which
 * fills the adapter and switches between the list and the empty view. An item tap compares noble
 * ids and may show a dialog before calling activeVip. A successful activation reloads page one and
 * asks MineManager for the user's noble info again.
 */
package com.obnetra.gochat.module.mine.fragment.noble

import android.widget.TextView
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.api.arouter.bean.UnActiveVip
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmDialog
import com.obnetra.gochat.lib.common.widget.recyclerview.CommonItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.bean.NobleSettingFromType
import com.obnetra.gochat.module.mine.databinding.FragmentMineNobleMyBinding
import com.obnetra.gochat.module.mine.fragment.setting.MineSettingNobelFragment
import com.obnetra.gochat.module.mine.ui.adapter.MineUnActiveNobleAdapter
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.utils.MineManager
import com.obnetra.gochat.module.mine.viewmodels.MineNobleViewModel
import com.obnetra.gochat.module.mine.viewmodels.MineNobleViewState

/**
 * description ：贵族
 */
class MineMyNobleFragment : BaseFragment<FragmentMineNobleMyBinding>() {

    /**
     * Scoped to the host activity, so other fragments of that activity that use activityViewModels
     * of this type share this instance and its viewState.
     */
    private val viewModel: MineNobleViewModel by activityViewModels()

    private val mAdapter = MineUnActiveNobleAdapter()
    /**
     * Makes the first onResume do nothing, since initOther already loads the header and the first
     * page; each later resume reloads both.
     */
    private var isFirstEnter = true
    override fun onResume() {
        super.onResume()
        if (isFirstEnter) {
            // Turns false once and stays false, so every return to this page (for example from the
            // exchange or settings page) triggers a reload.
            isFirstEnter = !isFirstEnter
        } else {
            viewModel.getUnActiveVipList(true)
            loadUserInfo()
        }
    }

    override fun initUI() {
        if (LanguageHelper.isRtl()) {
            // Mirrors the header background in right-to-left layouts.
            binding.ivCurrentBg.rotationY = 180f
        }
        binding.rvUnactiveVip.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            addItemDecoration(CommonItemDecoration(dpx(10), dpx(0), dpx(0)))
            adapter = mAdapter
        }
        binding.refresh.apply {
            // Pull-to-refresh is off; only load-more is used, and false asks the view model for a
            // following page rather than the first.
            setEnableRefresh(false)
            setOnLoadMoreListener {
                viewModel.getUnActiveVipList(false)
            }
        }


        mAdapter.setOnVipClickListener(object :
            MineUnActiveNobleAdapter.OnVipClickListener {
            override fun onClick(item: UnActiveVip) {
                GlobalConfig.instance.getNobleInfo(item.nobleId)

                val userInfo = UserInfoUtils.instance.userInfo
                userInfo?.run {
                    // The current noble id is higher than the item's, so the user only gets a
                    // notice and nothing is activated; for example, current id 5 and item id 3 end
                    // here.
                    if ((noble != null) && (noble?.id ?: 0) > item.nobleId) {
                        ConfirmDialog().setContent(string(com.obnetra.gochat.module.mine.R.string.mine_active_vip_little_than_current))
                            .setConfirm(string(R.string.common_i_know))
                            .show(requireContext())
                        return
                    }

                    // The current noble id is lower, for example 3 against 5, so a dialog names
                    // both nobles and activation happens only on confirm.
                    if ((noble != null) && (noble?.id ?: 0) < item.nobleId) {
                        val nobleInfo1 = GlobalConfig.instance.getNobleInfo(noble!!.id)
                        val nobleInfo = GlobalConfig.instance.getNobleInfo(item.nobleId)
                        ConfirmCancelDialog()
                            .setContent(
                                getString(
                                    com.obnetra.gochat.module.mine.R.string.mine_active_vip_more_than_current,
                                    nobleInfo1?.name,
                                    nobleInfo?.name
                                )
                            )
                            .setConfirm(string(R.string.tv_confirm))
                            .setConfirmListener {
                                viewModel.activeVip(item.id)
                            }
                            .show(requireContext())
                        return
                    }
                    // Reached when the user has no noble or both ids are equal; activation is
                    // immediate. If userInfo is null, the whole run block is skipped and the tap
                    // does nothing.
                    viewModel.activeVip(item.id)
                }

            }
        })

        binding.cusActionBar.more.setOnDebouncedClickListener {
            goSettingNoblePage()
        }

        binding.tvNobleRenewal.setOnDebouncedClickListener {
            // Pops this page first, then posts the current noble id to nobleSettingBackEvent; with
            // no noble, nothing is posted.
            findNavController().navigateUp()
            UserInfoUtils.instance.userInfo?.noble?.let { nobel ->
                MineEventHelper.nobleSettingBackEvent.postValue(nobel.id)
            }
        }

        binding.flBottom.setOnDebouncedClickListener {
            findNavController().safeNavigate(com.obnetra.gochat.module.mine.R.id.action_mineMyNobleFragment_to_mineNobleExchangeFragment)
        }
    }

    private fun goSettingNoblePage() {
        // Opens the noble settings page, passing at_noble as the source type.
        MineSettingNobelFragment.goNobleSettingPage(this, NobleSettingFromType.at_noble.value)
    }

    override fun initOther() {
        super.initOther()
        // Observers are registered before the first requests are made.
        initObserver()
        loadUserInfo()
        viewModel.getUnActiveVipList(true)
    }

    fun initObserver() {
        // Uses the fragment itself as lifecycle owner, not its view lifecycle.
        viewModel.viewState.observe(this) {
            when (it) {
                is MineNobleViewState.GetUnActiveVipListError -> {
                    it.msg.toastShort()
                }
                is MineNobleViewState.GetUnActiveVipListSuccess -> {

                    // Keeps the server total in MineManager for use outside this page.
                    MineManager.instance.unActiveVipCount = it.reply.total
                    if (!it.isFirst) {
                        // Only follow-up pages end the load-more animation, because the first page
                        // is not started by load-more.
                        binding.refresh.finishLoadMore()
                    }
                    // The list stays visible for any follow-up page, even an empty one; only an
                    // empty or null first page switches to the empty view, sets the count to "0"
                    // and turns load-more off.
                    if (!it.reply.items.isNullOrEmpty() || !it.isFirst) {
                        binding.rvUnactiveVip.visible()
                        binding.flEmpty.gone()
                        if (it.isFirst) {
                            // The first page replaces the adapter contents, and later pages are
                            // appended; null items append nothing.
                            mAdapter.setList(it.reply.items)
                        } else {
                            mAdapter.addData(it.reply.items ?: emptyList())
                        }

                        // On the last page, load-more is disabled and a blank 106dp-high footer is
                        // added, which gives space below the final item.
                        if (!it.reply.hasNext) {
                            binding.refresh.setEnableLoadMore(false)
                            val emptyView = TextView(context)
                            emptyView.layoutParams =
                                ViewGroup.LayoutParams(0, dpx(106))
                            mAdapter.setFooterView(emptyView)
                        } else {
                            binding.refresh.setEnableLoadMore(true)
                            // When more pages remain, load-more is re-enabled and any earlier
                            // footer is removed, so the footer appears only after the last page.
                            mAdapter.removeAllFooterView()
                        }
                        // The count label shows the server total, not the number of loaded rows.
                        binding.tvUnactiveVipCount.text = it.reply.total.toString()
                    } else {
                        binding.rvUnactiveVip.gone()
                        binding.flEmpty.visible()
                        binding.tvUnactiveVipCount.text = "0"
                        binding.refresh.setEnableLoadMore(false)
                    }

                }
                is MineNobleViewState.ActiveVipSuccess -> {
                    // After activation, the first page is reloaded so the used entry leaves the
                    // list, and the user's noble info is requested again.
                    viewModel.getUnActiveVipList(true)
                    MineManager.instance.reqUserNobleInfo()
                }
                is MineNobleViewState.ActiveVipError -> {
                    it.msg.toastShort()
                }
                else -> {}
            }
        }

        // Each emission of this event redraws the header from the current UserInfoUtils data.
        MineEventHelper.refreshSimpleUser().observe(this@MineMyNobleFragment) {
            loadUserInfo()
        }
    }

    private fun loadUserInfo() {
        // If no user info is cached, the header is left unchanged.
        UserInfoUtils.instance.userInfo?.run {
            binding.qivNobleUserAvatar.loadImage(avatar)
            binding.tvNobleUsername.setNicknameText(this, textColor = color(com.obnetra.lib_track.R.color.white))
            // With no noble, the renewal and expiry views are hidden, and the no-vip background
            // and the hint are shown.
            if (noble == null) {
                binding.tvNobleRenewal.gone()
                binding.tvNobleExpire.gone()
                binding.ivNoVipBg.visible()
                binding.ivVipBg.gone()
                binding.tvUnactiveVipHint.visible()
            } else {
                noble?.let { beanNoble ->
                    binding.tvNobleExpire.text =
                        getString(
                            com.obnetra.gochat.module.mine.R.string.mine_noble_expire,
                            TimeUtils.millis2String(
                                beanNoble.expiredAt,
                                MTimeUtils.DATE_FORMATE_yyyy_MM_dd
                            )
                        )
                    // The icon comes from GlobalConfig by the noble id; if no entry matches, a
                    // null URL is passed to loadImage.
                    val nobleInfo = GlobalConfig.instance.getNobleInfo(beanNoble.id)
                    binding.ivNobleIcon.loadImage(nobleInfo?.bigIcon)
                    binding.ivNobleIcon.visible()
                }

                binding.tvNobleRenewal.visible()
                binding.tvNobleExpire.visible()
                binding.ivNoVipBg.gone()
                binding.ivVipBg.visible()
                binding.tvUnactiveVipHint.gone()
            }
        }
    }


}
