/*
 * Shows one guild audit record passed in through the fragment arguments and lets the reviewer
 * approve or reject it. initUI reads the record and its type, sets the title, wires the two
 * buttons and then renders the record through initData. Approving submits at once, while rejecting
 * first collects a non-blank reason in a dialog. Each submission shows the shared progress dialog,
 * which onStateChange dismisses when the view model reports success or failure. On success the
 * record's status is replaced, the screen is re-rendered and the result is posted to other
 * observers.
 */
package com.valtador.union.ui.fragment.review

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.utils.TextUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.NiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewConvertListener
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.framework.base.BaseVMFragment
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.gochat.lib.utils.toastShort
import com.valtador.union.R
import com.valtador.union.bean.BeanGuildAudit
import com.valtador.union.databinding.FragmentReviewDetailBinding
import com.valtador.union.event.GuildEventHelper
import com.valtador.union.viewmodels.GuildMemberReviewViewModel
import com.valtador.union.viewmodels.GuildMemberReviewViewState

class ReviewDetailFragment :
    BaseVMFragment<FragmentReviewDetailBinding, GuildMemberReviewViewModel, GuildMemberReviewViewState>() {
    override val viewModels: GuildMemberReviewViewModel by viewModels()
    /**
     * Audit record read from the arguments; while it is null initData renders nothing and both
     * buttons do nothing.
     */
    private var data: BeanGuildAudit? = null
    /**
     * Audit type 0 to 3, defaulting to 0 when the argument is missing or not an Int; it picks the
     * title, chooses between introduction and exit reason, and is sent with every submission.
     */
    private var type = 0

    override fun initUI() {
        type = (arguments?.getExtraType() as? Int) ?: 0
        data = arguments?.getExtraData() as? BeanGuildAudit
        // The title is the guild_review_tag tab of the type: 0/1 join requests, 2/3 leave requests.
        binding.cusActionBar.setTitleText(StringUtils.getStringArray(R.array.guild_review_tag)[type / 2])
        initClick()
        initData()
    }

    private fun initClick() {
        // Both buttons act only when the record and its id are non-null, so a tap on an empty
        // screen does nothing.
        binding.tvCancel.setOnDebouncedClickListener {
            data?.id?.let {
                showRejectDialog()
            }
        }
        binding.tvConfirm.setOnDebouncedClickListener {
            data?.id?.let {
                // Shown before the request; onStateChange dismisses it on either outcome.
                ProgressDialog.getInstance().show(requireContext())
                // Result 1: approve
                viewModels.subAuditResult(it, type, 1)
            }
        }
    }


    /**
     * Builds the rejection dialog; it is opened only from tvCancel, after the record's id has been
     * checked as non-null.
     */
    private fun showRejectDialog() {
        NiceDialog()
            .setLayoutId(R.layout.dialog_out_guild)
            .setConvertListener(object : ViewConvertListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
                    val edit = holder.getView<EditText>(R.id.etReason)
                    val confirm = holder.getView<TextView>(R.id.tv_confirm)
                    holder.setText(R.id.tv_title, R.string.guild_audit_dialog_reject)
                    // Opens the keyboard on the reason field as soon as the dialog view is built.
                    KeyboardUtils.showSoftInput(edit)
                    holder.getView<TextView>(R.id.tv_cancel).setOnClickListener {
                        dialog?.dismiss()
                    }
                    holder.getView<TextView>(R.id.tv_cancel).setOnClickListener {
                        dialog?.dismiss()
                    }
                    edit.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // Re-checked on every edit, so whitespace-only input such as "  "
                            // trims to "" and keeps confirm disabled.
                            confirm.setEnabled(edit.text.toString().trim().isNotEmpty())
                        }

                        override fun afterTextChanged(s: Editable?) {
                        }

                    })
                    // Starts disabled because the reason field is empty when the dialog opens.
                    confirm.setEnabled(false)
                    confirm.setOnClickListener {
                        var reason = edit.text.toString().trim()
                        // Checked again at click time; an empty trimmed reason shows the input
                        // hint toast and leaves the dialog open.
                        if (TextUtils.isEmpty(reason)) {
                            toastLong(com.obnetra.gochat.lib.common.R.string.common_input_hint)
                            return@setOnClickListener
                        }
                        // The keyboard is hidden before the dialog closes so it does not stay over
                        // the fragment.
                        KeyboardUtils.hideSoftInput(edit)
                        ProgressDialog.getInstance().show(requireContext())
                        // Result 2: reject with the entered reason
                        viewModels.subAuditResult(data?.id!!, type, 2, reason)
                        // The dialog closes right after the request is sent, without waiting for
                        // the result, which arrives in onStateChange.
                        dialog?.dismiss()
                    }

                }
            })
            .show(requireContext())
    }

    /**
     * Fills every row from the record; it is called from initUI and again after a successful
     * submission, so it must set each view in both branches rather than rely on earlier state.
     */
    private fun initData() {
        data?.let {
            binding.apply {
                tivName.setRightString(data?.realName)
                tivIDCard.setRightString(data?.idCard)
                tivPhone.setRightString(data?.phone.toString())
                // User revoke state: 3 shows revoked, 2 shows revoking, and any other value,
                // including null, shows normal.
                tivStatus.setRightString(
                    when (data?.user?.revoked) {
                        3 -> string(R.string.guild_member_revoked)
                        2 -> string(R.string.guild_member_revokeing)
                        else -> string(R.string.guild_member_status_normal)
                    }
                )
                // Ban state: 11 shows a full ban, 12 a partial ban, and any other value shows
                // normal.
                tivBanStatus.setRightString(
                    when (data?.user?.status) {
                        11 -> string(R.string.guild_member_ban_all)
                        12 -> string(R.string.guild_member_ban_part)
                        else -> string(R.string.guild_member_status_normal)
                    }
                )
                // Types 0 and 1 show the applicant's introduction; types 2 and 3 show the exit
                // reason under the matching label.
                if (type == 1 || type == 0) {
                    tvContentTag.setText(R.string.guild_apply_instruction)
                    tvIntroduction.setText(data?.introduction)
                } else {
                    tvContentTag.setText(R.string.guild_out_guild_reason)
                    tvIntroduction.setText(data?.exitReason)
                }
                // Status 0 means still pending, so the action buttons are shown and the result
                // label is hidden.
                if (data?.status == 0) {
                    ltAuditIng.visible()
                    tvAuditStatus.gone()
                } else {
                    ltAuditIng.gone()
                    tvAuditStatus.visible()
                    // Status 1 shows the green pass label; any other non-zero status falls to the
                    // red reject label.
                    if (data?.status == 1) {
                        tvAuditStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.icon_audit_pass,
                            0,
                            0,
                            0
                        )
                        tvAuditStatus.setText(getString(R.string.guild_review_audit_pass))
                        tvAuditStatus.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_Green_color))
                    } else {
                        tvAuditStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.icon_audit_reject,
                            0,
                            0,
                            0
                        )
                        tvAuditStatus.setText(getString(R.string.guild_review_audit_reject))
                        tvAuditStatus.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_R_color))
                    }
                }
            }
        }

    }

    /**
     * Handles only the two submit results; every other state is ignored here.
     */
    override fun onStateChange(state: GuildMemberReviewViewState) {
        when (state) {
            is GuildMemberReviewViewState.SubReviewFail -> {
                ProgressDialog.getInstance().dismiss()
                state.msg.toastLong()
            }
            is GuildMemberReviewViewState.SubReviewSuss -> {
                ProgressDialog.getInstance().dismiss()
                R.string.guild_review_audit_hav.toastShort()
                // The status comes from the result, so re-rendering moves the screen from the
                // pending buttons to the pass or reject label.
                data?.status=state.status
                initData()
                // Posts the type with the updated record so other screens observing
                // guildAuditResult can update the same entry.
                GuildEventHelper.guildAuditResult.postValue(Pair(type,data))
            }
            else -> {}
        }
    }
}
