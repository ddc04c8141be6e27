/*
 * Shows one guild member's details, taken from the fragment arguments: a header with avatar,
 * nickname and account, plus a title/content list that parseMemberDetailInfo builds and mAdapter
 * shows. The remove button is shown only to the guild owner looking at someone else. Confirming
 * the dialog calls removeFromGuild, which sends the request. On success it posts the removed id to
 * GuildEventHelper and finishes the hosting activity. isCurMonth picks between current and history
 * labels and decides whether the today-mic row is added. Both argument values are read lazily, so
 * the arguments must be set before initUI runs.
 */
package com.valtador.union.ui.fragment.member

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MMain
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.getExtraTime
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.valtador.union.R
import com.valtador.union.bean.BeanGuildMemberDetailItem
import com.valtador.union.bean.BeanGuildMemberItem
import com.valtador.union.databinding.FragmentGuildMemberDetailBinding
import com.valtador.union.databinding.ItemMemberDetailBinding
import com.valtador.union.event.GuildEventHelper
import com.valtador.union.http.UnionSocketApi
import kotlinx.coroutines.launch
import com.obnetra.gochat.lib.common.R as CommonR

class GuildMemberDetailFragment : BaseFragment<FragmentGuildMemberDetailBinding>() {
    /**
     * Null when there is no extra data or it is not a BeanGuildMemberItem; initUI then skips the
     * header and list, and removeFromGuild does nothing.
     */
    private val memberInfo by lazy {
        arguments?.getExtraData() as? BeanGuildMemberItem
    }
    /**
     * Both null and false count as history, because every check compares with == true.
     */
    private val isCurMonth by lazy {
        arguments?.getExtraTime() as? Boolean
    }
    /**
     * Each row binds only the item's title and content; the order of rows comes from the list
     * parseMemberDetailInfo returns.
     */
    private val mAdapter = object : BaseAdapter<BeanGuildMemberDetailItem, ItemMemberDetailBinding>() {
        override fun convert(
            holder: BindViewHolder<ItemMemberDetailBinding>,
            item: BeanGuildMemberDetailItem
        ) {
            with(holder.viewBinding) {
                tvTitle.text = item.title
                tvContent.text = item.content
            }
        }
    }

    override fun initUI() {
        binding.rvMemberDetail.adapter = mAdapter
        memberInfo?.let { memberInfo ->
            binding.qivAvatar.loadImage(memberInfo.user?.avatar)
            binding.tvNickname.text = memberInfo.user?.nickname
            // A non-empty prettyAccount wins over the plain account: prettyAccount "" and account
            // "1001" gives "ID 1001".
            val account = if (!memberInfo.user?.prettyAccount.isNullOrEmpty()) {
                memberInfo.user?.prettyAccount
            } else {
                memberInfo.user?.account
            }
            binding.tvAccount.text = "ID $account"
            mAdapter.setList(parseMemberDetailInfo(memberInfo))
        }
        // Visibility is worked out once here and is not checked again later.
        binding.tvRemove.visibility = if (havRemoveBtn()) View.VISIBLE else View.GONE
        binding.tvRemove.setOnDebouncedClickListener {
            ConfirmCancelDialog()
                .setTitle(string(CommonR.string.common_permission_tips))
                .setContent(string(R.string.guild_remove_tips))
                .setConfirmListener {
                    removeFromGuild()
                }.show(requireContext())
        }
    }

    /**
     * Non-owners always get false; an owner gets true unless the member's user id equals their
     * own, so a null memberInfo or user still gives true.
     */
    private fun havRemoveBtn(): Boolean {
        if (UserInfoUtils.getInstance().isGuildOwner()) {
            memberInfo?.let { memberInfo ->
                memberInfo.user?.let { userInfo ->
                    if (UserInfoUtils.getInstance().userId == userInfo.id) {
                        //自己是家族长就不显示移除按钮
                        return false
                    }
                }
            }
            return true
        }
        return false
    }

    /**
     * Runs only when the member has a user; that user's id is both sent to the server and posted
     * as the event value. The request runs in lifecycleScope, so it stops when the fragment's
     * lifecycle is destroyed.
     */
    private fun removeFromGuild() {
        memberInfo?.user?.let {memberInfo ->
            lifecycleScope.launch {
                httpFlow {
                    UnionSocketApi.removeFromGuild(memberInfo.id)
                }.next { result ->
                    if (result.ok) {
                        // Other screens can react to the posted id and drop the member from their
                        // own lists.
                        GuildEventHelper.removeFromGuildSuccess().postValue(memberInfo.id)
                        // The toast, disabling the button and finishing all run inside
                        // MMain.mLaunch; disabling first stops another tap from sending a second
                        // request before the activity closes.
                        MMain.mLaunch {
                            ToastUtils.showShort(CommonR.string.common_black_remove_success)
                            binding.tvRemove.isEnabled = false
                            activity?.finish()
                        }
                    } else {
                        // On failure the server message is shown and the button stays enabled, so
                        // the user can try again.
                        result.msg.toastShort()
                    }
                }
            }
        }
    }

    /**
     * Returns 15 rows for the current month and 14 otherwise, because only the today-mic row is
     * conditional; the add calls at the end set the display order.
     */
    private fun parseMemberDetailInfo(info: BeanGuildMemberItem): MutableList<BeanGuildMemberDetailItem> {
        val memberDetailList = mutableListOf<BeanGuildMemberDetailItem>()
        // gender: 1 = male, 11 = female, anything else is shown as secret
        val memberSex = BeanGuildMemberDetailItem(string(CommonR.string.dialog_sex_picker_title),
            if(info.user?.gender == 1) {
                string(CommonR.string.dialog_sex_picker_male)
            }else if(info.user?.gender == 11) {
                string(CommonR.string.dialog_sex_picker_female)
            } else {
                string(CommonR.string.dialog_sex_picker_secret)
            })
        val memberStatus = BeanGuildMemberDetailItem(
            string(R.string.guild_member_status),
            when (info.user?.revoked) {
                // revoked 2 shows the in-progress label and 3 the finished label; any other value,
                // null included, shows the normal label.
                2 -> {
                    string(R.string.guild_member_revokeing)
                }
                3 -> {
                    string(R.string.guild_member_revoked)
                }
                else-> {
                    string(R.string.guild_member_status_normal)
                }
            }
        )
        // status 11 means a full ban and 12 a partial one; other values reuse the same normal
        // label as the status row.
        val memberBan = BeanGuildMemberDetailItem(string(R.string.guild_member_block_status), when(info.user?.status) {
            11 -> {
                string(R.string.guild_member_ban_all)
            }
            12 -> {
                string(R.string.guild_member_ban_part)
            }
            else -> {
                string(R.string.guild_member_status_normal)
            }
        })
        // The content is null when the user is missing; registerTime, joinTime and lastLogin are
        // formatted as millisecond timestamps with the same pattern.
        val registerTime = BeanGuildMemberDetailItem(string(R.string.guild_member_register),
            info.user?.let { TimeUtils.millis2String(it.registerTime, MTimeUtils.DATE_FORMATE_yyyyMMddHHmmss) })
        val joinTime = BeanGuildMemberDetailItem(string(R.string.guild_member_join_time),
            TimeUtils.millis2String(info.joinTime, MTimeUtils.DATE_FORMATE_yyyyMMddHHmmss))
        val lastLoginTime = BeanGuildMemberDetailItem(string(R.string.guild_member_last_time),
            TimeUtils.millis2String(info.lastLogin, MTimeUtils.DATE_FORMATE_yyyyMMddHHmmss))
        val todayMicTime = BeanGuildMemberDetailItem(string(R.string.guild_member_today_mic_duration),
            MTimeUtils.dateHourMin(info.todayMicTime))
        // "days" is appended with no space, so micDay 5 shows "5days".
        val micDays = BeanGuildMemberDetailItem(string(R.string.guild_member_mic_day),
            "${info.micDay.toString()}days")
        val micTime = BeanGuildMemberDetailItem(string(R.string.guild_member_mic_duration),
            MTimeUtils.dateHourMin(info.micTime))
        val gold = BeanGuildMemberDetailItem(string(R.string.guild_member_gold),
            info.gold.toString())
        val diamond = BeanGuildMemberDetailItem(string(R.string.guild_member_diamond),
            info.point.toString())

        // Shows "-" when goldLevel is null or below 1; otherwise goldLevel 3 with gold 1200 gives
        // "Lv3(1200)". The label depends on isCurMonth.
        val gLevelExp = BeanGuildMemberDetailItem(
            string(if (isCurMonth == true) R.string.guild_member_level_gold
                else R.string.guild_member_history_level_gold),
            if ((info.levelInfo?.goldLevel ?: 0) < 1) {
                "-"
            } else {
                "Lv${info.levelInfo?.goldLevel}(${info.levelInfo?.gold})"
            }
        )
        // Same rule for the diamond level: pointLevel 0 gives "-", while pointLevel 2 with point
        // 500 gives "Lv2(500)".
        val pLevelExp = BeanGuildMemberDetailItem(
            string(if (isCurMonth == true) R.string.guild_member_level_diamond
                else R.string.guild_member_history_level_diamond),
            if ((info.levelInfo?.pointLevel ?: 0) < 1) {
                "-"
            } else {
                "Lv${info.levelInfo?.pointLevel}(${info.levelInfo?.point})"
            }
        )
        // The income strings are shown as they are, and "0" is used when they are null.
        val anchorIncome = BeanGuildMemberDetailItem(
            string(if (isCurMonth == true) R.string.guild_member_anchor_income
                else R.string.guild_member_history_anchor_income),
            info.anchorIncome ?: "0"
        )
        val agentIncome = BeanGuildMemberDetailItem(
            string(if (isCurMonth == true) R.string.guild_member_agent_income
                else R.string.guild_member_history_agent_income),
            info.agentIncome ?: "0"
            )
        // The rows are always built, but only the ones added here are shown.
        memberDetailList.add(memberSex)
        memberDetailList.add(memberStatus)
        memberDetailList.add(memberBan)
        memberDetailList.add(registerTime)
        memberDetailList.add(joinTime)
        memberDetailList.add(lastLoginTime)
        // Only the current month gets the today-mic row, which goes between last login and mic
        // days.
        if (isCurMonth == true) {
            memberDetailList.add(todayMicTime)
        }
        memberDetailList.add(micDays)
        memberDetailList.add(micTime)
        memberDetailList.add(gold)
        memberDetailList.add(diamond)
        memberDetailList.add(gLevelExp)
        memberDetailList.add(pLevelExp)
        memberDetailList.add(anchorIncome)
        memberDetailList.add(agentIncome)
        return memberDetailList
    }
}
