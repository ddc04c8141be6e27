/*
 * Shows the top three entries of a PK ranking in three fixed slots, each made of an avatar, a
 * nickname, a value text and an account-ID view. The view inflates its layout into itself and
 * stays hidden until setTop3List is called. That call shows the view and writes the empty-rank
 * text into all three nicknames. It then fills each slot from the list entry at the same index, or
 * resets the slot when the list is too short.
 */
package com.obnetra.gochat.module.dating.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.textview.FontTextView
import com.obnetra.gochat.lib.common.textview.MTextView
import com.obnetra.gochat.lib.common.widget.CusPrettyIDView
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.bean.BeanPkRankItem
import com.obnetra.gochat.module.dating.databinding.ItemPk2RankTop3Binding

/**
 * Pk2排行榜前3
 */
class Pk2RankTop3View constructor(
    context: Context,
    val attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Bound to this view right after the layout is inflated into it, so it refers to the children
     * of this ConstraintLayout.
     */
    private val binding: ItemPk2RankTop3Binding

    init {
        LayoutInflater.from(context).inflate(R.layout.item_pk2_rank_top3, this)
        binding = ItemPk2RankTop3Binding.bind(this)
        // Hidden until setTop3List supplies data.
        gone()
    }

    fun setTop3List(top3Info: MutableList<BeanPkRankItem>) {
        visible()
        // resetView never changes the nickname text, so an empty slot shows only this default
        // name. A filled slot overwrites it through setNicknameText.
        setTop3Empty()
        // The range is inclusive, so i = 3 also runs, but it matches no branch. Only three slots
        // are filled, and entries past index 2 are ignored. Example: a list of size 2 fills slots
        // 0 and 1 and resets slot 2.
        for (i in 0..3) {
            // Indexes beyond the list's size become null, which makes the matching load method
            // reset that slot.
            val t: BeanPkRankItem? = if (top3Info.size > i) top3Info[i] else null
            when (i) {
                0 -> loadTop1View(t)
                1 -> loadTop2View(t)
                2 -> loadTop3View(t)
            }
        }
    }

    private fun setTop3Empty() {
        val defaultName = string(R.string.dating_rank_user_empty)
        binding.mtvNickname.text = defaultName
        binding.mtvNickname2.text = defaultName
        binding.mtvNickname3.text = defaultName
    }

    /* 第1名人 */
    private fun loadTop1View(t: BeanPkRankItem?) {
        if (t == null) {
            resetView(
                binding.cavAvatar,
                binding.mtvNickname,
                binding.ftvPkExp,
                binding.cpvAccount
            )
            return
        }

        setTopData(
            binding.cavAvatar,
            binding.mtvNickname,
            binding.ftvPkExp,
            binding.cpvAccount,
            t
        )
    }


    /* 第2名人 */
    private fun loadTop2View(t: BeanPkRankItem?) {
        if (t == null) {
            resetView(
                binding.cavAvatar2,
                binding.mtvNickname2,
                binding.ftvPkExp2,
                binding.cpvAccount2
            )
            return
        }
        setTopData(
            binding.cavAvatar2,
            binding.mtvNickname2,
            binding.ftvPkExp2,
            binding.cpvAccount2,
            t
        )
    }


    /* 第3名人 */
    private fun loadTop3View(t: BeanPkRankItem?) {
        if (t == null) {
            resetView(
                binding.cavAvatar3,
                binding.mtvNickname3,
                binding.ftvPkExp3,
                binding.cpvAccount3
            )
            return
        }

        setTopData(
            binding.cavAvatar3,
            binding.mtvNickname3,
            binding.ftvPkExp3,
            binding.cpvAccount3,
            t
        )
    }

    /* 重置 */
    private fun resetView(
        qivTop: CusAvatarView,
        tvTopName: MTextView,
        tvTopExp: FontTextView,
        cpvAccount: CusPrettyIDView
    ) {
        qivTop.setPendantHide()
        tvTopExp.setText("")
        tvTopExp.gone()
        cpvAccount.gone()
        tvTopName.setNobleId(0)
        // Replaces the listener set by setTopData with a no-op, so tapping an emptied slot no
        // longer opens the user shown there before.
        qivTop.setOnDebouncedClickListener {}
    }

    /* 设置Top的个人信息 */
    private fun setTopData(
        qivTop: CusAvatarView,
        tvTopName: MTextView,
        tvTopExp: FontTextView,
        cpvAccount: CusPrettyIDView,
        t: BeanPkRankItem
    ) {
        val user = t.user
        // The value text is formatted once here and assigned after the views are made visible.
        val expStr = GoChatUtlis.cutQian(t.value)
        qivTop.setOnDebouncedClickListener {
            // With a null user the tap does nothing, while the avatar and nickname calls below
            // still receive the null user.
            user?.let {
                AroHelper.Mine.goPersonalDetail(user.id)
            }
        }
        qivTop.loadAvatarAndPendant(user)
        tvTopName.setNicknameText(user, textColor = color(R.color.white))
        tvTopExp.visible()
        cpvAccount.visible()
        tvTopExp.text = expStr
        // setUserInfo runs only for a non-null user, even though the account view is made visible
        // above in either case.
        user?.let {
            cpvAccount.setUserInfo(it)
        }
    }
}
