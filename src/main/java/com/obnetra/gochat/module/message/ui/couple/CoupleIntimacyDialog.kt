/*
 * Shows a dialog with the intimacy value and avatars for the current user and their couple
 * partner. The partner's contact comes from setCouplerInfo, or else is looked up by the id from
 * setCoupleId. Both setters must run before convertView, which picks the source once. The lookup
 * runs on mio and the result is applied on mMain, where loadCoupleInfo fills the bound views.
 * Every dismissal posts a cpSuccessEvent.
 */
package com.obnetra.gochat.module.message.ui.couple

import android.content.DialogInterface

import androidx.lifecycle.lifecycleScope

import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.mio
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.DialogCoupleIntimacyBinding

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoupleIntimacyDialog : BaseNiceDialog() {
    /**
     * Set either by setCouplerInfo or by the result of fetchCoupleInfo, and read by
     * loadCoupleInfo.
     */
    private var coupleInfo: BeanContactInfo? = null
    /**
     * Only used when coupleInfo is null; if it was never set, the lookup is done with 0L.
     */
    private var coupleId: Long? = null
    private lateinit var binding: DialogCoupleIntimacyBinding

    override fun intLayoutId(): Int {
        return R.layout.dialog_couple_intimacy
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        binding = DialogCoupleIntimacyBinding.bind(holder.convertView)
        binding.tvConfirm.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        binding.ivClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        // Preset info skips the contact lookup entirely.
        if (coupleInfo != null) {
            loadCoupleInfo()
        } else {
            fetchCoupleInfo()
        }
    }

    private fun fetchCoupleInfo() {
        lifecycleScope.launch {
            val info = withContext(mio) {
                (MessageClient.getInstance().contactManager().getContactById(coupleId ?: 0L))
            }
            // The result is assigned and rendered on mMain so that the binding views are updated
            // there, not on mio.
            withContext(mMain) {
                coupleInfo = info
                loadCoupleInfo()
            }
        }
    }

    private fun loadCoupleInfo() {
        // When no contact was found, the text and intimacy keep their layout values, but the
        // avatars below are still loaded with a null partner user.
        coupleInfo?.apply {
            binding.tvContent.text = string(
                R.string.message_couple_intimacy_description,
                user.theName
            )
            binding.ftvCpIntimacy.text =
                GoChatUtlis.cutQian((intimacy ?: 0L) / 100)
        }
        binding.qivCpAvatarDecoration.loadAvatarAndPendant(coupleInfo?.user)
        binding.qivUserAvatarDecoration.loadAvatarAndPendant(UserInfoUtils.getInstance().userInfo)
        binding.qivUserAvatarDecoration.avatarView.borderColor = com.obnetra.gochat.lib.utils.color(com.obnetra.lib_track.R.color.white)
        binding.qivUserAvatarDecoration.avatarView.borderWidth = ppx(1f)
        binding.qivCpAvatarDecoration.avatarView.borderWidth = ppx(1f)
        binding.qivCpAvatarDecoration.avatarView.borderColor =
            color(com.obnetra.lib_track.R.color.white)
        loadCoupleAnim()
    }

    private fun loadCoupleAnim() {
        binding.lavCpAnim.visibleOrGone(true)
    }

    /**
     * Returns this for chaining, and has no effect on content once convertView has run.
     */
    fun setCouplerInfo(info: BeanContactInfo?): CoupleIntimacyDialog =
        apply { this.coupleInfo = info }

    fun setCoupleId(id: Long) = apply { coupleId = id }

    override fun onDismiss(dialog: DialogInterface) {
        // Posted for any dismissal, whether through the confirm button, the close button or
        // otherwise.
        MessageEventHelper.cpSuccessEvent.postValue(Any())
        super.onDismiss(dialog)
    }
}
