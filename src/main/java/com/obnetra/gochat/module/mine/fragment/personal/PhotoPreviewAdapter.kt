/*
 * Shows one photo per ViewPager page. Each photo appears first in a plain image view and is then
 * replaced by a subsampling zoom view once the image exists as a local file. Paths that already
 * exist on disk go straight to loadLocalFile. Any other source is passed through
 * DomainUtils.checkDomain, shown in picPhotoview, and downloaded as a file by Glide before
 * reaching loadLocalFile. That method sizes the zoom view from the image bounds, and when the
 * image is ready it swaps which view is visible and applies long-image gestures to images more
 * than three times taller than wide.
 */
package com.obnetra.gochat.module.mine.fragment.personal

import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.drawable.Drawable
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
import com.obnetra.gochat.lib.api.arouter.bean.BeanPhoto
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.dns.DomainUtils
import com.obnetra.gochat.module.mine.databinding.ItemBigPicturePreviewBinding
import com.tencent.mars.xlog.Mloger

import java.io.File

class PhotoPreviewAdapter(val photos: List<BeanPhoto>) : PagerAdapter() {

    /**
     * Holds the page view last passed to setPrimaryItem, and stays null until the ViewPager first
     * calls it.
     */
    private var currentView: View? = null
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val photo = photos[position]
        // The view is inflated without a parent so that the adapter can add it to the container
        // itself below.
        val binding = ItemBigPicturePreviewBinding.inflate(LayoutInflater.from(container.context),null,false)
        loadImage(binding,photo.src,position)
        container.apply { addView(binding.root) }
        // The returned root view is the page key: isViewFromObject compares it by identity, and
        // destroyItem removes that same view.
        return binding.root
    }
    override fun getCount(): Int = photos.size
    override fun isViewFromObject(view: View, `object`: Any): Boolean =
        view === `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val container = container as ViewPager
        val itemView = `object` as View
        container.removeView(itemView)
    }

    /**
     * Returning POSITION_NONE makes every notifyDataSetChanged destroy and re-create all pages,
     * which reloads their images.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        currentView = obj as? View
    }
    fun getPrimaryItem(): View? = currentView

    /**
     * A NullPointerException from super.finishUpdate is only logged, so the pager carries on after
     * it.
     */
    override fun finishUpdate(container: ViewGroup) {
        try {
            super.finishUpdate(container)
        } catch (e: NullPointerException) {
            Mloger.d("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate")
        }
    }

    private fun loadImage(binding: ItemBigPicturePreviewBinding, url: String?,position: Int) {
        // A source that names an existing file skips the network path and is handed to the zoom
        // view as it is.
        if (FileUtils.isFileExists(url)) {
            val file = FileUtils.getFileByPath(url)
            loadLocalFile(url!!,position,binding,file)
        } else {
            val temUrl = DomainUtils.checkDomain(url)
            binding.apply {
                picPhotoview.visible()
                picLongImg.resetScaleAndCenter()
                picPhotoview.loadImage(temUrl)
                // Download the original file so it can be shown in the subsampling view
                GlideApp.with(binding.root.context).asFile().load(temUrl).into(object : CustomTarget<File>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                        progressBar.gone()
                    }

                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        temUrl?.let {
                            loadLocalFile(it,position,binding,resource)
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        progressBar.gone()
                    }
                })
            }
        }
    }
    /**
     * Writes url back into the photo at position, then arms the ready listener, picks the minimum
     * scale, and starts loading loadedFile into picLongImg.
     */
    fun loadLocalFile(url: String,position: Int,binding: ItemBigPicturePreviewBinding,loadedFile :File ) {
        Mloger.d("加载本地图片:$url $loadedFile")
        // The bounds check keeps a stale position from throwing when it is outside the list.
        if (photos.size > position) {
            photos[position].src = url
        }
        binding.picLongImg.setOnImageEventListener(object : SubsamplingScaleImageView.DefaultOnImageEventListener() {
            override fun onImageLoaded() {
                super.onImageLoaded()
                Mloger.d("加载完成  onImageLoaded ")
            }

            override fun onImageLoadError(e: Exception?) {
                super.onImageLoadError(e)
                Mloger.d("加载失败  ${ImageUtils.getImageType(loadedFile)}")
            }

            override fun onReady() {
                super.onReady()
                binding.apply {
                    // The listener is removed inside onReady so that the long-image setup and view
                    // swap run once per load.
                    picLongImg.setOnImageEventListener(null)
                    // For example, a 1000x4000 image has 4000 > 3000, so it is treated as a long
                    // picture.
                    if (picLongImg.sHeight > picLongImg.sWidth * 3) {
                        displayLongPic(url,binding,position, loadedFile)
                    }
                    Mloger.d("加载完成  onReady ${picLongImg.appliedOrientation}")

                }
                binding.picLongImg.apply {
                    visible()
                }
                binding.picPhotoview.apply {
                    gone()
                }
            }
        })
        val widthAndHeight = getImageWidth(loadedFile)
        // For example, a 1080-pixel screen and a 400x600 image give 2.7; since 2.7 > 2 and 600 <=
        // 1200, the minimum scale is 2.7 and the maximum is 5.4.
        val decimal = ScreenUtils.getScreenWidth() / widthAndHeight.first.toFloat()
        // Narrow images are scaled up to fill the screen width
        if (decimal > 2 && widthAndHeight.second <= widthAndHeight.first * 3) {
            binding.picLongImg.apply {
                setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
                setMinScale(decimal)
                setMaxScale(decimal * 2)
            }
        } else {
            binding.picLongImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
        }
        // The initial state is scale 0 centred at (0, 0), with the orientation taken from EXIF.
        binding.picLongImg.setImage(
            ImageSource.uri(loadedFile.absolutePath),
            ImageViewState(0f, PointF(0f, 0f), SubsamplingScaleImageView.ORIENTATION_USE_EXIF)
        )
        binding.progressBar.gone()
    }

    /**
     * Only the bounds are decoded, so no pixels are loaded; the result is width to height, and
     * BitmapFactory reports -1 for both when the file cannot be decoded.
     */
    private fun getImageWidth(file: File): Pair<Int, Int> {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(file.absolutePath, options)
        return options.outWidth to options.outHeight
    }

    /**
     * Turns on quick scale, zoom and pan, uses centre-crop as the minimum scale, and sets a 100 ms
     * double-tap zoom; the photos.size guard skips all of this for an out-of-range position.
     */
    fun displayLongPic(url: String?,binding: ItemBigPicturePreviewBinding,position: Int,bmp: File) {
        if (photos.size > position) {

            binding.picLongImg.apply {
                isQuickScaleEnabled = true
                isZoomEnabled = true
                isPanEnabled = true
                setDoubleTapZoomDuration(100)
                setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                setDoubleTapZoomDpi(2)
                setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                setDoubleTapZoomDpi(2)
            }
            // The safe calls skip the animation if animateScaleAndCenter returns null, and an
            // animation that starts cannot be interrupted by touch.
            binding.picLongImg.animateScaleAndCenter(0f, PointF(0f, 0f))
                ?.withDuration(500)
                ?.withEasing(SubsamplingScaleImageView.EASE_OUT_QUAD)
                ?.withInterruptible(false)
                ?.start()
        }

    }


    /**
     * Applies the same gesture settings as the public overload, then loads bmp with orientation 0
     * instead of EXIF, starting at scale 0 centred at (0, 0).
     */
    private fun displayLongPic(bmp: File, longImg: SubsamplingScaleImageView) {
        longImg.apply {
            isQuickScaleEnabled = true
            isZoomEnabled = true
            isPanEnabled = true
            setDoubleTapZoomDuration(100)
            setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
            setDoubleTapZoomDpi(2)
            setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
            setDoubleTapZoomDpi(2)
        }
        longImg.setImage(
            ImageSource.uri(bmp.absolutePath),
            ImageViewState(0f, PointF(0f, 0f), 0)
        )
    }
}
