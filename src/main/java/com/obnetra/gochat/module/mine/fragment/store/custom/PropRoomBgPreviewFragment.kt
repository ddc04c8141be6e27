/*
 * Previews a background image whose file path comes from the fragment arguments, and lets the user
 * save it as a custom room background. GIF files are shown in a separate image view and uploaded
 * by path. Other images load into a zoomable SubsamplingScaleImageView that the user can pan and
 * zoom; on save, the view is drawn into a bitmap and handed to the shared view model. The view
 * model's state shows the progress dialog and closes the screen after a successful upload.
 * Touching the image fades the overlays until the finger lifts.
 */
package com.obnetra.gochat.module.mine.fragment.store.custom

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.extraValue
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentRoomBgPreviewBinding
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.viewmodels.PropBgCustomViewModel
import com.obnetra.gochat.module.mine.viewmodels.PropBgCustomViewState
import com.tencent.mars.xlog.Mloger
import java.io.File

class PropRoomBgPreviewFragment : BaseFragment<FragmentRoomBgPreviewBinding>(),
    View.OnTouchListener {

    //图片地址
    private val bgPath: String by lazy {
        // Falls back to an empty path when the argument is missing or is not a String, and an
        // empty path makes saving do nothing.
        arguments?.extraValue as? String ?: ""
    }

    /**
     * Gates saving of a static image. The load callbacks set it and a load error clears it; the
     * GIF path never reads it.
     */
    private var imageLoadSuccess = false
    /**
     * Scoped to the mine_nav_prop_store navigation graph, so this instance and its state are
     * shared with the graph's other screens and outlive this fragment.
     */
    private val viewModel: PropBgCustomViewModel by navGraphViewModels(R.id.mine_nav_prop_store)


    //是否是Gif图片
    private val isGif by lazy {
        // Computed once from the file type that ImageUtils reports for the path, so setup and
        // upload always take the same branch.
        ImageUtils.getImageType(bgPath) == ImageUtils.ImageType.TYPE_GIF
    }


    override fun initUI() {
        addOnBackCallback()
        // The shared view model may still hold a state from an earlier screen, so it is set to its
        // none state before this screen starts an upload.
        viewModel.setNoneState()
        if (isGif) {
            initGifType()
        } else {
            initImageType()
        }
        binding.tvSave.setOnDebouncedClickListener {
            startUploadFile();
        }
    }

    //Gif图片类型的处理
    private fun initGifType() {
        binding.ivRoomBg.gone()
        binding.qivGif.visible()
        binding.qivGif.loadImage(bgPath)
        binding.tvTips.text = string(R.string.prop_custom_gif_tip);
        binding.tvTips.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
    }

    //普通图片的处理
    private fun initImageType() {
        // If the file is missing, the view stays empty and imageLoadSuccess stays false, but the
        // touch listener is still attached.
        if (FileUtils.isFileExists(bgPath)) {
            loadLocalFile(File(bgPath));
        }
        binding.ivRoomBg.setOnTouchListener(this)
    }

    //开始上传背景图
    private fun startUploadFile() {
        // Does nothing for an empty path, or for a static image that has not finished loading.
        if (bgPath.isNotEmpty()) {
            if (isGif) {
                viewModel.uploadGifFile(bgPath);
            } else if (imageLoadSuccess) {
                //只传递bitmap
                val bitmap = loadBitmapFromView(binding.ivRoomBg);
                viewModel.saveBitmap2File(bitmap);
            }
        }
    }


    /**
     * Draws a view into a new ARGB_8888 bitmap of the view's current size, at 4 bytes per pixel,
     * so a 1080 by 2340 view takes about 10 MB. A zero width or height makes Bitmap.createBitmap
     * throw.
     */
    fun loadBitmapFromView(view: View): Bitmap {
        val w = view.width
        val h = view.height
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        view.layout(0, 0, w, h)
        view.draw(c)
        return bmp
    }

    override fun initOther() {
        super.initOther()
        initObserver()
    }

    //返回监听
    private fun addOnBackCallback() {
        // Tied to this fragment's lifecycle. System back and the cancel button both go through
        // onBack.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBack()
                }
            }
        )
        binding.tvCancel.setOnDebouncedClickListener {
            onBack()
        }
    }

    private fun onBack() {
        // Posts a null event before leaving. The success path in initObserver navigates up without
        // posting it.
        MineEventHelper.run { backCustomRoomBgEvent().postValue(null) }
        findNavController().navigateUp()
    }


    /**
     * Makes hideView and resetView alternate, so repeated touch events do not restart the same
     * fade.
     */
    private var isHide = false

    private fun resetView() {
        if (!isHide)
            return
        isHide = false
        val alphaAnim = AnimationUtils.loadAnimation(
            requireContext(),
            com.obnetra.gochat.lib.common.R.anim.anim_alpha_in
        )
        val alpha50AnimIn =
            AnimationUtils.loadAnimation(
                requireContext(),
                com.obnetra.gochat.lib.common.R.anim.anim_alpha_50_in
            )
        binding.ivSample.startAnimation(alpha50AnimIn)
        binding.ivBgMask.startAnimation(alpha50AnimIn)
        binding.clActionContainer.startAnimation(alphaAnim)

    }

    private fun hideView() {
        if (isHide)
            return
        isHide = true

        val alphaAnim = AnimationUtils.loadAnimation(
            requireContext(),
            com.obnetra.gochat.lib.common.R.anim.anim_alpha_out
        )
        val alpha50AnimOut =
            AnimationUtils.loadAnimation(
                requireContext(),
                com.obnetra.gochat.lib.common.R.anim.anim_alpha_50_out
            )
        binding.ivSample.startAnimation(alpha50AnimOut)
        binding.ivBgMask.startAnimation(alpha50AnimOut)
        binding.clActionContainer.startAnimation(alphaAnim)

    }


    private fun initObserver() {
        // Uploading shows the shared progress dialog, UploadBgSuccess dismisses it and leaves the
        // screen, UploadFinish only dismisses it, and all other states are ignored.
        observe(viewModel.viewState) {
            when (it) {
                is PropBgCustomViewState.Uploading -> {
                    ProgressDialog.getInstance().show(requireContext())
                }

                is PropBgCustomViewState.UploadBgSuccess -> {
                    ProgressDialog.getInstance().dismiss()
                    findNavController().navigateUp()
                }

                is PropBgCustomViewState.UploadFinish -> {
                    ProgressDialog.getInstance().dismiss()
                }
                else -> {}
            }
        }
    }

    private fun loadLocalFile(loadedFile: File) {
        // Set before setImage, so the listener is in place when that load reports back.
        binding.ivRoomBg.setOnImageEventListener(object :
            SubsamplingScaleImageView.DefaultOnImageEventListener() {

            override fun onImageLoaded() {
                super.onImageLoaded()
                imageLoadSuccess = true
                Mloger.d("加载完成  onImageLoaded ")
            }

            override fun onImageLoadError(e: Exception) {
                super.onImageLoadError(e)
                imageLoadSuccess = false
                Mloger.d("加载失败  ${ImageUtils.getImageType(loadedFile)}")
            }

            override fun onReady() {
                super.onReady()
                imageLoadSuccess = true
                // Removing the listener makes onReady act once per load, so the long-image
                // animation runs only once.
                binding.ivRoomBg.setOnImageEventListener(null)
                // A source height more than three times the width counts as long: a 1000 by 3500
                // file qualifies, but 1000 by 3000 does not.
                if (binding.ivRoomBg.sHeight > binding.ivRoomBg.sWidth * 3) {
                    //长图
                    displayLongPic()
                }

                Mloger.d("加载完成  onReady ${binding.ivRoomBg.appliedOrientation}")
            }
        })
        // Reads only the file's bounds, so the size is known without decoding any pixels.
        val imageWidth = getImageWidth(loadedFile)

        Mloger.d("image width and height ${imageWidth}")

        val initImageScale = getInitImageScale(imageWidth)

        Mloger.d("image scale size ${initImageScale}")
        binding.ivRoomBg.minScale = 1f
        // Lets narrow images zoom further. On a 1080 pixel wide screen, a 540 pixel wide image
        // gets scale 2 and max scale 6, while a 2160 pixel wide image gets 0.5 and 4.5.
        binding.ivRoomBg.maxScale = 4 + initImageScale
        binding.ivRoomBg.setMinimumScaleType(2)
        // Starts at scale 0 centred on (0, 0), with orientation taken from the file's EXIF data.
        binding.ivRoomBg.setImage(
            ImageSource.uri(loadedFile.absolutePath),
            ImageViewState(0f, PointF(0f, 0f), SubsamplingScaleImageView.ORIENTATION_USE_EXIF)
        )
    }

    //确定等比图的大小
    private fun getInitImageScale(imageSize: Pair<Int, Int>): Float {
        // Every branch but the last gives screen width divided by image width. The last returns 1,
        // and it covers only a width equal to the screen's with a height not above it, or a
        // smaller width with a height exactly equal to the screen's. On a 1080 by 2340 screen, a
        // 720 by 2340 image returns 1 instead of 1.5.
        var scale = 1.0f
        val imageWidth = imageSize.first;
        val imageHeight = imageSize.second;


        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()


        //都大 等比
        if (imageWidth > screenWidth && imageHeight > screenHeight) {
            scale = 1f * screenWidth / imageWidth
        } else if (imageWidth < screenWidth && imageHeight < screenHeight) {
            //都小
            scale = 1f * screenWidth / imageWidth;
        } else if (imageWidth <= screenWidth && imageHeight > screenHeight) {
            //竖长图
            scale = 1f * screenWidth / imageWidth;
        } else if (imageWidth > screenWidth && imageHeight <= screenHeight) {
            //横宽图
            scale = 1f * screenWidth / imageWidth;
        } else {
            scale = 1f
        }

        return scale;
    }


    private fun getImageWidth(file: File): Pair<Int, Int> {
        val option = BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
        // bitmap. The pair holds width first, then height.
        option.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, option)
        return Pair(option.outWidth, option.outHeight)
    }

    //显示长图
    private fun displayLongPic() {
        binding.ivRoomBg.setDoubleTapZoomDuration(100)
        binding.ivRoomBg.setMinimumScaleType(2)
        binding.ivRoomBg.setDoubleTapZoomDpi(2)

        // The builder is nullable, and the safe-call chain skips the animation when it is null.
        // Touch cannot interrupt the 500 ms animation.
        binding.ivRoomBg.animateScaleAndCenter(0f, PointF(0f, 0f))
            ?.withDuration(500)
            ?.withEasing(1)
            ?.withInterruptible(false)
            ?.start();
    }


    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        // Multi-touch pointer actions match no branch, so extra fingers during a pinch do not
        // toggle the overlays, and a null event also matches nothing.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                hideView();
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                resetView();

            }


        }

        // Returning false leaves the event unconsumed, so the zoomable view still handles pan and
        // zoom.
        return false
    }
}
