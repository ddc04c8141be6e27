/*
 * Runs a two-page media picker: page 0 lists photos from the device folders and page 1 lists
 * videos, with a tab strip that switches pages and, on the photo tab, opens a folder drop-down.
 * After the enter animation it checks storage permissions, loads the folders once through
 * LocalMediaLoader, and pushes the first folder's media into the current page fragment. Selection
 * state lives in the page fragments, and small helpers read it back keyed on the current page or
 * on page 0. Camera shots, crop output and preview returns come back through onActivityResult, are
 * turned into LocalMedia and merged into the list or the selection. onComplete and the crop,
 * compress and result helpers then check the selection and hand it to the global listener or
 * return it as the activity result.
 */
package com.obnetra.gochat.lib.album.lib

import android.Manifest.permission
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.album.imagecrop.ucrop.UCrop
import com.obnetra.gochat.lib.album.imagecrop.ucrop.model.CutInfo
import com.obnetra.gochat.lib.album.lib.config.PictureMimeType
import com.obnetra.gochat.lib.album.lib.config.PictureSelectionConfig
import com.obnetra.gochat.lib.album.lib.entity.LocalMedia
import com.obnetra.gochat.lib.album.lib.entity.LocalMediaFolder
import com.obnetra.gochat.lib.album.lib.fragment.PictureBaseFragment
import com.obnetra.gochat.lib.album.lib.fragment.PicturePhotoFragment
import com.obnetra.gochat.lib.album.lib.fragment.PictureVideoFragment
import com.obnetra.gochat.lib.album.lib.model.LocalMediaLoader
import com.obnetra.gochat.lib.album.lib.observable.ImagesObservable
import com.obnetra.gochat.lib.album.lib.permissions.PermissionChecker
import com.obnetra.gochat.lib.album.lib.tools.AlbumToastUtils
import com.obnetra.gochat.lib.album.lib.tools.BitmapUtils
import com.obnetra.gochat.lib.album.lib.tools.BlurringView
import com.obnetra.gochat.lib.album.lib.tools.DoubleUtils
import com.obnetra.gochat.lib.album.lib.tools.JumpUtils
import com.obnetra.gochat.lib.album.lib.tools.MediaUtils
import com.obnetra.gochat.lib.album.lib.tools.PictureFileUtils
import com.obnetra.gochat.lib.album.lib.tools.SdkVersionUtils
import com.obnetra.gochat.lib.album.lib.tools.ValueOf
import com.obnetra.gochat.lib.album.lib.widget.FolderPopWindow
import com.obnetra.gochat.lib.album.videocrop.videocrop.VideoCropActivity
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.magicindicator.ScaleTransitionPagerTitleView
import com.obnetra.gochat.lib.tool.R
import com.obnetra.gochat.lib.tool.databinding.ActivityPictureSelectorTabBinding
import com.obnetra.gochat.lib.tool.databinding.PictureTabStyleTitleBarBinding
import com.obnetra.gochat.lib.utils.color

import java.io.File

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

/**
 * Overrides the layout, widget, style and result hooks of PictureBaseActivity. Selected items are
 * not kept in a field here; each helper asks a page fragment for them.
 */
class PictureSelectorTabActivity : PictureBaseActivity() {
    /**
     * Arrow badge shown beside the photo tab title. getTitleView reassigns it whenever the tab
     * strip rebuilds title 0, so it is null until the navigator has created its views.
     */
    private var ivArrowIcon: ImageView? = null
    /**
     * Tab titles by page index. Entry 0 starts as the camera-roll title and setPhotoTabName
     * overwrites it with the chosen folder name; entry 1 keeps the video title.
     */
    private val mTabs: MutableList<String> = mutableListOf(StringUtils.getString(R.string.picture_camera_roll),
            StringUtils.getString(R.string.picture_video_title))

    /**
     * Built on first use, and that first access also sets config.chooseMode to image mode. Loading
     * therefore starts in image mode, and chooseMode stays that way until a page change or
     * startCamera sets it again.
     */
    private val mediaLoader: LocalMediaLoader by lazy {
        config.chooseMode = PictureMimeType.ofImage()
        LocalMediaLoader(this, config)
    }

    private var folderWindow: FolderPopWindow? = null
    /**
     * True until the first loadComplete callback is handled. Any later callback from the loader
     * returns early without touching the lists.
     */
    private var isLoadMedia: Boolean = true
    /**
     * Media shown on the photo page. It is filled from the first folder on load, and camera shots
     * are put at index 0. manualSaveFolder assigns this same list object as the first folder's
     * images, so the two share their contents.
     */
    private val images: MutableList<LocalMedia> = mutableListOf()
    /**
     * Folders from the last load. Index 0 is the default folder, which startPreview and
     * manualSaveFolder treat as the full photo list.
     */
    private val foldersList: MutableList<LocalMediaFolder> = mutableListOf()
    /**
     * Set after the first onEnterAnimationComplete so the media load and selection restore run
     * only once per instance.
     */
    private var isFirstEnterActivity: Boolean = false
    /**
     * Restored from the saved-state bundle, and loadComplete adds the current list size to it
     * before comparing the total with the newly loaded count.
     */
    private var oldCurrentListSize: Int = 0

    /**
     * Pager pages by index: the photo fragment at 0 and the video fragment at 1. Every helper that
     * indexes this list, or takes its first entry, depends on that order.
     */
    private val mFragments: MutableList<Fragment> = mutableListOf()
    /**
     * Bound in initWidgets. Every method that touches views or reads the current pager item needs
     * this binding to be set first.
     */
    private lateinit var binding: ActivityPictureSelectorTabBinding
    private lateinit var titleBarBinding: PictureTabStyleTitleBarBinding
    override fun getResourceId(): Int {
        return R.layout.activity_picture_selector_tab
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation, the saved list size and the previous selection are read back from the
        // bundle. The selection is pushed into the current page's fragment so its check marks
        // return.
        if (savedInstanceState != null) {
            savedInstanceState.classLoader = classLoader
            oldCurrentListSize = savedInstanceState.getInt("oldCurrentListSize", 0)
            selectionMedias = PictureSelector.obtainSelectorList(savedInstanceState)
            setSelectImageList(selectionMedias)
        }
    }

    override fun initWidgets() {
        super.initWidgets()
        // The layout named by getResourceId is already in the content frame, so its first child is
        // bound here, and the title bar binding is bound on the same root. The code below reads
        // both bindings, so they must be set by this point.
        val contentChild = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
        if (contentChild != null) {
            binding = ActivityPictureSelectorTabBinding.bind(contentChild)
            titleBarBinding = PictureTabStyleTitleBarBinding.bind(binding.root)
        }

        // A recreated picker gets its pages back from the fragment manager; the pager shows those.
        val restored = supportFragmentManager.fragments
        // Adding to the list in this order fixes the page indexes, photo first and video second.
        // newInstant only runs when the fragment manager holds no page of that type.
        mFragments.add(restored.filterIsInstance<PicturePhotoFragment>().firstOrNull() ?: PicturePhotoFragment.newInstant(config))
        mFragments.add(restored.filterIsInstance<PictureVideoFragment>().firstOrNull() ?: PictureVideoFragment.newInstant(config))
        initMagicIndicator()

        // The back arrow first closes an open folder drop-down. It leaves the picker only when no
        // drop-down exists or none is showing.
        titleBarBinding.pictureLeftBack.setOnDebouncedClickListener() {
            if (folderWindow != null) {
                if (folderWindow!!.isShowing) {
                    folderWindow!!.dismiss()
                } else {
                    onBackPressed()
                }
            } else {
                onBackPressed()
            }
        }
        // Created after initMagicIndicator, when the tab title views may not exist yet, so
        // ivArrowIcon can still be null here; setPhotoTabName passes the arrow in again once the
        // tabs rebuild. Dismissing the popup hides the dim layer that showPopWindow made visible.
        folderWindow = FolderPopWindow(this, config).apply {
            setArrowImageView(ivArrowIcon)
            setOnDismissListener(PopupWindow.OnDismissListener {
                titleBarBinding.vTitleBarBg.gone()
            })
        }
        // With isFallbackVersion2 the load starts here as well as in onEnterAnimationComplete.
        // Only the first loadComplete that arrives is applied, because of the isLoadMedia guard.
        if (config.isFallbackVersion2) {
            loadAllMediaData()
        }

        // The camera tile is shown only when the folder reports itself as the camera folder and
        // config.isCamera is on. The folder name then becomes tab 0's title, and the folder's
        // media replace the current page's list. The popup opens only from tab 0, so that page is
        // the photo page.
        folderWindow?.setOnItemClickListener() { isCameraFolder, folderName, folderImages ->
            var cameraFolder = isCameraFolder
            if (!config.isCamera) {
                cameraFolder = false
            }
            setPhotoTabName(folderName!!)
            setPhotoList(folderImages!!, cameraFolder)
            folderWindow?.dismiss()
        }
        // The Next button goes through onComplete, which checks the photo page's selection before
        // returning it.
        binding.tvAlbumNext.setOnDebouncedClickListener {
            onComplete()
        }
    }

    override fun initPictureSelectorStyle() {
        // Only a non-zero icon resource replaces the back arrow; with no style or a zero icon, the
        // layout's own icon stays.
        if (config.style_2 != null) {
            if (config.style_2.pictureLeftBackIcon != 0) {
                titleBarBinding.pictureLeftBack.setImageResource(config.style_2.pictureLeftBackIcon)
            }
        }
        // The carried-over selection is applied to the current page again once styling has run.
        setSelectImageList(selectionMedias)
    }


    private fun initMagicIndicator() {
        // With only two pages, a limit of 2 keeps both fragments attached, so each page keeps its
        // list and selection while the other one is showing.
        binding.vpAlbumTab.offscreenPageLimit = 2
        // The adapter returns the existing entries of mFragments instead of creating pages, so the
        // helpers that index mFragments reach the same fragment objects the pager shows.
        binding.vpAlbumTab.adapter = object : TabFragmentPagerAdapter(supportFragmentManager, mTabs.toTypedArray()) {
            override fun getTabItem(position: Int): Fragment {
                return mFragments[position]
            }
        }
        binding.vpAlbumTab.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Page changes drive config.chooseMode: page 0 sets image mode and any other page sets
            // video mode. startCamera and the result handlers later read that mode. The folder
            // arrow is shown only on page 0.
            override fun onPageSelected(position: Int) {
                ivArrowIcon?.visibleOrGone(position == 0)
                if (position == 0) {
                    config.chooseMode = PictureMimeType.ofImage()
                } else {
                    config.chooseMode = PictureMimeType.ofVideo()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        indicatorBindVp(binding.vpAlbumTab)
    }

    /**
     * The base back handling runs first, then the global listener, if set, is told the pick was
     * cancelled, and the activity is closed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (this.config != null && PictureSelectionConfig.listener != null) {
            PictureSelectionConfig.listener.onCancel()
        }
        closeActivity()
    }


    /**
     * dismiss or show folderWindow
     */
    private fun showPopWindow() {
        // Toggles the folder drop-down. It opens only when the photo list has at least one item,
        // shows the dim layer under the title, and, unless single-direct-return is on, marks in
        // the folder list the folders that hold selected items.
        if (folderWindow != null && folderWindow!!.isShowing) {
            folderWindow?.dismiss()
        } else {
            if (images.size > 0) {
                folderWindow?.showAsDropDown(titleBarBinding.titleViewBg)
                titleBarBinding.vTitleBarBg.visible()
                if (!config.isSingleDirectReturn) {
                    val selectedImages = getSelectImages()
                    folderWindow?.updateFolderCheckStatus(selectedImages)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setPhotoTabName(folderName: String) {
        // notifyDataSetChanged makes the navigator call getTitleView again, which builds a new
        // arrow ImageView and stores it in ivArrowIcon. The popup is then given that new view so
        // it refers to the arrow now on screen.
        mTabs[0] = folderName
        titleBarBinding.miAlbumTab.navigator.notifyDataSetChanged()
        folderWindow?.setArrowImageView(ivArrowIcon)
    }

    private fun setPhotoList(images: List<LocalMedia>, isCamera: Boolean = false) {
        // Targets whichever page is showing. If that fragment is not a PictureBaseFragment, the
        // safe cast yields null and the call does nothing.
        val photoFragment = mFragments[binding.vpAlbumTab.currentItem] as? PictureBaseFragment
        photoFragment?.bindImagesData(images)
        photoFragment?.setShowCamera(isCamera)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setSelectImageList(images: List<LocalMedia>) {
        // Sends the given list to the current page as its selection. Callers use this to set the
        // selection after every change, since no copy is held in this class.
        val photoFragment = mFragments[binding.vpAlbumTab.currentItem] as? PictureBaseFragment
        photoFragment?.bindSelectImages(images)
    }

    private fun getSelectImages(): List<LocalMedia> {
        // Reads the selection of the page now showing; a page that is not a PictureBaseFragment
        // gives an empty list.
        val photoFragment = mFragments[binding.vpAlbumTab.currentItem] as? PictureBaseFragment
        return photoFragment?.getSelectedImages() ?: emptyList()
    }

    private fun getOnlySelectImages(): List<LocalMedia> {
        // Unlike getSelectImages, this always reads page 0. onComplete therefore returns the photo
        // page's selection even while the video page is showing.
        val photoFragment = mFragments.firstOrNull() as? PictureBaseFragment
        return photoFragment?.getSelectedImages() ?: emptyList()
    }

    private fun notifyImageItemInserted(position: Int) {
        // Forwards an insert notice to the current page's list so it can redraw without a full
        // rebind.
        val photoFragment = mFragments[binding.vpAlbumTab.currentItem] as? PictureBaseFragment
        photoFragment?.notifyImageItemInserted(position)
    }

    private fun notifyImageItemChanged(position: Int) {
        val photoFragment = mFragments[binding.vpAlbumTab.currentItem] as? PictureBaseFragment
        photoFragment?.notifyImageItemChanged(position)
    }

    fun clearPhotoSelect() {
        // Clears the photo page's selection and disables the Next button; changeImageNumber turns
        // the button on again once something is selected.
        val photoFragment = mFragments.firstOrNull() as? PictureBaseFragment
        photoFragment?.clearPictureSelect()
        binding.tvAlbumNext.isEnabled = false
    }

    private fun setPhotoEmptyView() {
        // The empty text always goes to page 0, which is where loadComplete puts the loaded
        // folder.
        val photoFragment = mFragments.firstOrNull() as? PictureBaseFragment
        photoFragment?.setEmptyView(getString(R.string.picture_empty))
    }

    /**
     * Public entry to the inherited startCrop. A single-crop result comes back under request code
     * 69 to singleCropHandleResult.
     */
    fun startImageCrop(originalPath: String?) {
        startCrop(originalPath)
    }

    /**
     * Public entry to the inherited handlerResult, which takes a mutable copy of the list.
     */
    fun handlerImageResult(previewImages: List<LocalMedia>) {
        handlerResult(previewImages.toMutableList())
    }

    @SuppressLint("RestrictedApi")
    private fun indicatorBindVp(viewPager: ViewPager) {
        // Builds the tab strip: one title per mTabs entry, each wrapped in a badge view that can
        // hold the folder arrow. The navigator is then tied to the pager so taps and swipes stay
        // in step.
        val magicIndicator = titleBarBinding.miAlbumTab
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                // Every title gets a trailing space after its text; the badge rules below place
                // the arrow against the title's content edges.
                simplePagerTitleView.text = "${mTabs[index]} "
                simplePagerTitleView.textSize = 18f
                simplePagerTitleView.normalColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color4)
                simplePagerTitleView.selectedColor = color(com.obnetra.lib_track.R.color.white)
                simplePagerTitleView.setOnClickListener {
                    // Tapping the tab that already shows page 0 toggles the folder drop-down.
                    // Tapping any tab also switches the pager to it and shows the arrow only for
                    // index 0.
                    if (viewPager.currentItem == index && index == 0) {
                        showPopWindow()
                    }
                    ivArrowIcon?.visibleOrGone(index == 0)
                    viewPager.currentItem = index
                }
                val badgePagerTitleView = BadgePagerTitleView(context)
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView)
                var badgeView: View
                // Each title gets an ImageView badge, but only index 0 keeps it visible and stores
                // it in ivArrowIcon. The badge of the video title is created but set to gone.
                ImageView(context).apply {
                    setImageResource(R.drawable.picture_icon_arrow_down)
                    if (index == 0) ivArrowIcon = this
                    badgeView = this
                    this.visibleOrGone(index == 0)
                }
                // The arrow is anchored to the right edge of the title content with a -4 dp offset
                // and to its top edge with a 2 dp offset, both converted with dp2px.
                val horizontalLayout = BadgeRule(BadgeAnchor.CONTENT_RIGHT, -BlurringView.dp2px(context, 4f))
                badgePagerTitleView.setXBadgeRule(horizontalLayout)
                val verticalLayout = BadgeRule(BadgeAnchor.CONTENT_TOP, BlurringView.dp2px(context, 2f))
                badgePagerTitleView.setYBadgeRule(verticalLayout)
                badgePagerTitleView.setBadgeView(badgeView)
                // With auto-cancel off, the arrow badge stays in place when the tab is selected.
                badgePagerTitleView.setAutoCancelBadge(false)
                return badgePagerTitleView
            }

            // Returning null means no indicator line is drawn under the titles; only the title
            // colours and scale show the selection.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        magicIndicator.navigator = commonNavigator
        // Links pager scroll and selection events to the navigator so the highlighted title
        // follows the page.
        ViewPagerHelper.bind(magicIndicator, viewPager)
    }

    /**
     * Media loading waits for the enter animation and runs only the first time this callback
     * fires. The flag is set after the load has been started and the selection reapplied.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        val isFallbackVersion = config.isFallbackVersion2
        if (!isFirstEnterActivity) {
            loadAllMediaData()
            setSelectImageList(selectionMedias)
            isFirstEnterActivity = true
        }
    }

    /**
     * load data
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadAllMediaData() {
        // Both the image and the video permission must already be held to read at once. Otherwise
        // both are requested under code 1, and onRequestPermissionsResult calls readLocalMedia
        // when the first result is granted.
        if (PermissionChecker.checkSelfPermission(this, getImagePermission()) && PermissionChecker.checkSelfPermission(this, getVideoPermission())) {
            readLocalMedia()
        } else {
            PermissionChecker.requestPermissions(this,
                arrayOf(getImagePermission(), getVideoPermission()),
                1
            )
        }
    }

    private fun readLocalMedia() {
        // A progress dialog is shown before the load starts and dismissed in both the success and
        // the error callback.
        showPleaseDialog()
        mediaLoader.loadAllMedia()
        mediaLoader.setCompleteListener(object : LocalMediaLoader.LocalMediaLoadListener {
            override fun loadComplete(folders: List<LocalMediaFolder>) {
                dismissDialog()
                // Only the first completed load is applied; the flag is cleared straight after the
                // check.
                if (!isLoadMedia) {
                    return
                }
                isLoadMedia = false
                // An empty folder list leaves images untouched; the code then falls through to
                // setPhotoList and, for an empty list, the empty view.
                if (folders.isNotEmpty()) {
                    foldersList.clear()
                    foldersList.addAll(folders)
                    // Folder 0 is marked checked and its media become the photo list. Later,
                    // startPreview and manualSaveFolder read the first entry of foldersList as the
                    // full list.
                    val folder = folders[0]
                    folder.isChecked = true
                    val localImg = folder.images
                    val currentSize = images.size
                    val newSize = localImg.size
                    // 判断的方式：拿现在最新的总数对比之前的总数，如果不同则需要刷新
                    oldCurrentListSize = oldCurrentListSize + currentSize
                    // Example on a first load: images is empty, so currentSize is 0 and
                    // oldCurrentListSize keeps its restored value, which is 0 on a fresh start.
                    // With 120 items in folder 0, newSize 120 >= 0 holds, but 0 is not in 1 until
                    // 120, so the else branch copies all 120 items. The first branch runs only
                    // when images already holds 1 to newSize - 1 items and the running total
                    // differs from newSize; it also puts the first item again at the folder's
                    // front and raises its counts.
                    if (newSize >= currentSize) {
                        if (currentSize in 1 until newSize && oldCurrentListSize != newSize) {
                            images.addAll(localImg)
                            val firstMedia = images.first()
                            folder.firstImagePath = firstMedia.path
                            folder.images.add(0, firstMedia)
                            folder.checkedNum = 1
                            folder.imageNum +=  1
                            updateMediaFolder(foldersList, firstMedia)
                        } else {
                            images.addAll(localImg)
                        }
                        // The folder drop-down is refilled only when the new count is not below
                        // the current list size.
                        folderWindow?.bindFolder(folders)
                    }
                }
                // The list always goes to the current page. When it is empty, page 0 shows the
                // empty text.
                setPhotoList(images)
                if (images.isEmpty()) {
                    setPhotoEmptyView()
                }
            }

            override fun loadMediaDataError() {
                dismissDialog()
            }

        })
    }

    /**
     * 将拍照数据加入其所在目录对应的相册
     *
     * @param imageFolders
     * @param media 最新的拍照数据
     */
    private fun updateMediaFolder(imageFolders: List<LocalMediaFolder>?, media: LocalMedia) {
        val path = if (media.path.startsWith("content://"))
            PictureFileUtils.getPath(context, Uri.parse(media.path))
        else media.path
        val imageFile = File(path)
        val folderFile = imageFile.parentFile
        for (folder in imageFolders ?: emptyList()) {
            val name = folder.name
            if (!TextUtils.isEmpty(name) && name == folderFile.name) {
                folder.firstImagePath = config.cameraPath
                folder.imageNum = folder.imageNum + 1
                folder.checkedNum = 1
                folder.images.add(0, media)
                break
            }
        }
    }

    /**
     * Opens a preview for the tapped item. Videos go straight to the result, a custom player or
     * the play screen; images open the image preview over the whole first folder, starting at the
     * tapped item.
     */
    fun startPreview(previewImages: List<LocalMedia>, position: Int) {
        var previewPosition = position
        val media = previewImages[previewPosition]
        val mimeType = media.mimeType
        val bundle = Bundle()
        val medias: MutableList<LocalMedia> = mutableListOf()
        if (PictureMimeType.eqVideo(mimeType)) {
            // In single-select mode without video preview, tapping a video returns it as the
            // result at once.
            if (config.selectionMode == 1 && !config.enPreviewVideo) {
                medias.add(media)
                onResult(medias)
            } else {
                if (PictureSelectionConfig.customVideoPlayCallback != null) {
                    PictureSelectionConfig.customVideoPlayCallback.startPlayVideo(media)
                } else {
                    bundle.putParcelable("mediaKey", media)
                    // Request code 166 returns to onActivityResult, where a non-empty selectList
                    // in the result is passed straight to onResult.
                    JumpUtils.startPictureVideoPlayActivity(context, bundle, 166)
                }
            }
        } else {
            val selectImages = getSelectImages()
            Log.d("PictureSelectorActivity", "$position = position startPreview size = ${selectImages.size}")
            val folderImages: MutableList<LocalMedia> = mutableListOf()
            // The preview pages through the whole first folder, so the tapped index in
            // previewImages is mapped to the item's index there by path or id. When several match,
            // the last match wins; with no match, the original position is kept. Example: tapping
            // item 3 of a list whose media sits at index 10 of folder 0 opens the preview at 10.
            foldersList.firstOrNull()?.images?.let(folderImages::addAll)
            val currentSize = folderImages.size
            for (i in 0 until currentSize) {
                val folderMedia: LocalMedia = folderImages[i]
                if (folderMedia.path == media.path || folderMedia.id == media.id) {
                    previewPosition = i
                }
            }
            // The full folder list goes through the ImagesObservable singleton; the bundle carries
            // only the selection, the start index and the flags.
            ImagesObservable.getInstance().savePreviewMediaData(folderImages)
            bundle.putParcelableArrayList("selectList", selectImages as ArrayList<LocalMedia?>)
            bundle.putInt("position", previewPosition)
            bundle.putBoolean("isOriginal", config.isCheckOriginalImage)
            bundle.putBoolean("sizelimit",config.limitSize)
            // Single-select opens the preview with request code 69 and multi-select with 609. On
            // RESULT_OK, onActivityResult sends 69 to singleCropHandleResult and 609 to
            // multiCropHandleResult; on RESULT_CANCELED, the data goes to previewCallback.
            JumpUtils.startPicturePreviewActivity(context,
                    config.isWeChatStyle, bundle,
                    if (config.selectionMode == 1) 69 else 609)
            // The entry animation comes from the configured window style when it is set and
            // non-zero, otherwise from the default picture enter animation.
            overridePendingTransition(
                    if (config.windowAnimationStyle != null && config.windowAnimationStyle.activityPreviewEnterAnimation != 0) {
                        config.windowAnimationStyle.activityPreviewEnterAnimation
                    } else R.anim.picture_anim_enter, R.anim.picture_anim_fade_in)
        }
    }

    fun startCamera() {
        // The camera mode follows the visible page: page 0 takes photos and page 1 records video.
        // This holds even if chooseMode was set to something else earlier.
        val currentItem = this.binding.vpAlbumTab.currentItem
        when (currentItem) {
            0 -> {
                config.chooseMode = PictureMimeType.ofImage()
            }
            1 -> {
                config.chooseMode = PictureMimeType.ofVideo()
            }
        }
        // Taps that follow too closely after a previous one are ignored, so only one camera screen
        // opens.
        if (!DoubleUtils.isFastDoubleClick()) {
            // Check custom camera
            if (config.isUseCustomCamera) {
                startCustomCamera()
                return
            }
            // The mode values 1, 2 and 3 select photo, video and audio capture. Any other value
            // opens nothing.
            when (config.chooseMode) {
                1 -> {
                    startOpenCamera()
                }
                2 -> {
                    startOpenCameraVideo()
                }
                3 -> {
                    startOpenCameraAudio()
                }
            }
        }
    }

    /**
     * 调用拍照
     */
    private fun startCustomCamera() {
        // 判断是否有录音权限
        if (PermissionChecker.checkSelfPermission(this, permission.RECORD_AUDIO)) {
            // The custom camera opens under request code 909, which onActivityResult sends to
            // requestCamera on success.
            startActivityForResult(Intent(this, PictureCustomCameraActivity::class.java), 909)
            val windowAnimationStyle = config.windowAnimationStyle
            overridePendingTransition(
                    if (windowAnimationStyle != null && windowAnimationStyle.activityEnterAnimation != 0) {
                        windowAnimationStyle.activityEnterAnimation
                    } else R.anim.picture_anim_enter, R.anim.picture_anim_fade_in)
        } else {
            // Code 4 comes back in onRequestPermissionsResult, which calls startCustomCamera again
            // once the first result is granted.
            PermissionChecker.requestPermissions(this, arrayOf(permission.RECORD_AUDIO), 4)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("PictureSelectorActivity", "onActivityResult: $requestCode =========== $resultCode=========== ${data == null}")
        // Dispatch goes by result code first. RESULT_OK then routes by request code;
        // RESULT_CANCELED always goes to previewCallback, whatever screen returned; result code 96
        // shows the error message carried in the intent.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                69 -> {
                    singleCropHandleResult(data)
                }
                609 -> {
                    multiCropHandleResult(data)
                }
                909 -> {
                    requestCamera(data)
                }
                166 -> if (data != null) {
                    val result: ArrayList<LocalMedia>? = data.getParcelableArrayListExtra("selectList")
                    if (result != null && result.isNotEmpty()) {
                        onResult(result)
                    }
                }
                // Code 8008 comes from the video crop screen. A single MP4 LocalMedia is built
                // from its extras, where missing values default to 0 for duration, width and
                // height, and passed to handlerResult as a one-item list.
                8008 -> {
                    if (data != null) {
                        val cutPath = data.getStringExtra("video_crop_path")
                        val duration = data.getLongExtra("video_duration", 0)
                        val videoW = data.getIntExtra("videoW", 0)
                        val videoH = data.getIntExtra("videoH", 0)

                        val medias: MutableList<LocalMedia> = ArrayList(1)
                        val media = LocalMedia()
                        media.path = cutPath
                        media.duration = duration
                        media.mimeType = PictureMimeType.ofMP4()
                        media.width = videoW
                        media.height = videoH
                        medias.add(media)
                        handlerResult(medias)
                    }
                }
            }
            Activity.RESULT_CANCELED -> previewCallback(data)
            96 -> {//如果裁剪有错误
                if (data != null) {
                    val throwable = data.getSerializableExtra("gochat_.Error") as Throwable?
                    AlbumToastUtils.s(context, throwable?.message)
                }
            }
        }
    }

    /**
     * Preview the callback content
     * 预览界面回调处理
     *
     * @param data
     */
    private fun previewCallback(data: Intent?) {
        // Used when the preview returns RESULT_CANCELED. An intent without selectList changes
        // nothing.
        if (data == null) {
            return
        }
        val result = data.getParcelableArrayListExtra<LocalMedia>("selectList")
        Log.d("PictureSelectorActivity", "previewCallback: $result ========================= ")
        result?.run {
            // isCompleteOrSelected means the user finished inside the preview, so the list is
            // compressed or returned at once. In every case the returned list then replaces the
            // current page's selection.
            val compleOrSelected = data.getBooleanExtra("isCompleteOrSelected", false)
            if (compleOrSelected) {
                onChangeData(this)
                // In mixed mode, compression runs only when at least one item is an image,
                // compression is on and originals were not requested. A list with only videos is
                // returned as it is.
                if (config.isWithVideoImage) {
                    var isEqImage = false
                    for (item in this) {
                        if (PictureMimeType.eqImage(item.mimeType)) {
                            isEqImage = true
                            break
                        }
                    }
                    if (isEqImage) {
                        if (this@PictureSelectorTabActivity.config.isCompress && !this@PictureSelectorTabActivity.config.isCheckOriginalImage) {
                            this@PictureSelectorTabActivity.compressImage(this)
                        } else {
                            onResult(this)
                        }
                    } else {
                        onResult(this)
                    }
                } else {
                    // Outside mixed mode, the whole list is judged by the first item's MIME type;
                    // an empty list uses an empty type string.
                    val mimeType = if (result.size > 0) result[0].mimeType else ""
                    if ((this@PictureSelectorTabActivity.config.isCompress && PictureMimeType.eqImage(mimeType)) && !this@PictureSelectorTabActivity.config.isCheckOriginalImage) {
                        this@PictureSelectorTabActivity.compressImage(this)
                    } else {
                        onResult(this)
                    }
                }
            }
            setSelectImageList(this)
        }
    }

    private fun onChangeData(list: List<LocalMedia>) {

    }

    /**
     * 单选图片截取回调结果
     */
    private fun singleCropHandleResult(data: Intent?) {
        // Handles the single-image crop: the cut file is attached to one LocalMedia, which is then
        // passed on through handlerResult.
        if (data == null) return
        val medias: MutableList<LocalMedia> = mutableListOf()
        val resultUri = UCrop.getOutput(data)
        if (resultUri == null) return
        // Handling stops when the crop returned no output URI or a URI without a path.
        val path = resultUri.path?:return
        val selectImages = data.getParcelableArrayListExtra<LocalMedia>("selectList")
        // The selection carried back in the intent is first put into the current page and then
        // read back, so the first selected item is the one given the cut path.
        selectImages?.let(::setSelectImageList)
        val selectedImages = getSelectImages()
        val media: LocalMedia?
        if (selectedImages.isNotEmpty()) {
            media = selectedImages.first()
            config.originalPath = media.path
            media.cutPath = path
            // The size is read from the cut file. finalPath falls back to the original path only
            // when the cut path string is empty, and the size is then read again from that file.
            media.size = File(path).length()
            media.chooseModel = config.chooseMode
            media.cut = true
            val finalPath = if (TextUtils.isEmpty(path)) media.path else path
            media.size = File(finalPath).length()
            // On Android Q and later, androidQToPath also points at the cut file.
            if (SdkVersionUtils.checkedAndroid_Q()) {
                media.androidQToPath = path
            }
            medias.add(media)
            handlerResult(medias)
        } else {
            // With nothing selected on the page, the first item from the intent is used directly.
            // If the intent has none either, no result is sent.
            media = if (selectImages != null && selectImages.size > 0) selectImages.first() else null
            config.originalPath = media?.path
            media?.cutPath = path
            media?.size = File(path).length()
            media?.chooseModel = config.chooseMode
            media?.cut = true
            val finalPath = if (TextUtils.isEmpty(path)) media?.path else path
            if (finalPath != null) {
                media?.size = File(finalPath).length()
            }
            if (SdkVersionUtils.checkedAndroid_Q()) {
                media?.androidQToPath = path
            }
            media?.let {
                medias.add(it)
                handlerResult(medias)
            }
        }
    }

    /**
     * 多图裁剪回调
     */
    private fun multiCropHandleResult(data: Intent?) {
        // Handles the multi-image crop: each crop entry from UCrop becomes or updates one
        // LocalMedia, and the list goes to handlerResult. No output or an empty output ends
        // handling.
        if (data == null) return
        Log.d("PictureSelectorTab", "multiCropHandleResultmultiCropHandleResultmultiCropHandleResultmultiCropHandleResult: ==========================---------------------------")
        val medias: MutableList<LocalMedia> = mutableListOf()
        val resultList = UCrop.getMultipleOutput(data)
        if (resultList == null || resultList.isEmpty()) {
            Log.d("PictureSelectorTab", "multiCropHandleResult: ==========================")
            return
        }
        val size = resultList.size
        val isAndroidQ = SdkVersionUtils.checkedAndroid_Q()
        val selectImages = data.getParcelableArrayListExtra<LocalMedia>("selectList")
        Log.d("PictureSelectorTab", "multiCropHandleResult: ==========================${selectImages==null}")
        selectImages?.let(::setSelectImageList)
        val selectResult = getSelectImages()
        // When the crop returns one entry per selected item, entries are paired by index and the
        // selected items are updated in place, which depends on the crop list keeping the
        // selection order. With a different count, fresh LocalMedia objects are built from the
        // crop entries alone.
        if (selectResult.size == size) {
            for (i in 0 until size) {
                val cutInfo = resultList[i]
                val media = selectResult[i]
                // An item counts as cut only when its crop entry has a non-empty cut path.
                media.cut = cutInfo.cutPath.isNotEmpty()
                media.path = cutInfo.path
                media.mimeType = cutInfo.mimeType
                media.cutPath = cutInfo.cutPath
                media.width = cutInfo.imageWidth
                media.height = cutInfo.imageHeight
                // androidQToPath is replaced only on Android Q for an item that was actually cut;
                // otherwise its previous value stays.
                media.androidQToPath = if (isAndroidQ && media.cut) cutInfo.cutPath else media.androidQToPath
                // The size is read from the cut file when there is one. Without a cut, it comes
                // from androidQToPath on Android Q when set, and from the original path otherwise.
                media.size = File(when {
                    TextUtils.isEmpty(cutInfo.cutPath) -> {
                        if (isAndroidQ && !TextUtils.isEmpty(media.androidQToPath)) media.androidQToPath else cutInfo.path
                    }
                    else -> cutInfo.cutPath
                }).length()
            }
            handlerResult(selectResult)
        } else {
            for (i in 0 until size) {
                val cutInfo = resultList[i]
                val media = LocalMedia()
                media.id = cutInfo.id
                media.cut = cutInfo.cutPath.isNotEmpty()
                media.path = cutInfo.path
                media.cutPath = cutInfo.cutPath
                media.mimeType = cutInfo.mimeType
                media.width = cutInfo.imageWidth
                media.height = cutInfo.imageHeight
                media.duration = cutInfo.duration
                media.chooseModel = config.chooseMode
                // On Android Q with an empty cutPath, androidQToPath is set to that empty string.
                // The size check then sees it as empty and measures cutInfo.path instead.
                media.androidQToPath = if (isAndroidQ) cutInfo.cutPath else null
                media.size = File(when {
                    TextUtils.isEmpty(cutInfo.cutPath) -> {
                        if (isAndroidQ && !TextUtils.isEmpty(media.androidQToPath)) media.androidQToPath else cutInfo.path
                    }
                    else -> cutInfo.cutPath
                }).length()
                medias.add(media)
            }
            handlerResult(medias)
        }
    }

    /**
     * 相机拍照完成后，返回图片路径
     *
     * @param data
     */
    private fun requestCamera(data: Intent?) {
        // Turns a finished capture into a LocalMedia. It reads the path, size, type, dimensions
        // and duration, applies the size limits, puts the shot at the front of the photo list, and
        // then selects it or returns it depending on the selection mode.
        var len: Long = 0
        // on take photo success
        val isAndroidQ = SdkVersionUtils.checkedAndroid_Q()
        var duration: Long = 0
        var mimeType: String? = null
        val cameraFile: File?
        if (config.chooseMode == PictureMimeType.ofAudio()) {
            config.cameraPath = getAudioPath(data)
            if (TextUtils.isEmpty(config.cameraPath)) return
            duration = MediaUtils.extractDuration(
                    context, isAndroidQ, config.cameraPath
            )
            mimeType = "audio/mpeg"
        }
        // Other modes read the path already held in config.cameraPath; an empty path ends
        // handling.
        if (TextUtils.isEmpty(config.cameraPath)) {
            return
        }
        // 低于 Android Q 时通知系统扫描新文件
        if (!isAndroidQ) {
            // Below Android Q the system is asked to scan the new file, through a scanner
            // connection with isFallbackVersion3 and through the scan broadcast otherwise.
            if (config.isFallbackVersion3) {
                PictureMediaScannerConnection(context, config.cameraPath) {}
            } else {
                sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(File(config.cameraPath))))
            }
        }
        val suffixType: String
        val mediaSize: IntArray
        val localMedia = LocalMedia()
        if (config.chooseMode != PictureMimeType.ofAudio()) {
            if (config.cameraPath.startsWith("content://")) {
                val cameraPath = PictureFileUtils.getPath(applicationContext, Uri.parse(config.cameraPath))
                cameraFile = File(cameraPath)
                len = cameraFile.length()
                suffixType = PictureMimeType.getMimeType(cameraFile)
                if (PictureMimeType.eqImage(suffixType)) {
                    mediaSize = MediaUtils.getLocalImageSizeToAndroidQ(this, config.cameraPath)
                } else {
                    mediaSize = MediaUtils.getLocalVideoSize(this, Uri.parse(config.cameraPath))
                    duration = MediaUtils.extractDuration(context, true, config.cameraPath)
                }
                val lastIndexOf = config.cameraPath.lastIndexOf("/") + 1
                // The id is the text after the last slash, converted by ValueOf.toLong. Example:
                // for a path ending in /media/1234, lastIndexOf gives the slash position, one is
                // added, and "1234" is converted; a path with no slash gives -1.
                localMedia.id = if (lastIndexOf > 0) ValueOf.toLong(config.cameraPath.substring(lastIndexOf)) else -1L
                localMedia.realPath = cameraPath
            } else {
                // For a plain file path, an image is first rotated by the degree its orientation
                // data reports, and its width and height are read only after that. The id is the
                // current time in milliseconds.
                cameraFile = File(config.cameraPath)
                suffixType = PictureMimeType.getMimeType(cameraFile)
                len = cameraFile.length()
                if (PictureMimeType.eqImage(suffixType)) {
                    val degree = PictureFileUtils.readPictureDegree(this, config.cameraPath)
                    BitmapUtils.rotateImage(degree, config.cameraPath)
                    mediaSize = MediaUtils.getLocalImageWidthOrHeight(config.cameraPath)
                } else {
                    mediaSize = MediaUtils.getLocalVideoSize(config.cameraPath)
                    duration = MediaUtils.extractDuration(context, false, config.cameraPath)
                }
                localMedia.id = System.currentTimeMillis()
            }
            mimeType = suffixType
        } else {
            // Audio has no picture size, so width and height are set to 0.
            mediaSize = intArrayOf(0, 0)
        }

        // create local media object
        localMedia.duration = duration
        // The size arrays hold the width at index 0 and the height at index 1.
        localMedia.width = mediaSize[0]
        localMedia.height = mediaSize[1]
        localMedia.path = config.cameraPath
        localMedia.mimeType = mimeType
        localMedia.size = len
        localMedia.chooseModel = config.chooseMode

        // In single-video-or-multi-image mode with cropping on, a captured video goes to the video
        // crop screen, and its result returns under request code 8008.
        if (config.isSingleVideoOrMultiImage && PictureMimeType.eqVideo(localMedia.mimeType) && config.enableCrop) {
            VideoCropActivity.gotoVideoCropActivity(this, 8008, localMedia.finalPath, localMedia.duration)
            return
        }
        Log.d("--------media", "----size==>${localMedia.size}----media==>$localMedia")
        // With limitSize on, images over 15 * 1024 * 1024 = 15,728,640 bytes and videos over 50 *
        // 1024 * 1024 = 52,428,800 bytes are rejected with a toast. Videos longer than 60 * 1000
        // in the duration's unit are also rejected.
        if (config.limitSize) {
            if (localMedia.mimeType.contains("image") && localMedia.size > 15 * 1024 * 1024) {
                AlbumToastUtils.s(this, resources.getString(R.string.image_image_limit_15m))
                return
            }
            if (localMedia.mimeType.contains("video") && localMedia.size > 50 * 1024 * 1024) {
                AlbumToastUtils.s(this, resources.getString(R.string.image_video_limit_50m))
                return
            }
            if (localMedia.mimeType.contains("video") && localMedia.duration > 60 * 1000) {
                AlbumToastUtils.s(this, getString(R.string.picture_video_limit_tips))
                return
            }
        }

        // A video in single-video-or-multi-image mode is returned at once and is not added to the
        // list.
        if (config.isSingleVideoOrMultiImage && PictureMimeType.eqVideo(localMedia.mimeType)){
            onResult(mutableListOf(localMedia))
            return
        }

        // The shot goes to the front of the photo list, and the whole list is bound again to the
        // current page.
        images.add(0, localMedia)
        setPhotoList(images)

        // A video outside the configured duration range is still shown in the list but is not
        // selected.
        if (checkVideoLegitimacy(localMedia)) {
            if (config.selectionMode == 1) {
                // With single-direct-return, the shot is added to the selection and returned at
                // once through crop, compression or onResult.
                if (config.isSingleDirectReturn) {
                    val selectImages = getSelectImages().toMutableList()
                    selectImages.add(localMedia)
                    setSelectImageList(selectImages)
                    singleDirectReturnCameraHandleResult(mimeType)
                } else {
                    val selectImages = getSelectImages().toMutableList()
                    val compareMimeType = if (selectImages.size > 0) selectImages.get(0).mimeType else ""
                    // In plain single-select, the shot replaces the selection when it has the same
                    // MIME type as the current pick or nothing is selected. A shot of the other
                    // type is left unselected.
                    if (PictureMimeType.isMimeTypeSame(compareMimeType, localMedia.mimeType) || selectImages.size == 0) {
                        singleRadioMediaImage()
                        selectImages.clear()
                        selectImages.add(localMedia)
                        setSelectImageList(selectImages)
                    }
                }
            } else {
                // 多选
                val selectImages = getSelectImages().toMutableList()
                //判断选择的类型是否一致
                var compareMimeType = if (selectImages.size > 0) selectImages.get(0).mimeType else ""
                // Compares the new shot's type with the first selected item; an empty selection
                // compares against an empty type string.
                val toEqual = PictureMimeType.isMimeTypeSame(compareMimeType, localMedia.mimeType)
                // In single-video-or-multi-image mode, a video is cropped or returned alone, and
                // an image is added while fewer than maxSelectNum items are selected; at the limit
                // a toast shows instead.
                if (config.isSingleVideoOrMultiImage) {
                    if (PictureMimeType.eqVideo(localMedia.mimeType)) {
                        if (config.enableCrop) {
                            VideoCropActivity.gotoVideoCropActivity(this, 8008, localMedia.finalPath, localMedia.duration)
                        } else {
                            onResult(mutableListOf(localMedia))
                        }
                    } else {
                        if (selectImages.size < this.config.maxSelectNum) {
                            selectImages.add(localMedia)
                            setSelectImageList(selectImages)
                        } else {
                            AlbumToastUtils.s(
                                    context, com.obnetra.gochat.lib.album.lib.tools.StringUtils.getMsg(
                                    context,
                                    localMedia.mimeType,
                                    this.config.maxSelectNum
                            ))
                        }
                    }
                } else if (config.isWithVideoImage) {
                    // In mixed mode, any type is added while the selection is below maxSelectNum.
                    if (selectImages.size < config.maxSelectNum) {
                        // 判断视频和图片的数量是否超出配置数量
                        if (selectImages.size < config.maxSelectNum) {
                            selectImages.add(localMedia)
                            setSelectImageList(selectImages)
                        }
                    } else {
                        AlbumToastUtils.s(
                                context, com.obnetra.gochat.lib.album.lib.tools.StringUtils.getMsg(
                                context,
                                compareMimeType,
                                config.maxSelectNum
                        ))
                    }
                } else {
                    // Otherwise, the shot is added only below maxSelectNum and only when its type
                    // matches the first selected item or nothing is selected yet.
                    if (selectImages.size < config.maxSelectNum) {
                        // 图片或视频不能同时选择
                        if (toEqual || selectImages.size == 0) {
                            // 类型相同或还没选中才加进选中集合中
                            if (selectImages.size < config.maxSelectNum) {
                                selectImages.add(localMedia)
                                setSelectImageList(selectImages)
                            }
                        }
                    } else {
                        AlbumToastUtils.s(
                                context, com.obnetra.gochat.lib.album.lib.tools.StringUtils.getMsg(
                                context,
                                compareMimeType,
                                config.maxSelectNum
                        ))
                    }
                }
            }
        }
        // The page is told of an insert at position 1. The folder lists then get the shot through
        // manualSaveFolder.
        notifyImageItemInserted(1)
        manualSaveFolder(localMedia)
        // Below Android Q, for images, the newest image id of this MIME type is looked up, and
        // when one is found (not -1) it is passed to removeMedia.
        if (!isAndroidQ && PictureMimeType.eqImage(localMedia.mimeType)) {
            val lastImageId = getLastImageId(localMedia.mimeType)
            if (lastImageId != -1) {
                removeMedia(lastImageId)
            }
        }
    }


    /**
     * The Next button is enabled whenever at least one item is selected and disabled for an empty
     * list.
     */
    fun changeImageNumber(selectImages: List<LocalMedia>) {
        binding.tvAlbumNext.isEnabled = selectImages.isNotEmpty()
    }

    /**
     * 完成选择，校验后返回选择结果
     */
    fun onComplete() {
        // Checks the photo page's selection against the minimum count, the original-size limit and
        // returnEmpty. It then returns the selection directly or sends it through the crop or
        // compress helpers.
        val selectImages = getOnlySelectImages()
        val count = selectImages.size
        val mediaResult = if (selectImages.isNotEmpty()) selectImages[0] else null
        val mimeType = mediaResult?.mimeType ?: ""
        val eqImg = PictureMimeType.eqImage(mimeType)
        // 如果设置了图片最小选择数量，则判断是否满足条件
        if (config.isWithVideoImage) {
            // In mixed multi-select, every selected item counts toward minSelectNum. Otherwise the
            // minimum applies only when the first item is an image. Example: with minSelectNum 3
            // and 2 items selected, a toast shows and nothing is returned.
            if (config.selectionMode == 2) {
                if (config.minSelectNum > 0) {
                    if (count < config.minSelectNum) {
                        AlbumToastUtils.s(
                                context, getString(R.string.picture_min_img_num, "" + config.minSelectNum)
                        )
                        return
                    }
                }
            }
        } else {
            if (config.selectionMode == 2) {
                if (PictureMimeType.eqImage(mimeType) && config.minSelectNum > 0) {
                    if (count < config.minSelectNum) {
                        AlbumToastUtils.s(
                                context, getString(R.string.picture_min_img_num, "" + config.minSelectNum)
                        )
                        return
                    }
                }
            }
        }

        // With originals requested, any selected image over 20 * 1024 * 1024 = 20,971,520 bytes
        // stops completion with a toast. Non-images are skipped in this check.
        if (config.isCheckOriginalImage) {
            for (media in selectImages) {
                if (!PictureMimeType.eqImage(media.mimeType)) {
                    continue
                }
                if (media.size > 20 * 1024 * 1024) {
                    AlbumToastUtils.s(this, resources.getString(R.string.image_image_limit_original))
                    return
                }
            }
        }

        // With returnEmpty and no selection, multi-select with a positive minSelectNum always
        // stops here, since 0 is below any positive minimum. Otherwise the empty list goes to the
        // listener or into the result intent, and the activity closes.
        if (config.returnEmpty && count == 0) {
            if (config.selectionMode == 2) {
                if (config.minSelectNum > 0) {
                    if (count < config.minSelectNum) {
                        val str = getString(R.string.picture_min_img_num, "" + config.minSelectNum)
                        AlbumToastUtils.s(context, str)
                        return
                    }
                }
            }
            if (PictureSelectionConfig.listener != null) {
                PictureSelectionConfig.listener.onResult(selectImages)
            } else {
                setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(selectImages))
            }
            closeActivity()
            return
        }

        // When originals are requested, the selection is returned as it is, without cropping or
        // compression.
        if (config.isCheckOriginalImage) {
            onResult(selectImages.toMutableList())
            return
        }
        // Only mixed mode under ofAll uses bothMimeTypeWith. All other cases are decided by the
        // first item's type in separateMimeTypeWith.
        if (config.chooseMode == PictureMimeType.ofAll()) {
            if (config.isWithVideoImage) {
                bothMimeTypeWith(eqImg, selectImages)
            } else {
                separateMimeTypeWith(eqImg, selectImages)
            }
        } else {
            separateMimeTypeWith(eqImg, selectImages)
        }
    }

    /**
     * Results are returned after the ease of use and type of processing.
     * 处理成功，根据type类型作相应的类型处理
     *
     * @param images
     */

    override fun onResult(images: MutableList<LocalMedia>) {
        // On Android Q with isAndroidQTransform on, a progress dialog is shown and the list goes
        // to onResultToAndroidAsy instead of being returned here.
        if (SdkVersionUtils.checkedAndroid_Q() && config.isAndroidQTransform) {
            showPleaseDialog()
            onResultToAndroidAsy(images)
        } else {
            dismissDialog()
            // In multi-select with config.camera on, the earlier selection is inserted before the
            // last item. Example: with 3 results the previous selection goes in at index 2; with
            // none it goes in at 0.
            val isComposeCameraData = config.camera && config.selectionMode == 2
            if (isComposeCameraData && selectionMedias != null) {
                val index = if (images.size > 0) images.size - 1 else 0
                images.addAll(index, selectionMedias)
            }
            // With originals requested, every result is marked original, and its originalPath is
            // set to its current path.
            if (config.isCheckOriginalImage) {
                val size = images.size
                for (i in 0 until size) {
                    val media = images[i]
                    media.original = true
                    media.originalPath = media.path
                }
            }
            // A registered global listener takes the results; otherwise they are put in the result
            // intent with the isOriginal flag. Either way the activity closes.
            if (PictureSelectionConfig.listener != null) {
                PictureSelectionConfig.listener.onResult(images)
            } else {
                val intent: Intent = PictureSelector.putIntentResult(images).apply {
                    putExtra("isOriginal", config.isCheckOriginalImage)
                }
                setResult(Activity.RESULT_OK, intent)
            }
            closeActivity()
        }
    }

    /**
     * check the legitimacy of selected video
     * 校验选中视频的合法性
     *
     * @param media
     */
    private fun checkVideoLegitimacy(media: LocalMedia): Boolean {
        // Only videos are checked; other types always pass. With both bounds set, a video must lie
        // within them; with only one bound set, just that bound is checked. Example: with min 3000
        // and max 15000, a 20000 video fails, and the toast shows 3 and 15 after the division by
        // 1000.
        if (PictureMimeType.eqVideo(media.mimeType)) {
            if (config.videoMinSecond > 0 && config.videoMaxSecond > 0) {
                if (media.duration < config.videoMinSecond || media.duration > config.videoMaxSecond) {
                    AlbumToastUtils.s(
                            context, getString(
                            R.string.picture_choose_limit_seconds, config.videoMinSecond / 1000, config.videoMaxSecond / 1000
                    )
                    )
                    return false
                }
            } else if (config.videoMinSecond > 0 && config.videoMaxSecond <= 0) {
                if (media.duration < config.videoMinSecond) {
                    AlbumToastUtils.s(
                            context, getString(R.string.picture_choose_min_seconds, config.videoMinSecond / 1000)
                    )
                    return false
                }
            } else if (config.videoMinSecond <= 0 && config.videoMaxSecond > 0) {
                if (media.duration > config.videoMaxSecond) {
                    AlbumToastUtils.s(
                            context, getString(R.string.picture_choose_max_seconds, config.videoMaxSecond / 1000)
                    )
                    return false
                }
            }
        }
        return true
    }

    /**
     * Manual processing pictures and videos
     *
     * @param media
     * 拍照后手动检查生成目录
     */
    private fun manualSaveFolder(media: LocalMedia) {
        // Puts a new shot into the folder data. The first folder takes the whole photo list and
        // one more in its count, and the shot's own folder gets it at index 0 and one more in its
        // count. The drop-down is then refreshed. Exceptions are printed, and the shot then stays
        // only in the photo list.
        try {
            // 查找当前拍照存在的相册，有就将它插入改相册首位
            createNewFolder(foldersList)
            val folder = getImageFolder(media.path, foldersList)
            val cameraFolder = if (foldersList.size > 0) foldersList.first() else null
            if (cameraFolder != null && folder != null) {
                cameraFolder.firstImagePath = media.path
                // From here on the first folder and the activity's photo list are the same list
                // object.
                cameraFolder.images = images
                // 相机胶卷+1
                cameraFolder.imageNum = cameraFolder.imageNum + 1
                // 新相机目录+1 并且将图片插入到第一位
                folder.imageNum = folder.imageNum + 1
                folder.images.add(0, media)
                folder.firstImagePath = config.cameraPath
                folderWindow?.bindFolder(foldersList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * select single
     * 单选状态
     */
    private fun singleRadioMediaImage() {
        // Redraws the previously selected item at its stored position so its check mark changes.
        // The clear acts on the copy returned by getSelectImages.
        val selectImages = getSelectImages().toMutableList()
        if (selectImages.size > 0) {
            val media = selectImages.first()
            selectImages.clear()
            notifyImageItemChanged(media.position)
        }
    }

    /**
     * 单选并直接返回拍照的图片
     *
     * @param mimeType
     */
    private fun singleDirectReturnCameraHandleResult(mimeType: String?) {
        // A captured image is cropped first when cropping is on, otherwise compressed when
        // compression is on. Every other case returns the current selection at once.
        val eqImg = PictureMimeType.eqImage(mimeType)
        if (config.enableCrop && eqImg) {
            config.originalPath = config.cameraPath
            startCrop(config.cameraPath)
        } else if (config.isCompress && eqImg) {
            compressImage(getSelectImages())
        } else {
            onResult(getSelectImages().toMutableList())
        }
    }

    /**
     * 可同时选择图片跟视频
     *
     * @param eqImg
     * @param images
     */
    private fun bothMimeTypeWith(eqImg: Boolean, images: List<LocalMedia>) {
        // Mixed mode: a single selected image is cropped alone. Otherwise every item with a path
        // is sent to multi-crop, and crop is skipped entirely when the list has no image.
        val media = if (images.isNotEmpty()) images[0] else null

        if (config.enableCrop) {
            if (config.selectionMode == 1 && eqImg) {
                config.originalPath = media?.path
                startCrop(config.originalPath)
            } else {
                // Videos are put into the crop list too, but only images are counted. Example: two
                // videos and no image give imageNum 0, so the list is returned without cropping.
                val cuts: ArrayList<CutInfo> = ArrayList()
                val count = images.size
                var imageNum = 0
                for (i in 0 until count) {
                    val image = images[i]
                    if (TextUtils.isEmpty(image.path)) {
                        continue
                    }
                    if (PictureMimeType.eqImage(image.mimeType)) {
                        imageNum++
                    }
                    val cutInfo = CutInfo()
                    cutInfo.id = image.id
                    cutInfo.path = image.path
                    cutInfo.imageWidth = image.width
                    cutInfo.imageHeight = image.height
                    cutInfo.mimeType = image.mimeType
                    cutInfo.duration = image.duration
                    cutInfo.realPath = image.realPath
                    cuts.add(cutInfo)
                }
                if (imageNum <= 0) {

                    onResult(images.toMutableList())

                } else {
                    startCrop(cuts)
                }
            }
        } else if (config.isCompress) {
            // Compression runs only when at least one item is an image; a list with only videos is
            // returned as it is.
            var isHasImage = false
            val count = images.size
            for (i in 0 until count) {
                if (PictureMimeType.eqImage(images[i].mimeType)) {
                    isHasImage = true
                    break
                }
            }
            if (isHasImage) {

                compressImage(images)

            } else {
                onResult(images.toMutableList())
            }
        } else {
            onResult(images.toMutableList())
        }
    }

    /**
     * 图片与视频分开单独处理
     *
     * @param eqImg
     * @param images
     */
    private fun separateMimeTypeWith(eqImg: Boolean, images: List<LocalMedia>) {
        // Separate mode: the first item's type decides. An image list is cropped or compressed
        // when those options are on; anything else is returned as it is.
        val media = if (images.isNotEmpty()) images.first() else null
        if (config.enableCrop && eqImg) {
            // 图片单选裁剪
            if (config.selectionMode == 1) {
                // Single-select crop expects at least one item, because the first item is forced
                // non-null.
                config.originalPath = media!!.path
                startCrop(config.originalPath)
            } else {
                // 图片多选裁剪
                val cuts: ArrayList<CutInfo> = ArrayList()
                // Items with an empty path are skipped. The remaining ones are copied into crop
                // entries in their selection order, which multiCropHandleResult uses when it pairs
                // the results by index.
                val count = images.size
                for (i in 0 until count) {
                    val image = images[i]
                    if (TextUtils.isEmpty(image.path)) {
                        continue
                    }
                    val cutInfo = CutInfo()
                    cutInfo.id = image.id
                    cutInfo.path = image.path
                    cutInfo.imageWidth = image.width
                    cutInfo.imageHeight = image.height
                    cutInfo.mimeType = image.mimeType
                    cutInfo.duration = image.duration
                    cutInfo.realPath = image.realPath
                    cuts.add(cutInfo)
                }
                startCrop(cuts)
            }
        } else if (config.isCompress && eqImg) {
            // 图片多选压缩
            compressImage(images)
        } else {

            onResult(images.toMutableList())

        }
    }

    /**
     * Only the first grant result is checked. Code 1 reloads media, code 2 retries startCamera or
     * offers the settings dialog, and code 4 retries the custom camera; a denial shows a toast or
     * the dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                readLocalMedia()
            } else {
                AlbumToastUtils.s(context, getString(R.string.picture_jurisdiction))
            }
            2 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera()
            } else {
                showPermissionDialog(StringUtils.getString(R.string.widget_go_set_camera))
            }
            4 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCustomCamera()
            } else {
                AlbumToastUtils.s(context, getString(R.string.picture_camera))
            }
        }
    }

    /**
     * The dialog's confirm button opens the system app-details settings screen for this package,
     * where the user can grant the permission by hand. The message must not be null.
     */
    protected fun showPermissionDialog(message: String?) {
        val cancelDialog = ConfirmCancelDialog().setTitle(StringUtils.getString(R.string.tips))
        cancelDialog.setContent(message!!)
                .setConfirm(StringUtils.getString(R.string.widget_go_open)).setConfirmListener {
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }.show(this)
    }
}
