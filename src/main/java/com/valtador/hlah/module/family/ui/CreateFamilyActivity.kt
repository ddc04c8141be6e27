/*
 * Screen where the user sets a family name and avatar and asks EditFamilyViewModel to create the
 * family. The create button is enabled only when both the name and the avatar URL are non-empty.
 * The avatar URL comes back through onActivityResult from AlbumUtils. View model states drive the
 * rest: the config state shows the coin cost on the label, success opens the family detail and
 * closes this screen, and failure opens a recharge dialog or shows a toast. A progress dialog is
 * shown before createFamily and dismissed on both success and failure.
 */
package com.valtador.hlah.module.family.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.album.AlbumUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseVMActivity
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastLong
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.valtador.hlah.module.family.R
import com.valtador.hlah.module.family.databinding.ActivityCreateFamilyBinding
import com.valtador.hlah.module.family.viewmodels.EditFamilyViewModel
import com.valtador.hlah.module.family.viewmodels.EditFamilyViewState
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource

class CreateFamilyActivity :
    BaseVMActivity<ActivityCreateFamilyBinding, EditFamilyViewModel, EditFamilyViewState>() {

    override val viewModels: EditFamilyViewModel by viewModels()

    /** 头像地址  */
    private var avatarUrl = ""
    private val mPermissionLauncher by lazy { PermissionLauncher() }

    override fun initUI() {
        // Registered first because the avatar click hands this launcher to AlbumUtils.
        mPermissionLauncher.registerPermission(this)
        initViewClick()
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Checks the button state again on every text change.
                changeBtnEnd()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // Sets the starting state. With no text and no avatar, the button starts disabled.
        changeBtnEnd()
        // The answer comes back later through onStateChange as GetConfig.
        viewModels.getCreateConfig()
    }

    /**
     * 改变按钮状态 完成
     */
    private fun changeBtnEnd() {
        val name = binding.etName.text?.toString() ?: ""
        // This check uses the untrimmed text, so a name made only of spaces enables the button.
        // The click handler then trims it to empty and returns without doing anything.
        val enable = name.isNotEmpty() && avatarUrl.isNotEmpty()
        binding.ftCreate.setEnabled(enable)
    }

    private fun initViewClick() {
        binding.viewAvatar.setOnClickListener {
            // 选择头像
            AlbumUtils.showSelectAvatar(this, mPermissionLauncher)
        }
        binding.ftCreate.setOnDebouncedClickListener {
            val input = binding.etName.text?.toString() ?: ""
            var familyName = input.trim()
            if (familyName.isEmpty()) return@setOnDebouncedClickListener
            // Counts code points, not UTF-16 chars, so a character stored as a surrogate pair
            // counts once. For example, 20 such characters (40 chars) pass, but 21 are rejected.
            val count = familyName.codePointCount(0, familyName.length)
            if (count > 20) {
                //长度不能大于20
                getString(R.string.family_create_name_length).toastLong()
                return@setOnDebouncedClickListener
            }
            // Shown before the request starts. Both the success and failure states dismiss it.
            ProgressDialog.getInstance().show(this)
            viewModels.createFamily(avatarUrl, familyName)
        }
        binding.root.setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
        }
    }

    private fun setAvatarAndCover() {
        // Gives the avatar tile its picked look: the loaded image, no border, a half-transparent
        // black background, a white icon and the edit label.
        if (avatarUrl.isNotEmpty()) {
            binding.qivFamilyAvatar.loadImage(avatarUrl, ossSize = 300)
            binding.qivFamilyAvatar.setBorderWidth(0)
            binding.qivFamilyAvatar.setBorderColor(com.obnetra.lib_track.R.color.white.color)
            val roundButtonDrawable = binding.viewAvatar.background as? QMUIRoundButtonDrawable
            roundButtonDrawable?.setBgData(ColorStateList.valueOf(com.obnetra.gochat.lib.common.R.color.black_000000_50.color))
            binding.tvAvatar.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, R.drawable.icon_family_create_add_avatar_white, 0, 0
            )
            binding.tvAvatar.textResource = R.string.family_edit_avatar
            binding.tvAvatar.textColorResource = com.obnetra.lib_track.R.color.white
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //选择结果
        AlbumUtils.onSelectAvatarResult(requestCode, resultCode, data)?.let {
            avatarUrl = it
            setAvatarAndCover()
            changeBtnEnd()
        }
    }

    override fun onStateChange(state: EditFamilyViewState) {
        when (state) {
            is EditFamilyViewState.CreateFamilySuss -> {
                ProgressDialog.getInstance().dismiss()
                AroHelper.Family.goDetail(state.family.id)
                finish()
            }
            is EditFamilyViewState.CreateFamilyFail -> {
                ProgressDialog.getInstance().dismiss()
                // Only this code opens the recharge dialog and passes the code along. Every other
                // failure shows errMsg instead.
                if (state.code == 803) {
                    //余额不足
                    AroHelper.Mine.getWalletProvider().showRechargeWithCodeDialog(
                        this,RechargeDialogSource.rds_create_family, state.code
                    )
                } else {
                    state.errMsg.toastLong()
                }
            }
            is EditFamilyViewState.GetConfig -> {
                //获取创建配置 成功
                binding.tvCreate.text =
                    "${GoChatUtlis.toWalletDoubleStr(state.data.coin)}  ${R.string.family_create.string}"
            }
            else -> {
            }
        }
    }

    companion object {

        fun go(context: Context) {
            // Starts the screen with no extras.
            context.startActivity<CreateFamilyActivity>()
        }
    }
}
