/*
 * Shows a full-screen, swipeable preview of photos passed in through navigation arguments, with an
 * optional delete action. initUI reads the arguments, sets up the action bar title and the
 * ViewPager, and wires a drag gesture that fades the background and navigates back on a downward
 * swipe. A delete request goes through the activity-scoped PersonalPictureViewModel. The photo is
 * removed from the local list only when the view state reports success for its id. The companion
 * object builds the argument bundle that initUI reads.
 */
package com.obnetra.gochat.module.mine.fragment.personal

import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.obnetra.gochat.lib.api.arouter.bean.BeanPhoto
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.view.MNGestureView
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentMinePersonalPhotoPreviewBinding
import com.obnetra.gochat.module.mine.viewmodels.PersonalPictureViewModel
import com.obnetra.gochat.module.mine.viewmodels.PersonalPictureViewState

@Suppress("DEPRECATION")
class PersonalPhotoPreviewFragment : BaseFragment<FragmentMinePersonalPhotoPreviewBinding>() {
    /**
     * Scoped to the hosting activity, so this fragment observes the same instance the activity
     * holds rather than its own.
     */
    private val viewModel
            by activityViewModels<PersonalPictureViewModel>()
    /**
     * Index of the page shown; it seeds the pager's first page and the title counter.
     */
    private var mPos = 0
    private var isDelete = false
    /**
     * Filled once from the arguments and shrunk after each successful delete; the adapter is built
     * from it.
     */
    private val photos: MutableList<BeanPhoto> = ArrayList()
    /**
     * Created on first use in initViewPager, after photos has been filled.
     */
    private val mPhotoAdapter by lazy { PhotoPreviewAdapter(photos) }

    override fun initUI() {
        arguments?.apply {
            // Missing keys fall back to 0 and false.
            mPos = getInt(PARAM_ALBUM_POSITION)
            isDelete = getBoolean(PARAM_ALBUM_IS_DELETE)
            (getSerializable(PARAM_ALBUM_PHOTOS) as? List<BeanPhoto>)?.apply {
                photos.addAll(this)
            }
            // Runs only when arguments exist, so without them the action bar keeps its defaults.
            initBarView()
        }

        initViewPager()
        binding.mineGvAlbum.setOnSwipeListener(object : MNGestureView.OnSwipeListener {
            override fun downSwipe() {
                findNavController().navigateUp()
            }

            // Fade the black background while dragging, clamped to [0.3, 1]
            override fun onSwiping(y: Float) {
                // Example: a 250 px drag gives 0.5; a 400 px drag gives 0.2, which is raised to
                // 0.3; a negative y gives more than 1, which is capped at 1.
                var alpha = 1 - y / 500
                if (alpha < 0.3f) {
                    alpha = 0.3f
                }
                if (alpha > 1) {
                    alpha = 1f
                }
                binding.rlBlackBg.alpha = alpha
            }

            override fun overSwipe() {
                binding.rlBlackBg.alpha = 1f
            }

        })
    }

    private fun initBarView() {
        binding.cusActionBar.setMoreVisibility(isDelete)
        binding.cusActionBar.more.setOnDebouncedClickListener {
            showDeleteDialog()
        }
        updatePhotosIndicator()
    }

    private fun deletePhotoInAlbum() {
        if (!isAdded) {
            return
        }
        // Takes the pager's current page, so the delete targets what the user sees.
        mPos = binding.viewpager.currentItem
        // Guards an empty list, where page 0 has no photo.
        if (mPos < photos.size) {
            viewModel.deletePicture(mPos.toLong(), photos[mPos])
        }
    }

    private fun showDeleteDialog() {
        ConfirmCancelDialog()
            .setTitle(string(R.string.mine_setting_dialog_tip))
            .setContent(string(R.string.mine_sure_to_delete_this_photo))
            .setConfirmListener {
                // The progress dialog is a shared instance; only the success or failure branch in
                // initObserver dismisses it.
                ProgressDialog.getInstance()
                    .setContent(string(R.string.mine_deleteing))
                    .show(context)
                deletePhotoInAlbum()
            }
            .show(requireContext())
    }

    private fun updatePhotosIndicator() {
        // Example: on page index 2 of 5 photos, the title is formatted with 3 and 5. One photo or
        // none shows the plain title.
        if (photos.size > 1) {
            binding.cusActionBar.setTitleText(
                getString(
                    R.string.mine_album_preview_indicator_title,
                    mPos + 1,
                    photos.size
                )
            )
        } else {
            binding.cusActionBar.setTitleText(getString(R.string.mine_album_preview_title))
        }
    }

    private fun initViewPager() {
        binding.viewpager.adapter = mPhotoAdapter
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                mPos = position
                updatePhotosIndicator()
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // false jumps straight to the starting page without animating.
        binding.viewpager.setCurrentItem(mPos, false)
    }

    override fun initOther() {
        super.initOther()
        initObserver()
    }

    private fun initObserver() {
        // Only delete success and action failure are handled; any other state is ignored.
        observe(viewModel.viewState) {
            if (it is PersonalPictureViewState.ReqDeleteSuccess) {
                ProgressDialog.getInstance().dismiss()
                deletePhoto(it.targetId)
            } else if (it is PersonalPictureViewState.ReqActionFailed) {
                ProgressDialog.getInstance().dismiss()
                it.msg.toastShort()
            }
        }
    }

    private fun deletePhoto(targetId: Long) {
        // Matches by photo id rather than by the position sent with the request.
        var index = photos.indexOfFirst { it.photoId == targetId }
        if (index != -1) {
            if (index == (photos.size - 1)) {
                mPos = -1
            }
            photos.removeAt(index)
            updatePhotosIndicator()
        }
        // Leaves the preview once nothing remains, and skips the adapter refresh. This check also
        // runs when no photo matched the id.
        if (photos.isEmpty()) {
            findNavController().navigateUp()
            return
        }
        // Tells the adapter the list changed so the pager recounts its pages.
        mPhotoAdapter.notifyDataSetChanged()
    }

    companion object {
        const val PARAM_ALBUM_PHOTOS = "album_photos"
        const val PARAM_ALBUM_POSITION = "album_position"
        const val PARAM_ALBUM_IS_DELETE = "album_is_delete"
        /**
         * bundleOf stores the list as a Serializable, which getSerializable in initUI reads back.
         * By default the preview opens on the first photo with no delete button.
         */
        fun goPhotoPreview(
            fragment: Fragment, @IdRes navId: Int,
            photos: List<BeanPhoto>, position: Int = 0,
            isDel: Boolean = false,
        ) {
            fragment.findNavController()
                .safeNavigate(
                    navId,
                    bundleOf(
                        PARAM_ALBUM_POSITION to position,
                        PARAM_ALBUM_PHOTOS to photos,
                        PARAM_ALBUM_IS_DELETE to isDel
                    )
                )
        }
    }
}
