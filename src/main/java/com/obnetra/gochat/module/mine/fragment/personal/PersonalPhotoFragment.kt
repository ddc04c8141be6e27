/*
 * Shows the signed-in user's album as a grid with pull-to-refresh, load-more, drag-to-reorder and
 * tap-to-preview. An "add" tile sits at adapter index 0, so realPosition subtracts one wherever an
 * adapter position becomes a photo index. Adding a photo runs from the add tile or select button
 * through a camera and image permission check, then a single-image crop picker, then
 * onActivityResult, then an upload on the view model. Every server result returns through
 * viewState and is applied in initObserver. Deletions made elsewhere arrive through EventHelper.
 */
package com.obnetra.gochat.module.mine.fragment.personal

import android.Manifest
import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import com.obnetra.gochat.lib.album.lib.PictureSelector
import com.obnetra.gochat.lib.album.lib.imagepicker.AlbumPicker
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.utils.AppCache
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.appImagePermission
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.showPermissionDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.dialog.SingleBtnDialog
import com.obnetra.gochat.lib.common.widget.recyclerview.GridItemDecoration
import com.obnetra.gochat.lib.common.widget.recyclerview.RvItemTouchHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R as MineR
import com.obnetra.gochat.module.mine.bean.PhotoActionType
import com.obnetra.gochat.module.mine.bean.PictureDisplayInfo
import com.obnetra.gochat.module.mine.databinding.FragmentMinePersonalPhotoBinding
import com.obnetra.gochat.module.mine.ui.adapter.PersonalAlbumAdapter
import com.obnetra.gochat.module.mine.viewmodels.PersonalPictureViewModel
import com.obnetra.gochat.module.mine.viewmodels.PersonalPictureViewState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class PersonalPhotoFragment : BaseFragment<FragmentMinePersonalPhotoBinding>() {

    private val viewModel: PersonalPictureViewModel by viewModels()

    private val mAdapter by lazy {
        PersonalAlbumAdapter()
    }

    private val mPermissionLauncher by lazy { PermissionLauncher() }
    
    /**
     * Read once when the fragment is constructed and reused for every refresh and load-more
     * request.
     */
    private val mUserId = UserInfoUtils.getInstance().userId

    override fun initUI() {
        // Registration happens here, before any click can reach mPermissionLauncher.launch in
        // checkAlbumPermission.
        mPermissionLauncher.registerPermission(this)
        val rvAlbum = binding.mineRvAlbum
        rvAlbum.addItemDecoration(
            GridItemDecoration(
                5,
                dpx(7),
                false
            )
        )
        rvAlbum.adapter = mAdapter
        // RvItemTouchHelper wraps the adapter so drags reorder items; the move listener registered
        // below sends the new order to the server.
        ItemTouchHelper(RvItemTouchHelper(mAdapter)).attachToRecyclerView(rvAlbum)

        // Both gestures only ask the view model for data; the spinners are stopped in initObserver
        // once the matching viewState arrives.
        binding.mineAlbumRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.refreshAlbumPhotos(mUserId)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadMoreAlbumPhotos(mUserId)
            }
        })

        // The select button takes the same path as tapping the add tile.
        binding.mineTvAlbumSelect.setOnDebouncedClickListener {
            checkIsOpen()
        }

        // type 1 is the "add picture" entry
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.getItem(position).type == PictureDisplayInfo.TYPE_ADD) {
                checkIsOpen()
            } else {
                goPicPreview(position)
            }
        }

        // 排序监听
        mAdapter.setOnItemMoveChangeListener { _, toPosition ->
            val photo = mAdapter.getItem(toPosition).photo
            if (photo != null) {
                submitPictureMove(photo.photoId, realPosition(toPosition))
            }
        }

        // Appended at setup so the add tile is the only item, at index 0, before the first page
        // loads.
        mAdapter.addData(PictureDisplayInfo(PictureDisplayInfo.TYPE_ADD))
    }

    /**
     * 移动图片顺序
     */
    private fun submitPictureMove(photoId: Long, targetPos: Int) = viewModel.movePicture(photoId, targetPos)

    private fun isFirstOpen(): Boolean {
        if (AppCache.instance.getIsFirstPickPhotoInAlbum()) {
            showFirstRealDialog()
            return true
        }
        return false
    }

    /**
     * 开启权限
     */
    private fun checkIsOpen() {
        // Does nothing while ProHelper.call.isRtcCallIng() reports true.
        if (ProHelper.call.isRtcCallIng()) return
        checkAlbumPermission()
    }

    private fun checkAlbumPermission() {
        // Both permissions are requested together and the picker opens only when both are granted.
        // When some are refused, the image permission is checked first, so refusing both shows
        // only the file settings dialog.
        mPermissionLauncher.launch(arrayOf(appImagePermission, Manifest.permission.CAMERA),
            object : PermissionLauncher.PermissionCallback {
                override fun onNewCall(
                    allowAllPermission: Boolean,
                    refusePermissions: List<String>
                ) {
                    super.onNewCall(allowAllPermission, refusePermissions)
                    if (allowAllPermission) {
                        openAlbum()
                    } else {
                        if (refusePermissions.contains(appImagePermission)) {
                            showPermissionDialog(string(R.string.common_go_set_file))
                        } else if (refusePermissions.contains(Manifest.permission.CAMERA)) {
                            showPermissionDialog(string(R.string.common_go_set_camera))
                        }
                    }
                }

            })
    }

    private fun openAlbum() {
        // Picks exactly one still image with no GIF or video, and crops it to a square (343:343).
        // The result returns to onActivityResult under PICK_ALBUM_CODE.
        AlbumPicker.Builder(this)
            .maxNum(1)
            .minNum(1)
            .pickVideo(false)
            .requestCode(PICK_ALBUM_CODE)
            .enableEdit(false)
            .isOriginalControl(false)
            .isGif(false)
            .enableCrop(true)
            .isSingleDirectReturn(true)
            .enableCompress(false)
            .aspectRatioX(343)
            .aspectRatioY(343)
            .showCropGrid(false)
            .pick()
    }


    /**
     * 点击相片 进入图片预览界面
     */
    private fun goPicPreview(position: Int) {
        // Builds the preview list from picture items only, leaving out the add tile, so
        // realPosition lines up with it. Tapping adapter position 2 opens photo index 1.
        val photos = mAdapter.data.filter { it.type == PictureDisplayInfo.TYPE_PICTURE }.mapNotNull { it.photo }
        PersonalPhotoPreviewFragment.goPhotoPreview(
            this,
            MineR.id.action_minePhotoFragment_to_minePhotoPreviewFragment,
            photos,
            realPosition(position),
            true
        )
    }

    /**
     * 删除相片
     */
    private fun deletePhoto(targetId: Long) {
        // Looks up the item by photoId rather than by position. When the photo is not in the
        // adapter, indexOfFirst gives -1 and nothing is removed.
        val index = mAdapter.data.indexOfFirst { it.photo?.photoId == targetId }
        if (index != -1) {
            mAdapter.removeAt(index)
        }
    }

    private fun showFirstRealDialog() {
        SingleBtnDialog()
            .setTitle(string(MineR.string.mine_qx_xiaomishu))
            .setContent(string(MineR.string.mine_real_photo_tips))
            .setConfirmCallback {
                // Confirming the dialog leads into the same permission and picker flow as the add
                // tile.
                checkAlbumPermission()
            }
            .show(activity)


    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is parsed before the request code is checked, for every request code.
        val medias = PictureSelector.obtainMultipleResult(data)
        when (requestCode) {
            PICK_ALBUM_CODE -> {
                if (medias.isNotEmpty()) {
                    // Because cropping is enabled, the cropped file path is uploaded. When that
                    // path is null or empty, a failure toast is shown and nothing is uploaded.
                    val path = medias[0].cutPath
                    var newPath = ""
                    if (!path.isNullOrEmpty()) {
                        newPath = path
                        // The progress dialog stays up until initObserver receives ReqAddSuccess
                        // or ReqActionFailed, and both of those dismiss it.
                        ProgressDialog.getInstance()
                            .setContent(string(MineR.string.mine_uoloading))
                            .show(context)
                        // 本地图片相册进来
                        viewModel.uploadPhotoFile(newPath)
                    } else {
                        toast(MineR.string.mine_upload_failed)
                    }
                }
            }
        }
    }

    override fun initOther() {
        super.initOther()
        // The observers are attached first, and then the first page is requested.
        initObserver()
        viewModel.refreshAlbumPhotos(mUserId)
    }

    private fun initObserver() {
        observe(viewModel.viewState) { s ->
            when (s) {
                is PersonalPictureViewState.ReqAddSuccess -> {
                    ProgressDialog.getInstance().dismiss()
                    // Inserted at index 1, directly after the add tile, so newly uploaded photos
                    // appear ahead of the older ones.
                    mAdapter.addData(1, s.photos)
                }
                is PersonalPictureViewState.ReqActionFailed -> {
                    ProgressDialog.getInstance().dismiss()
                    s.msg.toastShort()
                }
                is PersonalPictureViewState.ReqPhotoFailed -> {
                    // isRefresh tells which indicator was spinning, so only that one is stopped.
                    if (s.isRefresh) {
                        binding.mineAlbumRefresh.finishRefresh()
                    } else {
                        binding.mineAlbumRefresh.finishLoadMore()
                    }
                    s.errMsg.toastShort()
                }
                is PersonalPictureViewState.ReqPhotos -> {
                    // Replaces all adapter data with the first page. Load-more stays enabled only
                    // while hasNext is true; otherwise the refresh ends in the no-more-data state.
                    mAdapter.setList(s.photos)
                    binding.mineAlbumRefresh.setEnableLoadMore(s.hasNext)
                    if (s.hasNext) {
                        binding.mineAlbumRefresh.finishRefresh()
                    } else {
                        binding.mineAlbumRefresh.finishRefreshWithNoMoreData()
                    }
                }
                is PersonalPictureViewState.ReqMorePhotos -> {
                    // Appends the page after the items already loaded. The load-more indicator is
                    // stopped, or marked as having no more data, in the same way as for a refresh.
                    mAdapter.addData(s.photos)
                    binding.mineAlbumRefresh.setEnableLoadMore(s.hasNext)
                    if (s.hasNext) {
                        binding.mineAlbumRefresh.finishLoadMore()
                    } else {
                        binding.mineAlbumRefresh.finishLoadMoreWithNoMoreData()
                    }
                }
                else -> {}
            }
        }

        // Only pat_del is handled, by removing the matching photo from the grid by photoId; other
        // action types are ignored.
        EventHelper.albumPhotoActionEvent.observe(this) {
            when (it.type) {
                PhotoActionType.pat_del.value -> deletePhoto(it.photo!!.photoId)
            }
        }
    }

    // the first adapter item is the "add picture" entry
    private fun realPosition(position: Int) = position - 1

    companion object {
        /**
         * Tags the picker request so onActivityResult can recognise the result and handle it as an
         * album pick.
         */
        const val PICK_ALBUM_CODE = 1
    }
}
