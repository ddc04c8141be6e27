/*
 * Pages through full-screen media for a ViewPager: instantiateItem picks a video layout for
 * BeanGalleryVideo and a picture layout otherwise, and returns the page view itself as the page
 * key. Video pages decide once, from the message's review code and sender, whether taps reach the
 * player, thumbnail and long-click listeners set through the setters. Image pages load a local
 * path directly, or first download the url into a file with Glide, then show that file in a
 * SubsamplingScaleImageView whose scaling depends on the image's size compared with the screen.
 * Long presses on images go to showDialog, gated by canLongClick.
 */
package com.obnetra.gochat.module.message.ui.adapter.media

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.bean.TipType
import com.obnetra.gochat.lib.message.chat.model.MOVideoMessageBody
import com.obnetra.gochat.module.message.bean.BaseBeanMedia
import com.obnetra.gochat.module.message.bean.BeanChatMediaMessage
import com.obnetra.gochat.module.message.bean.BeanGalleryImage
import com.obnetra.gochat.module.message.bean.BeanGalleryVideo
import com.obnetra.gochat.module.message.databinding.ItemBigPictureShowBinding
import com.obnetra.gochat.module.message.databinding.ItemVideoShowBinding
import com.tencent.mars.xlog.Mloger
import java.io.File

open class BaseMediaDetailAdapter<T : BaseBeanMedia>(
        var context: Context,
        var mediaList: List<T>,
        var showDialog: (media: T) -> Unit
) : PagerAdapter() {

    /**
     * Read when the long press happens, so changing it also affects pages that already exist.
     */
    var canLongClick: Boolean = true
    /**
     * All three listeners are read when the click fires, so they can be set after pages exist;
     * while null, the tap is ignored.
     */
    private var videoPlayerListener: (() -> Unit)? = null
    private var videoLongClickListener: ((data: T) -> Unit)? = null
    private var videoThumbListener: (() -> Unit)? = null
    /**
     * Last page passed to setPrimaryItem, exposed through primaryItem.
     */
    private var mCurrentView: View? = null


    /**
     * Only BeanGalleryImage gets content bound; any other non-video media yields an empty picture
     * page. isViewFromObject relies on the returned view being the same object that was added to
     * the container.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val data = mediaList[position]
        val media = data.media
        val pageView = if (media is BeanGalleryVideo) {
            val binding = ItemVideoShowBinding.inflate(
                    LayoutInflater.from(container.context), null, false
            )
            viewVideo(data, media, binding)
            binding.root
        } else {
            val binding = ItemBigPictureShowBinding.inflate(
                    LayoutInflater.from(container.context), null, false
            )
            if (media is BeanGalleryImage) {
                viewImage(data, media, binding, position)
            }
            binding.root
        }

        container.addView(pageView)
        return pageView

    }

    override fun getCount(): Int {
        return mediaList.size
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view === item
    }

    fun onConfigurationChanged(newConfig: Configuration) {
    }


    /**
     * POSITION_NONE makes the ViewPager destroy and rebuild every page on notifyDataSetChanged, so
     * changes to mediaList are redrawn.
     */
    override fun getItemPosition(item: Any): Int {
        return POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // Requires the container to be a ViewPager.
        val viewPager = container as ViewPager
        viewPager.removeView(item as View)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        // Items that are not views clear the current page to null.
        mCurrentView = if (item is View) item else null
    }

    val primaryItem: View?
        get() = mCurrentView

    /**
     * A NullPointerException from the base finishUpdate is logged and swallowed, not propagated.
     */
    override fun finishUpdate(container: ViewGroup) {
        try {
            super.finishUpdate(container)
        } catch (e: NullPointerException) {
            Mloger.d("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate")
        }

    }

    /**
     * Data that is not a BeanChatMediaMessage gives a null pass and isMine false; since null
     * matches none of the codes below, such videos always fall through to the playable branch.
     */
    open fun viewVideo(data: T, media: BeanGalleryVideo, binding: ItemVideoShowBinding) {
        val chatMessage = if (data is BeanChatMediaMessage) data else null
        val pass = (chatMessage?.imMessage?.body as? MOVideoMessageBody)?.pass
        val isMine = chatMessage?.imMessage?.isSender ?: false
        val canPlay: Boolean
        // Example: a received message with pass 0 shows a white placeholder and ignores taps; the
        // same code on the user's own message skips this branch and plays.
        if (pass == 0 && !isMine) {
            binding.ivThumb.setImageResource(com.obnetra.gochat.lib.common.R.drawable.rect_white_8dp)
            canPlay = false
        } else if (pass == TipType.VideoReviewNoPass.type && !isMine) {
            binding.ivThumb.setImageResource(com.obnetra.gochat.lib.common.R.drawable.image_error)
            canPlay = false
        } else if (pass == 101) {
            binding.ivThumb.setImageResource(com.obnetra.gochat.lib.common.R.drawable.app_default_error_video)
            binding.ivThumb.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.start.gone()
            canPlay = false
        } else {
            canPlay = true
            binding.ivThumb.loadImage(
                    media.imagePath, placeHolderResId = com.obnetra.gochat.lib.common.R.drawable.rect_black
            )
            binding.start.visible()
        }
        binding.ivBlur.gone()
        // canPlay is captured by each page's handlers, so a page keeps the decision made when it
        // was built.
        binding.start.setOnClickListener {
            if (!canPlay) return@setOnClickListener
            videoPlayerListener?.invoke()
        }
        binding.flThum.setOnClickListener {
            if (!canPlay) return@setOnClickListener
            videoThumbListener?.invoke()
        }
        binding.flThum.isLongClickable = true
        binding.flThum.setOnLongClickListener {
            // Returning false leaves the long press unconsumed when the video can't play.
            if (!canPlay) return@setOnLongClickListener false
            videoLongClickListener?.invoke(data)
            return@setOnLongClickListener true
        }
    }


    /**
     * Taps on either image view call onBackPressed, which requires the inflation context to be an
     * Activity.
     */
    open fun viewImage(
            data: T, media: BeanGalleryImage, binding: ItemBigPictureShowBinding, position: Int
    ) {
        loadImage(binding, media.imagePath, position)
        binding.picPhotoview.setOnClickListener { (binding.root.context as Activity).onBackPressed() }
        binding.picLongImg.setOnClickListener { (binding.root.context as Activity).onBackPressed() }

        binding.picLongImg.setOnLongClickListener {
            if (canLongClick) {
                // The dialog gets the item at this page's position at the moment of the press.
                showDialog(mediaList[position])
            }
            // The press is consumed even when canLongClick is false.
            return@setOnLongClickListener true
        }

        binding.picPhotoview.setOnLongClickListener {
            if (canLongClick) {
                showDialog(mediaList[position])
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

    fun setVideoLongClickListener(videoLongClickListener: (data: T) -> Unit) {
        this.videoLongClickListener = videoLongClickListener
    }


    //region image load

    protected open fun loadImage(binding: ItemBigPictureShowBinding, url: String, position: Int) {
        // The url is tried first as a local path; if a file exists there, it is shown directly and
        // no download starts.
        val exists = FileUtils.isFileExists(url)
        if (exists) {
            val loadFile = FileUtils.getFileByPath(url)
            loadLocalFile(url, position, binding, loadFile)
            return
        }
        // Meanwhile picPhotoview shows a normal Glide load of the url, and the long-image view is
        // reset so it keeps no scale from a previous image.
        binding.picPhotoview.visible()
        binding.picLongImg.resetScaleAndCenter()
        binding.picPhotoview.loadImage(url)
        // asFile downloads into Glide's cache and hands the file to loadLocalFile; on failure or
        // clear, only the progress bar is hidden.
        GlideApp.with(binding.root.context).asFile().load(url).into(object : CustomTarget<File>() {
            override fun onLoadCleared(placeholder: Drawable?) {
                binding.progressBar.gone()
            }


            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                binding.progressBar.gone()
            }

            override fun onResourceReady(
                    resource: File, transition: Transition<in File>?
            ) {
                loadLocalFile(url, position, binding, resource)
            }
        })
    }

    private fun loadLocalFile(
            url: String, position: Int, binding: ItemBigPictureShowBinding, loadFile: File
    ) {
        Mloger.d("加载本地图片:" + url + " " + loadFile)
        if (mediaList.size > position) {
            // nowImg records which url this item is showing; the bounds check skips it if the list
            // has shrunk.
            mediaList[position].nowImg = url
        }

        binding.picLongImg.setOnImageEventListener(object :
                SubsamplingScaleImageView.DefaultOnImageEventListener() {
            override fun onReady() {
                super.onReady()
                // The listener removes itself on the first onReady, so it runs once per load.
                binding.picLongImg.setOnImageEventListener(null)
                val sHeight = binding.picLongImg.sHeight
                val sWidth = binding.picLongImg.sWidth
                // Example: a 1000×4000 image gives 4000 > 3000, so it is treated as a long
                // picture.
                if (sHeight > sWidth * 3) {
                    displayLongPic(url, binding, position, loadFile)
                }
                Mloger.d("加载完成  onReady ${binding.picLongImg.appliedOrientation}")
                // Once the file is decoded, the long-image view replaces the preview in
                // picPhotoview.
                binding.picLongImg.visible()
                binding.picPhotoview.gone()
            }

            override fun onImageLoaded() {
                super.onImageLoaded()
                Mloger.d("加载完成  onImageLoaded ")
            }

            override fun onImageLoadError(e: Exception?) {
                super.onImageLoadError(e)
                Mloger.d("加载失败  ${ImageUtils.getImageType(loadFile)}")
            }

        })
        //长图特殊处理
        val imageWidth = getImageWidth(loadFile)

        // Example: on a 1080-px screen, a 400×1000 image gives 2.7 (> 2, and 1000 ≤ 1200), so the
        // minimum scale is 2.7 and the maximum 5.4, making the image fill the width. A 600-wide
        // image gives 1.8 and is centered inside.
        val fillWidthScale = ScreenUtils.getScreenWidth() / imageWidth.first.toFloat()
        if (fillWidthScale > 2 && imageWidth.second <= imageWidth.first * 3) {
            binding.picLongImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
            binding.picLongImg.minScale = fillWidthScale
            binding.picLongImg.maxScale = 2 * fillWidthScale
        } else {
            binding.picLongImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
        }
        binding.picLongImg.setImage(
                ImageSource.uri(loadFile.absolutePath), ImageViewState(0f, PointF(0f, 0f), -1)
        )
        // Hidden as soon as decoding is requested, before onReady fires.
        binding.progressBar.gone()
    }


    /**
     * Returns width then height. Only bounds are decoded, so no pixels are allocated; for an
     * unreadable file BitmapFactory reports -1.
     */
    private fun getImageWidth(bmpFile: File): Pair<Int, Int> {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(bmpFile.absolutePath, options)
        return Pair(options.outWidth, options.outHeight)
    }

    /**
     * Does nothing when position is outside the list. Of the repeated setters, the last call wins,
     * so the minimum scale type ends as SCALE_TYPE_START.
     */
    fun displayLongPic(
            url: String, binding: ItemBigPictureShowBinding, position: Int, bmp: File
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

            // Animates toward scale 0 at the top-left over 500 ms, and touches can't interrupt it.
            binding.picLongImg.animateScaleAndCenter(
                    0f, PointF(0f, 0f)
            )?.withDuration(500)?.withEasing(SubsamplingScaleImageView.EASE_OUT_QUAD)
                ?.withInterruptible(false)?.start()
        }
    }

    /**
     * Enables zoom and pan with a center-crop minimum scale, then sets the file as the image with
     * orientation 0.
     */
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
                ImageSource.uri(bmp.absolutePath), ImageViewState(0f, PointF(0f, 0f), 0)
        )
    }

    //endregion


}
