/*
 * Shows a dialog describing the current user's intimacy relationship with one contact. setData
 * must be called before the dialog is shown, because convertView binds the layout, wires the
 * confirm and close buttons to dismiss, and starts the contact lookup that reads the data's
 * targetId. When the lookup returns, loadRelationshipInfo fills in the text and avatars, or
 * dismisses the dialog if either the data or the contact is missing. Every dismissal posts a
 * cpSuccessEvent.
 */
package com.obnetra.gochat.module.message.ui.relationship

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanRelationshipBuildType
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.MMain
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.DialogCoupleIntimacyBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RelationshipIntimacyDialog : BaseNiceDialog() {
    /**
     * Assigned only inside fetchTargetInfo, on the main thread, before loadRelationshipInfo reads
     * it.
     */
    private var targetInfo: BeanContactInfo? = null
    /**
     * Stays null if setData was never called, which makes the dialog close itself once the lookup
     * finishes.
     */
    private var data: BeanRelationshipBuildType? = null
    private lateinit var binding: DialogCoupleIntimacyBinding
    override fun intLayoutId(): Int {
        return R.layout.dialog_couple_intimacy
    }


    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogCoupleIntimacyBinding.bind(holder.convertView)
        binding.tvConfirm.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        binding.ivClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        fetchTargetInfo()

    }

    // Loads the target contact off the main thread, then renders on the main thread
    private fun fetchTargetInfo() {
        lifecycleScope.launch {
            // Without data the lookup uses id 0L, and loadRelationshipInfo then dismisses anyway
            // because data is null.
            val result = withContext(MIO) {
                MessageClient.instance.contactManager()
                    .getContactById(data?.targetId ?: 0L)
            }
            withContext(MMain) {
                targetInfo = result
                loadRelationshipInfo()
            }

        }

    }

    /**
     * Needs binding to be bound first, so it is only safe to call after convertView has run.
     */
    fun loadRelationshipInfo() {
        if (data == null || targetInfo == null) {
            dismissAllowingStateLoss()
            return
        }
        val vb = binding
        vb.tvContent.text = data!!.run {
            // A two-way relationship names both leftName and rightName, while a one-way one names
            // only leftName.
            if (isTwoway) {
                string(
                    R.string.message_relationship_intimacy_bothway_description,
                    targetInfo!!.user.theName,
                    leftName,
                    rightName
                )
            } else {
                string(
                    R.string.message_relationship_intimacy_single_description,
                    targetInfo!!.user.theName,
                    leftName
                )

            }

        }
        // The stored intimacy is divided by 100 before cutQian formats it.
        vb.ftvCpIntimacy.text = GoChatUtlis.cutQian(data!!.intimacy / 100)
        vb.qivCpAvatarDecoration.loadAvatarAndPendant(targetInfo?.user)
        vb.qivUserAvatarDecoration.loadAvatarAndPendant(UserInfoUtils.instance.userInfo)
        // Both avatars get the same white border, one unit wide as converted by ppx.
        vb.qivUserAvatarDecoration.avatarView.borderColor = color(com.obnetra.lib_track.R.color.white)
        vb.qivUserAvatarDecoration.avatarView.borderWidth = ppx(1f)
        vb.qivCpAvatarDecoration.avatarView.borderWidth = ppx(1f)
        vb.qivCpAvatarDecoration.avatarView.borderColor = color(com.obnetra.lib_track.R.color.white)
        loadCoupleAnim()
    }

    private fun loadCoupleAnim() {
        binding.apply {
            lavCpAnim.visibleOrGone(true)
        }
    }

    /**
     * Returns the dialog itself so the call can be chained before showing it.
     */
    fun setData(data: BeanRelationshipBuildType): RelationshipIntimacyDialog {
        this.data = data
        return this
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posted before super.onDismiss on every dismissal path: confirm, close, or missing data
        // or contact.
        MessageEventHelper.cpSuccessEvent.postValue(Any())
        super.onDismiss(dialog)
    }
}
