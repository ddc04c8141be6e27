/*
 * Lets the user edit their self-introduction: the field is prefilled from the cached user info,
 * and the text is submitted through the view model behind a progress dialog and a committing flag.
 * The observer on the view state clears that flag and dismisses the dialog on each success or
 * error result. On success it also writes the text into the cached user and navigates back.
 * Navigating back sets shouldPostResult, so onDestroyView posts an introduction-update event over
 * LiveEventBus. choosePhoto first requests image and camera permissions, then opens a single-image
 * square-crop picker.
 */
package com.obnetra.gochat.module.mine.fragment

import android.Manifest
import android.content.Intent

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.album.lib.PictureSelector
import com.obnetra.gochat.lib.album.lib.imagepicker.AlbumPicker
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.appImagePermission
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.showPermissionDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.EventUpdateEditFragmentUi
import com.obnetra.gochat.module.mine.bean.UpdateEditFragmentUiType
import com.obnetra.gochat.module.mine.databinding.FragmentEditIntroductionBinding
import com.obnetra.gochat.module.mine.viewmodels.EditMineDataViewModel
import com.obnetra.gochat.module.mine.viewmodels.EditMineDataViewState
import com.obnetra.gochat.lib.common.R as CommonR

class EditIntroductionFragment : BaseFragment<FragmentEditIntroductionBinding>() {

  companion object {
    /**
     * 自我介绍最多的字数
     */
    const val MAX_COUNT = 200

    /**
     * 选择照片1
     */
    const val PICK_PHOTO_CODE_PIC1 = 1

    /**
     * 选择照片2
     */
    const val PICK_PHOTO_CODE_PIC2 = 2
  }

  /**
   * Set before an upload starts and cleared by each result branch in initObserver, so taps made
   * while a request is pending are ignored.
   */
  private var committing = false
  private var photoCount = 0
  /**
   * Set only on success and read in onDestroyView, so the update event is posted only after a
   * successful save.
   */
  private var shouldPostResult = false
  private val viewModel by viewModels<EditMineDataViewModel>()
  private var beforeIntroduction: String = ""

  /**
   * 当前上传的照片的位置
   */
  private var curUploadPos: Int = 1
  private val mPermissionLauncher: PermissionLauncher by lazy { PermissionLauncher() }

  override fun initUI() {
    // Registered during UI setup so the launcher is ready before choosePhoto launches it.
    mPermissionLauncher.registerPermission(this)

    renderIntroductionText()
    initObserver()
    KeyboardUtils.showSoftInput(binding.etIntroduction)

    binding.cusActionBar.more.setOnDebouncedClickListener {
      // Only a zero-length field is rejected; whitespace-only text is still uploaded.
      if (binding.etIntroduction.text.toString().isEmpty()) {
        toast(string(R.string.mine_introduction_text_empty))
        return@setOnDebouncedClickListener
      }
      if (committing) {
        return@setOnDebouncedClickListener
      }
      // The flag is set before the dialog and the request, so a second tap returns early until a
      // view-state result clears it.
      committing = true
      ProgressDialog.getInstance().show(requireContext())
      viewModel.uploadIntroduction(binding.etIntroduction.text.toString())
    }
    binding.cusActionBar.back.setOnDebouncedClickListener {
      KeyboardUtils.hideSoftInput(binding.etIntroduction)
      backPrePage()
    }
  }

  private fun backPrePage() {
    // With no previous back-stack entry, this fragment is the first destination, so finishing the
    // activity is the only way back.
    if (findNavController().previousBackStackEntry == null) {
      //只存在一个Fragment
      activity?.finish()
    } else {
      findNavController().navigateUp()
    }
  }

  private fun renderIntroductionText() {
    UserInfoUtils.getInstance().userInfo?.let {
      // A null or empty saved introduction leaves the field untouched.
      if (!it.introduction.isNullOrEmpty()) {
        binding.etIntroduction.setText(it.introduction)
      }
    }
  }

  private fun choosePhoto(requestCode: Int) {
    mPermissionLauncher.launch(arrayOf(appImagePermission, Manifest.permission.CAMERA),
      object : PermissionLauncher.PermissionCallback {
        override fun onNewCall(allowAllPermission: Boolean, refusePermissions: List<String>) {
          super.onNewCall(allowAllPermission, refusePermissions)
          // allowAllPermission is true only when both the image and camera permissions are
          // granted.
          if (allowAllPermission) {
            val albumPicker = AlbumPicker.Builder(this@EditIntroductionFragment)
              .maxNum(1)
              .minNum(1)
              .pickVideo(false)
              .requestCode(requestCode)
              .enableEdit(false)
              .isOriginalControl(false)
              .isGif(false)
              .enableCrop(true)
              .isSingleDirectReturn(true)
              .enableCompress(false)
              .aspectRatioX(343)
              .aspectRatioY(343)
              .showCropGrid(false)
            albumPicker.pick()
          } else {
            // The image permission is checked first, so if both are refused, only the
            // file-settings dialog is shown.
            if (refusePermissions.contains(appImagePermission)) {
              showPermissionDialog(
                this@EditIntroductionFragment,
                string(CommonR.string.common_go_set_file)
              )
            } else {
              if (refusePermissions.contains(Manifest.permission.CAMERA)) {
                showPermissionDialog(
                  this@EditIntroductionFragment,
                  string(CommonR.string.common_go_set_camera)
                )
              }
            }
          }
        }
      })
  }

  private fun initObserver() {
    observe(viewModel.viewState) {
      when (it) {
        is EditMineDataViewState.UploadPhotoErr -> {
          committing = false
          ProgressDialog.getInstance().dismiss()
          toast(it.msg)
        }
        is EditMineDataViewState.EditIntroductionSuccess -> {
          committing = false
          ProgressDialog.getInstance().dismiss()
          toast(string(CommonR.string.common_setting_success))
          UserInfoUtils.getInstance().userInfo?.let { user ->
            user.introduction = binding.etIntroduction.text.toString()
            UserInfoUtils.getInstance().saveInfo(user)
          }
          KeyboardUtils.hideSoftInput(binding.etIntroduction)
          shouldPostResult = true
          backPrePage()
        }
        is EditMineDataViewState.EditIntroductionErr -> {
          committing = false
          ProgressDialog.getInstance().dismiss()
          // A negative code is shown as the generic network error; any other code shows the server
          // message.
          if (it.code<0){
            toast(getString(CommonR.string.network_error))
          }else{
            toast(it.errMsg)
          }
        }
        else -> {
          //do nothing
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Posting from onDestroyView means listeners receive the event only after this view has been
    // torn down on the way back.
    if (shouldPostResult) {
      LiveEventBus.get().with("event_update_edit_fragment_ui")
        .postValue(EventUpdateEditFragmentUi(UpdateEditFragmentUiType.INTRODUCTION))
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The picker result is fetched, but it is not stored or used.
    PictureSelector.obtainMultipleResult(data)
  }
}
