/*
 * Shows a bottom-sheet dialog that lists a family's online members. Callers set it up through
 * chained setters that return the dialog, and they must do so before it is shown, because
 * convertView reads the stored family id and membership flag. convertView binds the layout, wires
 * the close and view-all actions, attaches the adapter, then asks the view model for
 * index-and-online data. The view model's state stream fills the list, shows an empty view, or
 * toasts a failure message. Tapping a row opens that user's profile and closes the dialog.
 */
package com.valtador.hlah.module.family.ui.dialog

import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.FamilyMember
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.valtador.hlah.module.family.R
import com.valtador.hlah.module.family.databinding.DialogFamilyOnlineMemberBinding
import com.valtador.hlah.module.family.databinding.ItemFamilyOnlineMemberBinding
import com.valtador.hlah.module.family.ui.FamilyMemberActivity
import com.valtador.hlah.module.family.viewmodels.FamilyDetailViewModel
import com.valtador.hlah.module.family.viewmodels.FamilyDetailViewState

/**
 * @Description: 公会在线成员dialog
 */
class FamilyOnlineMemberDialog : BaseNiceDialog() {
    private lateinit var binding: DialogFamilyOnlineMemberBinding
    /**
     * viewModels() scopes the view model to this dialog fragment, so each dialog instance makes
     * and observes its own request.
     */
    private val viewModel by viewModels<FamilyDetailViewModel>()

    /**
     * Created lazily, once, on first access in convertView, and then reused by the state observer
     * to replace the list.
     */
    private val mAdapter by lazy {
        object :
            BaseAdapter<FamilyMember, ItemFamilyOnlineMemberBinding>() {
            override fun convert(
                holder: BindViewHolder<ItemFamilyOnlineMemberBinding>,
                item: FamilyMember
            ) {
                with(holder.viewBinding) {
                    val user = item.user

                    qivUserAvatar.loadAvatarAndPendant(user)

                    tvUserNickname.setNicknameText(user)
                    cpvUserId.setUserInfo(user)
                    ubgUser.setBadges(intArrayOf(6, 3, 2, 10))
                    ubgUser.setUserInfo(user)
                    rookieBadge.loadBadge(user.newUserMedalInfo,20.ppx())

                    unionBadge.loadUnion(user.guildLogoInfo, 20.ppx())

                    // 设置成员身份（20 管理员，30 会长）
                    ubgRole.visibleOrGone(item.memberType == 20 || item.memberType == 30)
                    ubgRole.text = when (item.memberType) {
                        20 -> R.string.family_member_type_manager.string()
                        30 -> R.string.family_member_type_owner.string()
                        else -> ""
                    }

                    // 跳转到个人资料
                    holder.viewBinding.root.setOnDebouncedClickListener {
                        AroHelper.Mine.goPersonalDetail(item.user.id)
                        dismissAllowingStateLoss()
                    }
                }

            }
        }
    }

    init {
        setShowBottom(true)
    }

    override fun intLayoutId(): Int = R.layout.dialog_family_online_member

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogFamilyOnlineMemberBinding.bind(holder.convertView)
        // 查看全部公会成员
        binding.tvTotalMember.setOnDebouncedClickListener {
            // Non-members only get a toast. A member with a null family id gets no response at
            // all.
            if (isMember) {
                mFamilyId?.let {
                    FamilyMemberActivity.go(requireContext(), it, "member_type_all")
                    dismissAllowingStateLoss()
                }
            } else {
                R.string.family_member_see_list_tip.toastShort()
            }
        }
        // 关闭
        binding.ivClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        binding.rvFamilyOnline.adapter = mAdapter

        // Runs after the adapter is attached, so the first emitted state fills a list that is
        // already bound.
        initOther()
    }

    private fun initOther() {
        // 请求公会在线信息
        mFamilyId?.let { viewModel.requestFamilyIndexAndOnline(it,5000L) }
        observe(this, viewModel.viewState) {
            when (it) {
                is FamilyDetailViewState.ReqFamilyIndexAndOnlineInfo -> {
                    // A null online list becomes an empty list. The empty view is set only when
                    // the list is null or empty.
                    mAdapter.setList(it.indexAndOnlineInfo.onlineInfo?:listOf())
                    if (it.indexAndOnlineInfo.onlineInfo.isNullOrEmpty())
                        mAdapter.setEmptyView(com.obnetra.gochat.lib.common.R.layout.view_empty_user)

                }
                is FamilyDetailViewState.ReqFamilyIndexAndOnlineInfoFailed -> {
                    // Failures with a null or empty message are dropped silently.
                    if(!it.msg.isNullOrEmpty()) it.msg.toastShort()
                }
                else -> {}
            }
        }

    }

    private var mOnlineMembers: List<BeanUserInfo>? = null

    /**
     * 设置成员
     * @param onlineMember List<BeanUserInfo>
     * @return FamilyOnlineMemberDialog
     */
    fun setFamilyOnlineMember(onlineMember: List<BeanUserInfo>): FamilyOnlineMemberDialog {
        mOnlineMembers = onlineMember
        return this
    }

    /** 是否为公会成员 */
    private var isMember: Boolean = false

    /**
     * Gates the view-all action in convertView. It is read when clicked, so it can change while
     * the dialog is open.
     */
    fun setFamilyMember(isMem: Boolean) : FamilyOnlineMemberDialog {
        isMember = isMem
        return this
    }

    private var mFamilyId: Long? = null

    /**
     * 设置id
     * @param familyId Long?
     * @return FamilyOnlineMemberDialog
     */
    fun setFamilyId(familyId: Long?): FamilyOnlineMemberDialog {
        mFamilyId = familyId
        return this
    }
}
