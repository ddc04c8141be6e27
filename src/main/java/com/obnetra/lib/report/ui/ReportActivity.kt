/*
 * Screen for filing a report against a target: it reads a reason and report parameters from the
 * launching intent, lets the user write a description and attach up to three images, then hands
 * everything to ReportViewModel. Images live in a four-column grid adapter whose last cell is a
 * shared plus item that opens the album picker. resetPlusItem keeps that cell present only while
 * fewer than three cells are shown. Picker results come back through onActivityResult, keyed by
 * REQUEST_PHOTO_VIDEO_CODE, and replace the adapter contents. Submission states from the view
 * model drive one shared progress dialog and close the screen on success.
 */
package com.obnetra.lib.report.ui

import android.Manifest
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.obnetra.gochat.lib.album.activity_transition.core.TransitionBundleFactory
import com.obnetra.gochat.lib.album.lib.PictureSelector
import com.obnetra.gochat.lib.album.lib.entity.LocalMedia
import com.obnetra.gochat.lib.album.lib.imagepicker.AlbumPicker
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.PictureItem
import com.obnetra.gochat.lib.api.arouter.bean.ReportParamBean
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.getAppImagePermission
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.showPermissionDialog
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.imgload.glide.GlideImageLoader
import com.obnetra.gochat.lib.report.R
import com.obnetra.gochat.lib.report.databinding.ActivityReportEditBinding
import com.obnetra.gochat.lib.report.databinding.ItemReportAddBinding
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.getExtraValue
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.lib.report.bean.ReportReasonBean
import com.obnetra.lib.report.viewmodels.ReportState
import com.obnetra.lib.report.viewmodels.ReportViewModel

class ReportActivity : BaseActivity<ActivityReportEditBinding>() {

    /*** 举报原因 */
    lateinit var reportReasonBean: ReportReasonBean

    /*** 举报参数 */
    lateinit var reportParamBean: ReportParamBean

    /**
     * Request code passed to the album picker and checked in onActivityResult, so only results
     * from that picker launch update the image list.
     */
    val REQUEST_PHOTO_VIDEO_CODE = 0x888

    /**
     * Created lazily on first use; initParam registers it with the activity before openAlbum can
     * launch any request.
     */
    private val mPermissionLauncher: PermissionLauncher by lazy { PermissionLauncher() }

    private val viewModel by viewModels<ReportViewModel>()

    /**
     * Denominator of the character counter, so 12 typed characters show as 12/200.
     */
    private val MAX_LENGTH = 200

    /**
     * Order matters: the params are read first so the lateinit fields are set before the listeners
     * use them, and the grid gets its adapter before initDatas adds the plus item.
     */
    override fun initUI() {
        initParam()
        initRvReport()
        initDatas()
        initObserver()
        initListener()
    }

    /**
     * 初始化数据
     */
    private fun initParam() {
        intent?.let {
            val reason = it.extras?.getExtraValue() as? ReportReasonBean
            val param = it.extras?.getExtraData() as? ReportParamBean
            // Both extras must be present with the expected types; otherwise an error toast is
            // shown and finish is called.
            if (reason != null && param != null) {
                reportReasonBean = reason
                reportParamBean = param
            } else {
                string(R.string.appeal_report_error).toastShort()
                finish()
            }
        }
        mPermissionLauncher.registerPermission(this)
    }

    fun initListener() {
        binding.actionBar.more.setOnDebouncedClickListener {
            // True when at least one real image is attached; the plus cell is not counted.
            val hasImg = mAdapter.data.any { !it.isPlusItem }
            // For user types 1 and 30, a non-empty description is required and images are
            // optional; every other user must attach at least one image, while the description may
            // be empty.
            if (UserInfoUtils.getInstance().userCmType == 1 || UserInfoUtils.getInstance().userCmType == 30) {
                val content = binding.etReason.text.toString()
                if (content.isEmpty()) {
                    string(R.string.appeal_report_input_desc).toastShort()
                    return@setOnDebouncedClickListener
                }
                // Sends only the paths of real images, in grid order; upload and submit progress
                // arrives later through viewState.
                viewModel.report(
                    reportReasonBean.id,
                    reportParamBean.targetType,
                    reportParamBean.targetId,
                    reportParamBean.beReportedUserId,
                    binding.etReason.text.toString(),
                    mAdapter.data.filter { !it.isPlusItem }.map { it.localMedia.finalPath },
                    reportParamBean.msg,
                    reportParamBean.targetMsg
                )
                return@setOnDebouncedClickListener
            }
            if (!hasImg) {
                string(R.string.appeal_report_select_img).toastShort()
                return@setOnDebouncedClickListener
            }
            viewModel.report(
                reportReasonBean.id,
                reportParamBean.targetType,
                reportParamBean.targetId,
                reportParamBean.beReportedUserId,
                binding.etReason.text.toString(),
                mAdapter.data.filter { !it.isPlusItem }.map { it.localMedia.finalPath },
                reportParamBean.msg,
                reportParamBean.targetMsg
            )
        }
    }

    /**
     * 初始化观察者
     */
    private fun initObserver() {
        binding.etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over MAX_LENGTH; a null Editable counts as zero, giving
                // 0/200.
                binding.tvCount.text = "${s?.length ?: 0}/${MAX_LENGTH}"
            }
        })
        // All phases share the ProgressDialog singleton, so each state dismisses or replaces
        // whatever dialog the previous phase opened.
        viewModel.viewState.observe(this) {
            when (it) {
                is ReportState.ReportSuccess -> {
                    ProgressDialog.getInstance().dismiss()
                    getString(R.string.report_reporting_success).toastShort()
                    finish()
                }
                is ReportState.ReportFailure -> {
                    ProgressDialog.getInstance().dismiss()
                    it.msg.toastShort()
                }
                is ReportState.UploadImageStart -> {
                    // Touching outside cannot cancel the dialog, so it stays up until a later
                    // state dismisses it.
                    ProgressDialog.getInstance().setContent(getString(R.string.report_reporting_uploading))
                        .setOutCancel(false).show(this)
                }
                // Swaps the upload message for the reporting message by dismissing and reshowing
                // the same dialog instance.
                ReportState.UploadImageSuccess -> {
                    ProgressDialog.getInstance().dismiss()
                    ProgressDialog.getInstance().setContent(getString(R.string.report_reporting_str))
                        .setOutCancel(false).show(this)
                }
                ReportState.UploadImageFailure -> {
                    getString(R.string.report_reporting_upload_img_failure).toastShort()
                    ProgressDialog.getInstance().dismiss()
                }
            }
        }
    }

    /**
     * 初始化适配器
     */
    private fun initRvReport() {

        // Four columns, so the three images plus the add cell fit on one row.
        binding.rvReasonImg.layoutManager = GridLayoutManager(binding.rvReasonImg.context, 4)
        binding.rvReasonImg.adapter = mAdapter
    }

    private fun initDatas() {
        // Starts the grid with only the plus cell: the adapter is empty, size 0 is below 3, and
        // the plus item is appended.
        resetPlusItem()
    }

    /**
     * 打开相册
     */
    fun openAlbum() {
        // Asks for the image permission and the camera permission together; the picker opens only
        // when both are granted.
        mPermissionLauncher.launch(
            arrayOf(
                getAppImagePermission(),
                Manifest.permission.CAMERA
            ),
            object : PermissionLauncher.PermissionCallback {
                override fun onNewCall(
                    allowAllPermission: Boolean,
                    refusePermissions: List<String>
                ) {
                    super.onNewCall(allowAllPermission, refusePermissions)
                    if (allowAllPermission) {
                        // Preselects the images already in the grid, so the picker returns the
                        // full selection rather than additions. The cap of three matches the limit
                        // in resetPlusItem.
                        AlbumPicker.Builder(this@ReportActivity)
                            .maxNum(3)
                            .minNum(1)
                            .pickVideo(false)
                            .selectionMedia(mAdapter.data.filter { !it.isPlusItem }
                                .map { it.localMedia })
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
                        // When both permissions were refused, the file-settings dialog is shown
                        // and the camera dialog is skipped.
                        if (refusePermissions.contains(getAppImagePermission())) {
                            showPermissionDialog(
                                this@ReportActivity,
                                string(com.obnetra.gochat.lib.common.R.string.common_go_set_file)
                            ) {}
                        } else if (refusePermissions.contains(Manifest.permission.CAMERA)) {
                            showPermissionDialog(
                                this@ReportActivity,
                                string(com.obnetra.gochat.lib.common.R.string.common_go_set_camera)
                            ) {}
                        }
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Parsed for every request code, but only the album request uses it.
        val list = PictureSelector.obtainMultipleResult(data)
        if (requestCode == REQUEST_PHOTO_VIDEO_CODE) {
            // A non-empty result replaces the whole list: two picked images give [a, b], then
            // resetPlusItem appends the plus cell to make [a, b, plus], while three images leave
            // no plus cell. An empty result keeps the current list.
            if (list!!.isNotEmpty()) {
                mAdapter.setList(list.map { ImgBean(it) })
                resetPlusItem()
            }
        }

    }

    private fun resetPlusItem() {
        // The size counts the plus cell too: [a, b] grows to [a, b, plus], while [a, b, c] drops
        // the plus cell.
        if (mAdapter.data.size < 3) {
            if (mAdapter.data.none { it.isPlusItem }) mAdapter.addData(ImgBean.PlusItem)
        } else {
            // ImgBean keeps default reference equality, so this targets the one shared PlusItem
            // instance.
            mAdapter.remove(ImgBean.PlusItem)
        }
    }

    /**
     * Grid cell model holding either a picked LocalMedia or the plus cell. The primary constructor
     * is private, so only PlusItem has isPlusItem set to true.
     */
    class ImgBean private constructor(
        val isPlusItem: Boolean,
        val localMedia: LocalMedia,
    ) {

        constructor() : this(false, LocalMedia())
        constructor(localBean: LocalMedia) : this(false, localBean)

        companion object {
            // One shared instance; the adapter's none check and removal rely on this identity.
            val PlusItem: ImgBean = ImgBean(true, LocalMedia())
        }
    }

    /**
     * Set up during construction as a property initializer, so it exists before initUI runs.
     * convert rebinds the click listeners each time an item is bound.
     */
    private val mAdapter: BaseAdapter<ImgBean, ItemReportAddBinding> =
        object : BaseAdapter<ImgBean, ItemReportAddBinding>() {

            override fun convert(holder: BindViewHolder<ItemReportAddBinding>, item: ImgBean) {
                val viewBinding = holder.viewBinding

                //适配图片/加号item
                if (item.isPlusItem) {
                    // The plus cell shows only the add icon, so its delete button cannot be
                    // tapped.
                    viewBinding.ivDelete.gone()
                    viewBinding.qmuiImage.gone()
                    viewBinding.ivAddNew.visible()
                } else {
                    viewBinding.ivDelete.visible()
                    viewBinding.qmuiImage.visible()
                    viewBinding.ivAddNew.gone()
                    GlideImageLoader.loadImage {
                        setImageView(viewBinding.qmuiImage)
                        setRes(item.localMedia.finalPath)
                        setCenterCrop(true)
                    }
                }
                //删除图片
                viewBinding.ivDelete.setOnDebouncedClickListener {
                    // Removes the bound item by reference, then restores the plus cell if the
                    // count fell below three; deleting c from [a, b, c] yields [a, b, plus].
                    remove(item)
                    resetPlusItem()
                }

                //预览大图
                viewBinding.root.setOnDebouncedClickListener {
                    if (item.isPlusItem) {
                        //打开相册
                        openAlbum()
                    } else {
                        // Opens the preview over all real images, starting at this holder's
                        // position. That index matches the filtered list because the plus cell is
                        // appended after the images.
                        AroHelper.Preview.goPreviewAct(
                            ArrayList(data.filter { !it.isPlusItem }
                                .map { PictureItem(it.localMedia.finalPath,it.localMedia.width,it.localMedia.height) }),
                            null,
                            null,
                            holder.layoutPosition,
                            TransitionBundleFactory.createTransitionBundle(
                                this@ReportActivity,
                                viewBinding.qmuiImage,
                                null
                            )
                        )
                    }
                }
            }
        }
}
