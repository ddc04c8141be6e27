/*
 * Builds and launches a configured media picker (gallery or camera) from a host activity or
 * fragment. The nested Builder collects settings with defaults, and some of its setters silently
 * ignore non-positive values. The AlbumPicker constructor copies those values into fields. pick()
 * then creates a PictureSelector for the host, opens it with an image-only or all-media type, and
 * applies a fixed WeChat-style setup plus the collected settings. The result is either returned as
 * a PictureSelectionModel when returnPicker is set, or launched with forResult(requestCode) and
 * null returned. Each pick also stores the builder's callback into mBackCallback, which
 * getBackCallback and resetBackCallback read and clear.
 */
package com.obnetra.gochat.lib.album.lib.imagepicker

import android.graphics.Color
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.obnetra.gochat.lib.album.lib.PictureSelectionModel
import com.obnetra.gochat.lib.album.lib.PictureSelector
import com.obnetra.gochat.lib.album.lib.config.PictureMimeType
import com.obnetra.gochat.lib.album.lib.entity.LocalMedia

/**
 * Holds a snapshot of Builder settings. Almost every field is val, fixed in the constructor; only
 * activity, fragment and isSingleVideoOrMultiImage are var.
 */
class AlbumPicker {

    /**
     * Used only by the debug log line in commonPick.
     */
    private val TAG = "ImagePicker"
    /**
     * At most one of activity and fragment is set by the Builder constructors; pick() checks
     * fragment first, so a fragment wins if both are non-null.
     */
    private var activity: AppCompatActivity? = null
    private var fragment: Fragment? = null

    //data
    private val maxNum: Int
    /**
     * Builder accepts only positive values, so this stays 0 unless set; it is applied only when
     * maxNum is not 1.
     */
    private val minNum: Int
    // 过滤图片文件最大选择大小
    private val filterFileSize: Int
    // 自定义视频最大时长 单位秒
    private val videoMaxSecond: Int
    // 过滤gif图大小
    private val filterGifSize: Int

    //style
    private val blackStyle: Boolean

    //select
    // 是否打开相册（否则打开相机）
    private val openGallery: Boolean
    // 是否可选择视频
    private val pickVideo: Boolean

    // 判断图片或视屏是否可预览
    private val enablePreview: Boolean

    //编辑图片相关
    // 判断图片是否可编辑
    private val enableEdit: Boolean

    // 判断图片是否可裁剪
    private val enableCrop: Boolean
    // 图片格式后缀,例如<.jpeg>...
    private val specifiedFormat: String

    //photo-control
    // 是否压缩
    private val enableCompress: Boolean
    // 是否显示裁剪矩形网格
    private val showCropGrid: Boolean
    // 是否显示裁剪矩形边框
    private val showCropFrame: Boolean
    // 是否开启原图功能
    private val isOriginalControl: Boolean
    // 选择一个后立即回调
    private val isSingleDirectReturn: Boolean
    // 是否只能选择作为说说卡片的图片
    private val isShuoshuoCard: Boolean
    // 是否允许投稿（false 禁止投稿）
    private val isContribute: Boolean
    // 是否允许分享到帖子
    private val isPostShare: Boolean
    // 资料类型
    private val infoType: Int
    // 请求的卡片Id
    private val requestCardId: Long
    // 请求的卡片标题
    private val requestCardTitle: String
    // 请求是从哪跳转的
    private val requestCardFrom: Int
    // 是否只能选择作为拍拍卡片的图片
    private val isPaipaiCard: Boolean
    // 是否支持GIF图片
    private val isGif: Boolean
    // 裁剪时输出的图片宽度
    private val cropWidth: Int?
    // 裁剪时输出的图片高度
    private val cropHeight: Int?
    // X比例
    private val aspectRatioX: Int?
    // Y比例
    private val aspectRatioY: Int?
    // 已经选择图片的列表
    private val selectionMedia: List<LocalMedia>?

    @Deprecated("这个库吗，没有相关功能")
    private val compressPictureFilterSize: Int?

    @Deprecated("这个库吗，没有相关功能")
    private val compressVideoFilterSize: Int?

    @Deprecated("这个库吗，没有相关功能")
    private val thumbnailHeight: Int?

    @Deprecated("这个库吗，没有相关功能")
    private val thumbnailWidth: Int?

    // 请求码
    private val requestCode: Int

    // 自定义视频最小时长 单位秒
    private val videoMinSecond: Int

    // 设置最大选择尺寸
    private val maxSize: Long

    // 作为插件选择图片然后返回
    private val returnPicker: Boolean

    // 自定义压缩存储地址
    private val compressSavePath: String?

    // 自定义相机文件存储路径
    private val outputCameraPath: String?

    // 自定义回调接口
    private val backCallback: ImagePickerBackCallback?

    private val showSelect: Boolean

    /**
     * Passed to model.isCamera and separate from openGallery, which decides between opening the
     * gallery and opening the camera.
     */
    private val isCamera: Boolean

    // 是否只能选择视频或多张图片
    private var isSingleVideoOrMultiImage: Boolean

    // 过滤gif时的提示内容
    private val filterGifTip: String?

    private val limitSize: Boolean


    /**
     * Copies each Builder value as-is with no further checks; the range checks live in the Builder
     * setters (videoMaxSecond, maxNum, minNum, crop and ratio sizes, videoMinSecond,
     * selectionMedia).
     */
    constructor(builder: AlbumPicker.Builder) {
        activity = builder.mActivity
        fragment = builder.mFragment

        maxNum = builder.maxNum
        minNum = builder.minNum
        filterFileSize = builder.filterFileSize


        videoMaxSecond = builder.videoMaxSecond
        filterGifSize = builder.filterGifSize
        blackStyle = builder.blackStyle

        openGallery = builder.openGallery
        pickVideo = builder.pickVideo
        enablePreview = builder.enablePreview
        enableEdit = builder.enableEdit
        enableCrop = builder.enableCrop
        specifiedFormat = builder.specifiedFormat
        enableCompress = builder.enableCompress
        showCropGrid = builder.showCropGrid
        showCropFrame = builder.showCropFrame
        isOriginalControl = builder.isOriginalControl
        isSingleDirectReturn = builder.isSingleDirectReturn
        isShuoshuoCard = builder.isShuoshuoCard
        isContribute = builder.isContribute
        isPostShare = builder.isPostShare
        infoType = builder.infoType
        requestCardId = builder.requestCardId
        requestCardTitle = builder.requestCardTitle
        requestCardFrom = builder.requestCardFrom
        isPaipaiCard = builder.isPaipaiCard
        isGif = builder.isGif

        cropWidth = builder.cropWidth
        cropHeight = builder.cropHeight
        aspectRatioX = builder.aspectRatioX
        aspectRatioY = builder.aspectRatioY

        selectionMedia = builder.selectionMedia
        compressPictureFilterSize = builder.compressPictureFilterSize
        compressVideoFilterSize = builder.compressVideoFilterSize
        thumbnailHeight = builder.thumbnailHeight
        thumbnailWidth = builder.thumbnailWidth

        requestCode = builder.requestCode

        videoMinSecond = builder.videoMinSecond
        maxSize = builder.maxSize
        returnPicker = builder.returnPicker

        compressSavePath = builder.compressSavePath
        outputCameraPath = builder.outputCameraPath
        backCallback = builder.backCallback

        showSelect = builder.showSelect

        isCamera = builder.isCamera

        isSingleVideoOrMultiImage = builder.isSingleVideoOrMultiImage

        limitSize = builder.limitSize
        filterGifTip = builder.filterGifTip
    }

    /**
     * With returnPicker true the configured model is returned and nothing is launched; otherwise
     * forResult(requestCode) is called and null is returned. For example, with the defaults
     * (returnPicker false, requestCode 188) the picker starts with 188 and the caller gets null.
     */
    fun pick(): PictureSelectionModel? {
        var model: PictureSelectionModel? = null
        // If both hosts are null (mActivity and mFragment are public vars on Builder), model stays
        // null and the rest of pick does nothing.
        if (fragment == null) {
            if (activity != null) {
                model = commonPick(activity, null)
            }
        } else {
            model = commonPick(null, fragment)
        }
        // model can be null here; the safe call then skips the launch without any error.
        if (returnPicker) {
            return model
        } else {
            model?.forResult(requestCode)
        }

        return null
    }

    /**
     * Called by pick with exactly one non-null host. It first records the callback, then builds
     * the selector, and only then applies settings, so the callback is stored even when selector
     * is null.
     */
    private fun commonPick(
        activity: AppCompatActivity?, fragment: Fragment?
    ): PictureSelectionModel? {
        // Runs on every pick, so a resetBackCallback done earlier on this instance is overwritten
        // by the next pick.
        setBackCallback(backCallback)


        val selector: PictureSelector?
        if (fragment == null) {
            selector = PictureSelector.create(activity)
        } else {
            selector = PictureSelector.create(fragment)
        }

        // Returning null here skips all configuration; pick then neither returns nor launches a
        // model.
        if (selector == null) {
            return null
        }


        var model: PictureSelectionModel
        // pickVideo true opens with ofAll (images and videos), false with ofImage; the same flag
        // also drives isWithVideoImage below.
        val mimeType = if (pickVideo) {
            PictureMimeType.ofAll()
        } else {
            PictureMimeType.ofImage()
        }
        if (openGallery) {
            model = selector.openGallery(mimeType)
        } else {
            model = selector.openCamera(mimeType)
        }
        // This one style object feeds both setPictureStyle and cropStyle, so the list and crop
        // screens use the same base style.
        val pictureParameterStyle = WeChatPickerConfig.albumWeChatStyle()
        model
            // 外部传入图片加载引擎
            .loadImageEngine(GlideEngine.createGlideEngine())
            // 设置成微信样式风格
            .isWeChatStyle(true)
            .setPictureStyle(pictureParameterStyle)
            // 裁剪主题
            .setPictureCropStyle(WeChatPickerConfig.cropStyle(pictureParameterStyle))
            // 判断是否支持图片视屏混选
            .isWithVideoImage(pickVideo)

            // 图片列表样式列数
            .imageSpanCount(3)
            .isReturnEmpty(true)
            .isAndroidQTransform(true)
            // 竖屏
            .setRequestedOrientation(1)
            // 是否开启原图功能
            .isOriginalImageControl(isOriginalControl)
            // 是否可预览图片
            .previewImage(enablePreview)
            // 是否可预览视频
            .previewVideo(enablePreview)
            // 是否可裁剪
            .enableCrop(enableCrop)
            // 指定图片格式后缀<.jpeg>...；
            .querySpecifiedFormatSuffix(specifiedFormat)
            // 是否可编辑图片
            .enableEdit(enableEdit)
            // 是否压缩
            .compress(enableCompress)
            // 是否显示裁剪矩形边框
            .showCropFrame(showCropFrame)
            // 是否支持gif
            .isGif(isGif)
            // 压缩质量
            .compressQuality(90)

            // 是否显示裁剪矩形网格
            .showCropGrid(showCropGrid)
            // 小于100kb的图片不压缩
            .minimumCompressSize(100)
            // 自定义视频最大时长
            .videoMaxSecond(videoMaxSecond)

            // 过滤图片文件最大选择大小
            .queryMaxFileSize(filterFileSize)
            // 过滤gif最大文件选择大小
            .queryMaxGifSize(filterGifSize)
            // 过滤gif时的提示内容
            .queryLimitGifTip(filterGifTip)

            // 窗口样式
            .setPictureWindowAnimationStyle(WeChatPickerConfig.windowAnimationStyle())

            // 是否显示选择框
            .setShowSelect(showSelect)

            // 设置最大选择尺寸
            .setMaxSize(maxSize)

            .setMaxSize(maxSize)

            .setLimitSize(limitSize)

            // 设置最小选择视频秒数
            .videoMinSecond(videoMinSecond)

            // 是否只能选择视频或多张图片
            .setSingleVideoOrMultiImage(isSingleVideoOrMultiImage)

            //已选择媒体列表
            .selectionMedia(selectionMedia)

        // Debug output only; it calls cropStyle again just to print it and does not change the
        // model.
        Log.d(TAG, Color.parseColor("#FFFFFF").toString() + " -1CropCropCrop = " + WeChatPickerConfig.cropStyle(pictureParameterStyle).toString())


        // 是否显示拍照按钮
        model.isCamera(isCamera)
        // maxNum of 1 selects selectionMode(1) and skips min/max counts. With the default maxNum 9
        // the else branch sets maxSelectNum(9) and minSelectNum(0).
        if (isSingleMode()) {
            // 单选
            model.selectionMode(1)
        } else {
            // 最大图片选择数据
            model.maxSelectNum(maxNum)
            // 最小图片选择数
            model.minSelectNum(minNum)
        }
        // Both sizes must be present. Builder keeps each null unless given a positive value, so
        // cropWidth(300) with cropHeight(0) leaves cropHeight null and no crop size is set.
        if (null != cropWidth && null != cropHeight) {
            // 裁剪宽高
            model.cropImageWideHigh(cropWidth, cropHeight)
        }
        // Same both-or-nothing rule: aspectRatioX(16) with aspectRatioY never set leaves
        // withAspectRatio uncalled.
        if (null != aspectRatioX && null != aspectRatioY) {
            // X比例
            // Y比例
            model.withAspectRatio(aspectRatioX, aspectRatioY)
        }

        // 压缩存储地址
        model.compressSavePath(compressSavePath)
        // 拍照保存图片路径
        model.setOutputCameraPath(outputCameraPath)

        // model is non-null at this point, so each safe call always runs; these forward the card,
        // contribute and post flags unchanged.
        model?.isSingleDirectReturn(isSingleDirectReturn)
        model?.isShuoshuoCard(isShuoshuoCard)
        model?.isContribute(isContribute)
        model?.isPostShare(isPostShare)
        model?.setInfoType(infoType)
        model?.setRequestCardId(requestCardId)
        model?.setRequestCardTitle(requestCardTitle)
        model?.setRequestCardFrom(requestCardFrom)
        model?.isPaipaiCard(isPaipaiCard)
        return model
    }

    /**
     * Single mode depends only on maxNum, not on minNum or isSingleDirectReturn.
     */
    private fun isSingleMode(): Boolean {
        return maxNum == 1
    }


    /**
     * 图片回调
     */
    private var mBackCallback: ImagePickerBackCallback? = null

    /**
     * Returns whatever the last commonPick stored: null before any pick, after resetBackCallback,
     * or when no callback was given to the Builder.
     */
    fun getBackCallback(): ImagePickerBackCallback? {
        return mBackCallback
    }

    /**
     * 重置图片回调
     */
    fun resetBackCallback() {
        // Only clears this instance's field; a later pick on the same instance sets it again from
        // backCallback.
        setBackCallback(null)
    }

    /**
     * 设置图片回调
     */
    private fun setBackCallback(
        backCallback: ImagePickerBackCallback?
    ) {
        // The only writer of mBackCallback; called from commonPick and resetBackCallback.
        mBackCallback = backCallback
    }

    /**
     * Setters store into internal fields and return this for chaining. Several keep the previous
     * value when given a non-positive or null argument, so a bad value falls back to the default
     * rather than failing.
     */
    class Builder {
        internal var blackStyle = true

        /**
         * Defaults to multi-select of up to 9, since only maxNum 1 means single mode.
         */
        internal var maxNum = 9
        internal var minNum = 0
        internal var openGallery = true

        internal var pickVideo = false

        internal var enablePreview = true

        internal var enableEdit = false

        internal var enableCrop = false

        internal var specifiedFormat = ""

        internal var enableCompress = false

        internal var showCropGrid = true

        internal var showCropFrame = true

        internal var isOriginalControl = false

        internal var isSingleDirectReturn = false

        internal var isShuoshuoCard = false

        internal var isContribute = false

        internal var isPostShare = false

        internal var infoType: Int = 0

        internal var requestCardId = -1L

        internal var requestCardTitle = ""

        internal var requestCardFrom = -1

        internal var isPaipaiCard = false

        internal var isGif = false

        internal var cropWidth: Int? = null

        internal var cropHeight: Int? = null

        internal var aspectRatioX: Int? = null

        internal var aspectRatioY: Int? = null

        internal var selectionMedia: List<LocalMedia>? = null

        @Deprecated("这个库吗，没有相关功能")
        internal var compressPictureFilterSize: Int? = null

        @Deprecated("这个库吗，没有相关功能")
        internal var compressVideoFilterSize: Int? = null

        @Deprecated("这个库吗，没有相关功能")
        internal var thumbnailHeight: Int? = null

        @Deprecated("这个库吗，没有相关功能")
        internal var thumbnailWidth: Int? = null

        /**
         * Default request code used by forResult when returnPicker is false.
         */
        internal var requestCode = 188

        /**
         * Default minimum video length; the setter ignores values of 0 or less, so it stays at
         * least 1.
         */
        internal var videoMinSecond = 1

        /**
         * Passed straight to setMaxSize; the setter does no range check, so -1 stays unless
         * changed.
         */
        internal var maxSize = -1L

        internal var limitSize = false

        internal var returnPicker = false

        internal var compressSavePath: String? = null

        internal var outputCameraPath: String? = null

        internal var backCallback: ImagePickerBackCallback? = null

        internal var showSelect = true

        internal var isCamera = true

        /**
         * Copied into a var field on AlbumPicker and forwarded to setSingleVideoOrMultiImage.
         */
        internal var isSingleVideoOrMultiImage = false

        // 自定义视频最大时长 单位秒
        internal var videoMaxSecond = 3600
        // 过滤图片文件最大选择大小
        internal var filterFileSize: Int = 0
        // 过滤gif图大小
        internal var filterGifSize: Int = 0
        // 过滤gif tip内容
        internal var filterGifTip: String? = null


        /**
         * Public rather than internal; the constructors set one of these and leave the other null.
         */
        var mActivity: AppCompatActivity? = null
        var mFragment: Fragment? = null

        /**
         * @param activity
         */
        constructor(activity: AppCompatActivity) {
            // Sets only the activity host; mFragment stays null, so pick uses
            // PictureSelector.create(activity).
            mActivity = activity
        }

        /**
         * @param fragment
         */
        constructor(fragment: Fragment) {
            // Sets only the fragment host, which pick prefers over any activity.
            mFragment = fragment
        }


        /**
         * Values of 0 or less are ignored, so videoMaxSecond(0) keeps the 3600-second default.
         */
        fun videoMaxSecond(videoMaxSecond: Int): Builder {
            if (videoMaxSecond > 0) {
                this.videoMaxSecond = videoMaxSecond
            }
            return this
        }

        /**
         * maxNum(0) or a negative value keeps the previous value (9 by default); maxNum(1)
         * switches the picker to single mode.
         */
        fun maxNum(num: Int): Builder {
            if (num > 0) {
                maxNum = num
            }
            return this
        }


        /**
         * Only positive values are stored, so once set above 0 this setter cannot bring minNum
         * back to 0. It is not checked against maxNum.
         */
        fun minNum(num: Int): Builder {
            if (num > 0) {
                minNum = num
            }
            return this
        }


        fun blackStyle(blackStyle: Boolean): Builder {
            this.blackStyle = blackStyle
            return this
        }


        fun openGallery(openGallery: Boolean): Builder {
            this.openGallery = openGallery
            return this
        }


        fun pickVideo(pickVideo: Boolean): Builder {
            this.pickVideo = pickVideo
            return this
        }


        fun enablePreview(enablePreview: Boolean): Builder {
            this.enablePreview = enablePreview
            return this
        }


        fun enableEdit(enableEdit: Boolean): Builder {
            this.enableEdit = enableEdit
            return this
        }


        fun enableCrop(enableCrop: Boolean): Builder {
            this.enableCrop = enableCrop
            return this
        }


        fun querySpecifiedFormatSuffix(specifiedFormat: String): Builder {
            this.specifiedFormat = specifiedFormat
            return this
        }


        fun enableCompress(enableCompress: Boolean): Builder {
            this.enableCompress = enableCompress
            return this
        }


        fun showCropGrid(showCropGrid: Boolean): Builder {
            this.showCropGrid = showCropGrid
            return this
        }


        fun isOriginalControl(isOriginalControl: Boolean): Builder {
            this.isOriginalControl = isOriginalControl
            return this
        }


        fun isSingleDirectReturn(isSingleDirectReturn: Boolean): Builder {
            this.isSingleDirectReturn = isSingleDirectReturn
            return this
        }


        fun isGif(isGif: Boolean): Builder {
            this.isGif = isGif
            return this
        }


        fun isShuoshuoCard(isShuoshuoCard: Boolean): Builder {
            this.isShuoshuoCard = isShuoshuoCard
            return this
        }


        fun isContribute(isContribute: Boolean): Builder {
            this.isContribute = isContribute
            return this
        }


        fun isPostShare(isPostShare: Boolean): Builder {
            this.isPostShare = isPostShare
            return this
        }


        fun setInfoType(infotype: Int): Builder {
            infoType = infotype
            return this
        }


        fun setRequestCardId(id: Long): Builder {
            requestCardId = id
            return this
        }


        fun setRequestCardTitle(requestCardTitle: String): Builder {
            this.requestCardTitle = requestCardTitle
            return this
        }


        fun setRequestCardFrom(from: Int): Builder {
            requestCardFrom = from
            return this
        }


        fun isPaipaiCard(isPaipaiCard: Boolean): Builder {
            this.isPaipaiCard = isPaipaiCard
            return this
        }


        /**
         * A non-positive width keeps null, which disables the crop size in commonPick unless both
         * sizes end up set.
         */
        fun cropWidth(cropWidth: Int): Builder {
            if (cropWidth > 0) {
                this.cropWidth = cropWidth
            }
            return this
        }


        fun cropHeight(cropHeight: Int): Builder {
            if (cropHeight > 0) {
                this.cropHeight = cropHeight
            }
            return this
        }


        /**
         * Like cropWidth, a non-positive ratio part stays null and disables withAspectRatio.
         */
        fun aspectRatioX(aspectRatioX: Int): Builder {
            if (aspectRatioX > 0) {
                this.aspectRatioX = aspectRatioX
            }
            return this
        }


        fun aspectRatioY(aspectRatioY: Int): Builder {
            if (aspectRatioY > 0) {
                this.aspectRatioY = aspectRatioY
            }
            return this
        }


        /**
         * A null list is ignored, so a list set earlier cannot be cleared through this setter.
         */
        fun selectionMedia(selectionMedia: List<LocalMedia>?): Builder {
            if (selectionMedia != null) {
                this.selectionMedia = selectionMedia
            }
            return this
        }


        fun requestCode(requestCode: Int): Builder {
            this.requestCode = requestCode
            return this
        }


        fun videoMinSecond(videoMinSecond: Int): Builder {
            if (videoMinSecond > 0) {
                this.videoMinSecond = videoMinSecond
            }
            return this
        }


        /**
         * No check is done; any value, including negative, reaches setMaxSize.
         */
        fun maxSize(maxSize: Long): Builder {
            this.maxSize = maxSize
            return this
        }


        fun limitSize(limitSize: Boolean): Builder {
            this.limitSize = limitSize
            return this
        }


        fun returnPicker(returnPicker: Boolean): Builder {
            this.returnPicker = returnPicker
            return this
        }


        fun compressSavePath(compressSavePath: String): Builder {
            this.compressSavePath = compressSavePath
            return this
        }


        fun outputCameraPath(outputCameraPath: String): Builder {
            this.outputCameraPath = outputCameraPath
            return this
        }


        fun backCallback(backCallback: ImagePickerBackCallback): Builder {
            this.backCallback = backCallback
            return this
        }


        fun showSelect(showSelect: Boolean): Builder {
            this.showSelect = showSelect
            return this
        }

        /**
         * Stored without a check and passed to queryMaxFileSize; defaults to 0.
         */
        fun filterFileSize(filterFileSize: Int): Builder {
            this.filterFileSize = filterFileSize
            return this
        }

        fun filterGifSize(filterGifSize: Int): Builder {
            this.filterGifSize = filterGifSize
            return this
        }

        /**
         * Stores the text passed to queryLimitGifTip; without this call null is forwarded.
         */
        fun filterGifTip(tipText: String): Builder {
            this.filterGifTip = tipText
            return this
        }

        /**
         * 是否设置成单个视频或图片多选。
         */
        fun isSingleVideoOrMultiImage(isSingleVideoOrMultiImage: Boolean): Builder {
            this.isSingleVideoOrMultiImage = isSingleVideoOrMultiImage
            return this
        }


        /**
         * Each call builds a new AlbumPicker from the current Builder values. The callback stored
         * during pick lives on that new instance, which this method does not return.
         */
        fun pick(): PictureSelectionModel? {
            return AlbumPicker(this).pick()
        }

    }


}
