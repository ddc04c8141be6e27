/*
 * Lets the user edit a family's name, declaration, avatar and cover, then saves the changes
 * through EditFamilyViewModel. initUI reads the BeanFamily from the arguments, fills the fields
 * and the working avatar and cover values, and wires the clicks. Each image pick goes through
 * AlbumUtils, and onActivityResult puts the result into avatar or cover according to the isAvatar
 * flag that the opening click set. Saving either goes back with no request when nothing changed,
 * or shows a progress dialog and calls updateFamilyInfo. onStateChange dismisses the dialog, and
 * on success it writes the new values into the family, posts it through EventHelper and goes back.
 */
package com.valtador.hlah.module.family.ui.fragment

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.album.AlbumUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setMaxLength
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseVMFragment
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.setExtraData
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.lib_track.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.valtador.hlah.module.family.databinding.FragmentFamilyEditBinding
import com.valtador.hlah.module.family.utils.FamilyUtils
import com.valtador.hlah.module.family.viewmodels.EditFamilyViewModel
import com.valtador.hlah.module.family.viewmodels.EditFamilyViewState
import org.jetbrains.anko.setTextColorResource

class FamilyEditFragment : BaseVMFragment<FragmentFamilyEditBinding
        , EditFamilyViewModel, EditFamilyViewState>() {
    private var family: BeanFamily? = null
    // Records which slot the next album result fills. The avatar or cover click sets it just
    // before the picker opens.
    private var isAvatar = false
    // avatar and cover are working copies. They start from the family's values, are replaced by
    // picker results and are compared with the family's values on save.
    private var avatar = ""
    private var cover = ""

    override val viewModels: EditFamilyViewModel by viewModels()
    private val mPermissionLauncher by lazy { PermissionLauncher() }


    companion object {
        /**
         * Puts the family into the bundle with setExtraData and follows the manager-to-edit
         * action. initUI reads it back under the key extraData.
         */
        fun go(fragment: Fragment, family: BeanFamily) {
            val bundle = Bundle()
            bundle.setExtraData(family)
            fragment.findNavController()
                .safeNavigate(com.valtador.hlah.module.family.R.id
                    .action_familyManagerFragment_to_familyEditFragment, bundle)
        }
    }

    override fun initUI() {
        family = arguments?.getSerializable("extraData") as BeanFamily
        mPermissionLauncher.registerPermission(this)
        binding.etName.setMaxLength(20)
        binding.etDeclaration.setMaxLength(200)
        // Stops the parent from intercepting touches that start in the declaration box, so a drag
        // there stays with that field. Returning false leaves the event to the EditText's normal
        // handling.
        binding.etDeclaration.setOnTouchListener(View.OnTouchListener() { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true);
            return@OnTouchListener false
        });
        setData()
        initClickView()
    }

    private fun setData() {
        avatar = family?.avatar ?: ""
        cover = family?.cover ?: ""
        binding.etName.setText(family?.name ?: "")
        binding.etDeclaration.setText(family?.manifesto ?: "")
        setAvatarAndCover()
    }

    private fun setAvatarAndCover() {
        // The avatar is loaded only when its URL is non-empty. Once it shows, the overlay gets a
        // translucent black background and the label a white icon and text so they stay readable
        // over the image. An empty value keeps the default look.
        if (avatar.isNotEmpty()) {
            binding.qivFamilyAvatar
                .loadImage(avatar, ossSize = 300)
            binding.qivFamilyAvatar.setBorderWidth(0)
            binding.qivFamilyAvatar.setBorderColor(color(R.color.white))

            (binding.viewAvatar.background as? QMUIRoundButtonDrawable)?.setBgData(ColorStateList.valueOf(
                color(com.obnetra.gochat.lib.common.R.color.black_000000_50)
            ))
            binding.tvAvatar.setCompoundDrawablesRelativeWithIntrinsicBounds(0, com.valtador.hlah.module.family.R
                .drawable.icon_family_create_add_avatar_white, 0, 0)
            binding.tvAvatar.setTextColorResource(R.color.white)
        }
        // The cover gets the same treatment as the avatar when its URL is non-empty.
        if (cover.isNotEmpty()) {
            binding.qivFamilyCover.loadImage(cover, ossSize = 300)
            binding.qivFamilyCover.setBorderColor(color(R.color.white))
            binding.qivFamilyCover.setBorderWidth(0)

            (binding.viewCover.background as? QMUIRoundButtonDrawable)?.setBgData(ColorStateList.valueOf(
                color(com.obnetra.gochat.lib.common.R.color.black_000000_50)
            ))
            binding.tvCover.setCompoundDrawablesRelativeWithIntrinsicBounds(0, com.valtador.hlah.module.family.R
                .drawable.icon_family_create_add_avatar_white, 0, 0)
            binding.tvCover.setTextColorResource(R.color.white)
        }
    }

    private fun initClickView() {
        //隐藏键盘
        binding.root.setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
        }
        binding.viewAvatar.setOnClickListener {
            isAvatar = true
            AlbumUtils.showSelectAvatar(this, mPermissionLauncher)
        }
        binding.viewCover.setOnClickListener {
            isAvatar = false
            AlbumUtils.showSelectAvatar(this, mPermissionLauncher)
        }
        binding.cusActionBar.more.setOnDebouncedClickListener {
            val name = binding.etName.text.toString()
            val declaration = binding.etDeclaration.text.toString()
            // A blank name is rejected with a toast, and no request is sent.
            if (name.isBlank()) {
                com.valtador.hlah.module.family.R.string.family_name_hint.toastLong()
                return@setOnDebouncedClickListener
            }
            // If the name, avatar, cover and declaration all match the family, the screen just
            // navigates up without calling the server.
            if (name == family?.name && avatar == family?.avatar && cover == family
                    ?.cover ?: "" && declaration == family?.manifesto ?: ""
            ) {
                findNavController().navigateUp()
            } else {
                // The dialog stays up until onStateChange dismisses it on either success or
                // failure. A missing family sends id 0.
                ProgressDialog.getInstance().show(requireContext())
                viewModels.updateFamilyInfo(family?.id ?: 0 , avatar, cover, name, declaration)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a non-null result from the picker is used. Other activity results leave both images
        // unchanged.
        AlbumUtils.onSelectAvatarResult(requestCode, resultCode, data)?.let {
            if (isAvatar) {
                avatar = it
            } else {
                cover = it
            }
            setAvatarAndCover()
        }
    }

    override fun onStateChange(state: EditFamilyViewState) {
       if (state is EditFamilyViewState.CreateFamilyFail) {
        ProgressDialog.getInstance().dismiss()
        // When showFamilyDissolveDialog returns true for this error code it has handled the
        // failure, so the generic error toast is skipped.
        if (FamilyUtils.showFamilyDissolveDialog(
                requireContext(),
                family!!.id,
                state.code)) {
            return
        }
           state.errMsg.toastLong()
        } else if (state is EditFamilyViewState.UpdateFamilySuss) {
           ProgressDialog.getInstance().dismiss()
           // The values the server confirmed are written into the same family object that is
           // posted below, so listeners receive the edited data.
           family?.avatar = state.avatarUrl
           family?.cover = state.coverUrl
           family?.name = state.name
           family?.manifesto = state.declaration
           com.obnetra.gochat.lib.common.R.string.common_save_success.toastLong()
           EventHelper.refreshFamilyInfo().postValue(family)
           findNavController().navigateUp()
       }
    }

}
