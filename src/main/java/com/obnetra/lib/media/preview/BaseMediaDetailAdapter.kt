/*
 * Backs a ViewPager that shows one page per media item: videos get a thumbnail page whose taps are
 * forwarded to listeners, and images get a page holding both a PhotoView and a
 * SubsamplingScaleImageView. An image path is first turned into a local file, either directly or
 * through a Glide file download, and is then shown either as an animated GIF in the PhotoView or
 * as a tiled, zoomable bitmap whose scale is chosen from its decoded bounds. The page ViewPager
 * reports as primary is stored and exposed through primaryItem. Because getItemPosition returns
 * POSITION_NONE, notifyDataSetChanged rebuilds every page.
 */
package com.obnetra.lib.media.preview

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.obnetra.gochat.lib.api.arouter.bean.BaseBeanMedia
import com.obnetra.gochat.lib.api.arouter.bean.BeanGalleryImage
import com.obnetra.gochat.lib.api.arouter.bean.BeanGalleryVideo
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.down.DownClient
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.lib.media.preview.databinding.ItemBigPictureShowBinding
import com.obnetra.lib.media.preview.databinding.ItemVideoShowBinding
import com.tencent.mars.xlog.Mloger
import java.io.File

/**
 * showDialog receives the long-pressed item; in this class the Boolean is only ever passed as
 * true.
 */
open class BaseMediaDetailAdapter<T : BaseBeanMedia>(
    var context: Context,
    var mediaList: List<T>,
    var showDialog: (T, Boolean) -> Unit,
) : PagerAdapter() {
    /**
     * Set by setPrimaryItem and read through primaryItem; it is null until ViewPager reports a
     * primary page or when the key is not a View.
     */
    private var mCurrentView: View? = null
    /**
     * The three listeners are read when a click happens, not when a page is built, so setting them
     * after pages exist still takes effect; while null, those taps do nothing.
     */
    private var videoLongClickListener: ((T) -> Unit)? = null
    private var videoPlayerListener: (() -> Unit)? = null
    private var videoThumbListener: (() -> Unit)? = null
    /**
     * Checked at press time, so toggling it affects image pages that already exist; video
     * long-press ignores it.
     */
    var canLongClick = true

    /**
     * The layout is chosen by the runtime type of media: anything that is not a video gets the
     * picture layout, but only a BeanGalleryImage starts loading. The inflated root is both the
     * page and the key object, which isViewFromObject compares by identity.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val media = mediaList[position].media
        var rootView: ViewGroup
        if (media is BeanGalleryVideo) {
            val itemVideoShowBinding =
                ItemVideoShowBinding.inflate(LayoutInflater.from(container.context), null, false)
            viewVideo(mediaList[position], media, itemVideoShowBinding)
            rootView = itemVideoShowBinding.root
        } else {
            val itemBigPictureBinding =
                ItemBigPictureShowBinding.inflate(LayoutInflater.from(container.context), null, false)
            if (media is BeanGalleryImage) {
                viewImage(mediaList[position], media, itemBigPictureBinding, position)
            }
            rootView = itemBigPictureBinding.root
        }
        container.addView(rootView)
        return rootView
    }

    override fun getCount(): Int {
        return mediaList.size
    }

    /**
     * Removes the same root view that instantiateItem added, since that view is the key object.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        mCurrentView = `object` as? View
    }
    val primaryItem get() = mCurrentView
    /**
     * Only a NullPointerException from the superclass is logged and swallowed; any other exception
     * still propagates.
     */
    override fun finishUpdate(container: ViewGroup) {
        try {
            super.finishUpdate(container)
        } catch (nullPointerException: NullPointerException) {
            Mloger.d("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate")
        }
    }

    open fun viewVideo(
        data: T,
        media: BeanGalleryVideo,
        binding: ItemVideoShowBinding,
    ) {
        // For a remote path that DownClient does not report as normal, the page shows an error
        // drawable and returns before any click listener is attached, so that page ignores play,
        // tap and long-press.
        if (isHttp(media.videoPath ?: "") && !DownClient.instance.checkVideoDownIsNormal(
                media.videoPath ?: ""
            )
        ) {
            binding.ivBlur.gone()
            binding.start.gone()
            binding.ivThumb.setImageResource(com.obnetra.gochat.lib.common.R.drawable.app_default_error_video)
            return
        }
        // Glide is bound to the application context, so this request is not tied to the page's
        // lifecycle.
        GlideApp.with(binding.root.context.applicationContext)
            .load(media.imagePath).placeholder(com.obnetra.gochat.lib.common.R.drawable.rect_black).into(binding.ivThumb)
        binding.ivBlur.gone()

        binding.start.setOnClickListener {
            videoPlayerListener?.invoke()
        }
        binding.flThum.setOnClickListener {
            videoThumbListener?.invoke()
        }
        binding.flThum.isLongClickable = true
        // Returning true consumes the long press, so no click follows it.
        binding.flThum.setOnLongClickListener {
            videoLongClickListener?.invoke(data)
            return@setOnLongClickListener true
        }
    }
    private fun isHttp(path: String = ""): Boolean {
        return !TextUtils.isEmpty(path) && (path.startsWith("http") || path.startsWith("https")
                || path.startsWith("/http") || path.startsWith("/https"))
    }
    open fun viewImage(
        data: T,
        media: BeanGalleryImage,
        binding: ItemBigPictureShowBinding,
        position: Int,
    ) {
        // A tap on either view calls onBackPressed, which closes the preview.
        loadImage(binding, media.imagePath, position)
        binding.picPhotoview.setOnClickListener {
            (binding.root.context as Activity).onBackPressed()
        }
        binding.picLongImg.setOnClickListener {
            (binding.root.context as Activity).onBackPressed()
        }
        binding.picLongImg.setOnLongClickListener {
            if (canLongClick) {
                // The item is read from mediaList at press time by the position captured when the
                // page was built.
                showDialog.invoke(mediaList[position], true)
            }
            return@setOnLongClickListener true
        }
        binding.picPhotoview.setOnLongClickListener {
            if (canLongClick) {
                showDialog.invoke(mediaList[position], true)
            }
            return@setOnLongClickListener true
        }
    }

    fun setVideoPlayerListener(videoPlayerListener: () -> Unit) {
        this.videoPlayerListener = videoPlayerListener
    }

    fun setVideoThumbListener(videoThumbListener: () -> Unit) {
        this.videoThumbListener = videoThumbListener
    }

    fun setVideoLongClickListener(videoLongClickListener: (T) -> Unit) {
        this.videoLongClickListener = videoLongClickListener
    }

    /**
     * An existing local file goes straight to loadLocalFile. Otherwise the URL is shown in the
     * PhotoView at once while Glide downloads it to a file, and loadLocalFile then switches to the
     * final view. A null URL only hides the progress bar.
     */
    protected open fun loadImage(
        binding: ItemBigPictureShowBinding,
        url: String?,
        position: Int,
    ) {
        if (url == null) {
            binding.progressBar.gone()
            Mloger.e("图片地址为空，加载失败")
            return
        }
        if (FileUtils.isFileExists(url)) {
            val fileByPath = FileUtils.getFileByPath(url)
            loadLocalFile(url, position, binding, fileByPath)
        } else {
            binding.picPhotoview.visible()
            binding.picLongImg.resetScaleAndCenter()
            binding.picPhotoview.loadImage(url)
            GlideApp.with(binding.root.context.applicationContext)
                .asFile()
                .load(url)
                .into(object : CustomTarget<File>() {
                    override fun onResourceReady(
                        resource: File,
                        transition: Transition<in File>?,
                    ) {
                        loadLocalFile(url, position, binding, resource)
                    }

                    // On clear or failure only the spinner is hidden; the PhotoView preview from
                    // the URL stays visible.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        // 加载被清理时的回调
                        binding.progressBar.gone()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        // 加载失败时的回调
                        binding.progressBar.gone()
                    }
                })
        }

    }
    /**
     * Records path into nowImg when position is in range. GIFs go to the PhotoView. Other images
     * go to the subsampling view, which only becomes visible in onReady and replaces the PhotoView
     * there.
     */
    private fun loadLocalFile(
        path: String,
        position: Int,
        binding: ItemBigPictureShowBinding,
        loadedFile: File,
    ) {
        Mloger.d("加载本地图片:$path $loadedFile")
        if (mediaList.size > position) {
            mediaList[position].nowImg = path
        }
        if (ImageUtils.getImageType(loadedFile) == ImageUtils.ImageType.TYPE_GIF) {
            binding.picPhotoview.visible()
            binding.picLongImg.gone()
            binding.picPhotoview.loadImage(loadedFile)
        } else {
            //获取长图
            binding.picLongImg.setOnImageEventListener(object : SubsamplingScaleImageView.DefaultOnImageEventListener() {
                override fun onReady() {
                    super.onReady()
                    // The listener removes itself, so this block runs once per image even if the
                    // view reports ready again.
                    binding.picLongImg.setOnImageEventListener(null)
                    // An image counts as long when it is more than three times taller than wide.
                    // For example, 1000x3500 gives 3500 > 3000, so displayLongPic runs.
                    if (binding.picLongImg.sHeight > binding.picLongImg.sWidth * 3) {
                        displayLongPic(path, binding, position, loadedFile)
                    }
                    Mloger.d("加载完成  onReady " + binding.picLongImg.getAppliedOrientation())
                    binding.picLongImg.visible()
                    binding.picPhotoview.gone()
                }

                override fun onImageLoaded() {
                    super.onImageLoaded()
                    Mloger.d("加载完成  onImageLoaded ")
                }

                override fun onImageLoadError(e: Exception?) {
                    super.onImageLoadError(e)
                    Mloger.d("加载失败  " + ImageUtils.getImageType(loadedFile))
                }
            })

            val pair = getImageWidth(loadedFile)
            val screenWidth = ScreenUtils.getScreenWidth()
            // Example: a 1080 px screen and a 400x600 image give ratio 2.7, and 600 ≤ 1200, so the
            // minimum scale is 2.7 and the maximum 5.4. A 400x1300 image fails the height test and
            // uses center-inside.
            val ratio = screenWidth / pair.first.toFloat()
            if (ratio > 2 && pair.second <= pair.first * 3) {
                binding.picLongImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
                binding.picLongImg.setMinScale(ratio)
                binding.picLongImg.maxScale = ratio * 2
            } else {
                binding.picLongImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
            }
            // The initial state uses scale 0, centre (0,0) and EXIF orientation, so the rotation
            // stored in the file is applied.
            binding.picLongImg.setImage(
                ImageSource.uri(
                    loadedFile.absolutePath
                ),
                ImageViewState(0.0F, PointF(0F, 0F), SubsamplingScaleImageView.ORIENTATION_USE_EXIF)
            )
            // Hidden right after setImage, before onReady confirms the image actually loaded.
            binding.progressBar.gone()
        }
    }

    /**
     * Decodes only the header, so no bitmap is allocated; despite the name it returns (width,
     * height).
     */
    private fun getImageWidth(file: File): Pair<Int, Int> {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true; // 只解析图片边界，不占用内存
        BitmapFactory.decodeFile(file.absolutePath, options);
        return Pair(options.outWidth, options.outHeight)
    }

    /**
     * Runs only when position is inside mediaList. It enables gestures, and the second
     * setMinimumScaleType call (START) replaces CENTER_CROP. It then animates to the top-left over
     * 500 ms, and the user cannot interrupt that animation.
     */
    internal fun displayLongPic(
        path: String?,
        binding: ItemBigPictureShowBinding,
        position: Int,
        bmp: File,
    ) {
        if (mediaList.size > position) {
            binding.picLongImg.setQuickScaleEnabled(true)
            binding.picLongImg.setZoomEnabled(true)
            binding.picLongImg.setPanEnabled(true)
            binding.picLongImg.setDoubleTapZoomDuration(100)
            binding.picLongImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
            binding.picLongImg.setDoubleTapZoomDpi(2)
            binding.picLongImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START)
            binding.picLongImg.setDoubleTapZoomDpi(2)
            binding.picLongImg.animateScaleAndCenter(
                0F,
                PointF(0F, 0F)
            )?.withDuration(500)
                ?.withEasing(SubsamplingScaleImageView.EASE_OUT_QUAD)
                ?.withInterruptible(false)
                ?.start()
        }
    }

    private fun displayLongPic(bmp: File, longImg: SubsamplingScaleImageView) {
        longImg.setQuickScaleEnabled(true)
        longImg.setZoomEnabled(true)
        longImg.setPanEnabled(true)
        longImg.setDoubleTapZoomDuration(100)
        longImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
        longImg.setDoubleTapZoomDpi(2)
        longImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
        longImg.setDoubleTapZoomDpi(2)
        longImg.setImage(
            ImageSource.uri(bmp.absolutePath),
            ImageViewState(0.0F, PointF(0F, 0F), 0)
        )
    }



    /**
     * Returning POSITION_NONE makes ViewPager destroy and re-instantiate every page on
     * notifyDataSetChanged, so list changes are always redrawn.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    fun onConfigurationChanged(newConfig: Configuration) {}

    /**
     * The key returned by instantiateItem is the page view itself, so identity is the right match.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
