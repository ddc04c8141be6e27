/*
 * Shows a confirmation dialog for resetting another user's avatar and/or nickname. The companion
 * show() checks its inputs and the reset permission, then builds the dialog with chained setters
 * and shows it on the top activity. convertView binds the layout and wires the toggles for the two
 * shared flags. On confirm, a coroutine calls SuperManagerOpViewModel.reset with the stored user
 * id and flags, and a successful result's nickname and avatar go to the reset callback.
 */
package com.obnetra.gochat.lib.common.widget.dialog.supermanager

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.DialogSuperManagerOpBinding
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.utils.toast
import com.tencent.mars.xlog.Mloger

import kotlinx.coroutines.launch

class SuperManagerOpDialog : BaseNiceDialog() {

    private lateinit var mBinding: DialogSuperManagerOpBinding

    private val quickLoginViewModel: SuperManagerOpViewModel by viewModels()

    private var mUsername = ""

    private var mUserId = 0L

    /**
     * Receives the new nickname first, then the avatar; show() installs a no-op when no callback
     * is given.
     */
    private var onResetListener: ((String, String) -> Unit)? = null

    /**
     * Both options start selected; clicks flip them and refreshCheckStatus mirrors them in the
     * icons.
     */
    private var mResetAvatar = true
    private var mResetNickname = true

    companion object {
        fun show(
            username: String?, userId: Long?, callback: ((String, String) -> Unit)? = null
        ) {
            val enableResetAvatarAndNickname =
                UserInfoUtils.instance.enableResetAvatarAndNickname()
            val selfId = UserInfoUtils.instance.userId

            Mloger.d(
                "show nickname: $username userId: $userId selfId $selfId $enableResetAvatarAndNickname "
                        + UserInfoUtils.instance.userInfo?.isSuperAdmin + " "
                        + UserInfoUtils.instance.userInfo?.superAdminPrivileges + " "
            )

            // Returns silently when the name or id is missing, when the target is the signed-in
            // user, or when resetting is not enabled; the log above is written before these
            // checks.
            if (username == null || userId == null) {
                return
            }
            if (userId == selfId) {
                return
            }
            if (!enableResetAvatarAndNickname) {
                return
            }
            SuperManagerOpDialog().setUsername(username).setUserId(userId)
                .setOnResetCallback(callback ?: { _, _ -> })
                .show(ActivityUtils.getTopActivity())
        }
    }

    override fun intLayoutId(): Int {
        return R.layout.dialog_super_manager_op
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        val binding = DialogSuperManagerOpBinding.bind(holder.convertView)
        binding.tvContent.text = getString(R.string.common_reset_avatar_and_nickname_content, mUsername)

        // The icon and the label of each option share one toggle, so tapping either flips the same
        // flag.
        binding.ivResetAvatar.setOnDebouncedClickListener {
            mResetAvatar = !mResetAvatar
            refreshCheckStatus()

        }

        binding.tvResetAvatar.setOnDebouncedClickListener {
            mResetAvatar = !mResetAvatar
            refreshCheckStatus()
        }

        binding.ivResetNickname.setOnDebouncedClickListener {
            mResetNickname = !mResetNickname
            refreshCheckStatus()
        }

        binding.tvResetNickname.setOnDebouncedClickListener {
            mResetNickname = !mResetNickname
            refreshCheckStatus()
        }

        binding.tvConfirm.setOnDebouncedClickListener {
            // With nothing selected, confirm closes the dialog without sending a request.
            if (mResetAvatar.not() && mResetNickname.not()) {
                dismiss()
                return@setOnDebouncedClickListener
            }
            // Launched in the fragment's lifecycleScope, so the request is cancelled if the dialog
            // is destroyed first.
            lifecycleScope.launch {
                quickLoginViewModel.reset(mUserId, mResetAvatar, mResetNickname)
                    .let {
                        if (it.ok) {
                            toast(R.string.common_reset_success)
                            // Missing response fields become empty strings before they reach the
                            // callback.
                            onResetListener?.invoke(it.data?.nickname.orEmpty(), it.data?.avatar.orEmpty())
                            dismiss()
                        } else if (it.code == 601) {
                            ProHelper.mine.refreshUserInfo()
                            dismiss()
                        }
                    }
            }

        }
        binding.tvCancel.setOnDebouncedClickListener {
            dismiss()
        }
        binding.ivClose.setOnDebouncedClickListener {
            dismiss()
        }
        // mBinding is set only here, after the listeners; they read it through refreshCheckStatus
        // only on later clicks.
        mBinding = binding
        refreshCheckStatus()
    }

    private fun refreshCheckStatus() {
        mBinding.ivResetAvatar.setImageResource(if (mResetAvatar) R.drawable.icon_purple_checked else R.drawable.icon_pk_user_unselect)
        mBinding.ivResetNickname.setImageResource(if (mResetNickname) R.drawable.icon_purple_checked else R.drawable.icon_pk_user_unselect)
    }

    fun setUsername(username: String): SuperManagerOpDialog {
        mUsername = username
        return this
    }

    fun setUserId(userId: Long): SuperManagerOpDialog {
        mUserId = userId
        return this

    }

    fun setOnResetCallback(callback: (String, String) -> Unit): SuperManagerOpDialog {
        onResetListener = callback
        return this
    }


}
