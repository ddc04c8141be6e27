/*
 * Binds family application records into list rows, with a selection mode chosen once by isApply.
 * When isApply is true, each row shows a deal button and a check toggle. The deal button posts the
 * record to FamilyEventHelper.handleFamilyApply(). The toggle flips the record's isCheck and adds
 * or removes the record in the shared checkList, then hands that list to the registered
 * OnSelectedListener. When isApply is false, both controls are hidden and the avatar is indented.
 * Every row then binds the applicant's avatar, nickname, badges and profile taps. clearCheckList
 * and addAllCheck change only checkList, not any record's isCheck flag, and do not notify the
 * listener.
 */
package com.valtador.hlah.module.family.ui.adapter

import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.FamilyRecord
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.dpx
import com.valtador.hlah.module.family.R
import com.valtador.hlah.module.family.databinding.ItemFamilyApplyBinding
import com.valtador.hlah.module.family.event.FamilyApplyHandleParams
import com.valtador.hlah.module.family.event.FamilyEventHelper
import com.obnetra.gochat.lib.common.R as CommonR

/**
 * 家族审批申请列表
 */
class FamilyApplyListAdapter(val isApply: Boolean) :
    BaseAdapter<FamilyRecord, ItemFamilyApplyBinding>() {

    /**
     * Selected records, kept in tap order. Removal goes through FamilyRecord equality, so it drops
     * the first record equal to the tapped one.
     */
    val checkList = ArrayList<FamilyRecord>()

    /**
     * Receives the adapter's own checkList object, not a copy, after every toggle.
     */
    interface OnSelectedListener {
        fun selected(checkList: ArrayList<FamilyRecord>)
    }

    private var selectedListener: OnSelectedListener? = null

    override fun convert(holder: BindViewHolder<ItemFamilyApplyBinding>, item: FamilyRecord) {
        if (isApply) {
            holder.viewBinding.tvDeal.visible()
            holder.viewBinding.ivCheck.visible()
            // Redraws the check state on every bind, so a recycled row never keeps the previous
            // record's drawable.
            changeIvCheck(holder, item.isCheck)

            holder.viewBinding.tvDeal.setOnDebouncedClickListener {
                //申请批复
                FamilyEventHelper.handleFamilyApply().postValue(FamilyApplyHandleParams(item))

            }

            // A null isCheck counts as unchecked, so the first tap on a new record selects it.
            holder.viewBinding.ivCheck.setOnDebouncedClickListener {
                //切换选中状态
                if (item.isCheck == true) {
                    item.isCheck = false
                    checkList.remove(item)
                } else {
                    item.isCheck = true
                    checkList.add(item)
                }
                changeIvCheck(holder, item.isCheck)
                selectedListener?.selected(checkList)
            }
        } else {
            // Assumes the avatar sits in a RelativeLayout; any other parent makes this cast throw.
            val layoutParams =
                holder.viewBinding.qivUserAvatar.layoutParams as RelativeLayout.LayoutParams
            // isApply is fixed for the adapter's lifetime, so every row takes the same branch and
            // this margin is never undone on a recycled row.
            layoutParams.marginStart = dpx(16)
            holder.viewBinding.qivUserAvatar.layoutParams = layoutParams

            holder.viewBinding.tvDeal.gone()
            holder.viewBinding.ivCheck.gone()
        }

        // Resets the nickname to wrap_content on every bind; the new params assume the nickname's
        // parent is a LinearLayout.
        holder.viewBinding.tvUserNickname.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

        // Without a user, the row keeps only the check and deal setup above, and the recycled
        // row's avatar, name, badges and profile taps are cleared.
        if (item.user == null) {
            holder.viewBinding.qivUserAvatar.loadImage(CommonR.drawable.icon_global_default_avatar)
            holder.viewBinding.qivUserAvatar.setOnClickListener(null)
            holder.viewBinding.tvUserNickname.setOnClickListener(null)
            holder.viewBinding.tvUserNickname.text = null
            holder.viewBinding.ub.setBadges(emptyList())
            return
        }

        holder.viewBinding.qivUserAvatar.loadImage(item.user.avatar, crossFadeDuration = 300)
        holder.viewBinding.qivUserAvatar.setOnDebouncedClickListener {
            // Both the avatar and the nickname open the same profile, keyed by the applicant's
            // user id.
            AroHelper.Mine.goPersonalDetail(item.user.id)
        }

        holder.viewBinding.tvUserNickname.setOnDebouncedClickListener {
            AroHelper.Mine.goPersonalDetail(item.user.id)
        }

        holder.viewBinding.qivUserAvatar.loadImage(item.user.avatar)

        holder.viewBinding.tvUserNickname.setNicknameText(item.user)

        // The badge list always starts with 8, and each optional entry is appended in a fixed
        // order. For example, a user with noble set, wealth level 5 and charm null gets [8, 6, 3].
        // A wealth whose level is 0 adds nothing.
        val badge: ArrayList<Int> = ArrayList()
        badge.add(8)
        if (item.user.noble != null) badge.add(6)
        if (item.user.wealth != null && item.user.wealth?.level != 0) badge.add(3)
        if (item.user.charm != null && item.user.charm?.level != 0) badge.add(2)
        holder.viewBinding.ub.setBadges(badge)
        holder.viewBinding.ub.setUserInfo(item.user)
    }

    /**
     * Anything other than true, including null, draws the unchecked image.
     */
    private fun changeIvCheck(holder: BindViewHolder<ItemFamilyApplyBinding>, check: Boolean?) {
        if (check == true) {
            holder.viewBinding.ivCheck.background =
                context.getDrawable(R.drawable.icon_family_record_check)
        } else {
            holder.viewBinding.ivCheck.background =
                context.getDrawable(R.drawable.icon_family_record_uncheck)
        }
    }

    /**
     * Empties only the list; each record's isCheck and the listener stay as they were.
     */
    fun clearCheckList() {
        checkList.clear()
    }

    /**
     * Clears first, so repeated calls leave each record in the list once, in data order.
     */
    fun addAllCheck() {
        clearCheckList()
        data.forEach { record ->
            checkList.add(record)
        }
    }

    fun setOnSelectedListener(listener: OnSelectedListener) {
        this.selectedListener = listener
    }
}
