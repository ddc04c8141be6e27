/*
 * Binds a family's member contribution ranking into rows showing rank, a value shortened by
 * cutQian, the avatar with animated pendant, the nickname in white, and account and badge views.
 * The user may be null. In that case the null-tolerant views receive null, the account view is
 * skipped, and tapping the avatar does nothing.
 */
package com.valtador.hlah.module.family.ui.adapter

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.lib_track.R
import com.valtador.hlah.module.family.bean.BeanFamilyUserRank
import com.valtador.hlah.module.family.databinding.ItemFamilyContributeRankBinding

class FamilyUserContributeAdapter :
    BaseAdapter<BeanFamilyUserRank, ItemFamilyContributeRankBinding>() {

    override fun convert(
        holder: BindViewHolder<ItemFamilyContributeRankBinding>,
        item: BeanFamilyUserRank
    ) {
        with(holder.viewBinding) {
            ftvRankNum.text = "${item.rank}"
            ftvExp.text = GoChatUtlis.cutQian(item.value)
            cusAvatar.loadAvatarAndPendant(item.user)
            // Restarts the pendant animation after the new avatar and pendant are loaded into the
            // recycled view.
            cusAvatar.refreshPendantAnim()
            tvNickname.setNicknameText(item.user, textColor = color(R.color.white))

            item.user?.let {
                civUserAccount.setUserInfo(it)
            }
            // Both badges are loaded at size 20 and receive null when the user or its badge info
            // is missing.
            rookieBadge.loadBadge(item.user?.newUserMedalInfo, ppx(20))
            unionBadge.loadUnion(item.user?.guildLogoInfo, ppx(20))
            // Extends the fixed badge set used in the member list with entry 10.
            ubgExtra.setBadges(intArrayOf(6, 3, 2, 10))
            ubgExtra.setUserInfo(item.user)

            // Only the avatar is tappable, and it opens the profile only when a user is present.
            cusAvatar.setOnDebouncedClickListener {
                item.user?.let {
                    AroHelper.Mine.goPersonalDetail(it.id)
                }
            }
        }
    }
}
