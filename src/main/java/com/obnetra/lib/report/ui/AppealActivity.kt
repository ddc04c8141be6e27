/*
 * Lets a banned user or room owner view and submit an appeal. initUI reads the type, id and
 * account from the intent and asks AppealViewModel for the current appeal status. The observer
 * then shows exactly one panel (edit form, under review or rejected), or it toasts and finishes.
 * Images are picked through a permission-gated album picker into mAdapter, which holds up to three
 * images plus a trailing add tile. Submitting sends the image paths, the reason text and fromType
 * to viewModel.appeal; on success the screen switches to the under-review panel.
 */
package com.obnetra.lib.report.ui

import android.Manifest
import android.content.Intent
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnetra.gochat.lib.album.activity_transition.core.TransitionBundleFactory
import com.obnetra.gochat.lib.album.lib.PictureSelector
import com.obnetra.gochat.lib.album.lib.imagepicker.AlbumPicker
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.PictureItem
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.appImagePermission
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.showPermissionDialog
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.imgload.glide.GlideImageLoader
import com.obnetra.gochat.lib.report.R
import com.obnetra.gochat.lib.report.databinding.ActivityAppealBinding
import com.obnetra.gochat.lib.report.databinding.ItemReportAddBinding
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.cutCodePointLength
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.lib.report.http.ReportSocketApi
import com.obnetra.lib.report.viewmodels.AppealState
import com.obnetra.lib.report.viewmodels.AppealViewModel
import com.obnetra.gochat.lib.common.R as CommonR

class AppealActivity : BaseActivity<ActivityAppealBinding>() {
    private val viewModel: AppealViewModel by viewModels()

    /**
     * 申诉类型：1.个人，2.房间
     */
    private var fromType = 1

    private val mPermissionLauncher by lazy { PermissionLauncher() }
    companion object {
        private const val REASON_MAX_TEXT_COUNT = 200
        private const val REQUEST_PHOTO_VIDEO_CODE = 1
    }

    private var account = ""       //用户名
    private var imgUrl: String = ""
    private var imgW: Int = 0
    private var imgH: Int = 0
    private var beforeReason: String = ""
    private var id: Long = 0
    /**
     * Starts true and is only set to false by an account status reply. When false, the
     * under-review button just closes the screen instead of logging out.
     */
    private var goLogin: Boolean? = true

    /**
     * Reads the extras with hard casts, so a missing or differently typed extra throws here.
     * initObserver runs before the status request so the reply is not missed. The adapter and text
     * limit are wired before any panel becomes visible.
     */
    override fun initUI() {
        mPermissionLauncher.registerPermission(this)
        fromType = intent.getExtraData() as Int
        id = intent.getExtraId() as Long
        account = intent.getStringExtra("user_account") as String
        initObserver()

        if (fromType == 1) {
            viewModel.checkAccountAppealStatus()
        } else if (fromType == 2) {
            viewModel.checkRoomAppealStatus(id)
        }

        showAppeal()

        //初始化图片视频上传行为
        resetPlusItem()

        // The acknowledge button on the under-review panel: for personal appeals that still
        // require login, it logs out on the server first; every other case just finishes.
        binding.incUnderReview.tvIKnow.setOnDebouncedClickListener {
            if (fromType == 1) {
                if (goLogin == true) {
                    //需要返回登录界面，退出登录
                    mLaunch {
                        next(httpFlow { ReportSocketApi.outLogin() }) {
                            // Local login state is cleared and the activity stack is dropped only
                            // after the server confirms logout; otherwise the user stays here with
                            // a network error toast.
                            if(this.ok){
                                UserInfoUtils.instance.outLogin()
                                ActivityUtils.finishAllActivities()
                                AroHelper.Login.goLogin()
                            }else{
                                ToastUtils.showShort(string(CommonR.string.network_error))
                            }
                        }
                    }
                } else {
                    finish()
                }
            } else if (fromType == 2) {
                finish()
            }
        }

        binding.incReject.tvRecommit.setOnDebouncedClickListener {
            binding.incReject.gone()
            binding.scrollViewEditAppeal.visible()
        }

        // Only the reason text is mandatory; the image list may be empty. The add tile is filtered
        // out so only real image paths are sent.
        binding.tvCommit.setOnDebouncedClickListener {
            if (binding.etAppealReason.text.toString().isNotEmpty()) {
                viewModel.appeal(
                    mAdapter.data.filter { !it.isPlusItem }.map { it.localMedia.finalPath },
                    binding.etAppealReason.text.toString(),
                    fromType
                )
            } else {
                ToastUtils.showShort(R.string.appeal_edit_all_appeal_data)
            }
        }
    }

    /**
     * 是否添加按钮项，最多上传三张
     * 当移除或者添加之后都需要重新判断是否还能继续添加
     */
    private fun resetPlusItem() {
        // Keeps the add tile present only while fewer than three entries exist. For example,
        // picking 2 images gives size 2, so the tile is appended (size 3). Picking 3 gives size 3,
        // so the tile removal is attempted and nothing is added. Deleting one of 3 images leaves
        // 2, so the tile comes back.
        if (mAdapter.data.size < 3) {
            val plusCount = mAdapter.data.count { it.isPlusItem }
            if (plusCount == 0) {
                mAdapter.addData(ReportActivity.ImgBean.PlusItem)
            }
        } else {
            mAdapter.remove(ReportActivity.ImgBean.PlusItem)
        }
    }

    /**
     * The picker result replaces the whole list rather than appending, because openAlbum
     * pre-selects the current images through selectionMedia. resetPlusItem then restores the add
     * tile if room is left. An empty or cancelled result leaves the list untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val selectList = PictureSelector.obtainMultipleResult(data)
        if (selectList != null && selectList.isNotEmpty()) {
            if (requestCode == REQUEST_PHOTO_VIDEO_CODE && selectList.isNotEmpty()) {
                mAdapter.setList(selectList.map { ReportActivity.ImgBean(it) })
                resetPlusItem()
            }
        }
    }

    /**
     * Maps each view-model state to a panel switch or a toast. States not listed here are ignored.
     */
    private fun initObserver() {
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is AppealState.CheckRoomAppealStatusSuccess -> {
                    state.reply?.let {
                        // The ban reason is shortened with cutCodePointLength(13) before display.
                        binding.tvBanReason.text = it.banInfo.banReason.toString().cutCodePointLength(13)
                        // Status 0 opens the edit form, 1 shows the under-review panel, and 2
                        // shows the rejected panel with the failure reason. Any other value is
                        // treated as already successful and closes the screen.
                        when (it.appealStatus) {
                            //未申诉
                            0 -> {
                                binding.scrollViewEditAppeal.visible()
                            }

                            //审核中
                            1 -> {
                                binding.incUnderReview.visible()
                                binding.incUnderReview.tvContent.text =
                                    Html.fromHtml(prepareAppealHintStr(account, false))
                            }

                            //申诉被驳回
                            2 -> {
                                binding.incReject.visible()
                                binding.incReject.tvContent.text =
                                    Html.fromHtml(prepareAppealHintStr(account, true, reason = it.appealInfo.failReason))
                            }

                            else -> {
                                ToastUtils.showShort(string(R.string.appeal_has_appeal_success))
                                finish()
                            }
                        }
                    }
                }

                is AppealState.CheckRoomAppealStatusFailure -> {
                    ToastUtils.showShort(state.msg)
                }

                is AppealState.CheckAccountAppealStatusSuccess -> {
                    state.reply?.let {
                        binding.tvBanReason.text = it.banInfo.banReason.toString().cutCodePointLength(13)
                        // Account status 12 or 13 means dismissing the under-review panel should
                        // not force a logout.
                        if (it.accountStatus == 12 || it.accountStatus == 13) {
                            //无需返回登录界面
                            goLogin = false
                        }

                        // The same status mapping as the room branch, but a different toast text
                        // for the finished case.
                        when (it.appealStatus) {
                            //未申诉
                            0 -> {
                                binding.scrollViewEditAppeal.visible()
                            }

                            //审核中
                            1 -> {
                                binding.incUnderReview.visible()
                                binding.incUnderReview.tvContent.text =
                                    Html.fromHtml(prepareAppealHintStr(account, false))
                            }

                            //申诉被驳回
                            2 -> {
                                binding.incReject.visible()
                                binding.incReject.tvContent.text =
                                    Html.fromHtml(prepareAppealHintStr(account, true, reason = it.appealInfo.failReason))
                            }

                            else -> {
                                ToastUtils.showShort(string(R.string.appeal_appeal_success))
                                finish()
                            }
                        }
                    }
                }

                is AppealState.CheckAccountAppealStatusFailure -> {
                    ToastUtils.showShort(state.msg)
                }

                is AppealState.AppealSuccess -> {
                    binding.incReject.gone()
                    binding.scrollViewEditAppeal.gone()
                    binding.incUnderReview.visible()
                    binding.incUnderReview.tvContent.text =
                        Html.fromHtml(prepareAppealHintStr(account, false))
                }

                is AppealState.AppealFailure -> {
                    ToastUtils.showShort(state.msg)
                }

                is AppealState.UploadImageFailure -> {
                    ToastUtils.showShort(string(CommonR.string.network_error))
                }

                else -> {}
            }
        }
    }

    /**
     * Sets up a 4-column image grid and a 200 code point cap on the reason. Code points are
     * counted, so an emoji made of a surrogate pair counts once.
     */
    private fun showAppeal() {
        binding.rvReasonImg.layoutManager = GridLayoutManager(
            binding.rvReasonImg.context, 4
        )
        binding.rvReasonImg.adapter = mAdapter

        binding.etAppealReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // The text is saved before every edit so an over-limit change can be rolled back
                // to it.
                beforeReason = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, with 199 code points and a 5-character paste at the end, the count
                // becomes 204. The text reverts to the saved 199, and the cursor goes to
                // selectionStart 204 minus count 5, which is 199. The setText call re-enters this
                // watcher with text already accepted as within the limit, so the check does not
                // fire again.
                if (s.toString().codePointCount(0, s.toString().length) > REASON_MAX_TEXT_COUNT) {
                    val tempSelection = binding.etAppealReason.selectionStart - count
                    binding.etAppealReason.setText(beforeReason)
                    binding.etAppealReason.setSelection(tempSelection)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    /**
     * Renders either the add tile or an image thumbnail with a delete button. It is initialized at
     * construction, before initUI attaches it.
     */
    private val mAdapter =
        object : BaseAdapter<ReportActivity.ImgBean, ItemReportAddBinding>() {
            override fun convert(
                holder: BindViewHolder<ItemReportAddBinding>,
                item: ReportActivity.ImgBean,
            ) {
                val binding = holder.viewBinding
                if (item.isPlusItem) {
                    binding.ivDelete.gone()
                    binding.qmuiImage.gone()
                    binding.ivAddNew.visible()
                } else {
                    binding.ivDelete.visible()
                    binding.qmuiImage.visible()
                    binding.ivAddNew.gone()
                    GlideImageLoader.loadImage {
                        setImageView(binding.qmuiImage)
                        setRes(item.localMedia.finalPath)
                        setCenterCrop(true)
                    }
                }

                // Deleting re-runs resetPlusItem so the add tile reappears once the list drops
                // below three entries.
                binding.ivDelete.setOnDebouncedClickListener {
                    remove(item)
                    resetPlusItem()
                }
                binding.root.setOnDebouncedClickListener {
                    if (item.isPlusItem) {
                        openAlbum()
                    } else {
                        // Opens a preview of all real images starting at the tapped position. The
                        // add tile is always appended last, so an image's adapter position equals
                        // its index in the filtered list.
                        AroHelper.Preview.goPreviewAct(
                            ArrayList(
                                data.filter { !it.isPlusItem }.map {
                                    PictureItem(it.localMedia.finalPath, it.localMedia.width, it.localMedia.height)
                                }
                            ),
                            null,
                            null,
                            holder.layoutPosition,
                            TransitionBundleFactory.createTransitionBundle(
                                this@AppealActivity,
                                binding.qmuiImage,
                                null
                            ),
                        )
                    }
                }
            }
        }

    /**
     * Both the image permission and the camera permission must be granted before the picker opens.
     * The picker allows at most 3 images, no video, GIF, edit, crop or compression, and starts
     * from the images already chosen.
     */
    fun openAlbum() {
        mPermissionLauncher.launch(arrayOf(appImagePermission,Manifest.permission.CAMERA), object : PermissionLauncher.PermissionCallback {
            override fun onNewCall(allowAllPermission: Boolean, refusePermissions: List<String>) {
                super.onNewCall(allowAllPermission, refusePermissions)
                if (allowAllPermission) {
                    AlbumPicker.Builder(this@AppealActivity)
                        .maxNum(3)
                        .minNum(1)
                        .pickVideo(false)
                        .selectionMedia(mAdapter.data.filter { !it.isPlusItem }.map { it.localMedia })
                        .requestCode(REQUEST_PHOTO_VIDEO_CODE)
                        .enableEdit(false)
                        .isGif(false)
                        .enableCrop(false)
                        .enableCompress(false)
                        .aspectRatioX(343)
                        .aspectRatioY(343)
                        .showCropGrid(true)
                        .pick()
                } else {
                    // When both permissions are refused, only the storage settings dialog is
                    // shown; the camera dialog appears only when the image permission was granted.
                    if (refusePermissions.contains(appImagePermission)) {
                        showPermissionDialog(this@AppealActivity,string(CommonR.string.common_go_set_file)){ }
                    } else if (refusePermissions.contains(Manifest.permission.CAMERA)) {
                        showPermissionDialog(this@AppealActivity,string(CommonR.string.common_go_set_camera)){ }
                    }
                }
            }
        })
    }

    /**
     * Builds an HTML hint of a type-specific label, the account in a highlighted font colour, and
     * a submitted or rejected suffix, which the caller renders with Html.fromHtml. The label
     * depends on the fromType field, not on a parameter. For rejections, it also writes the
     * failure reason into the rejected panel's second text view as a side effect.
     */
    private fun prepareAppealHintStr(
        account: String,
        isReject: Boolean,
        reason: String = "",
    ): String {
        var hintStr = ""
        if (fromType == 1) {
            hintStr = if (isReject) {
                binding.incReject.tvContent2.text =
                    getString(R.string.appeal_reject_reason_append, reason)
                "${string(CommonR.string.common_qx_account)}<font color='#F53A67'>${account}</font>${string(R.string.appeal_be_reject)}"
            } else {
                "${string(CommonR.string.common_qx_account)}<font color='#F53A67'>${account}</font>${string(R.string.appeal_commit_success_and_will_be)}"
            }
        } else {
            hintStr = if (isReject) {
                binding.incReject.tvContent2.text =
                    getString(R.string.appeal_reject_reason_append, reason)
                "${string(R.string.appeal_room_account)}<font color='#F53A67'>${account}</font>${string(R.string.appeal_be_reject)}"
            } else {
                "${string(R.string.appeal_room_account)}<font color='#F53A67'>${account}</font>${string(R.string.appeal_commit_success_and_will_be)}"
            }
        }
        return hintStr
    }
}
