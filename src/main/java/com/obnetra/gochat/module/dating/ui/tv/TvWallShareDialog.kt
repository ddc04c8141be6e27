/*
 * Shows a bottom-sheet card for one TV wall entry and lets the user post a snapshot of it, with
 * their own text, to moments. Callers pass the entry and its BaseTvWallMsg through setTvWallInfo
 * before the view is built, and convertView then picks the top or normal layout. A share tap
 * snapshots the card into a bitmap, asks for storage permission, saves a PNG off the main thread
 * and hands its path to the view model. The view model's states then drive the rest of the flow,
 * from upload to the moment post to closing the dialog. A soft-keyboard listener resizes the
 * bottom margin and scrolls the content while the user types.
 */
package com.obnetra.gochat.module.dating.ui.tv

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.fragment.app.viewModels

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ReflectUtils
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.obnetra.gochat.lib.common.appWriteReadPermission
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.showPermissionReject
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.adapter.tvwall.BaseTvWallMsg
import com.obnetra.gochat.module.dating.databinding.DialogTvWallShareBinding
import com.obnetra.gochat.module.dating.viewmodels.DatingTvWallShareViewModel
import com.obnetra.gochat.module.dating.viewmodels.TvWallShareViewState
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.tencent.mars.xlog.Mloger
import com.obnetra.gochat.lib.common.R as CommonR

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TvWallShareDialog : BaseNiceDialog() {
    private val permissionLauncher: PermissionLauncher by lazy { PermissionLauncher() }
    private lateinit var binding: DialogTvWallShareBinding
    private var tvWallInfo: BeanTvWall? = null
    /**
     * Only setTvWallInfo(info, msg) assigns this, together with tvWallInfo, so the layout code
     * that runs when tvWallInfo is non-null can rely on it being set.
     */
    private lateinit var tvWallMsg: BaseTvWallMsg
    private val viewModel: DatingTvWallShareViewModel by viewModels()
    /**
     * Kept as a field, but onDestroyView removes listeners by the activity window rather than by
     * this reference.
     */
    private var keyboardListener: KeyboardUtils.OnSoftInputChangedListener? = null

    init {
        setShowBottom(true)
    }

    override fun intLayoutId(): Int {
        return R.layout.dialog_tv_wall_share
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        // Registration happens each time the view is built, before any share tap can call launch.
        permissionLauncher.registerPermission(this)
        binding = DialogTvWallShareBinding.bind(holder.convertView)
        // ADJUST_RESIZE shrinks the window when the keyboard opens, which gives the listener below
        // a layout change to react to.
        this.dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.tvShareMoment.setOnDebouncedClickListener {
            shareToMoment()
        }
        initObserver()
        setTvWallInfo()
        binding.clContainer.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        keyboardListener = KeyboardUtils.OnSoftInputChangedListener { height ->
            if (!isResumed) return@OnSoftInputChangedListener
            Mloger.d("keyboard Changed $height")
            // The height passed to the callback is ignored; the invisible content height is read
            // again, and any nonzero value counts as the keyboard being shown.
            val showKeyboard = getSoftHeight() != 0
            setBottomMarginHeight(showKeyboard)
            if (showKeyboard) {
                Mloger.d("keyboard show")
                // The 150 ms delay lets the resized layout settle first, so scrolling to the
                // bottom keeps the input and the share button above the keyboard.
                binding.nsvShare.postDelayed({
                    binding.nsvShare.fullScroll(View.FOCUS_DOWN)
                }, 150)
            }
        }
        // Registered on the host activity, so onDestroyView must unregister it to stop callbacks
        // after this view is gone.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity(), keyboardListener!!)
    }

    private fun setBottomMarginHeight(showKeyboard: Boolean = false) {
        // The share button's ppx(12) bottom margin drops to ppx(0) while the keyboard is up, and
        // returns when it hides.
        val bottomMargin = if (showKeyboard) ppx(0) else ppx(12)
        val layoutParams = binding.tvShareMoment.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = bottomMargin
        binding.tvShareMoment.layoutParams = layoutParams
    }

    fun getSoftHeight(): Int {//通过反射获取键盘高度
        // Calls KeyboardUtils' getContentViewInvisibleHeight through reflection, passing the
        // window of this dialog's context cast to Activity.
        val invisibleHeight = ReflectUtils.reflect(KeyboardUtils::class.java)
            .method("getContentViewInvisibleHeight", (context as Activity).window)
            .get<Int>()
        return invisibleHeight
    }

    override fun onDestroyView() {
        super.onDestroyView()
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
    }

    private fun setTvWallInfo() {
        tvWallInfo?.apply {
            // The top flag shows exactly one of the two containers, and the matching setter fills
            // only that one.
            binding.clNormalContainer.visibleOrGone(!top)
            binding.clTop.visibleOrGone(top)
            if (top) {
                setTopView(this)
            } else {
                setNormalView(this)
            }

        }

    }

    private fun setNormalView(item: BeanTvWall) {
        val layoutParams =
            binding.llGiftContainer.layoutParams as ViewGroup.MarginLayoutParams
        // In the normal layout the gift container keeps a ppx(88) bottom margin.
        layoutParams.bottomMargin = ppx(88)
        binding.llGiftContainer.layoutParams = layoutParams

        // Renders as "- <createTime formatted with the DATE_FORMATE_yyyy_MM_dd pattern> -";
        // setTopView builds the same text.
        binding.tvTvTime.text = "- ${
            TimeUtils.millis2String(
                item.createTime,
                MTimeUtils.DATE_FORMATE_yyyy_MM_dd
            )
        } -"
        setGiftImg(binding.ivGiftPic, item)
        if (item.msgType != 16) {
            binding.qivSenderAvatar.loadImage(item.senderAvatar())
        } else {
            binding.qivSenderAvatar.gone()
        }
        tvWallMsg.setDialogNormalTitle(binding.tvSendInfo)
        // Gift name and coin are filled only by the top layout through tvWallMsg, so here they are
        // hidden.
        binding.tvGiftName.gone()
        binding.ftvGiftCoin.gone()


    }

    private fun setTopView(info: BeanTvWall) {
        // Insets the gift content by ppx(3) on the start, end and top edges inside its parent.
        val layoutParams = binding.clGiftContent.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = ppx(3)
        layoutParams.marginEnd = ppx(3)
        layoutParams.topMargin = ppx(3)
        binding.clGiftContent.layoutParams = layoutParams
        setGiftContainerBg()
        setTopHeadInfo(info)
        binding.tvTvTime.text = "- ${
            TimeUtils.millis2String(
                info.createTime,
                MTimeUtils.DATE_FORMATE_yyyy_MM_dd
            )
        } -"
        setGiftImg(binding.ivGiftPic, info)
        tvWallMsg.setTopTitle(binding.tvName)
        tvWallMsg.setDialogContent(binding.tvGiftName)
        tvWallMsg.setDialogCoinView(binding.ftvGiftCoin)
    }

    private fun setTopHeadInfo(info: BeanTvWall) {
        tvWallMsg.setTopTvAnim(binding.pagView, binding.pagAnimView)
        binding.tvType.setImageResource(tvWallMsg.titleType)
        binding.ivSender.loadImage(info.senderAvatar())
        binding.ivSender.setBorderColor(tvWallMsg.color2)
        if (tvWallMsg.ivReceiverVisi) {
            binding.ivReceiver.visible()
            binding.ivReceiver.loadImage(info.receiverAvatar())
            binding.ivReceiver.setBorderColor(tvWallMsg.color2)
        } else {
            binding.ivReceiver.gone()
        }
    }

    private fun setGiftContainerBg() {
        val background = binding.flBg.background
        (background as? QMUIRoundButtonDrawable)?.apply {
            setCornerRadius(ppx(16).toFloat())
            setGradientType(GradientDrawable.LINEAR_GRADIENT)
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            // The top-to-bottom gradient runs from color3 to color1 at 20% alpha.
            colors = intArrayOf(tvWallMsg.color3, ColorUtils.setAlphaComponent(tvWallMsg.color1, 0.2f))
        }
    }

    private fun shareToMoment() {
        // Top entries capture the whole TV container, while normal entries capture only the gift
        // content; either way the bitmap is taken before the permission prompt appears.
        val bitmap =
            if (tvWallInfo != null && tvWallInfo?.top == true) {
                loadBitmapFromView(binding.clTvContainer)
            } else {
                loadBitmapFromView(binding.clGiftContent)
            }
        permissionLauncher.launch(appWriteReadPermission) { allGranted, refusePermission ->
            if (allGranted) {
                saveBitmap2File(bitmap)
            } else {
                // The rejection prompt shows only if at least one refused permission is reported.
                refusePermission.firstOrNull()?.apply {
                    showPermissionReject(requireContext(), content = getString(CommonR.string.common_premission_album))
                }
            }
        }
    }

    fun saveBitmap2File(bitmap: Bitmap) {
        mLaunch {
            // The file name is the server time in milliseconds plus ".png", placed in the
            // temporary image directory.
            val path = "${AppDirsManager.imageTempPath}/${MTimeUtils.getServerMillis()}.png"
            // PNG encoding and the disk write run on the IO dispatcher; the result check below
            // resumes in the launching coroutine.
            val result = withContext(Dispatchers.IO) {
                ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG)
            }
            if (result) {
                // The bitmap's width and height go along with the path, and come back in
                // UploadPicSuccess for the moment post.
                viewModel.uploadTvPicFile(path, bitmap.width, bitmap.height)
            } else {
                R.string.dating_tv_wall_dialog_share_failed.toastShort()
            }
        }
    }

    fun loadBitmapFromView(view: View): Bitmap {
        // Uses the view's current laid-out size; a view with zero width or height makes
        // createBitmap throw. ARGB_8888 needs 4 bytes per pixel, so a 1000×1500 view takes
        // 6,000,000 bytes.
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.TRANSPARENT)
        // draw paints the view and its children onto the canvas at their current state, including
        // any text the user has typed.
        view.draw(canvas)
        return bitmap
    }

    private fun setGiftImg(ivGift: ImageView, item: BeanTvWall) {
        // The image comes from tvWallMsg.giftPic; the item argument is not read.
        ivGift.loadImage(tvWallMsg.giftPic)
    }

    /**
     * 设置数据
     */
    fun setTvWallInfo(info: BeanTvWall, msg: BaseTvWallMsg): TvWallShareDialog {
        // Returns this, so it can be chained before showing the dialog. It must run before
        // convertView, or nothing is displayed.
        tvWallInfo = info
        tvWallMsg = msg
        return this
    }

    fun initObserver() {
        // The states form one chain. Loading shows the progress dialog, UploadPicSuccess starts
        // the moment post, and ShareFailed or ShareSuccess close the progress dialog.
        observe(viewModel.viewState) {
            when (it) {
                is TvWallShareViewState.Loading -> {
                    ProgressDialog.getInstance().show(requireContext())
                }
                is TvWallShareViewState.UploadPicSuccess -> {
                    // The share text is read only once the upload succeeds, so edits made while
                    // uploading are included.
                    val shareContent = binding.etTvShareContent.text.toString()
                    viewModel.startShareToMoment(it.url, shareContent, it.width, it.height)
                }
                is TvWallShareViewState.ShareFailed -> {
                    it.msg.toastShort()
                    ProgressDialog.getInstance().dismiss()
                }
                is TvWallShareViewState.ShareSuccess -> {
                    string(CommonR.string.moment_post_success).toastShort()
                    ProgressDialog.getInstance().dismiss()
                    // On success the dialog closes as well; on failure it stays open so the user
                    // can try again.
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
