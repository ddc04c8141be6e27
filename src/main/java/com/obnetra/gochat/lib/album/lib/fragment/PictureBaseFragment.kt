/*
 * Builds the shared grid screen for the album tabs. It sets up a RecyclerView with a
 * PictureImageGridAdapter, configured from the PictureSelectionConfig stored in the fragment
 * arguments. It turns the adapter's callbacks (camera tile, selection change, item click) into
 * calls on the hosting activity. The host pushes data and refreshes into the grid through the
 * public bind and notify methods, which forward to the adapter. Every private helper casts the
 * activity to PictureSelectorTabActivity, so the fragment has to be hosted by that activity. Until
 * initUI has run, mAdapter is null and every forwarding call does nothing.
 */
package com.obnetra.gochat.lib.album.lib.fragment

import android.Manifest
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.album.lib.PictureSelectorTabActivity
import com.obnetra.gochat.lib.album.lib.adapter.PictureImageGridAdapter
import com.obnetra.gochat.lib.album.lib.config.PictureMimeType
import com.obnetra.gochat.lib.album.lib.config.PictureSelectionConfig
import com.obnetra.gochat.lib.album.lib.entity.LocalMedia
import com.obnetra.gochat.lib.album.lib.permissions.PermissionChecker
import com.obnetra.gochat.lib.album.videocrop.videocrop.VideoCropActivity
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.tool.R
import com.obnetra.gochat.lib.tool.databinding.FragmentPictureSelectorBinding
import com.obnetra.gochat.lib.utils.toast

abstract class PictureBaseFragment : BaseFragment<FragmentPictureSelectorBinding>() {
    protected var mAdapter: PictureImageGridAdapter? = null
    protected var config: PictureSelectionConfig? = null
    override fun initUI() {
        // The key comes from PicturePhotoFragment, and PictureVideoFragment stores its config
        // under its own constant with the same string, so both subclasses are read here; a missing
        // argument leaves config null, and the later code checks for null before using it.
        config = arguments?.getParcelable<PictureSelectionConfig>(PicturePhotoFragment.PARAM_PICTURE_CONFIG)
        mAdapter = PictureImageGridAdapter(requireContext(), this.config)
        binding.rvPictureList.apply {
            // Falls back to three columns when config is null.
            val mGridLayoutManager = GridLayoutManager(
                requireContext(),
                config?.imageSpanCount ?: 3
            )
            // The first item (camera entry) spans the whole row
            mGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) {
                        mGridLayoutManager.spanCount
                    } else {
                        1
                    }
                }
            }
            layoutManager = mGridLayoutManager
            setHasFixedSize(true)
            adapter = mAdapter
        }
        (binding.rvPictureList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Change animations are switched off just above, so notifyItemChanged rebinds an item
        // without a change animation; the listener is attached only after the adapter exists.
        mAdapter?.setOnPhotoSelectChangedListener(onPhotoSelectChangedListener)
    }

    private val onPhotoSelectChangedListener: PictureImageGridAdapter.OnPhotoSelectChangedListener =
        object : PictureImageGridAdapter.OnPhotoSelectChangedListener {
            override fun onTakePhoto() {
                // Starts the camera only if CAMERA is already granted; otherwise it just asks for
                // the permission and returns without starting anything.
                if (PermissionChecker.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    )
                ) {
                    startCamera()
                } else {
                    PermissionChecker.requestPermissions(requireActivity(), arrayOf(
                        Manifest.permission.CAMERA), 0x02)
                }
            }

            override fun onChange(selectImages: List<LocalMedia>) {
                // With single direct return, the first selected item finishes the whole selection
                // at once; any other size, e.g. two items, only updates the host's count.
                if (config != null && config!!.isSingleDirectReturn && selectImages.size == 1) {
                    onComplete()
                } else {
                    changeImageNumber(selectImages)
                }
            }

            override fun onPictureClick(media: LocalMedia, position: Int) {
                // The click modes are tried in order: single-select mode 1 with direct return,
                // then a video in the one-video-or-many-images mode, then an image in that mode,
                // and otherwise a preview of the full list.
                if (config != null && config!!.selectionMode == 1 && config!!
                        .isSingleDirectReturn
                ) {
                    val mediaList =
                        ArrayList<LocalMedia>()
                    mediaList.add(media)
                    // Only images are cropped, and only when the original was not requested; the
                    // item is bound as selected first so the grid shows it during the crop, while
                    // videos or crop-off results go straight back as a one-item list.
                    if (config != null && config!!.enableCrop && PictureMimeType.eqImage(media.mimeType) && config != null && !config!!.isCheckOriginalImage) {
                        mAdapter?.bindSelectImages(mediaList)
                        startCrop(media.path)
                    } else {
                        handlerResult(mediaList)
                    }
                } else if (config != null && config!!.isSingleVideoOrMultiImage && PictureMimeType.eqVideo(
                        media.mimeType
                    )
                ) {
                    // A video cannot join a non-empty selection, e.g. one image picked and then a
                    // video tapped only shows a toast.
                    if (!mAdapter?.selectedImages.isNullOrEmpty()) {
                        toast(
                            StringUtils.getString(
                                R.string.album_single_video_or_mutil_image
                            )
                        )
                    } else if (media.duration > 60000L) {
                        // Videos whose duration is above 60000 are refused; exactly 60000 still
                        // passes.
                        toast(R.string.picture_video_limit_tips)
                    } else {
                        // Both branches clear the host's selection first, so the video ends up as
                        // the only item; with crop on it goes to VideoCropActivity with its
                        // finalPath and duration instead of being returned directly.
                        if (config != null && config!!.enableCrop) {
                            // 固定成单选
                            clearSelectPhoto()
                            VideoCropActivity.gotoVideoCropActivity(
                                requireActivity(),
                                8008,
                                media.finalPath,
                                media.duration
                            )
                        } else {
                            clearSelectPhoto()
                            handlerResult(listOf(media))
                        }
                    }
                } else if (config != null && config!!.isSingleVideoOrMultiImage) {
                    // Images preview only among the adapter's non-video items, so the index is
                    // looked up again in that filtered list instead of using the adapter position;
                    // if the item is not found, nothing opens.
                    val previewImages: List<LocalMedia> = mAdapter!!.imagesWithoutVideo
                    var indexPreview = previewImages.indexOf(media)
                    if (indexPreview != -1) {
                        startPreview(previewImages, indexPreview)
                    }
                } else {
                    // Default case: preview the adapter's full media list at the clicked adapter
                    // position, skipped when the list is null.
                    val list = mAdapter?.medias
                    if (list != null) {
                        startPreview(list, position)
                    }
                }
            }
        }

    fun bindImagesData(images: List<LocalMedia>) {
        mAdapter?.bindImagesData(images)
        // Each new data set scrolls the grid back to the top.
        binding.rvPictureList.smoothScrollToPosition(0)
    }

    fun bindSelectImages(images: List<LocalMedia>) {
        mAdapter?.bindSelectImages(images)
        // A full refresh is needed because the checked state of any item may have changed.
        mAdapter?.notifyDataSetChanged()
    }


    fun setShowCamera(isCamera: Boolean) {
        mAdapter?.setShowCamera(isCamera)
    }

    fun getSelectedImages(): List<LocalMedia> {
        return mAdapter?.selectedImages ?: emptyList()
    }

    fun notifyImageItemInserted(position: Int) {
        mAdapter?.notifyItemInserted(position)
        // Items from the insert point onward are rebound too, with a count equal to the total item
        // size (0 if the adapter is missing), so their position-based views update.
        mAdapter?.notifyItemRangeChanged(position, mAdapter?.getallItems()?.size ?: 0)
    }

    fun notifyImageItemChanged(position: Int) {
        mAdapter?.notifyItemChanged(position)
    }

    fun clearPictureSelect(){
        // Clearing binds an empty selection and then refreshes every item's checked state.
        mAdapter?.bindSelectImages(listOf())
        mAdapter?.notifyDataSetChanged()
    }

    private fun startCamera() {
        (requireActivity() as PictureSelectorTabActivity).startCamera()
    }

    private fun startPreview(previewImages: List<LocalMedia>, position: Int) {
        (requireActivity() as PictureSelectorTabActivity).startPreview(previewImages, position)
    }

    private fun startCrop(path: String) {
        (requireActivity() as PictureSelectorTabActivity).startImageCrop(path)
    }


    private fun handlerResult(previewImages: List<LocalMedia>) {
        (requireActivity() as PictureSelectorTabActivity).handlerImageResult(previewImages)
    }

    private fun onComplete() {
        (requireActivity() as PictureSelectorTabActivity).onComplete()
    }

    private fun changeImageNumber(selectImages: List<LocalMedia>) {
        (requireActivity() as PictureSelectorTabActivity).changeImageNumber(selectImages)
    }

    private fun clearSelectPhoto() {
        (requireActivity() as PictureSelectorTabActivity).clearPhotoSelect()
    }

    /**
     * Only sets the text; the empty view's visibility is not changed here.
     */
    fun setEmptyView(text: String) {
        binding.tvEmpty.text = text
    }
}
