/*
 * Composes and submits a moment post in one of two modes, picked by the intent's type extra: a
 * live-activity share card plus text, or text plus picked photos or a video. In media mode a grid
 * adapter holds PostData items. Type 0x01 marks an image, 0x02 a video, and a shared add
 * placeholder opens the album. resetAddItem must follow every list change so the placeholder and
 * the submit button stay consistent. Media arrive from intent extras or album results, and leave
 * by remove taps or by preview-removal events keyed to this activity's hashCode. Submit hands the
 * text and media (or live info as JSON) to the view model, whose state drives the progress dialog,
 * toasts and finishing.
 */
package com.obnetra.gochat.module.moments.ui

import android.Manifest
import androidx.activity.viewModels
import android.content.Intent
import android.text.method.ScrollingMovementMethod
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.obnetra.gochat.lib.album.activity_transition.core.TransitionBundleFactory
import com.obnetra.gochat.lib.album.lib.PictureSelector
import com.obnetra.gochat.lib.album.lib.config.PictureMimeType
import com.obnetra.gochat.lib.album.lib.entity.LocalMedia
import com.obnetra.gochat.lib.album.lib.imagepicker.AlbumPicker
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity
import com.obnetra.gochat.lib.api.arouter.bean.PictureItem
import com.obnetra.gochat.lib.api.arouter.bean.VideoItem
import com.obnetra.gochat.lib.api.arouter.gcenum.MomentPostFromType
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.appImageVideoPermission
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.inputfilter.RelativeLengthFilter
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.extraData
import com.obnetra.gochat.lib.utils.extraType
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.moments.R
import com.obnetra.gochat.module.moments.databinding.FragmentMomentPostBinding
import com.obnetra.gochat.module.moments.utils.MomentItemTouchHelper
import com.obnetra.gochat.module.moments.viewmodels.MomentPostViewModel
import com.obnetra.gochat.module.moments.viewmodels.PostMomentState
import com.tencent.mars.xlog.Mloger

@Route(path = "/i_moment/moment_post")
class PostMomentActivity : BaseActivity<FragmentMomentPostBinding>(),
    RelativeLengthFilter.OverLengthListener {

    /**
     * Filled only in live-activity mode from the intent extra, then serialized to JSON when the
     * user submits.
     */
    private var liveInfo: BeanVoiceRoomActivity? = null

    /**
     * Passed to the album picker and matched in onActivityResult to accept its selection.
     */
    val REQUEST_PHOTO_VIDEO_CODE: Int = 0x999
    val REQUEST_PHOTO_POI: Int = 0x888

    private val mPermissionLauncher by lazy { PermissionLauncher() }

    private val viewModel: MomentPostViewModel by viewModels()

    /**
     * Created only by initRecycleview in media mode, so live-mode paths such as checkPostEnable
     * return before touching it.
     */
    private lateinit var mAdapter: PostMomentAdapter
    private var shouldNotifyPostSuccess = false

    /**
     * Null when the extra is missing or not an Int, which selects media mode.
     */
    private val fromType: Int? by lazy(initializer = { intent?.extraType as? Int })      //动态的来源

    /**
     * Blocks repeat submits. It is cleared only by a Failure state; Success finishes the activity
     * instead.
     */
    private var isPosting = false

    override fun initUI() {
        // Registered first so that openAlbum can launch permission requests later.
        mPermissionLauncher.registerPermission(this)
        initImmerbar()
        initCLickListener()
        initContentListener()   // 输入框的监听和处理
        if (fromType == MomentPostFromType.mpft_live_act.type) {
            /*只有活动我们需要一个借客户消息的view显示，并且不需要做很多处理*/
            initLiveActView()
            parseLiveActArgument()

        } else {
            initRecycleview()
            resetAddItem()

            // Runs after the adapter and placeholder exist; it replaces the list and calls
            // resetAddItem again.
            parsingMediaFromArgument()
        }

    }

    override fun initOther() {
        super.initOther()
        // Observers are attached after initUI, so mAdapter already exists in media mode when
        // removal events arrive.
        initObserver()
    }

    /**
     * 订阅进行中，成功，失败的结果
     */
    private fun initObserver() {
        viewModel.viewState.observe(this) {
            Mloger.d("请求回调 $it")
            when (it) {
                is PostMomentState.Failure -> {
                    isPosting = false
                    it.msg.toastShort()
                    ProgressDialog.instance.dismiss()
                }
                is PostMomentState.Uploading -> {
                    // Any previous dialog is dismissed before the progress-only variant is shown.
                    ProgressDialog.instance.dismiss()
                    ProgressDialog.instance.setOnlyProgress(true).setOutCancel(false).showPro(this)
                }
                is PostMomentState.Init -> {
                }
                is PostMomentState.Success -> {
                    string(R.string.moment_post_success).toastShort()
                    ProgressDialog.instance.dismiss()
                    // Tells other screens' tabs to reload so the new post appears.
                    EventHelper.refreshAllTab().postValue(Any())
                    finish()
                }
                else -> {}
            }
        }


        //订阅预览界面移除
        EventHelper.previewRemoveEvent.observe(this) {
            // Previews are opened with this activity's hashCode as the key, so only removals from
            // its own previews apply. removePosition indexes adapter data directly; this lines up
            // because the placeholder is appended after the media.
            if (it.removeKey == this.hashCode().toString()) {
                mAdapter.removeAt(it.removePosition)
                resetAddItem()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initImmerbar() {
        val immerBar = ImmersionBar.with(this)
        immerBar.init()
    }

    private fun initCLickListener() {
        binding.tvPostSubmit.setOnClickListener {
            if (isPosting) {
                return@setOnClickListener
            }
            // Set before any branch runs, so a fast second tap returns early even before the view
            // model reports Uploading.
            isPosting = true
            Mloger.d("点击了发布动态时间：${System.currentTimeMillis()}")
            val content = binding.etPostContentEditor.text.toString()
            if (fromType == MomentPostFromType.mpft_live_act.type) { //如果来源于直播的数据
                liveInfo?.let {
                    viewModel.postMomentWithLiveAct(content, JsonUtils.toJsonData(it))
                }
            } else {
                    //动态发布
                    val fileList = mAdapter.data.filter { it.type > 0 }.map {
                        it.localMedia
                    }
                    viewModel.postMoment(content, fileList)
            }
        }
    }

    /**
     * 初始化及摘要事件监听的处理
     */
    private fun initContentListener() {
        val inputFilters = binding.etPostContentEditor.filters.toMutableList().apply {
            // Appended to the editor's existing filters rather than replacing them; the limit is
            // 200, and overLength does nothing when it is exceeded.
            add(RelativeLengthFilter(200, this@PostMomentActivity))
        }
        binding.etPostContentEditor.filters = inputFilters.toTypedArray()
        // Lets long text scroll inside the editor itself.
        binding.etPostContentEditor.movementMethod = ScrollingMovementMethod.getInstance()
    }

    override fun overLength() {
    }

    /**
     * 解析intent中是否有动态信息的内容，并将媒体信息显示；
     * 在post动态页面，会在intent extras中传递媒体数据
     */
    private fun parsingMediaFromArgument() {
        intent?.extras?.extraData.let {
            (it as? List<LocalMedia>)?.run {
                if (this.isNotEmpty()) {
                    // Videos are detected by mime type (0x02), and everything else becomes an
                    // image (0x01). For example, two JPEGs give two 0x01 items. setList drops the
                    // placeholder, hence resetAddItem afterwards.
                    mAdapter.setList(this@run.map {
                        PostData(
                            if (PictureMimeType.eqVideo(it.mimeType)) 0x02 else 0x01,
                            it
                        )
                    })
                    resetAddItem()
                }
            }
        }
    }

    private fun parseLiveActArgument() {
        // Live mode expects this extra to be a BeanVoiceRoomActivity.
        liveInfo = intent?.extraData as BeanVoiceRoomActivity
        liveInfo?.let {
            binding.lpcvLiveContent.setOnlyShowData(it)
            binding.lpcvLiveContent.setCardBackgroundColor(color(com.obnetra.gochat.lib.common.R.color.gray_f3f3f5))
        }
    }

    /**
     * 显示现有选中的照片或视频信息
     */
    private fun initRecycleview() {
        mAdapter = PostMomentAdapter().apply {
            setOnAddNewClick {
                openAlbum()
            }
            setOnPhotoItemClick { v, data ->
                val list = mAdapter.data.filter{
                    it != PostData.addItem
                }
                val pictureItems = list.map {
                    PictureItem(it.localMedia.finalPath, it.localMedia.height, it.localMedia.width)
                }
                val index = list.indexOf(data)
                AroHelper.Preview.goPreviewAct(
                    ArrayList(pictureItems), null, null, index,
                    TransitionBundleFactory.createTransitionBundle(this@PostMomentActivity, v, null),
                    this@PostMomentActivity.hashCode().toString()
                )

            }
            // A video is previewed alone, so the start index is 0.
            setOnVideoItemClick { view, data, coverPath ->

                AroHelper.Preview.goPreviewAct(
                    null,
                    arrayListOf(
                        VideoItem(
                            data.localMedia.finalPath,
                            data.localMedia.height,
                            data.localMedia.width,
                            data.localMedia.duration.toInt(),
                            coverPath
                        )
                    ), null, 0,
                    TransitionBundleFactory.createTransitionBundle(this@PostMomentActivity, view, null),
                    this@PostMomentActivity.hashCode().toString()
                )
            }
            setOnRemoveClick {
                mAdapter.remove(it)
                // Removing an item can drop the count below the limit or remove the video, so the
                // placeholder may need to return.
                resetAddItem()
            }
        }
        binding.rvPostImagesVideo.adapter = mAdapter
        binding.rvPostImagesVideo.apply {
            layoutManager = GridLayoutManager(this.context, 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Each row has three cells. A video spans the whole row, while each image
                        // or the placeholder takes one cell.
                        return if (mAdapter.data[position].type == 0x02) 3 else 1
                    }
                }
            }
        }
        //拖拽排序
        val callback = MomentItemTouchHelper(mAdapter)
        // MomentItemTouchHelper drives drag-to-reorder on the grid through the adapter.
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.rvPostImagesVideo)
    }

    /**
     * 跳转到相册界面的action
     */
    fun openAlbum() {
        // Camera plus the app's image and video permissions are requested; the picker opens only
        // if every one is granted.
        mPermissionLauncher.launch(
            arrayOf(Manifest.permission.CAMERA) + appImageVideoPermission,
            object : PermissionLauncher.PermissionCallback {
                override fun onNewCall(
                    allowAllPermission: Boolean,
                    refusePermissions: List<String>
                ) {
                    super.onNewCall(allowAllPermission, refusePermissions)
                    if (allowAllPermission) {
                        // Video is offered only when no image is selected, and then the picker
                        // allows a single video or several images. Current images are preselected,
                        // so the returned set is the complete new selection, up to 9.
                        val addVideo = mAdapter.data.none { it.type == 0x01 }
                        AlbumPicker.Builder(this@PostMomentActivity)
                            .maxNum(9)
                            .minNum(1)
                            .pickVideo(addVideo)
                            .videoMinSecond(1)
                            .isSingleVideoOrMultiImage(addVideo)
                            .selectionMedia(mAdapter.data.filter { it.type == 0x01 }.map { it.localMedia })
                            .requestCode(REQUEST_PHOTO_VIDEO_CODE)
                            .enableEdit(false)
                            .isOriginalControl(false)
                            .isGif(false)
                            .enableCrop(false)
                            .enableCompress(false)
                            .aspectRatioX(343)
                            .aspectRatioY(343)
                            .showCropGrid(true)
                            .pick()
                    }
                }
            })
    }

    override fun onBackPressed() {
        // Closing without a prompt is allowed only when there is no media and the text is blank.
        // In live mode checkPostEnable is always true, so the confirm dialog always shows. The
        // call also refreshes the submit button.
        val canClose = !checkPostEnable() && binding.etPostContentEditor.text.toString().isBlank()
        if (canClose) {
            super.onBackPressed()
        } else {
            ConfirmCancelDialog()
                .setTitle(string(R.string.moment_exit_edit_tips))
                .setContent(string(R.string.moment_exit_edit_tip2))
                .setCancel(string(R.string.moment_fou))
                .setConfirm(string(R.string.moment_shi))
                .setConfirmListener {
                    super.onBackPressed()
                }.show(this)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Parsed for every request code before the request code is checked.
        val mediaList = PictureSelector.obtainMultipleResult(data)
        when (requestCode) {
            REQUEST_PHOTO_VIDEO_CODE -> {
                if (mediaList!!.isNotEmpty()) {
                    // The picker result replaces the whole list instead of appending to it,
                    // because existing images were preselected in the picker.
                    mAdapter.setList(mediaList.map {
                        PostData(if (PictureMimeType.eqVideo(it.mimeType)) 0x02 else 0x01, it)
                    })
                    resetAddItem()
                }
            }
        }
    }

    /**
     * 根据情况是否显示+号，添加可以继续添加的外观
     */
    private fun resetAddItem() {
        // Any video removes the placeholder. Otherwise the placeholder is kept or added while the
        // data size, placeholder included, is under 9. For example, 3 images plus the placeholder
        // gives 4 items, so it stays.
        val flag = mAdapter.data.any {
            it.type == 0x02
        }
        val containAdd = mAdapter.data.any { it == PostData.addItem }
        if (flag) {
            mAdapter.remove(PostData.addItem)
        } else if (mAdapter.data.size < 9) {
            if (!containAdd) {
                mAdapter.addData(PostData.addItem)
            }
        } else {
            mAdapter.remove(PostData.addItem)
        }
        // Keeps the submit button's enabled state in step with the new list.
        checkPostEnable()
    }

    /**
     * 检验当前是否可发布，如果图片或是视频为空，就是false
     */
    private fun checkPostEnable(): Boolean {
        // Live mode skips the adapter, which was never created there, and is always postable.
        return if (fromType == MomentPostFromType.mpft_live_act.type) {
            //直播动态全都是默认的
            true
        } else {
            val able = mAdapter.data.any { it.type > 0 }
            binding.tvPostSubmit.isEnabled = able
            able
        }
    }

    /**
     * 初始化活动分享视图显示
     */
    private fun initLiveActView() {
        binding.rvPostImagesVideo.gone()
        binding.lpcvLiveContent.visible()
        // Enabled up front because a live-activity post needs no media.
        binding.tvPostSubmit.isEnabled = true
    }

}
