/*
 * Shows one TV-wall entry (BeanTvWall) in a dialog, styled by a BaseTvWallMsg, and saves a
 * snapshot of it as a PNG to the album. Callers must call setTvWallInfo(info, msg) before the view
 * is built, because convertView binds the layout and then fills it from those two fields. The
 * entry's top flag picks the layout: a top frame with avatars, animation and a gradient card, or a
 * plain card with date and gift. Saving draws the visible container into a bitmap, asks for
 * storage permission, writes the file off the main thread, then dismisses the dialog.
 */
package com.obnetra.gochat.module.dating.ui.tv

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.appWriteReadPermission
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.saveImageFile
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.showPermissionReject
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.dating.R as DatingR
import com.obnetra.gochat.module.dating.adapter.tvwall.BaseTvWallMsg
import com.obnetra.gochat.module.dating.databinding.DialogTvWallSaveBinding
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TvWallSaveDialog :BaseNiceDialog() {

    /**
     * Stays null until the chained setter runs; while null, setTvWallInfo() fills nothing and
     * tvWallMsg is never read.
     */
    private  var tvWallInfo: BeanTvWall?=null
    private lateinit var tvWallMsg: BaseTvWallMsg
    private val permissionLauncher: PermissionLauncher by lazy { PermissionLauncher() }
    private lateinit var binding: DialogTvWallSaveBinding


    override fun intLayoutId(): Int {
        return DatingR.layout.dialog_tv_wall_save
    }


    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        // Registration comes before the click listeners are set, so the launcher is ready by the
        // time saveToAlbum can run.
        permissionLauncher.registerPermission(this)

        binding = DialogTvWallSaveBinding.bind(holder.convertView)

        binding.ivClose.setOnDebouncedClickListener { dismissAllowingStateLoss() }
        binding.tvSaveToAlbum.setOnDebouncedClickListener { saveToAlbum() }
        setTvWallInfo()
    }

    /**
     * Shows exactly one of clNormalContainer and clTop, then fills only that branch's views.
     */
    private fun setTvWallInfo() {
        tvWallInfo?.let {
            //状态
            binding.clNormalContainer.visibleOrGone(!it.top)
            binding.clTop.visibleOrGone(it.top)
            //用户信息
            if (it.top) setTopView(it)
            else setNormalView(it)

        }
    }

    private fun setNormalView(it: BeanTvWall) {
        (binding.llGiftContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Assigning layoutParams back is what applies the changed margin.
            bottomMargin = 88.ppx()
        }.let { params ->
            binding.llGiftContainer.layoutParams = params
        }
        binding.tvTvTime.text = "- " + TimeUtils.millis2String(it.createTime, MTimeUtils.DATE_FORMATE_yyyy_MM_dd) + " -"
        setGiftImg(binding.ivGiftPic,it)
        // For msgType 16 the sender avatar is hidden instead of loaded.
        if (it.msgType != 16){
            binding.qivSenderAvatar.loadImage(it.senderAvatar())
        }else{
            binding.qivSenderAvatar.gone()
        }
        tvWallMsg.setDialogNormalTitle(binding.tvSendInfo)
        // The normal layout shows only the title, date and gift image, so the name and coin views
        // are hidden here.
        binding.tvGiftName.gone()
        binding.ftvGiftCoin.gone()
    }

    private fun setTopView(it: BeanTvWall) {
        (binding.clGiftContent.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Insets the gift card by 3 on start, end and top, and reassigns layoutParams so the
            // new margins take effect.
            marginStart = 3.ppx()
            marginEnd = 3.ppx()
            topMargin = 3.ppx()
        }.let { params ->
            binding.clGiftContent.layoutParams = params
        }
        setGiftContainerBg()
        setTopHeadInfo(it)
        binding.tvTvTime.text = "- " + TimeUtils.millis2String(it.createTime, MTimeUtils.DATE_FORMATE_yyyy_MM_dd) + " -"
        setGiftImg(binding.ivGiftPic,it)
        tvWallMsg.setTopTitle(binding.tvName)

        tvWallMsg.setDialogContent(binding.tvGiftName)
        tvWallMsg.setDialogCoinView(binding.ftvGiftCoin)
    }

    private fun setTopHeadInfo(it: BeanTvWall) {
        tvWallMsg.setTopTvAnim(binding.pagView,binding.pagAnimView)
        binding.tvType.setImageResource(tvWallMsg.titleType)
        binding.ivSender.loadImage(it.senderAvatar())
        binding.ivSender.setBorderColor(tvWallMsg.color2)
        if (tvWallMsg.ivReceiverVisi) {
            binding.ivReceiver.visible()
            binding.ivReceiver.loadImage(it.receiverAvatar())
            binding.ivReceiver.setBorderColor(tvWallMsg.color2)
        } else {
            binding.ivReceiver.gone()
        }
    }

    private fun setGiftContainerBg() {
        (binding.flBg.background as? QMUIRoundButtonDrawable)?.apply {
            cornerRadius = 16.ppx().toFloat()
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            colors = intArrayOf(tvWallMsg.color3, ColorUtils.setAlphaComponent(tvWallMsg.color1, 0.2f))
        }
    }



    /**
     * The bitmap is drawn before the permission request, so it holds the view as it looked at
     * click time.
     */
    private fun saveToAlbum() {
        // Top entries capture the whole TV frame, others only the gift card
        val bmp =
            if (tvWallInfo?.top == true) loadBitmapFromView(binding.clTvContainer)
            else loadBitmapFromView(binding.clGiftContent)
        permissionLauncher.launch(appWriteReadPermission) { allGranted, refusePermissions ->
            if (allGranted) {
                saveBitmap2File(bmp)
            } else {
                // The rejection prompt appears only when at least one permission is listed as
                // refused. If the refused list is empty, denial does nothing.
                if (refusePermissions.firstOrNull() != null) {
                    showPermissionReject(requireContext(), content = getString(R.string.common_premission_album))
                }
            }
        }
    }

    /**
     * The file name is the server time in millis plus .png, for example imageTempPath/12345.png.
     * The PNG is encoded on the IO dispatcher. On success the saveImageFile callback dismisses the
     * dialog through mMain. On failure a toast is shown and the dialog stays open.
     */
    fun saveBitmap2File(bitmap: Bitmap) {
        mLaunch {
            val path = AppDirsManager.imageTempPath + "/" + MTimeUtils.getServerMillis() + ".png"
            val flag = withContext(Dispatchers.IO) {
                ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG)
            }
            if (flag) {
                saveImageFile(path) {
                    mLaunch(mMain) {
                        dismissAllowingStateLoss()
                    }

                }
            } else toast(R.string.common_save_fail)
        }
    }

    /**
     * The view must already be laid out with non-zero width and height, because
     * Bitmap.createBitmap rejects zero sizes. The bitmap takes the view's current pixel size.
     */
    fun loadBitmapFromView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Anything the view does not paint stays transparent in the saved PNG.
        canvas.drawColor(Color.TRANSPARENT)
        view.draw(canvas)
        return bitmap
    }

    private fun setGiftImg(
        ivGift: ImageView,
        item: BeanTvWall
    ) {
        // The gift picture comes from tvWallMsg.giftPic, not from the entry item, and an empty
        // transformation list is passed.
        ivGift.loadImage(tvWallMsg.giftPic, transformation = *emptyArray())

    }

    /**
     * Returns this so it can be chained before the dialog is shown. It must run before
     * convertView, since tvWallMsg is lateinit and is read there whenever tvWallInfo is set.
     */
    fun setTvWallInfo(
        info: BeanTvWall,
        msg: BaseTvWallMsg
    ):TvWallSaveDialog{
        tvWallInfo = info
        tvWallMsg = msg
        return this
    }

}
