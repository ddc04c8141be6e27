/*
 * Shows a paged, searchable list of one family's members and lets the user either pick a new owner
 * or act on other members through dialogs, depending on the mode passed in. Pull-to-refresh and
 * load-more ask the view model for a page using the current familyId and searchKey. Results come
 * back through onStateChange, which fills the adapter, records the current user's own entry in
 * myRoleInfo and closes the refresh or load-more state. Each confirm dialog shows a progress
 * dialog before calling the view model, and the success or failure state dismisses it, then
 * refreshes the list or closes the screen.
 */
package com.valtador.hlah.module.family.ui

import android.content.Context
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.FamilyMember
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.NiceListDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseVMActivity
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastLong
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.valtador.hlah.module.family.R
import com.obnetra.gochat.lib.common.R as CommonR
import com.valtador.hlah.module.family.databinding.ActivityFamilyMemberBinding
import com.valtador.hlah.module.family.event.FamilyEventHelper
import com.valtador.hlah.module.family.ui.adapter.FamilyMemberAdapter
import com.valtador.hlah.module.family.utils.FamilyUtils
import com.valtador.hlah.module.family.viewmodels.FamilyMemberState
import com.valtador.hlah.module.family.viewmodels.FamilyMemberViewModel
import org.jetbrains.anko.startActivity

/*家族成员列表*/
@Route(path = "/i_family/member")
class FamilyMemberActivity :
    BaseVMActivity<ActivityFamilyMemberBinding, FamilyMemberViewModel, FamilyMemberState>() {
    /**
     * initUI casts the extras back to Long and String, so any other way of starting this screen
     * must supply extras of exactly those types or the casts will throw.
     */
    companion object {
        /*默认查看成员，转让只是会带上type 再会针对业务处理，其他跟默认成员列表一样*/
        fun go(context: Context, familyId: Long, type: String) {
            context.startActivity<FamilyMemberActivity>(
                "extraId" to familyId,
                "extraType" to type
            )
        }
    }

    /**
     * Set once in initUI; every view model call and the dissolve-event check use it.
     */
    private var familyId = 0L
    /**
     * The value "member_type_transfer" switches the title and row taps to owner transfer; any
     * other value gives the plain member list.
     */
    private var modeType = ""
    /**
     * Assigned only when a loaded page contains the current user; until then every tap in list
     * mode opens the personal detail page.
     */
    private var myRoleInfo: FamilyMember? = null//当前用户在该家族的角色，为空是指不在家族
    /**
     * Read on each refresh and load-more, so typed text takes effect only after tvSearch is
     * tapped, and later pages keep using the same key.
     */
    private var searchKey = "" //搜索关键字
    private var loadViewHelper: LoadViewHelper? = null
    override val viewModels: FamilyMemberViewModel by viewModels()
    /**
     * Backs the adapter, which is later updated through setList and addData rather than by editing
     * this list directly.
     */
    private val membersList = mutableListOf<FamilyMember>()
    private val mAdapter: FamilyMemberAdapter by lazy {
        FamilyMemberAdapter(
            membersList
        )
    }

    override fun initUI() {
        familyId = intent.getExtraId() as Long
        modeType = intent.getExtraType() as String
        initSmartRefreshLayout()
        initRvList()
        initClickView()
        initObserve()
        // Must come after initSmartRefreshLayout, because the first page is loaded only by the
        // refresh listener set there.
        binding.srlMembers.autoRefresh()
        binding.cusActionBar.setTitleText(if (modeType == "member_type_transfer") string(R.string.family_transfer_select_member) else string(R.string.family_member_list))
    }


    private fun initObserve() {
        // Closes this screen when the family being shown is dissolved; events carrying null or
        // another family's id are ignored.
        FamilyEventHelper.familyDissolve().observe(this) {
            it ?: return@observe
            if (familyId == it) {
                finish()
            }
        }
    }

    private fun initClickView() {
        binding.tvSearch.setOnDebouncedClickListener {
            // Stores the trimmed text and triggers a refresh, so the list reloads from the first
            // page with the new key.
            searchKey = binding.etMemberSearch.text.toString().trim()
            binding.srlMembers.autoRefresh()
            KeyboardUtils.hideSoftInput(binding.tvSearch)
        }
    }

    private fun initSmartRefreshLayout() {
        val srlMembers = binding.srlMembers

        toggleSrlEnable(srlMembers, true)
        // true asks for the first page and false for the next one; onStateChange branches on
        // state.isRefresh to replace or append rows.
        srlMembers.setOnRefreshListener { viewModels.getFamilyMembers(true, familyId, searchKey) }
        srlMembers.setOnLoadMoreListener { viewModels.getFamilyMembers(false, familyId, searchKey) }
    }


    private fun initRvList() {
        val rvMemberList = binding.rvMemberList
        rvMemberList.layoutManager = LinearLayoutManager(rvMemberList.context)
        rvMemberList.adapter = mAdapter

        // restore() is called on every load result to clear the empty view before deciding whether
        // to show it again.
        loadViewHelper = LoadViewHelper(binding.rvMemberList).apply {
            setEmptyMessage(
                R.drawable.icon_family_memeber_empty,
                rvMemberList.context.getString(R.string.family_member_search_empty)
            )
        }
        // Example: a user whose memberType is 20 tapping another member opens the action menu, but
        // tapping their own row opens their personal detail. In transfer mode every tap goes to
        // the transfer dialog.
        mAdapter.setItemClickAction { targetMember ->
            if (modeType == "member_type_transfer") {
                dialogTransferOwner(targetMember)
            } else {
                myRoleInfo?.let {
                    //管理员及以上可处理其他成员
                    if (it.memberType >= 20 && targetMember.user.id != UserInfoUtils.instance.userId) {
                        dialogActionMember(targetMember)
                    } else {
                        AroHelper.Mine.goPersonalDetail(targetMember.user.id)
                    }
                } ?: AroHelper.Mine.goPersonalDetail(targetMember.user.id)

            }

        }
    }

    //转让族长
    private fun dialogTransferOwner(targetMember: FamilyMember) {
        // Tapping your own row in transfer mode does nothing.
        if (targetMember.user.id == UserInfoUtils.instance.userId) {
            return
        }

        ConfirmCancelDialog().setTitle(string(R.string.family_transfer_dialog_title))
            .setContent(string(R.string.family_transfer_dialog_hint, targetMember.user.nickname))
            .setConfirm(string(CommonR.string.tv_confirm))
            .setCancel(string(CommonR.string.tv_cancel))
            .setConfirmListener {
                // Dismissed by the TransferOwnerSuss state in onStateChange.
                ProgressDialog.instance.show(this)
                viewModels.transferFamilyOwner(familyId, targetMember.user.id)
            }.show(this)
    }

    //处理成员 移除 添加、取消管理
    private fun dialogActionMember(targetMember: FamilyMember) {
        myRoleInfo ?: return
        // Examples: own type 30 with a target of 20 gives cancel manager, kick and look; own type
        // 30 with a target below 20 gives add manager, kick and look; own type 20 with a target
        // below 20 gives kick and look; own type 20 with a target of 20 gives no items, so the
        // personal detail page opens directly.
        val items = mutableListOf<String>()
        if (targetMember.memberType < myRoleInfo!!.memberType) { //对方权限必须小于自己
            if (myRoleInfo!!.memberType == 30) {//只有族长可以加减管理员
                if (targetMember.memberType == 20) {
                    items.add(getString(R.string.family_member_cancel_manager))
                } else {
                    items.add(getString(R.string.family_member_add_manager))
                }
            }
            items.add(getString(R.string.family_member_kick))
            items.add(getString(R.string.family_member_look)) //任何人都可以查看详情
        }
        if (items.isNotEmpty()) {
            NiceListDialog(true).setTitle(string(CommonR.string.common_caozuo))
                .setContent(*items.toTypedArray())
                .setOnItemListener { position, value ->
                    when (value) {
                        // Items are matched by their displayed label and the position is ignored,
                        // so these labels must stay distinct from one another.
                        string(R.string.family_member_look) -> { //任何权限都可以看
                            AroHelper.Mine.goPersonalDetail(targetMember.user.id)
                        }
                        string(R.string.family_member_kick) -> { // 踢人
                            kickOutMember(targetMember)
                        }

                        string(R.string.family_member_cancel_manager) -> { //取消管理
                            familySetMemberRoleDialog(targetMember, false)
                        }

                        string(R.string.family_member_add_manager) -> { //设置管理
                            familySetMemberRoleDialog(targetMember, true)
                        }
                    }

                }.show(this)
        } else {
            AroHelper.Mine.goPersonalDetail(targetMember.user.id)
        }

    }

    //添加、取消管理员
    private fun familySetMemberRoleDialog(targetMember: FamilyMember, addAdmin: Boolean) {
        val title =
            string(if (addAdmin) R.string.family_member_add_manager else R.string.family_member_cancel_manager)
        val content =
            if (addAdmin) getString(R.string.family_member_manage_add_dialog, targetMember.user.nickname) else
                getString(R.string.family_member_manage_cancel_dialog, targetMember.user.nickname)

        ConfirmCancelDialog().setTitle(title).setContent(content)
            .setConfirm(string(CommonR.string.tv_confirm))
            .setCancel(string(CommonR.string.tv_cancel))
            .setConfirmListener {
                ProgressDialog.instance.show(this)
                // addAdmin true promotes the member and false demotes them; the result returns as
                // UpdateMemberStatusSuss or UpdateMemberStatusFail.
                viewModels.setFamilySetMemberRole(familyId, targetMember.user.id, addAdmin)
            }.show(this)
    }

    //踢人
    private fun kickOutMember(targetMember: FamilyMember) {
        ConfirmCancelDialog().setTitle(string(R.string.family_member_kick))
            .setContent(
                getString(
                    R.string.family_member_kickout_dialog,
                    targetMember.user.nickname
                )
            )
            .setConfirm(string(CommonR.string.tv_confirm))
            .setCancel(string(CommonR.string.tv_cancel))
            .setConfirmListener {
                ProgressDialog.instance.show(this)
                // The result comes back as the same member-status states used for role changes,
                // which reload the list on success.
                viewModels.setFamilyKickOut(familyId, targetMember.user.id)
            }.show(this)
    }

    /**
     * Switches auto load-more, refresh and load-more together; it is only called with true here.
     */
    private fun toggleSrlEnable(srl: SmartRefreshLayout, enable: Boolean) {
        srl.setEnableAutoLoadMore(enable)
        srl.setEnableRefresh(enable)
        srl.setEnableLoadMore(enable)
    }

    override fun onStateChange(state: FamilyMemberState) {
        when (state) {
            is FamilyMemberState.LoadMemberFailure -> {
                loadViewHelper?.restore()
                if (state.isRefresh) {
                    // Passing false marks the refresh as failed.
                    binding.srlMembers.finishRefresh(false)
                    // A failed refresh shows the empty view only if nothing was loaded before;
                    // otherwise the earlier rows stay visible.
                    if (mAdapter.data.isEmpty()) {
                        loadViewHelper?.showEmpty()
                    }
                } else {
                    binding.srlMembers.finishLoadMore(false)
                }
                //家族已解散时弹出提示
                FamilyUtils.showFamilyDissolveDialog(this, familyId, state.code)
                // The message is toasted even when the dissolve dialog was shown.
                state.msg.toastLong()
            }

            is FamilyMemberState.LoadMemberSuccess -> {
                loadViewHelper?.restore()
                // Only the current page is searched, so a load-more page without the current user
                // leaves the earlier role in place.
                state.members.firstOrNull { it.user.id == UserInfoUtils.instance.userId }
                    ?.let { myRoleInfo = it }

                if (state.isRefresh) {
                    mAdapter.setList(state.members)
                    // hasNext decides whether the footer may still load more or is marked as
                    // having no more data.
                    if (state.hasNext) binding.srlMembers.finishRefresh()
                    else binding.srlMembers.finishRefreshWithNoMoreData()
                    if (state.members.isEmpty()) {
                        loadViewHelper?.showEmpty()
                    }
                } else {
                    mAdapter.addData(state.members)
                    if (state.hasNext) binding.srlMembers.finishLoadMore()
                    else binding.srlMembers.finishLoadMoreWithNoMoreData()
                }

            }
            is FamilyMemberState.UpdateMemberStatusFail -> { //处理成员失败
                // Dismisses the progress dialog shown by the kick or role-change confirm.
                ProgressDialog.instance.dismiss()
                //家族已解散时弹出提示
                if (FamilyUtils.showFamilyDissolveDialog(this, familyId, state.code)) {
                    return
                }
                state.msg.toastLong()
            }

            is FamilyMemberState.UpdateMemberStatusSuss -> { //处理成员成功
                ProgressDialog.instance.dismiss()
                toastLong(CommonR.string.common_operate_suss)
                // Reloads from the first page so the rows and myRoleInfo pick up the changed role
                // or the removed member.
                binding.srlMembers.autoRefresh()
            }

            is FamilyMemberState.TransferOwnerSuss -> {
                ProgressDialog.instance.dismiss()
                toastLong(CommonR.string.common_operate_suss)
                // Closes the screen after a successful transfer instead of reloading the list.
                finish()
            }
        }
    }

}
