/*
 * Shows a swipeable full-screen preview of the videos and pictures passed in the launching intent,
 * on top of BaseMediaDetailActivity. initUI first reads the extras into datas, with videos first
 * and then pictures, then lets the base class set up the pager, then adds a page listener that
 * moves a thin position indicator. Taps and long presses reach showDialog through the adapter
 * callback. When a moment was passed, a more-actions dialog offers forward, save and report;
 * otherwise a plain tap with a remove key deletes the current item and posts the deletion. A
 * video-error event makes the pager rebind only when it concerns the video being shown.
 */
package com.obnetra.lib.media.preview

import android.app.Activity
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BaseBeanMedia
import com.obnetra.gochat.lib.api.arouter.bean.BeanChatMediaMessage
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardImage
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardVideo
import com.obnetra.gochat.lib.api.arouter.bean.BeanGalleryImage
import com.obnetra.gochat.lib.api.arouter.bean.BeanGalleryVideo
import com.obnetra.gochat.lib.api.arouter.bean.EventPreviewDelete
import com.obnetra.gochat.lib.api.arouter.bean.MomentBean
import com.obnetra.gochat.lib.api.arouter.bean.PictureItem
import com.obnetra.gochat.lib.api.arouter.bean.ReportParamBean
import com.obnetra.gochat.lib.api.arouter.bean.VideoItem
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.getAppWriteReadPermission
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.saveImageFile
import com.obnetra.gochat.lib.common.saveVideoFile
import com.obnetra.gochat.lib.common.showPermissionReject
import com.obnetra.gochat.lib.common.widget.dialog.NiceListDialog
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.getExtraStatus
import com.obnetra.gochat.lib.utils.getExtraUrl
import com.obnetra.gochat.lib.utils.getExtraValue
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.tencent.mars.xlog.Mloger
import com.obnetra.gochat.lib.common.R as CommonR

/**
 * @Description 预览
 */
@Route(path = "/i_preview//preview_act")
class PreviewActivity : BaseMediaDetailActivity<BeanChatMediaMessage>() {

    /**
     * Accepts any BaseBeanMedia but casts it to BeanChatMediaMessage, so any other subtype throws
     * ClassCastException. For a matching value it returns the typed override at the end of the
     * class, which is always null.
     */
    @JvmName("getRelateIdOfMedia")
    fun getRelateId(imBeanMessageMedia: BaseBeanMedia): Long? {
        return getRelateId(imBeanMessageMedia as BeanChatMediaMessage)
    }

    /**
     * Uses the same cast as above to route a generic media item to the typed showDialog override,
     * and throws ClassCastException for media that is not a BeanChatMediaMessage.
     */
    @JvmName("showDialogOfMedia")
    fun showDialog(
        imBeanMessageMedia: BaseBeanMedia,
        longClick: Boolean,
    ) {
        this.showDialog(imBeanMessageMedia as BeanChatMediaMessage, longClick)
    }

    override fun initUI() {
        // Fills datas and mCurPosition from the intent before super.initUI runs.
        initArguments()
        super.initUI()
        binding.viewpage.viewTreeObserver.removeOnGlobalLayoutListener(this)
        binding.viewpage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                renderIndicator(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Draws the indicator for the page shown at startup, before any selection event has fired.
        renderIndicator(binding.viewpage.currentItem)

        initLiveDataBus()
    }

    /**
     * Sizes and places the indicator bar inside a track ppx(60) wide. The bar is 1/n of the track
     * and starts at position/n of it, plus ppx(1). With 4 items and track width P, page 2 gives
     * width P/4 and a start of P/2 + ppx(1). With one item or none the whole indicator is hidden,
     * and nothing here shows it again.
     */
    private fun renderIndicator(position: Int) {
        if (datas.size > 1) {
            binding.vBanIndex.layoutParams = (binding.vBanIndex.layoutParams as FrameLayout.LayoutParams).apply {
                width = ((1F / datas.size) * ppx(60)).toInt()
                marginStart = ((position.toFloat() / datas.size) * ppx(60)).toInt() + ppx(1)
            }
        } else {
            binding.flIndicator.gone()
        }
    }

    /**
     * Rebuilds pictures, videos and datas from the intent extras. A missing or wrongly typed extra
     * becomes an empty list, null, 0 or an empty remove key.
     */
    private fun initArguments() {
        var indexKey = 0
        intent?.run {
            pictures.clear()
            val list = getExtraData() as? ArrayList<PictureItem> ?: arrayListOf()
            pictures.addAll(list)
            videos.clear()
            val videoList = getExtraValue() as? ArrayList<VideoItem> ?: arrayListOf()
            videos.addAll(videoList)
            // When a moment is passed, its pictures are appended after the intent pictures, and
            // its video, if any, is handed to videos.add. A non-null moment also turns on looping
            // and the more-actions dialog.
            momentBean = getExtraUrl() as? MomentBean
            momentBean?.run {
                this@PreviewActivity.pictures.addAll(this.pictures ?: emptyList())
                this.video?.run {
                    videos.add(this)
                }
            }
            indexKey = getExtraId() as? Int ?: 0
            // A non-empty removeKey enables delete-on-tap, but only when no moment was passed.
            removeKey = getExtraStatus() as? String ?: ""
        }
        datas.clear()
        // Videos are added before pictures, so the start index counts over that combined order.
        // With 1 video and 3 pictures, index 1 is the first picture.
        videos.forEach {
            val gv = BeanGalleryVideo(it.cover, it.duration, it.src, it.width, it.height)
            val media = BeanChatMediaMessage(gv)
            datas.add(media)
        }
        pictures.forEach {
            val gi = BeanGalleryImage(it.src, it.width, it.height)
            val media = BeanChatMediaMessage(gi)
            datas.add(media)
        }
        // An out-of-range index leaves mCurPosition as it was and skips auto-play.
        if (indexKey in datas.indices) {
            mCurPosition = indexKey
            when (datas[mCurPosition].media) {
                is BeanGalleryVideo -> {
                    // When the starting item is a video, playback is posted on the pager with a
                    // 500 ms delay rather than started inline.
                    binding.viewpage.postDelayed({
                        startPlay()
                    }, 500)
                }
            }
        }
    }


    /**
     * Observes video preview errors for the activity's lifecycle. Only an error whose path equals
     * the current page's video path triggers notifyDataSetChanged so the pager rebinds its pages;
     * all other errors are ignored.
     */
    private fun initLiveDataBus() {
        EventHelper.videoPreviewErrorEvent.observe(this) { s ->
            val media = datas[binding.viewpage.currentItem].media
            if (media is BeanGalleryVideo && media.videoPath == s) {
                binding.viewpage.adapter?.notifyDataSetChanged()
            }
        }
    }


    override fun viewPagerAddListener() {
        super.viewPagerAddListener()
        // Added after whatever super.viewPagerAddListener sets up. Each time scrolling settles, it
        // only logs the list size and mCurPosition.
        binding.viewpage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> {
                        val currentItem: Int = mCurPosition
                        Mloger.e("${datas.size.toString()}--------------------------$currentItem")
                    }
                }
            }
        })
    }


    override fun getMediaAdapter(
        activity: Activity,
        datas: List<BeanChatMediaMessage>,
    ): ChatMediaDetailAdapter {
        // Every tap or long press on a page goes to showDialog, with the tapped item and whether
        // it was a long press.
        return ChatMediaDetailAdapter(activity, datas) { media, isLongClick -> showDialog(media, isLongClick) }
    }

    /**
     * Looping is on only when a moment was passed in.
     */
    override val isNeedLooping: Boolean
        get() {
            return momentBean != null
        }

    /**
     * Runs the base handling first. With a moment, both taps and long presses open the
     * more-actions dialog. Without one, only a plain tap acts, and only when removeKey is set, by
     * deleting the current item. A long press without a moment does nothing beyond the base call.
     */
    override fun showDialog(
        mediaMessage: BeanChatMediaMessage,
        isLongClick: Boolean,
    ) {
        super.showDialog(mediaMessage, isLongClick)
        val bean = momentBean
        if (isLongClick) {
            if (bean != null) {
                momentMoreAction(mediaMessage, bean.contentType)
            }
        } else {
            if (bean != null) {
                momentMoreAction(mediaMessage, bean.contentType)
            } else if (removeKey.isNotEmpty()) {
                editAction()
            }
        }
    }

    /**
     * Deletes the shown item. The event is posted before removal, so listeners receive the removed
     * item and its index in the list as it was. With items [a, b, c] on page 1 they get
     * (removeKey, 1, b), and two items remain. The indicator is then redrawn for the new count,
     * and the activity closes once the last item is gone.
     */
    private fun editAction() {
        val position = binding.viewpage.currentItem
        val removeData = datas[position]
        EventHelper.previewRemoveEvent.postValue(EventPreviewDelete(removeKey, position, removeData))
        datas.removeAt(position)
        adapter?.notifyDataSetChanged()
        renderIndicator(binding.viewpage.currentItem)
        if (datas.isEmpty()) {
            finish()
        }
    }

    /**
     * Builds the option list from the media type: image gives forward, save and report; video
     * gives save and report; anything else gives report only. The chosen entry is dispatched by
     * comparing its text with the same localized strings, so the labels here and in the listener
     * must stay identical.
     */
    private fun momentMoreAction(chatBean: BeanChatMediaMessage, contentType: Int) {
        val media = chatBean.media
        NiceListDialog(true).setTitle(string(R.string.preview_more_action)).run {
            when (media) {
                is BeanGalleryImage -> {
                    setContent(
                        string(R.string.preview_send_to_message),
                        string(R.string.preview_save),
                        string(CommonR.string.common_report)
                    )
                }

                is BeanGalleryVideo -> {
                    setContent(
                        string(R.string.preview_save),
                        string(CommonR.string.common_report)
                    )
                }

                else -> {
                    setContent(
                        string(CommonR.string.common_report)
                    )
                }
            }

            setOnItemListener { _, item ->
                when (item) {
                    string(R.string.preview_send_to_message) -> {
                        // Tracked as an in-app forward, because isOutSide keeps its default of
                        // false.
                        PreviewTrackUtils.clickTransfer(contentType)
                        // An image with a null or empty path shows a failure toast instead of
                        // forwarding.
                        if (media is BeanGalleryImage) {
                            if (!media.imagePath.isNullOrEmpty()) {
                                val path = media.imagePath
                                if (path != null) {
                                    val forwardImage = BeanForwardImage(path, media.width, media.height)
                                    AroHelper.Message.goForward(forwardImage)
                                }
                            } else {
                                string(R.string.preview_transfer_failure).toastShort()
                            }
                        } else if (media is BeanGalleryVideo) {
                            if (!media.videoPath.isNullOrEmpty()) {
                                // The forward carries the video path, the cover path or an empty
                                // string, the width and height, a fixed 0 and the duration. An
                                // empty video path shows a failure toast instead.
                                val forwardVideo = BeanForwardVideo(
                                    media.videoPath ?: "",
                                    media.imagePath ?: "",
                                    media.width,
                                    media.height,
                                    0,
                                    media.duration
                                )
                                AroHelper.Message.goForward(forwardVideo)
                            } else {
                                string(R.string.preview_transfer_failure).toastShort()
                            }
                        }

                    }
                    string(R.string.preview_save) -> {
                        // Saving needs storage permission first. On grant, the image or video path
                        // is saved, and a null path is skipped. On denial, the rejection prompt
                        // names only the first denied permission.
                        permissionLauncher.launch(getAppWriteReadPermission()) { result, deniedList ->
                            if (result) {
                                when (media) {
                                    is BeanGalleryImage -> {
                                        media.imagePath?.run { saveImageFile(this) }
                                    }
                                    is BeanGalleryVideo -> {
                                        media.videoPath?.run { saveVideoFile(this) }
                                    }
                                }
                            } else {
                                deniedList.firstOrNull()?.run { showPermissionReject(this@PreviewActivity, this) }
                            }

                        }
                    }
                    string(CommonR.string.common_report) -> {
                        // Reports the moment itself by its id and userId, not the single media
                        // item. Without a moment, nothing happens.
                        momentBean?.run {
                            AroHelper.Report.getReportService().showReportDialog(
                                this@PreviewActivity,
                                ReportParamBean(4, id, userId)
                            )
                        }
                    }
                }
            }
            show(this@PreviewActivity)
        }
    }

    private fun saveImage(imagePath: String) {

    }

    /**
     * This screen supplies no related id for any item.
     */
    override fun getRelateId(imBeanMessageMedia: BeanChatMediaMessage): Long? = null
}
