/*
 * Binds a couples ranking list with four row kinds: a day header, a week header, a couple row and
 * an empty row. Each header binding replaces the single shared countdown timer. That timer starts
 * from the time stored through setCountDownTime, so the host should set the time before the
 * headers bind. Couple rows load both partners' avatars and nicknames, open the partner's profile
 * on click, and open the manager dialog on long press.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanNoble
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankLastTopItem
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankUser
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.supermanager.SuperManagerOpDialog
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.CoupleListBean
import com.obnetra.gochat.module.mine.databinding.ItemCoupleListDayHeadBinding
import com.obnetra.gochat.module.mine.databinding.ItemCoupleListEmptyBinding
import com.obnetra.gochat.module.mine.databinding.ItemCoupleListNormalBinding
import com.obnetra.gochat.module.mine.databinding.ItemCoupleListWeekHeadBinding
import com.obnetra.gochat.module.mine.utils.CoupCountDownUtils

/**
 * 情侣榜
 */
class CoupleListAdapter : BaseMultiItemQuickAdapter<CoupleListBean<CoupleRankLastTopItem>, BaseViewHolder>() {
    /**
     * Countdown start value read by every header binding; it stays 0 until setCountDownTime is
     * called.
     */
    private var time = 0L
    /**
     * Holds at most one running countdown, shared by both header types; each new one replaces the
     * last.
     */
    private var timer: CoupCountDownUtils? = null


    /**
     * Maps each CoupleListBean type to its layout so that itemViewType in convert matches one of
     * these constants.
     */
    init {
        addItemType(CoupleListBean.TYPE_DAY_HEAD, R.layout.item_couple_list_day_head)
        addItemType(CoupleListBean.TYPE_WEEK_HEAD, R.layout.item_couple_list_week_head)
        addItemType(CoupleListBean.TYPE_NORMAL_ITEM, R.layout.item_couple_list_normal)
        addItemType(CoupleListBean.TYPE_EMPTY, R.layout.item_couple_list_empty)
    }

    override fun convert(holder: BaseViewHolder, item: CoupleListBean<CoupleRankLastTopItem>) {
        val view: View = holder.itemView
        when (holder.itemViewType) {
            CoupleListBean.TYPE_DAY_HEAD -> {// 日头部（倒计时）
                val binding = ItemCoupleListDayHeadBinding.bind(view)
                // Every bind or rebind of this header restarts the countdown from the stored time,
                // not from where the previous timer stopped.
                startCountDown(true, time, binding.tvDay, binding.tvHour, binding.tvMinute)
            }

            CoupleListBean.TYPE_WEEK_HEAD -> { // 周头部（倒计时）
                val binding = ItemCoupleListWeekHeadBinding.bind(view)
                startCountDown(true, time, binding.tvDay, binding.tvHour, binding.tvMinute)
            }

            CoupleListBean.TYPE_EMPTY -> {// 无数据
                val binding = ItemCoupleListEmptyBinding.bind(view)

            }

            CoupleListBean.TYPE_NORMAL_ITEM -> { // 正常item数据
                val binding = ItemCoupleListNormalBinding.bind(view)
                // The rank is the item's index in the whole data list, headers included; with one
                // header at index 0, the first couple shows 1.
                binding.tvRank.text = getItemPosition(item).toString()
                // When leftUser is null, none of the left-side views are set here.
                item.data?.leftUser?.let {
                    binding.cavLeft.loadAvatarUrl(it.icon)
                    it.frame?.let { f ->
                        binding.cavLeft.loadPendant(f.id)
                    }
                    binding.tvNicknameLeft.setNicknameText(cpRankItem2UserInfo(it))
                    binding.tvNicknameLeft.setOnDebouncedClickListener {
                        AroHelper.Mine.goPersonalDetail(it.userId)
                    }
                    binding.cavLeft.setOnDebouncedClickListener {
                        AroHelper.Mine.goPersonalDetail(it.userId)
                    }
                    // Copied into locals so the long-press lambdas below pass these values to the
                    // dialog; returning true marks the long press as handled.
                    val nickname = it.nickname
                    val userId = it.userId
                    binding.cavLeft.setOnLongClickListener {
                        SuperManagerOpDialog.show(nickname, userId)
                        true
                    }
                    binding.tvNicknameLeft.setOnLongClickListener {
                        SuperManagerOpDialog.show(nickname, userId)
                        true
                    }
                }
                item.data?.rightUser?.let {
                    binding.cavRight.loadAvatarUrl(it.icon)
                    it.frame?.let { f ->
                        binding.cavRight.loadPendant(f.id)
                    }
                    binding.tvNicknameRight.setNicknameText(cpRankItem2UserInfo(it))
                    binding.tvNicknameRight.setOnDebouncedClickListener {
                        AroHelper.Mine.goPersonalDetail(it.userId)
                    }
                    binding.cavRight.setOnDebouncedClickListener {
                        AroHelper.Mine.goPersonalDetail(it.userId)
                    }
                    val nickname = it.nickname
                    val userId = it.userId
                    binding.cavRight.setOnLongClickListener {
                        SuperManagerOpDialog.show(nickname, userId)
                        true
                    }
                    binding.tvNicknameRight.setOnLongClickListener {
                        SuperManagerOpDialog.show(nickname, userId)
                        true
                    }

                }

                // The couple's value is divided by 100 before cutQian formats it.
                item.data?.let {
                    binding.tvCoupleValue.text = GoChatUtlis.cutQian(it.value / 100)
                }
            }
        }
    }

    /**
     * Builds the minimal BeanUserInfo that setNicknameText takes. A null user gives an empty
     * nickname and a null noble. Otherwise the user's nobleId becomes a BeanNoble with expireTime
     * -1L.
     */
    private fun cpRankItem2UserInfo(item: CoupleRankUser?): BeanUserInfo {
        val name = item?.nickname ?: ""
        val noble: BeanNoble? = item?.let {
            BeanNoble(id = it.nobleId, expireTime = -1L)
        }
        return BeanUserInfo(nickname = name, noble = noble)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Stops the shared timer once the adapter leaves its RecyclerView, so it does not keep
        // running after the list is gone.
        timer?.cancel()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Changes only the stored value; a countdown that is already running keeps going until a
     * header binds again.
     */
    fun setCountDownTime(time: Long) {
        this.time = time
    }

    /**
     * Lets the host reach the current timer, for example to cancel it; returns null before any
     * header has bound.
     */
    fun getCountDownTimer(): CountDownTimer? {
        return timer
    }

    private fun startCountDown(
        isDay: Boolean, time: Long,
        tvDay: TextView, tvHour: TextView, tvMinute: TextView
    ) {

        // Cancelling first keeps only one timer ticking, so only the most recently bound header's
        // TextViews keep updating.
        timer?.cancel()
        timer = CoupCountDownUtils(isDay, tvDay, tvHour, tvMinute, time, 1000L)
        timer?.start()
    }

}
