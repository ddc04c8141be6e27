/*
 * Lets a family manager edit the family's join requirements: whether applicants must be audited,
 * and which wealth or charm level condition applies. The loaded threshold becomes three fields
 * (wealthLevel, charmLevel, isOr). getCurConditionPosition maps those fields to one of five
 * condition choices, and showCondition goes the other way, rewriting the fields and labels for a
 * chosen choice. Picker dialogs change the levels in place, and the action bar's more button sends
 * the fields to the view model, whose state observer closes the screen on success. initUI must
 * load the label array before any other step reads it.
 */
package com.valtador.hlah.module.family.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.NiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.NiceListDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewConvertListener
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.setExtraData
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.valtador.hlah.module.family.R
import com.valtador.hlah.module.family.bean.BeanFamilyApplyThreshold
import com.valtador.hlah.module.family.databinding.FragmentFamilyConditionEditBinding
import com.valtador.hlah.module.family.utils.FamilyUtils
import com.valtador.hlah.module.family.viewmodels.FamilyManagerViewModel
import com.valtador.hlah.module.family.widget.picker.WealthAndCharmLevelPicker
import com.valtador.hlah.module.family.widget.picker.WealthOrCharmLevelPicker

class FamilyConditionEditFragment()  : BaseFragment<FragmentFamilyConditionEditBinding>() {
    /**
     * Threshold received from go(). When it is null, every field keeps its default, which maps to
     * condition 0 with audit off.
     */
    private var familyPermission: BeanFamilyApplyThreshold? = null
    private var isAuditOpen: Boolean = false
    private var isDefineOpen: Boolean = false
    private val viewModel: FamilyManagerViewModel by viewModels()
    private var familyId: Long = 0L
    private var wealthLevel: Int = 0
    private var charmLevel: Int = 0
    /**
     * Read together with the two levels to pick the condition. False with both levels set means
     * "and"; true means either "or" or a single-level condition.
     */
    private var isOr: Boolean = false
    /**
     * Condition labels indexed in the same order as the results of getCurConditionPosition. They
     * are null until initUI loads them, and showCondition, openDefine and getCurConditionTxt skip
     * their label work while they are null.
     */
    private var conditionStrArray: Array<String>? = null
    /**
     * Last level picked for each kind. It is kept while a condition that drops that kind is
     * active, so switching back restores it. It starts at 1, so a newly chosen level condition has
     * a nonzero level.
     */
    private var localSelectedWealthLevel = 1
    private var localSelectedCharmLevel = 1

    companion object {
        /**
         * Packs the family id and the current threshold as extras and navigates along the
         * manager-to-condition-edit action. It must be called from a fragment whose current
         * destination has that action.
         */
        fun go(fragment: Fragment, familyId: Long, familyJoinThreshold: BeanFamilyApplyThreshold) {
            val bundle = Bundle().apply {
                setExtraId(familyId)
                setExtraData(familyJoinThreshold)
            }
            fragment.findNavController()
                .safeNavigate(
                    R.id.action_familyManagerFragment_to_familyConditionEditFragment,
                    bundle
                )
        }
    }

    /**
     * Restores state from the arguments, builds the audit switch and the condition row, and wires
     * the save button. The label array is loaded first because openDefine and the dialogs index
     * into it.
     */
    override fun initUI() {
        conditionStrArray = resources.getStringArray(R.array.family_coindiction)
        arguments?.let {
            // The id is cast to a non-null Long, so the arguments must carry it. The threshold
            // uses a safe cast and may be missing.
            familyId = it.getSerializable("extraId") as Long
            familyPermission = it.getSerializable("extraData") as? BeanFamilyApplyThreshold
        }
        familyPermission?.let {
            isAuditOpen = it.audit
            isDefineOpen = !it.audit
            wealthLevel = it.wealthLevel
            charmLevel = it.charmLevel
            isOr = it.or
            // A stored 0 means there is no requirement of that kind. The remembered level
            // therefore falls back to 1 for when the user later picks a condition that needs it.
            if (it.wealthLevel == 0) {
                localSelectedWealthLevel = 1
            } else {
                localSelectedWealthLevel = it.wealthLevel
            }
            if (it.charmLevel == 0) {
                localSelectedCharmLevel = 1
            } else {
                localSelectedCharmLevel = it.charmLevel
            }
        }

        if (isAuditOpen) {
            binding.tivFamilyAudit.rightString = string(R.string.family_need_audit)
        } else {
            binding.tivFamilyAudit.rightString = string(R.string.family_no_need_audit)
        }
        // The switch updates the flag and its label together. The flag is only sent to the server
        // when saving.
        binding.tivFamilyAudit.setSwitchCheckChangeListener {
            isAuditOpen = it
            if (isAuditOpen) {
                binding.tivFamilyAudit.rightString = string(R.string.family_need_audit)
            } else {
                binding.tivFamilyAudit.rightString = string(R.string.family_no_need_audit)
            }
        }
        binding.tivFamilyAudit.rightSwitchChecked = isAuditOpen
        // Shows the condition derived from the loaded levels, e.g. wealth 3, charm 0, or=true
        // selects condition 1.
        openDefine()

        binding.rlChooseCondition.setOnDebouncedClickListener {
            // The list opens with the condition derived from the current fields already checked.
            showDefineConditionDialog(getCurConditionPosition())
        }
        initObserver()
        // Sends the fields exactly as they stand. Choosing a condition or level only changes local
        // state until this click.
        binding.cusActionBar.more.setOnDebouncedClickListener {
            viewModel.editFamilyApplyThreshold(
                familyId,
                wealthLevel,
                charmLevel,
                isOr,
                isAuditOpen
            )
        }
        // Mirrors the arrow horizontally so it points the other way in right-to-left layouts.
        if(LanguageHelper.isRtl()){
            binding.ivArrow.rotationY =180f
        }
    }

    /**
     * Observes with the fragment as lifecycle owner. States other than error and edit success are
     * ignored.
     */
    private fun initObserver() {
        viewModel.state.observe(this) {
            when (it) {
                is FamilyManagerViewModel.FamilyRecordListState.Error -> {
                    // When the error code leads FamilyUtils to show the dissolve dialog, that
                    // dialog replaces the error toast.
                    if (FamilyUtils.showFamilyDissolveDialog(
                            requireContext(),
                            familyId,
                            it.code
                        )
                    ) {
                        return@observe
                    }
                    toast(it.msg)
                }
                is FamilyManagerViewModel.FamilyRecordListState.EditFamilyApplyThresholdSuccess -> {
                    toast(com.obnetra.gochat.lib.common.R.string.common_operate_suss)
                    findNavController().navigateUp()
                }
                else -> {}
            }
        }
    }

    /**
     * Lists the condition labels with the given position checked. Picking an item applies it at
     * once through showCondition.
     */
    private fun showDefineConditionDialog(position: Int) {
        conditionStrArray?.let {
            NiceListDialog(true).setTitle(string(R.string.family_condition_choose_title))
                .setContent(*it)
                .setCheckedPosition(position)
                .setOnItemListener { pos, text ->
                    showCondition(pos)
                }.show(context)
        }
    }

    /**
     * Applies a condition choice. It sets isOr, sets or clears each level, updates both labels,
     * and rebinds the level row to the matching picker. Each level about to be cleared is first
     * saved into its local memory, and each level that is needed is restored from that memory. For
     * example, with wealth 4 and charm 6, choosing 1 saves charm 6, keeps wealth at the remembered
     * value and sets charm to 0. Choosing 3 afterwards restores charm 6.
     */
    private fun showCondition(position: Int) {
        conditionStrArray?.let {
            when (position) {
                0 -> {
                    isOr = false
                    binding.tvChooseTitle.text = it[0]
                    binding.rlChooseLevel.gone()
                    wealthLevel = 0
                    charmLevel = 0
                }
                1 -> {
                    // A charm of 0 is not saved, so the memory keeps its earlier value.
                    if (charmLevel == 0) {
                        localSelectedCharmLevel = 1
                    } else {
                        localSelectedCharmLevel = charmLevel
                    }
                    wealthLevel = localSelectedWealthLevel
                    charmLevel = 0
                    isOr = true

                    binding.tvChooseTitle.text = it[1]
                    binding.tvCondition.text = getCurConditionTxt(1)
                    binding.rlChooseLevel.visible()
                    binding.rlChooseLevel.setOnDebouncedClickListener {
                        // The picker index is zero-based, so level 3 opens at index 2.
                        showSingleLevelChooseDialog(1, wealthLevel - 1, it[1], true)
                    }
                }
                2 -> {
                    isOr = true
                    // Mirror of case 1: the wealth level is saved before it is cleared, and charm
                    // comes back from memory.
                    if (wealthLevel == 0) {
                        localSelectedWealthLevel = 1
                    } else {
                        localSelectedWealthLevel = wealthLevel
                    }
                    charmLevel = localSelectedCharmLevel
                    wealthLevel = 0

                    binding.tvChooseTitle.text = it[2]
                    binding.tvCondition.text = getCurConditionTxt(2)
                    binding.rlChooseLevel.visible()
                    binding.rlChooseLevel.setOnDebouncedClickListener {
                        showSingleLevelChooseDialog(2, charmLevel - 1, it[2], false)
                    }
                }
                3 -> {
                    isOr = false
                    // "And" needs both levels. Only a zero level is filled from memory, so levels
                    // already set are kept.
                    if (wealthLevel == 0) {
                        wealthLevel = localSelectedWealthLevel
                    }
                    if (charmLevel == 0) {
                        charmLevel = localSelectedCharmLevel
                    }
                    binding.tvChooseTitle.text = it[3]
                    binding.tvCondition.text = getCurConditionTxt(3)
                    binding.rlChooseLevel.visible()
                    binding.rlChooseLevel.setOnDebouncedClickListener {
                        showDoubleLevelChooseDialog(
                            3,
                            wealthLevel - 1,
                            charmLevel - 1,
                            it[3]
                        )

                    }
                }
                4 -> {
                    // Same fill rule as case 3, but with isOr set so the result reads as "either
                    // level".
                    isOr = true
                    if (wealthLevel == 0) {
                        wealthLevel = localSelectedWealthLevel
                    }
                    if (charmLevel == 0) {
                        charmLevel = localSelectedCharmLevel
                    }
                    binding.tvChooseTitle.text = it[4]
                    binding.tvCondition.text = getCurConditionTxt(4)
                    binding.rlChooseLevel.visible()
                    binding.rlChooseLevel.setOnDebouncedClickListener {
                        showDoubleLevelChooseDialog(
                            4,
                            wealthLevel - 1,
                            charmLevel - 1,
                            it[4]
                        )
                    }
                }
            }
        }
    }

    /**
     * Bottom sheet with one level picker for the wealth-only or charm-only condition. Complete
     * writes the picked level to the field and to its memory, then refreshes the condition text
     * for conditionPosition.
     */
    private fun showSingleLevelChooseDialog(
        conditionPosition: Int,
        levelPosition: Int,
        title: String,
        isWealth: Boolean
    ) {
        NiceDialog().setLayoutId(R.layout.dialog_wealth_or_charm_picker)
            .setConvertListener(object : ViewConvertListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
                    val tvCancel = holder.getView<TextView>(R.id.tv_cancel)
                    val tvComplete = holder.getView<TextView>(R.id.tv_complete)
                    val tvDialogTitle = holder.getView<TextView>(R.id.tv_dialog_title)
                    val picker = holder.getView<WealthOrCharmLevelPicker>(R.id.picker)
                    picker.setSelectedLevel(levelPosition)
                    // Starts at the current level, so pressing complete without scrolling keeps
                    // it. For example, index 4 gives level 5.
                    var preLevel = levelPosition + 1
                    picker.setOnLevelSelectedListener(object :
                        WealthOrCharmLevelPicker.OnLevelSelectedListener {
                        override fun onLevelSelected(level: Int) {
                            preLevel = level
                        }
                    })
                    tvDialogTitle.text = title
                    tvCancel.setOnDebouncedClickListener {
                        dialog?.dismiss()
                    }
                    // Updating the memory too means a later condition switch brings this level
                    // back.
                    tvComplete.setOnDebouncedClickListener {
                        if (isWealth) {
                            wealthLevel = preLevel
                            localSelectedWealthLevel = preLevel
                        } else {
                            localSelectedCharmLevel = preLevel
                            charmLevel = preLevel
                        }
                        binding.tvCondition.text = getCurConditionTxt(conditionPosition)
                        dialog?.dismiss()
                    }
                    dialog?.let {
                        // A touch outside the sheet's content dismisses the dialog. Returning true
                        // consumes every touch that reaches the decor view.
                        it.dialog?.window?.decorView?.setOnTouchListener { v, event ->
                            val content = v.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
                            val rect = Rect()
                            // When getGlobalVisibleRect returns false, the content is not visible
                            // on screen, and that case dismisses the sheet as well.
                            if (content != null && (!content.getGlobalVisibleRect(rect) || !rect.contains(event.x.toInt(), event.y.toInt()))) {
                                it.dismiss()
                            }
                            true
                        }
                    }
                }
            })
            .setOnDismissListener {

            }
            .setShowBottom(true)
            .show(requireContext())
    }

    /**
     * Bottom sheet with paired pickers for the "and" and "or" conditions. The left value is wealth
     * and the right value is charm, and both are passed in as zero-based positions (level - 1).
     */
    private fun showDoubleLevelChooseDialog(
        conditionPosition: Int,
        leftPosition: Int,
        rightPosition: Int,
        title: String
    ) {
        NiceDialog().setLayoutId(R.layout.dialog_wealth_and_charm_picker)
            .setConvertListener(object : ViewConvertListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
                    val tvCancel = holder.getView<TextView>(R.id.tv_cancel)
                    val tvComplete = holder.getView<TextView>(R.id.tv_complete)
                    val tvDialogTitle = holder.getView<TextView>(R.id.tv_dialog_title)
                    val picker = holder.getView<WealthAndCharmLevelPicker>(R.id.picker)
                    // Positions are zero-based, so wealth 2 and charm 5 open at 1 and 4.
                    picker.setSelected(leftPosition, rightPosition)
                    tvDialogTitle.text = title
                    var leftLevel = 0
                    var rightLevel = 0
                    picker.setOnSelectedListener { left, right ->
                        leftLevel = left
                        rightLevel = right
                    }
                    tvCancel.setOnDebouncedClickListener {
                        dialog?.dismiss()
                    }
                    // Both the fields and the memories take the picked pair before the condition
                    // text is rebuilt.
                    tvComplete.setOnDebouncedClickListener {
                        wealthLevel = leftLevel
                        charmLevel = rightLevel
                        localSelectedWealthLevel = leftLevel
                        localSelectedCharmLevel = rightLevel
                        binding.tvCondition.text = getCurConditionTxt(conditionPosition)
                        dialog?.dismiss()
                    }
                    dialog?.let {
                        // Uses the same outside-touch dismissal as the single-level sheet.
                        it.dialog?.window?.decorView?.setOnTouchListener { v, event ->
                            val content = v.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
                            val rect = Rect()
                            if (content != null && (!content.getGlobalVisibleRect(rect) || !rect.contains(event.x.toInt(), event.y.toInt()))) {
                                it.dismiss()
                            }
                            true
                        }
                    }
                }
            })
            .setOnDismissListener {

            }
            .setShowBottom(true)
            .show(requireContext())
    }

    /**
     * Shows the condition section for the state loaded in initUI. The level row is hidden only for
     * condition 0, and showCondition then applies the matching labels and click handler.
     */
    private fun openDefine() {
        conditionStrArray?.let {
            val position = getCurConditionPosition()
            if (position == 0) {
                binding.rlChooseLevel.gone()
            } else {
                binding.rlChooseLevel.visible()
            }
            showCondition(position)
        }
        binding.tvConditionTitle.visible()
        binding.llCondition.visible()
    }

    /**
     * Maps the fields to a list position. Any combination not matched above falls through to 4.
     * For example, both levels 0 with isOr true gives 4, and showCondition(4) then fills both
     * levels from memory.
     */
    private fun getCurConditionPosition(): Int {
        // 不加入公会权限限制
        if (wealthLevel == 0 && charmLevel == 0 && !isOr) {
            return 0
        }
        //财富等级达到
        if (wealthLevel != 0 && charmLevel == 0 && isOr) {
            return 1
        }
        //魅力等级达到
        if (wealthLevel == 0 && charmLevel != 0 && isOr) {
            return 2
        }
        //魅力等级和财富等级达到
        if (wealthLevel != 0 && charmLevel != 0 && !isOr) {
            return 3
        }
        //魅力等级或者财富等级达到
        return 4
    }


    private fun closeDefine() {

    }

    /**
     * Builds the text for the level row from the current levels. It returns an empty string before
     * the labels load and for positions outside 0..4.
     */
    fun getCurConditionTxt(position: Int): String {
        // Position 0 reads its text from this array, so this check comes first.
        conditionStrArray ?: return ""
        return when (position) {
            0 -> {
                conditionStrArray!![0]
            }
            1 -> {
                getString(R.string.family_coindiction_wealth_more_than, "$wealthLevel")
            }
            2 -> {
                getString(R.string.family_coindiction_charm_more_than, "$charmLevel")
            }
            3 -> {
                getString(
                    R.string.family_coindiction_charm_and_wealth_more_than,
                    "$wealthLevel",
                    "$charmLevel"
                )
            }
            // Uses the same wealth-then-charm argument order as position 3, e.g. wealth 2 and
            // charm 5 pass "2" and "5".
            4 -> {
                getString(
                    R.string.family_coindiction_charm_or_wealth_more_than,
                    "$wealthLevel",
                    "$charmLevel"
                )
            }
            else -> ""
        }
    }
}
