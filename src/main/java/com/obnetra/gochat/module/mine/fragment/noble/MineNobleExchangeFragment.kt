/*
 * Lets the user choose a noble level, load the unactivated VIP grants that can be exchanged into
 * it, tick some of them and confirm the exchange. Picking a level in the dialog calls changeVip,
 * which updates the header and asks the view model for the list. The observer turns each view
 * state into adapter contents. It puts the user's own current noble time first when that noble
 * matches the requested level. The adapter's isCheck flags are the shared state: the click
 * listener and the exchange button both re-read them to compute the selected days.
 */
package com.obnetra.gochat.module.mine.fragment.noble

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obnetra.gochat.lib.api.arouter.bean.BeanGlobalConfig
import com.obnetra.gochat.lib.api.arouter.bean.BeanNoble
import com.obnetra.gochat.lib.api.arouter.bean.UnActiveVip
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.NiceListDialog
import com.obnetra.gochat.lib.common.widget.recyclerview.CommonItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentMineNobleExchangeBinding
import com.obnetra.gochat.module.mine.ui.adapter.MineNobleExchangeNobleAdapter
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.utils.MineManager
import com.obnetra.gochat.module.mine.viewmodels.MineExchangeNobleViewModel
import com.obnetra.gochat.module.mine.viewmodels.MineExchangeNobleViewState
import org.jetbrains.anko.textColor

class MineNobleExchangeFragment :
    BaseFragment<FragmentMineNobleExchangeBinding>() {

    private val viewModel by viewModels<MineExchangeNobleViewModel>()
    /**
     * The items in this adapter and their isCheck flags are the only record of what the user has
     * selected; nothing else in the fragment stores the selection.
     */
    private val mAdapter = MineNobleExchangeNobleAdapter()

    override fun initUI() {
        binding.rvUnactiveVip.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvUnactiveVip.addItemDecoration(
            CommonItemDecoration(
                0.dpx(),
                0.dpx(),
                106.dpx()
            )
        )
        binding.rvUnactiveVip.adapter = mAdapter
        // The page starts on the empty layout and stays there until a level is picked and a list
        // arrives.
        binding.llEmpty.visible()
        binding.rvUnactiveVip.gone()

        mAdapter.setOnVipClickListener(object : MineNobleExchangeNobleAdapter.OnVipClickListener {
            override fun onClick(item: UnActiveVip) {
                // The total is rebuilt from scratch on every click by summing canChangeDay over
                // all checked items; a value that does not parse as a float adds 0. For example,
                // checked items "1.5" and "3" give 4.5.
                var hasCheck = false
                var selectVipDay = 0f
                mAdapter.data?.forEach {
                    if (it.isCheck) {
                        hasCheck = true
                        selectVipDay += runCatching { it.canChangeDay.toFloat() }.getOrNull() ?: 0f
                    }
                }
                showBottom(hasCheck, selectVipDay)
            }
        })
        // Dialog options come from the configured nobles sorted by id, with ids 0 and 1 left out.
        // Dialog position p is therefore treated as level p + 2, which matches only when the
        // remaining ids run consecutively from 2.
        val nobleList = mutableListOf<String>()
        GlobalConfig.instance.nobleList?.run {
            sortedBy { it.id }.forEach { beanNoble ->
                if (beanNoble.id != 0 && beanNoble.id != 1) {
                    nobleList.add(beanNoble.name)
                }
            }
        }
        val vipList = nobleList.toTypedArray()
        // The placeholder row and the selected-level row open the same dialog, so the user can
        // choose a level again at any time.
        binding.llNoSelect.setOnDebouncedClickListener {
            NiceListDialog(true).apply {
                setTitle(string(R.string.mine_noble_exchange_select_title))
                setContent(*vipList)
                setOnItemListener { item, _ ->
                    changeVip(item + 2)  //0,1没有开放
                }
            }.show(context)
        }
        binding.llSelect.setOnDebouncedClickListener {
            NiceListDialog(true).apply {
                setTitle(string(R.string.mine_noble_exchange_select_title))
                setContent(*vipList)
                setOnItemListener { item, _ ->
                    changeVip(item + 2)  //0,1没有开放
                }
            }.show(context)
        }
        adjustRtl()

        initObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The bottom bar shows only while at least one item is checked. The exchange button is active
     * only when the checked days total at least 1, so a total of 0.5 leaves it grey with a no-op
     * click.
     */
    private fun showBottom(hasCheck: Boolean, selectVipDay: Float) {
        if (hasCheck) {
            binding.flBottom.visible()
        } else {
            binding.flBottom.gone()
        }
        if (selectVipDay < 1) {
            // Setting an empty listener replaces any exchange action left over from an earlier,
            // larger selection.
            binding.tvExchange.setOnDebouncedClickListener {}
            binding.tvExchange.setBackgroundResource(R.drawable.icon_grey_btn_bg)
            binding.tvExchange.text = string(R.string.mine_noble_can_no_exchange)
            binding.tvExchange.textColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color4)
        } else {
            binding.tvExchange.setOnDebouncedClickListener {
                // The selection is collected again at click time, so the dialog reflects the
                // checks as they are when the button is pressed. targetVip comes from the last
                // checked item in list order. An active item only sets hasActive, while inactive
                // items add their ids to vipIds.
                var vipIds = ArrayList<Long>()
                var targetVip = 0
                var hasActive = false
                var selectVipDay = 0f
                mAdapter.data?.forEach {
                    if (it.isCheck) {
                        targetVip = it.nobleId + 1
                        if (it.isActive) {
                            hasActive = true
                        } else {
                            vipIds.add(it.id.toLong())
                        }
                        selectVipDay += runCatching { it.canChangeDay.toFloat() }.getOrNull() ?: 0f
                    }
                }
                ConfirmCancelDialog().apply {
                    setTitle(string(R.string.mine_noble_exchange_confirm_title))
                    setContent(
                        this@MineNobleExchangeFragment.getString(
                            R.string.mine_noble_exchange_confirm_content,
                            "VIP" + targetVip,
                            selectVipDay.toInt().toString()
                        )
                    )
                    setConfirm(string(R.string.mine_noble_exchange2))
                    setConfirmListener {
                        // The view model receives the target level, the ids of the unactivated
                        // grants and whether the user's own remaining time is part of the
                        // exchange.
                        viewModel.exchangeTip(targetVip, vipIds, hasActive)
                    }
                }.show(requireContext())
            }
            binding.tvExchange.setBackgroundResource(R.drawable.icon_yellow_btn_bg)
            binding.tvExchange.text = string(R.string.mine_noble_go_exchange)
            binding.tvExchange.textColor = color(com.obnetra.gochat.lib.common.R.color.yellow_9f563c)
        }
    }

    private fun initObserver() {
        viewModel.viewState.observe(this) {
            when (it) {
                is MineExchangeNobleViewState.GetUnCanExchangeVipListSuccess -> {
                    //请求兑换物
                    val config: BeanGlobalConfig? = GlobalConfig.instance.getConfig()
                    // When the global config is missing, this state is ignored and the list on
                    // screen is left as it was.
                    if (config != null) {
                        // The user's own noble becomes an extra pseudo-item only when its id
                        // equals the requested targetVip and it has not yet expired.
                        var selfUnActiveVip: UnActiveVip? = null
                        UserInfoUtils.instance.getUserInfo()?.let { userInfo ->
                            userInfo.noble?.let { noble ->
                                if (noble.id == it.targetVip && noble.expiredAt > MTimeUtils.currentTimeMillis()) {
                                    // Remaining time is rounded up to whole days. For example, 50
                                    // hours gives 2 days with 2 hours left over, so rest is 3;
                                    // exactly 48 hours gives 2; 30 minutes gives 0 hours, which
                                    // still counts as 1.
                                    val diff = (noble.expiredAt - MTimeUtils.currentTimeMillis()) / 1000
                                    //vip时长:总小时
                                    val hours = diff / 60 / 60
                                    //vip时长:天
                                    val vipTime = hours / 24
                                    //vip时长:时
                                    val vipTime2 = hours % 24
                                    var rest = vipTime
                                    if ((hours == 0L && noble.expiredAt > MTimeUtils.currentTimeMillis()) || vipTime2 > 0) {
                                        rest++
                                    }
                                    //自有vip兑换资源
                                    selfUnActiveVip = UnActiveVip(
                                        0,
                                        noble.id,
                                        0L,
                                        "",
                                        rest.toInt(),
                                        true,
                                        false,
                                        GoChatUtlis.numberCutOne(rest.toFloat() / config.refinedVipRatio)
                                            .replace(".0", "")
                                    )
                                }
                            }
                        }
                        // Server items are reset to unchecked and get their exchangeable amount
                        // from days / refinedVipRatio, formatted the same way as the pseudo-item.
                        // The pseudo-item is inserted at index 0.
                        val items = it.reply.items
                        if (!items.isNullOrEmpty()) {
                            items.forEach { vip ->
                                //初始化选项状态
                                vip.isCheck = false
                                //计算可兑换成资源的vip天数,比例换算
                                vip.canChangeDay =
                                    GoChatUtlis.numberCutOne(vip.days.toFloat() / config.refinedVipRatio)
                                        .replace(".0", "")
                            }
                            //添加自有vip剩余资源
                            selfUnActiveVip?.let { unActiveVip ->
                                items.add(0, unActiveVip)
                            }
                        } else {
                            // With no server items, the list holds only the user's own
                            // pseudo-item, or nothing at all when there is none.
                            val unActiveVipList = arrayListOf<UnActiveVip>()
                            selfUnActiveVip?.let { unActiveVip ->
                                unActiveVipList.add(unActiveVip)
                            }
                            it.reply.items = unActiveVipList
                        }
                        // Old data is cleared first, so an empty result cannot leave stale rows
                        // behind.
                        mAdapter.data?.clear()
                        if (!it.reply.items.isNullOrEmpty()) {

                            showData(false)
                            mAdapter.setList(it.reply.items)
                        } else {
                            showData(true)
                            binding.tvEmptyHint.text =
                                string(R.string.mine_noble_exchange_data_empty)
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                }

                is MineExchangeNobleViewState.GetUnCanExchangeVipListError -> {
                    // An error shows the empty layout with the network-error text. Unlike the
                    // empty-data case, the empty image is not changed here.
                    showData(true, true)
                    mAdapter.notifyDataSetChanged()
                    it.msg.toastShort()
                }

                is MineExchangeNobleViewState.ExchangeVipSuccess -> {
                    // After a successful exchange, the bar is hidden, the user's noble info is
                    // requested again and the list is reloaded for the same level; targetVip - 1
                    // reverses the + 1 applied when it was built.
                    toastShort(R.string.mine_noble_exchange_success)
                    binding.flBottom.gone()
                    MineManager.instance.reqUserNobleInfo()
                    viewModel.getCanExchangeVipList(it.targetVip - 1)
                }

                is MineExchangeNobleViewState.ExchangeVipError -> {
                    it.msg.toastShort()
                }
            }
        }
        // A refresh event reloads the list for the level the view model last requested.
        MineEventHelper.refreshSimpleUser().observe(this) {
            viewModel.getCanExchangeVipList(viewModel.curExchangeVip - 1)
        }
    }

    /**
     * 显示空布局或列表
     */
    private fun showData(isEmpty: Boolean, isNetworkError: Boolean = false) {
        // Every call hides the bottom bar, because any new list or error starts with nothing
        // checked.
        if (isEmpty) {
            binding.rvUnactiveVip.gone()
            binding.llEmpty.visible()
        } else {
            binding.rvUnactiveVip.visible()
            binding.llEmpty.gone()
        }
        if (isNetworkError) {
            binding.tvEmptyHint.text = string(com.obnetra.gochat.lib.common.R.string.network_connect_error)
        } else {
            binding.tvEmptyHint.text = string(R.string.mine_noble_exchange_data_empty)
            binding.ivEmpty.setBackgroundResource(R.drawable.icon_purple_empty)
        }
        binding.flBottom.gone()
    }

    /**
     * 切换vip
     */
    private fun changeVip(vip: Int) {
        binding.flBottom.gone()
        showVip(vip)
        viewModel.getCanExchangeVipList(vip - 1)
    }

    private fun adjustRtl() {
        if (LanguageHelper.isRtl()) {
            // Mirrors the arrow horizontally so it points the right way in right-to-left layouts.
            binding.ivRightArrow.rotationY = 180f
        }
    }

    private fun showVip(vip: Int) {
        binding.llNoSelect.gone()
        // If the level is missing from the config, vipInfo is null, and both the icon and the name
        // are set from null values.
        val vipInfo: BeanNoble? = GlobalConfig.instance.getNobleInfo(vip)
        binding.qivNobleUserAvatar.loadImage(vipInfo?.bigIcon)
        binding.tvVipName.text = vipInfo?.name
        binding.llSelect.visible()
        binding.tvReselect.visible()
    }

}
