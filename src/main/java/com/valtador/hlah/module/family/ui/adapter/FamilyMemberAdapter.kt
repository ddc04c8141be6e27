/*
 * Binds family members into list rows. Each row shows a "myself" tag when the member is the
 * signed-in user, plus the avatar with pendant, nickname, a gender and age badge, fixed badges,
 * and a prestige and sign line. A role header is shown only on the first row of each run of equal
 * memberType. This relies on the data being grouped by role, and isSearchMode turns the header off
 * entirely. Row taps go to the action set through setItemClickAction.
 */
package com.valtador.hlah.module.family.ui.adapter

import com.obnetra.gochat.lib.api.arouter.bean.FamilyMember
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.string
import com.valtador.hlah.module.family.R
import com.valtador.hlah.module.family.databinding.ItemFamilyMemberBinding

import java.util.Locale

class FamilyMemberAdapter(datas: List<FamilyMember>) :
    BaseAdapter<FamilyMember, ItemFamilyMemberBinding>() {

    /**
     * While null, row taps do nothing.
     */
    private var itemClickAction: ((u: FamilyMember) -> Unit)? = null

    fun setItemClickAction(action: (u: FamilyMember) -> Unit) {
        itemClickAction = action
    }

    /**
     * When true, renderRoleLabel returns early, so the role header hidden at the start of convert
     * stays hidden.
     */
    var isSearchMode = false

    /**
     * Read once when the adapter is built; a later account change is not seen by existing
     * instances.
     */
    private val myID = UserInfoUtils.getInstance().userId
    override fun convert(holder: BindViewHolder<ItemFamilyMemberBinding>, item: FamilyMember) {
        with(holder.viewBinding) {
            // The position is used to look at the previous item in data when deciding the role
            // header.
            val position = holder.layoutPosition

            // Both labels are hidden first because rows are recycled; the next calls show them
            // again only when they apply.
            tvIsMyself.gone()
            tvRole.gone()
            renderRoleLabel(item, this, position)

            item.user.run {
                tvIsMyself.visibleOrGone(myID == this.id)
                cusActionBar.loadAvatarAndPendant(this)
                tvNickName.setNicknameText(item.user)

                // Gender 0 leaves the badge hidden; 1 is male, and any other nonzero value is
                // shown as not male.
                val isMale = gender == 1
                ubGender.gone()
                if (gender != 0) {
                    ubGender.visible()
                    ubGender.setGender(isMale, MTimeUtils.getAge(birthDay))
                }
                ubgFamily.setBadges(intArrayOf(6, 3, 2))
                ubgFamily.setUserInfo(this)
            }

            // Stays empty when signIndex is null, leaving only the prestige text plus a trailing
            // space. Locale.ENGLISH keeps the formatted digits Latin.
            var sign = ""
            if (item.signIndex != null) {
                sign = String.format(
                    Locale.ENGLISH,
                    string(R.string.family_member_sign),
                    item.signIndex
                )
            }
            // A null prestige is shown as 0.
            tvRankLabel.text = string(
                id = R.string.family_member_ww,
                GoChatUtlis.cutQian(
                    item.prestige?:0L
                )
            ) + " " + sign
            root.setOnDebouncedClickListener {
                itemClickAction?.invoke(item)
            }
        }
    }

    /**
     * Types 1 and 20 show their label only at position 0 or when the previous item's type differs.
     * For example, with types [30, 20, 20, 1], labels appear at positions 0, 1 and 3. Type 30
     * always shows its label, and any other type leaves it hidden.
     */
    private fun renderRoleLabel(
        item:FamilyMember,
        bind:ItemFamilyMemberBinding,
        viewPosition: Int
    ) {
        if (isSearchMode) return
        when (item.memberType) {
            1 -> {
                val isTagVisible = viewPosition == 0 || data[viewPosition - 1].memberType != item.memberType
                bind.tvRole.visibleOrGone(isTagVisible)
                bind.tvRole.text = context.getString(R.string.family_member_type_normal)

            }
            20 -> {
                val isTagVisible = viewPosition == 0 || data[viewPosition - 1].memberType != item.memberType
                bind.tvRole.visibleOrGone(isTagVisible)
                bind.tvRole.text = context.getString(R.string.family_member_type_manager)
            }
            30 -> {
                bind.tvRole.visible()
                bind.tvRole.text = context.getString(R.string.family_member_type_owner)
            }
        }
    }
}
