/*
 * Collects a guild application form and submits it either as a request to join an existing guild
 * (Anchor type) or to create one (Manager type), chosen by the type passed in the arguments.
 * Submit first validates the fields and the protocol checkbox. Anchor requests are sent directly.
 * Manager requests upload the chosen cover first, and the view state's UploadCoverSuccess then
 * sends the create request with the returned URL. A success state navigates to the status screen.
 * A failure state shows the error. The cover path drives the avatar image and is set by the album
 * result and cleared by the clear button or a preview deletion event.
 */
package com.valtador.union.ui.fragment.apply

import android.content.Intent
import android.text.InputType
import android.text.method.DigitsKeyListener
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.obnetra.gochat.lib.album.AlbumUtils
import com.obnetra.gochat.lib.album.activity_transition.core.TransitionBundleFactory
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.PictureItem
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setMaxLength
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.inputfilter.SpaceInputFilter
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.tencent.mars.xlog.Mloger
import com.valtador.union.bean.GuildApplyType
import com.valtador.union.bean.GuildFrom
import com.valtador.union.databinding.FragmentGuildSubmitBinding
import com.valtador.union.viewmodels.GuildApplyViewModel
import com.valtador.union.viewmodels.GuildApplyViewState

class GuildSubmitFragment : BaseFragment<FragmentGuildSubmitBinding>() {
    /**
     * Registered with this fragment only in the Manager branch of initUI, before the avatar picker
     * can use it.
     */
    private val mPermissionLauncher by lazy {
        PermissionLauncher()
    }

    /**
     * The safe cast yields null when the argument is missing or not an Int; a null type matches
     * neither branch, so the form gets no title and submit sends nothing.
     */
    private val applyType by lazy {
        arguments?.getExtraType() as? Int
    }

    private val guildId by lazy {
        arguments?.getExtraId() as? Long
    }

    /**
     * Every assignment, including null, refreshes the avatar image and clear button through
     * loadCover.
     */
    private var coverPath: String? = null
        set(value) {
            field = value
            loadCover()
        }

    private val viewModel by viewModels<GuildApplyViewModel>()

    override fun initUI() {
        // Nineteen digits is the length of Long.MAX_VALUE (9223372036854775807); a 19-digit number
        // above it fails toLongOrNull in checkInfoIntegrity and is rejected.
        binding.cilPhone.editText.setMaxLength(19)
        binding.cilPhone.editText.inputType = InputType.TYPE_CLASS_NUMBER
        // Allowed characters come from the shared resource string, appended to any existing
        // filters rather than replacing them.
        binding.cilPhone.editText.filters += DigitsKeyListener.getInstance(string(R.string.common_edit_only_digits))
        binding.cilName.editText.filters += SpaceInputFilter()
        binding.cilIdCard.editText.filters += SpaceInputFilter()
        binding.cilGuildName.editText.filters += SpaceInputFilter()
        binding.cilBdCode.editText.filters += SpaceInputFilter()
        when (applyType) {
            GuildApplyType.Anchor.type -> {
                binding.cusActionBar.setTitleText(string(com.valtador.union.R.string.guild_apply_anchor_title))
                binding.llManagerSubmit.gone()
            }
            GuildApplyType.Manager.type -> {
                mPermissionLauncher.registerPermission(this)
                binding.cusActionBar.setTitleText(string(com.valtador.union.R.string.guild_apply_manager_title))
                binding.llManagerSubmit.visible()
                binding.qivGuildAvatar.setOnDebouncedClickListener {
                    // An empty cover opens the avatar picker; an existing cover opens the preview
                    // instead.
                    if (coverPath.isNullOrEmpty()) {
                        AlbumUtils.showSelectAvatar(this, mPermissionLauncher)
                    } else openPictureDetail()
                }
                binding.ivClear.setOnDebouncedClickListener {
                    // Goes through the setter, so the placeholder image returns and the clear
                    // button hides.
                    coverPath = null
                }
            }
        }
        binding.tvSubmit.setOnDebouncedClickListener {
            // Nothing is sent unless both the field check and the protocol check pass.
            if (checkInfoAvailable()) submitApplyInfo()
        }
    }

    private fun openPictureDetail() {
        coverPath?.let { AroHelper.Preview.goPreviewAct(arrayListOf(PictureItem(it, 0, 0)), index = 0, transitionBundle = TransitionBundleFactory.createTransitionBundle(context, binding.qivGuildAvatar, null), removeKey = hashCode().toString()) }
    }

    private fun submitApplyInfo() {
        when (applyType) {
            GuildApplyType.Anchor.type -> {
                submitJoinApply()
            }
            GuildApplyType.Manager.type -> {
                // Only the upload starts here; the create request follows in the
                // UploadCoverSuccess handler. Validation has already required a non-empty cover.
                coverPath?.let {
                    viewModel.uploadGuildCover(it)
                }
            }
        }
    }

    /**
     * Reached only from the observer after a cover upload succeeds. The phone toLong cannot throw
     * here because checkInfoIntegrity already parsed it.
     */
    private fun submitCreateApply(coverUrl: String?) {
        viewModel.applyCreateGuild(
            guildName = binding.cilGuildName.editTextStr,
            realName = binding.cilName.editTextStr,
            idNumber = binding.cilIdCard.editTextStr,
            tel = binding.cilPhone.editTextStr.toLong(),
            intro = binding.cilInstro.editTextStr,
            coverPic = coverUrl,
            bdCode = binding.cilBdCode.editTextStr.also {
                Mloger.d("bd code $it")
            }
        )
    }

    private fun submitJoinApply() {
        // A missing guild id silently skips the request.
        guildId?.let {
            viewModel.joinInGuild(
                guildId = it,
                realName = binding.cilName.editTextStr,
                idNumber = binding.cilIdCard.editTextStr,
                tel = binding.cilPhone.editTextStr.toLong(),
                intro = binding.cilInstro.editTextStr,
            )
        }
    }

    /**
     * Checks stop at the first failure; guild name and cover are required only for the Manager
     * type, while phone must parse as a Long rather than merely be non-empty.
     */
    private fun checkInfoIntegrity(): Boolean {
        with(binding) {
            if (cilName.editTextStr.isNullOrEmpty()) return false
            if (cilIdCard.editTextStr.isNullOrEmpty()) return false
            if (cilPhone.editTextStr.toLongOrNull() == null) return false
            if (cilInstro.editTextStr.isNullOrEmpty()) return false
            if (applyType == GuildApplyType.Manager.type) {
                if (cilGuildName.editTextStr.isNullOrEmpty()) return false
                if (coverPath.isNullOrEmpty()) return false
            }
        }
        return true
    }

    /**
     * The integrity check runs before the protocol check, so an incomplete form shows the fill-in
     * tip even when the box is unchecked.
     */
    private fun checkInfoAvailable(): Boolean {
        when {
            !checkInfoIntegrity() -> {
                ToastUtils.showShort(com.valtador.union.R.string.guild_apply_tips)
                return false
            }
            !binding.cbProtocol.isChecked -> {
                ToastUtils.showShort(com.valtador.union.R.string.guild_apply_agree_tips)
                return false
            }
            else -> return true
        }
    }

    private fun loadCover() {
        binding.ivClear.visibleOrGone(!coverPath.isNullOrEmpty())
        // A non-empty path loads the image; otherwise the add-avatar placeholder is shown.
        if (!coverPath.isNullOrEmpty()) {
            binding.qivGuildAvatar.loadImage(coverPath
            )
        } else {
            binding.qivGuildAvatar.setImageResource(com.valtador.union.R.drawable.icon_guild_avatar_add)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result, for requests that are not avatar selections or were cancelled, leaves the
        // current cover unchanged.
        AlbumUtils.onSelectAvatarResult(requestCode, resultCode, data)?.let {
            coverPath = it
        }
    }

    override fun initOther() {
        super.initOther()
        initObserver()
    }

    private fun initObserver() {
        // Loading shows the shared progress dialog. The upload-success step keeps it open into the
        // create request, and only the final success or failure states dismiss it.
        observe(this, viewModel.viewState) {
            when (it) {
                is GuildApplyViewState.Loading -> {
                    ProgressDialog.getInstance().show(requireContext())
                }
                is GuildApplyViewState.UploadCoverSuccess -> {
                    submitCreateApply(it.url)
                }
                is GuildApplyViewState.ReqApplySuccess -> {
                    ProgressDialog.getInstance().dismiss()
                    // The bundle carries the Reviewing type so the status screen opens in that
                    // state.
                    findNavController().safeNavigate(com.valtador.union.R.id.action_guildSubmitFragment_to_guildStatusFragment, AroHelper.withValue(bundleOf(), GuildFrom.Reviewing.type))
                }
                is GuildApplyViewState.ReqApplyFailed -> {
                    ProgressDialog.getInstance().dismiss()
                    it.errMsg.toastShort()
                }
            }
        }
        // The preview screen reports deletions under the key this fragment passed to it
        EventHelper.previewRemoveEvent.observe(this) {
            // Matching on this fragment's own hash code ignores deletions from previews opened by
            // other screens.
            if (it.removeKey == hashCode().toString()) coverPath = null
        }
    }
}
