/*
 * Shows a guild home screen whose content fragment depends on whether the current user owns the
 * guild, then requests guild details and fills the header from the reply. Results come back
 * through onStateChange: detail data fills the name, cover and owner fields, and avatar upload
 * outcomes show a toast, with a success also reloading the circular avatar. Owners can tap the
 * avatar to pick an image through AlbumUtils, and the picked result returns through
 * onActivityResult to the view model's editAvatar. The permission launcher is registered in initUI
 * so it is ready before the picker can be opened.
 */
package com.valtador.union.ui

import android.content.Intent
import android.widget.Toast
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.obnetra.gochat.lib.album.AlbumUtils
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.utils.FragmentHelper
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.framework.base.BaseVMActivity
import com.obnetra.gochat.lib.imgload.glide.load
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.string
import com.valtador.union.R
import com.valtador.union.bean.GuildMemberInfoReply
import com.valtador.union.databinding.ActivityGuildHomeBinding
import com.valtador.union.ui.fragment.home.GuildOwnerHomeFragment
import com.valtador.union.ui.fragment.home.PersonalDataFragment
import com.valtador.union.viewmodels.GuildDetailViewModel
import com.valtador.union.viewmodels.GuildDetailViewState

@Route(path = "/i_union/guild_home")
class GuildHomeActivity : BaseVMActivity<ActivityGuildHomeBinding, GuildDetailViewModel, GuildDetailViewState>() {
    override val viewModels by viewModels< GuildDetailViewModel>()
    private val mFragmentHelper by lazy {
        FragmentHelper(
            this, R.id.fltContent
        )
    }
    private val mPermissionLauncher by lazy {
        PermissionLauncher()
    }

    override fun initUI() {
        // Registered before any fragment or click handler can reach it, since the avatar picker is
        // later given this launcher.
        mPermissionLauncher.registerPermission(this)
        if (UserInfoUtils.instance.isGuildOwner) {
            mFragmentHelper.show(GuildOwnerHomeFragment())
        } else {
            mFragmentHelper.show(PersonalDataFragment())
        }
        // The fragment is shown first; the guild details arrive asynchronously as a
        // GetGuildDetailData state.
        viewModels.getGuildInfoData()
    }

    override fun onStateChange(state: GuildDetailViewState) {
        when (state) {
            is GuildDetailViewState.GetGuildDetailData -> initData(state.data)
            is GuildDetailViewState.GuildAvatarUpload -> {
            }
            is GuildDetailViewState.GuildAvatarSuss -> {
                ToastUtils.showShort(string(R.string.guild_upload_success))
                binding.qivAvatar.load(state.url) {
                    isCircle = true
                }
            }
            is GuildDetailViewState.GuildAvatarFail -> Toast.makeText(
                this,
                state.msg,
                Toast.LENGTH_SHORT
            ).show()
            else -> {}
        }

    }

    private fun initData(data: GuildMemberInfoReply) {
        // Stored on the shared UserInfoUtils instance, so the value outlives this activity.
        UserInfoUtils.instance.guildCreateTime = data.createTime
        binding.qivAvatar.load(data.cover) {
            isCircle = true
        }
        binding.tvGuildName.text = data.name
        if (UserInfoUtils.instance.isGuildOwner) {
            binding.tvGuildOwner.gone()
            binding.tvGuidOwnerId.gone()
            binding.ivEdit.visible()
            // The avatar is clickable only in the owner branch; non-owners get no listener here.
            binding.qivAvatar.setOnDebouncedClickListener {
                AlbumUtils.showSelectAvatar(this, mPermissionLauncher)
            }
        } else {
            binding.tvGuildOwner.visible()
            binding.tvGuidOwnerId.visible()
            binding.ivEdit.gone()
            binding.tvGuildOwner.text = data.ownerNickname
            // An ownerAccount of 1234 displays as " (ID:1234) ", with spaces on both sides.
            binding.tvGuidOwnerId.text = " (ID:" + data.ownerAccount + ") "
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a non-null avatar result triggers an upload, so unrelated activity results are
        // ignored.
        AlbumUtils.onSelectAvatarResult(requestCode, resultCode, data)?.let {
            viewModels.editAvatar(it)
        }
    }


}
