/*
 * Binds a ranked list of paired users into four row kinds: a daily head, a weekly head, a ranked
 * pair row and an empty row, chosen by each item's type. Pair rows fill a left and a right side
 * from the item's data, open a profile on click and a manager dialog on long press. Head rows read
 * the shared time field, so setCountDownTime must run before they bind, and each head bind
 * restarts the single timer that getCountDownTimer hands out for cancelling.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import android.os.CountDownTimer
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanNoble
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.BffRankItem
import com.obnetra.gochat.lib.api.arouter.bean.BffRankUser
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.supermanager.SuperManagerOpDialog
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.CoupleListBean
import com.obnetra.gochat.module.mine.databinding.ItemBffListNormalBinding
import com.obnetra.gochat.module.mine.databinding.ItemCoupleListDayHeadBinding
import com.obnetra.gochat.module.mine.databinding.ItemCoupleListEmptyBinding
import com.obnetra.gochat.module.mine.databinding.ItemCoupleListWeekHeadBinding
import com.obnetra.gochat.module.mine.utils.CoupCountDownUtils

class BffListAdapter : BaseMultiItemQuickAdapter<CoupleListBean<BffRankItem>, BaseViewHolder>() {
    /**
     * Each type constant is tied to one layout here and to a branch in convert, so a new type
     * needs both.
     */
    init {
        // 1: day head, 2: week head, 3: normal item, 4: empty
        addItemType(CoupleListBean.TYPE_DAY_HEAD, R.layout.item_couple_list_day_head)
        addItemType(CoupleListBean.TYPE_WEEK_HEAD, R.layout.item_couple_list_week_head)
        addItemType(CoupleListBean.TYPE_NORMAL_ITEM, R.layout.item_bff_list_normal)
        addItemType(CoupleListBean.TYPE_EMPTY, R.layout.item_couple_list_empty)
    }

    override fun convert(holder: BaseViewHolder, item: CoupleListBean<BffRankItem>) {
        when (holder.itemViewType) {
            CoupleListBean.TYPE_DAY_HEAD -> {
                val binding = ItemCoupleListDayHeadBinding.bind(holder.itemView)
                binding.ivTitleToday.setBackgroundResource(R.drawable.icon_bff_rank_of_today)
                // true selects the daily mode of CoupCountDownUtils, the week head below passes
                // false, and both read the time last given to setCountDownTime.
                startCountDown(true, time, binding.tvDay, binding.tvHour, binding.tvMinute)
            }

            CoupleListBean.TYPE_WEEK_HEAD -> {
                val binding = ItemCoupleListWeekHeadBinding.bind(holder.itemView)
                binding.ivTopIcon.setBackgroundResource(R.drawable.icon_bff_rank_of_toweek)
                startCountDown(false, time, binding.tvDay, binding.tvHour, binding.tvMinute)
            }

            CoupleListBean.TYPE_NORMAL_ITEM -> {
                val binding = ItemBffListNormalBinding.bind(holder.itemView)
                // The rank shown is what getItemPosition returns for the item, so rows before it
                // in the data count too; with one head row at index 0 the first pair shows 1.
                binding.tvRank.text = getItemPosition(item).toString()
                // A null data or a null side skips that whole side, its views and click handlers
                // included.
                item.data?.leftUser?.run {
                    binding.cavLeft.loadAvatarUrl(icon)
                    // Inside frame.run, id is the frame's id, and the pendant is loaded only when
                    // a frame exists.
                    frame?.run { binding.cavLeft.loadPendant(id) }
                    binding.tvLeftBffName.text = relationName
                    binding.tvNicknameLeft.setNicknameText(cpRankItem2UserInfo(this))
                    binding.tvNicknameLeft.setOnDebouncedClickListener {
                        AroHelper.Mine.goPersonalDetail(userId)
                    }
                    binding.cavLeft.setOnDebouncedClickListener {
                        AroHelper.Mine.goPersonalDetail(userId)
                    }
                }
                item.data?.rightUser?.run {
                    binding.cavRight.loadAvatarUrl(icon)
                    frame?.run { binding.cavRight.loadPendant(id) }
                    binding.tvRightBffName.text = relationName
                    binding.tvNicknameRight.setNicknameText(cpRankItem2UserInfo(this))
                    binding.tvNicknameRight.setOnDebouncedClickListener {
                        AroHelper.Mine.goPersonalDetail(userId)
                    }
                    binding.cavRight.setOnDebouncedClickListener {
                        AroHelper.Mine.goPersonalDetail(userId)
                    }
                }
                item.data?.run {
                    // value is divided by 100 before cutQian formats it for display.
                    binding.tvBffValue.text = GoChatUtlis.cutQian(value.div(100))
                }
                // Names and ids are read once here, may be null, and are captured by the
                // long-press handlers below.
                val leftName = item.data?.leftUser?.nickname
                val leftId = item.data?.leftUser?.userId
                val rightName = item.data?.rightUser?.nickname
                val rightId = item.data?.rightUser?.userId

                binding.cavLeft.setOnLongClickListener {
                    SuperManagerOpDialog.show(leftName,leftId)
                    // Returning true consumes the long press, so the debounced click set above
                    // does not also fire.
                    true
                }
                binding.tvNicknameLeft.setOnLongClickListener {
                    SuperManagerOpDialog.show(leftName,leftId)
                    true
                }
                binding.cavRight.setOnLongClickListener {
                    SuperManagerOpDialog.show(rightName,rightId)
                    true
                }
                binding.tvNicknameRight.setOnLongClickListener {
                    SuperManagerOpDialog.show(rightName,rightId)
                    true
                }
            }

            CoupleListBean.TYPE_EMPTY -> {
                ItemCoupleListEmptyBinding.bind(holder.itemView)
            }

        }

    }

    /**
     * A null user gives an empty nickname and no noble info; otherwise nobleId becomes the noble
     * level, with expireTime fixed at -1.
     */
    private fun cpRankItem2UserInfo(item: BffRankUser?): BeanUserInfo {
        return BeanUserInfo(nickName = item?.nickname ?: "", nobleBo =
                item?.let { itemLeft ->
                    BeanNoble(level = itemLeft.nobleId, expireTime = -1L)
                }
        )
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)

    }

    //--------------------------------CountDown
    private var timer: CoupCountDownUtils? = null
    /**
     * Shared by both head rows and read in convert, so a new value only reaches head rows bound
     * afterwards.
     */
    private var time: Long = 0L
    fun setCountDownTime(time: Long) {
        this.time = time
    }

    /**
     * Hands out the latest timer, typed as CountDownTimer, so the owner can cancel it; it is null
     * until a head row has bound.
     */
    fun getCountDownTimer(): CountDownTimer? {
        return timer
    }


    private fun startCountDown(
        isDay: Boolean,
        time: Long,
        tvDay: TextView,
        tvHour: TextView,
        tvMinute: TextView
    ) {
        // Each bind of a head row cancels the timer started last, then builds and starts a new one
        // and overwrites timer, so getCountDownTimer only reaches the most recent one.
        timer?.cancel()
        timer = CoupCountDownUtils(
            isDay, tvDay, tvHour, tvMinute,
            time,
            1000L
        )
        timer?.start()
    }

}
