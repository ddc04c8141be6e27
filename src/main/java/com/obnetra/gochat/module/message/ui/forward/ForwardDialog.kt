/*
 * Shows a dialog that previews an item before it is forwarded to one user, then hands the
 * confirmation to a caller-supplied listener. convertView reads the item from the dialog's
 * arguments and dispatches on its runtime type: an MOMessage, a BeanForwardImage or a
 * BeanForwardVideo. It builds preview views in code, appends them to flContent, and fills in the
 * target user's nickname and avatar. Images and video covers share showImage and showVideo, which
 * size each view with ImageShowInfo. The confirm callback is stored by setConfirmListener and read
 * only when confirm is tapped.
 */
package com.obnetra.gochat.module.message.ui.forward

import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardImage
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardVideo
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity
import com.obnetra.gochat.lib.base.ImageShowInfo
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.common.widget.view.LivePreviewCardView
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.chat.model.MOImageMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOReplyMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOTextMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOVideoMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOVoiceActShareMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.DialogForwardBinding
import com.obnetra.im.sdk.core.bean.MOMsgText
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

import org.jetbrains.anko.textColor

/**
 * user may be null; then the nickname and avatar get null and the revoked check is skipped, so
 * confirm goes straight to the listener.
 */
class ForwardDialog(val user: BeanUserInfo?) : BaseNiceDialog() {
    override fun intLayoutId(): Int {
        return R.layout.dialog_forward
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        val data = requireArguments().getExtraData()
        // Without argument data the dialog dismisses at once, before any buttons or user views are
        // set up.
        if (data == null) {
            dismiss()
            return
        }
        val dia = DialogForwardBinding.bind(holder.convertView)
        // The when has no else branch, so any other data type gets an empty preview while the
        // buttons still work.
        when (data) {
            is MOMessage -> {
                showMessage(data, dia)
            }
            is BeanForwardImage -> {
                showImage(
                    dia,
                    data.url,
                    data.width,
                    data.height
                )
            }
            is BeanForwardVideo -> {
                showVideo(
                    dia,
                    data.cover,
                    data.width,
                    data.height
                )
            }

        }
        dia.tvCancel.setOnClickListener {
            dismiss()
        }
        dia.tvConfirm.setOnClickListener {
            // A revoked value of 3 blocks forwarding: a toast is shown and the dialog closes
            // without calling the listener.
            if (user != null && user.revoked == 3) {
                getString(R.string.message_toast_gyhyzx).toast()
                dismiss()
            } else {
                // The listener receives this dialog, and closing it is left to the listener. If
                // none was registered, the tap does nothing and the dialog stays open.
                onConfirm?.invoke(this)
            }
        }
        dia.tvUserNickname.text = user?.theName
        dia.qivAvatar.loadImage(user?.avatar)
    }

    private var onConfirm: ((BaseNiceDialog) -> Unit)? = null
    /**
     * Returns this, so the call can be chained after the constructor.
     */
    fun setConfirmListener(onConfirm: (BaseNiceDialog) -> Unit): ForwardDialog {
        this.onConfirm = onConfirm
        return this
    }

    /**
     * Each branch checks that the body has the class expected for msgType and returns silently if
     * it does not, so a mismatched body leaves the preview empty. Types not listed also show
     * nothing.
     */
    private fun showMessage(data: MOMessage, binding: DialogForwardBinding) {
        when (data.msgType) {
            MOMessageType.TEXT -> {
                val body = data.body
                if (body !is MOTextMessageBody) return
                val tv = TextView(binding.flContent.context).apply {
                    text = body.text
                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                    textSize = 14f
                    textColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1)
                }
                binding.flContent.addView(tv)
            }
            MOMessageType.REPLY -> {
                val body = data.body
                if (body !is MOReplyMessageBody) return
                val replyContent = body.replyContent
                val gson = Gson()
                var reply: MOMsgText? = null
                // replyContent is parsed as a JSON MOMsgText. An empty string skips parsing, and a
                // parse error is only printed. In both cases reply stays null and a blank TextView
                // is still added.
                if (!TextUtils.isEmpty(replyContent)) {
                    try {
                        reply = gson.fromJson<MOMsgText>(
                            replyContent,
                            object : TypeToken<MOMsgText>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val text = reply?.text ?: ""
                val tv = TextView(binding.flContent.context).apply {
                    this.text = text
                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                    textSize = 14f
                    textColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1)
                }
                binding.flContent.addView(tv)
            }
            MOMessageType.IMAGE -> {
                val body = data.body
                if (body !is MOImageMessageBody) return
                showImage(
                    binding,
                    body.remoteUrl,
                    body.width,
                    body.height
                )

            }
            MOMessageType.VIDEO -> {
                val body = data.body
                if (body !is MOVideoMessageBody) return
                showVideo(
                    binding,
                    body.coverUrl,
                    body.width,
                    body.height
                )
            }
            MOMessageType.DATING_ACT_SHARE -> {
                val body = data.body
                if (body !is MOVoiceActShareMessageBody) return
                // activityParam is parsed the same way as the reply content. When it is empty or
                // fails to parse, params stays null and no card is added at all.
                val activityParam = body.activityParam
                val gson = Gson()
                var params: BeanVoiceRoomActivity? = null
                if (!TextUtils.isEmpty(activityParam)) {
                    try {
                        params = gson.fromJson<BeanVoiceRoomActivity>(
                            activityParam,
                            object : TypeToken<BeanVoiceRoomActivity>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                params?.let { showVoiceActShare(binding, it) }

            }
            else -> {}
        }
    }

    private fun showImage(binding: DialogForwardBinding, url: String, width: Int, height: Int) {
        // The source width and height are fitted against the dpx(150) and dpx(76) bounds, and the
        // resulting width and height become the view's exact layout size, centred in flContent.
        val info = ImageShowInfo.build(width, height, dpx(150), dpx(76))
        val img = QMUIRadiusImageView2(binding.flContent.context).apply {
            loadImage(url)
            setCornerRadius(dpx(6))
            layoutParams = FrameLayout.LayoutParams(info.width, info.height).apply {
                gravity = Gravity.CENTER
            }
        }
        binding.flContent.addView(img)
    }

    private fun showVideo(binding: DialogForwardBinding, url: String, width: Int, height: Int) {
        val info =  ImageShowInfo.build(width, height, dpx(150), dpx(76))
        // The cover and the play badge are wrapped in their own FrameLayout so that the badge
        // overlays the cover rather than flContent. The wrapper is wrap-content and centred, which
        // makes it match the cover's computed size.
        val fl = FrameLayout(binding.flContent.context)
        val img = QMUIRadiusImageView2(binding.flContent.context).apply {
            loadImage(url)
            setCornerRadius(dpx(6))
            layoutParams = FrameLayout.LayoutParams(info.width, info.height).apply {
                gravity = Gravity.CENTER
            }
        }
        val flag = ImageView(binding.flContent.context).apply {
            setImageResource(R.drawable.ic_message_forward_video)
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Pins the badge to the cover's bottom-start corner, inset 4dp from the left and
                // bottom edges.
                gravity = Gravity.BOTTOM or Gravity.START
                setMargins(dpx(4), 0, 0, dpx(4))
            }
        }
        fl.addView(img)
        fl.addView(flag)
        fl.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        binding.flContent.addView(fl)
    }

    private fun showVoiceActShare(
        binding: DialogForwardBinding,
        params: BeanVoiceRoomActivity
    ) {
        val context=binding.flContent.context
        val card = LivePreviewCardView(context)
        // The card is filled from the parsed activity params. setOnlyShowData is used here because
        // the card is only a preview inside the dialog.
        card.setOnlyShowData(params)
        card.scaleType=1
        card.setTitleSingleLine()
        // A grey background separates the card from the dialog surface. The card is added with
        // default layout params, unlike the centred image and video previews.
        card.setCardBackgroundColor(color(com.obnetra.gochat.lib.common.R.color.gray_f3f3f5))
        binding.flContent.addView(card)
    }
}
