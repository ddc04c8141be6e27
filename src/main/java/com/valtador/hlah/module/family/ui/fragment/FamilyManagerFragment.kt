/*
 * Shows the management actions for one family, limited by the viewer's member role, and sends each
 * tap to another screen, a dialog or a view-model request. The family comes from the fragment
 * arguments first. A detail request then replaces it, and so do the refresh and transfer events.
 * setMemberRole rebuilds the visible items from whatever family is current. Dissolve and quit show
 * a shared progress dialog before their request, and the state observer closes it again.
 */
package com.valtador.hlah.module.family.ui.fragment

import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.R as R2
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.tool.R as ToolR
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.valtador.hlah.module.family.R
import com.valtador.hlah.module.family.databinding.FragmentFamilyManagerBinding
import com.valtador.hlah.module.family.event.FamilyEventHelper
import com.valtador.hlah.module.family.utils.FamilyUtils
import com.valtador.hlah.module.family.viewmodels.FamilyDetailViewModel
import com.valtador.hlah.module.family.viewmodels.FamilyDetailViewState
import com.valtador.hlah.module.family.viewmodels.FamilyManagerViewModel

class FamilyManagerFragment : BaseFragment<FragmentFamilyManagerBinding>() {

    /**
     * Every click handler checks this first and does nothing while it is null; it is replaced by
     * the detail result and by refresh events for the same id.
     */
    private var family: BeanFamily? = null
    private val viewModels by viewModels<FamilyManagerViewModel>()
    private val familyDetailModels by viewModels<FamilyDetailViewModel>()

    companion object {}

    override fun initUI() {
        arguments?.let {
            // Reads the serialized family stored under the "extraData" key.
            family = it.getSerializable("extraData") as BeanFamily
        }

        // Observers are registered before the detail request below is sent.
        initObserver()

        // The reply is handled in the viewState observer, which swaps in the fresh family and
        // reapplies the role visibility.
        family?.let { familyDetailModels.requestFamilyDetail(it.id) }

        binding.tivFamilyApplyEdit.setOnDebouncedClickListener {
            family?.let { FamilyApplyMainFragment.go(this@FamilyManagerFragment, it.id) }
        }

        binding.tivFamilyApplyCondition.setOnDebouncedClickListener {
            family?.let { viewModels.getFamilyApplyThreshold(it.id) }
        }

        binding.tivFamilyData.setOnDebouncedClickListener {
            family?.let { FamilyEditFragment.go(this@FamilyManagerFragment, it) }
        }

        binding.tivFamilyQuit.setOnDebouncedClickListener {
            family?.let { showExitFamilyReasonEditDialog(it.id) }
        }

        binding.tivFamilyTransfer.setOnDebouncedClickListener {
            family?.let {
                AroHelper.Family.goMemberList(
                    it.id, "member_type_transfer"
                )
            }
        }

        binding.tivFamilyReport.setOnDebouncedClickListener {
            family?.let { FamilyUtils.showReportDialog(requireContext(), it.id, it.ownerId) }
        }

        binding.tivFamilyDissolve.setOnDebouncedClickListener {
            family?.let {
                ConfirmCancelDialog()
                    .setTitle(string(R.string.family_dissolve_apply))
                    .setContent(string(R.string.family_dissolve_hint))
                    .setCancel(string(R2.string.tv_cancel)).setConfirm(string(R2.string.tv_confirm))
                    .setConfirmListener {
                        // The progress dialog stays up until the state observer receives Error or
                        // FamilyDissolveSuccess; no other state shown here dismisses it.
                        ProgressDialog.getInstance().show(requireContext())
                        viewModels.familyDissolve(it.id)
                    }.show(requireActivity())
            }
        }

        // Applies roles from the argument copy right away, so the menu appears before the detail
        // reply arrives.
        setMemberRole()
    }

    private fun initObserver() {
        viewModels.state.observe(this) {
            when (it) {
                is FamilyManagerViewModel.FamilyRecordListState.GetFamilyApplyThresholdSuccess -> {
                    family?.let { family ->
                        FamilyConditionEditFragment.go(
                            this@FamilyManagerFragment, family.id, it.reply
                        )
                    }
                }
                is FamilyManagerViewModel.FamilyRecordListState.Error -> {
                    // Errors from any manager request land here, so the progress dialog is closed
                    // even if none was shown.
                    ProgressDialog.getInstance().dismiss()
                    // If FamilyUtils handles this error code with its dissolve dialog and returns
                    // true, the toast is skipped; with a null family the message is always
                    // toasted.
                    family?.let { family ->
                        if (FamilyUtils.showFamilyDissolveDialog(
                                requireContext(), family.id, it.code
                            )
                        ) return@observe
                    }
                    it.msg.toastShort()
                }
                is FamilyManagerViewModel.FamilyRecordListState.FamilyDissolveSuccess -> {
                    ProgressDialog.getInstance().dismiss()
                    // The dissolved family can no longer be managed, so the whole hosting activity
                    // is closed rather than just this fragment.
                    requireActivity().finish()
                }
                else -> {}
            }
        }

        familyDetailModels.viewState.observe(this) {
            when (it) {
                is FamilyDetailViewState.ReqFamilyDetailInfo -> {
                    this.family = it.familyInfo
                    setMemberRole()
                }
                else -> {}
            }
        }

        EventHelper.refreshFamilyInfo().observe(this) {
            // Only a refresh for the same family id is taken; visibility is not recomputed here.
            if (family?.id == it.id) family = it
        }

        FamilyEventHelper.transferOwner().observe(this) {
            // After a transfer, the local copy becomes memberType 1, the ordinary-member branch of
            // setMemberRole. It is broadcast so other observers update, and then the screen
            // closes.
            family?.ownerId = it
            family?.memberType = 1
            EventHelper.refreshFamilyInfo().postValue(family)
            requireActivity().finish()
        }
    }

    private fun setMemberRole() {
        // Everything is hidden first so a role change leaves no stale items; a null family or a
        // memberType other than 1, 20 or 30 leaves all seven hidden.
        binding.tivFamilyData.gone()
        binding.tivFamilyQuit.gone()
        binding.tivFamilyReport.gone()
        binding.tivFamilyApplyEdit.gone()
        binding.tivFamilyDissolve.gone()
        binding.tivFamilyApplyCondition.gone()
        binding.tivFamilyTransfer.gone()

        family?.let {
            when (it.memberType) {
                1 -> {//普通成员
                    binding.tivFamilyReport.visible()
                    binding.tivFamilyQuit.visible()
                }
                20 -> {//副族长
                    binding.tivFamilyApplyEdit.visible()
                    binding.tivFamilyApplyCondition.visible()
                    binding.tivFamilyReport.visible()
                    binding.tivFamilyQuit.visible()
                }
                // This role gets apply editing, family data, conditions, transfer and dissolve,
                // but neither report nor quit; for example, a memberType of 20 shows four items
                // and 30 shows five.
                30 -> {
                    binding.tivFamilyApplyEdit.visible()
                    binding.tivFamilyData.visible()
                    binding.tivFamilyApplyCondition.visible()
                    binding.tivFamilyTransfer.visible()
                    binding.tivFamilyDissolve.visible()
                }
            }
        }
    }

    private fun showExitFamilyReasonEditDialog(familyId: Long) {
        // The quit request is only sent after the user confirms; cancelling sends nothing.
        ConfirmCancelDialog()
            .setTitle(string(ToolR.string.tips))
            .setContent(string(R.string.family_quit_hint))
            .setCancel(string(R2.string.tv_cancel)).setConfirm(string(R2.string.tv_confirm))
            .setConfirmListener {
                ProgressDialog.getInstance().show(requireContext())
                viewModels.familyQuit(familyId)
            }.show(requireActivity())
    }
}
