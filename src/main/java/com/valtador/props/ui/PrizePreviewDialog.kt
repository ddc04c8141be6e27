/*
 * Shows a preview of a prize. The type, id and optional custom picture given to setData drive a
 * PreviewTypeParser, whose async result either fills a message-bubble mock-up or inserts a
 * generated preview view. setData must be called before show, since convertView reads those fields
 * when the view is bound. Tapping the close icon or the container dismisses the dialog, and
 * onDismiss releases both the parser and any preview view.
 */
package com.valtador.props.ui

import android.content.DialogInterface

import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.badge.UniversalBadge
import com.obnetra.gochat.lib.common.badge.UniversalBadgeUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.tencent.mars.xlog.Mloger
import com.valtador.props.R
import com.valtador.props.bean.BeanPreview
import com.valtador.props.databinding.DialogPrizePreviewBinding
import com.valtador.props.utils.PropsManager
import com.valtador.props.utils.preview.PreviewTypeParser
import com.valtador.props.utils.preview.PreviewViewBuilder
import com.valtador.props.widget.preview.AbsPreview

class PrizePreviewDialog :
    BaseNiceDialog() {
    /**
     * Assigned in convertView before the parser starts, so the parser callback in addAnimView can
     * use it.
     */
    private lateinit var binding: DialogPrizePreviewBinding

    override fun intLayoutId(): Int = R.layout.dialog_prize_preview

    /**
     * Filled by setData. type selects the preview kind; animId is the preview id and also serves
     * as the prop id for bubble previews.
     */
    private var type: Int = 0
    private var animId: Long = 0L
    private var mDiyRewardPic: String? = null

    /**
     * Kept so onDismiss can release it. It stays null for bubble previews.
     */
    private var animView: AbsPreview? = null
    private var previewParser: PreviewTypeParser?=null

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogPrizePreviewBinding.bind(holder.convertView)
        binding.ivClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        // Tapping anywhere on the preview container also closes the dialog.
        binding.flContainer.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        previewParser = PreviewTypeParser.Builder()
            .setType(type)
            .setPreviewId(animId)
            .setDiyRewardBig(mDiyRewardPic)
            .build()
        // The result may arrive after the dialog is gone, which addAnimView checks before touching
        // views.
        previewParser?.asyncPreviewInfo {
            Mloger.d("preview info:$it")
            addAnimView(it)
        }

    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Releases the parser and the preview view so they do not outlive the dialog, then drops
        // the parser reference.
        previewParser?.onRelease()
        animView?.release()
        previewParser = null
    }

    private fun addAnimView(info: BeanPreview?) {
        // Without preview info there is nothing to show, so the dialog closes instead of leaving
        // the progress indicator running.
        if (info == null) {
            dismissAllowingStateLoss()
            return
        }
        // If the fragment is detached, touching views or calling requireContext would be invalid,
        // so the late result is dropped.
        if (!isAdded) {
            return
        }
        binding.cpdvProgress.stopAnimation()
        binding.cpdvProgress.gone()
        // Message bubbles bypass PreviewViewBuilder. The bubble layout already in the dialog is
        // filled with the user's own data and the prop's bubble images, with animId used as the
        // prop id.
        if(info.previewType==PropType.it2_1_msgBubble.type){
            setMsgUI(PropsManager.getInstance().getPropItem(animId))
            PropsManager.getInstance().loadMessageBubble(binding.ivBubble,binding.ivDecorLeftTop,binding.ivDecorRightTop,
                binding.ivDecorLeftBootom,binding.ivDecorRightBottom,animId,false)
            return
        }

        // The builder picks the concrete preview from info.type; a null result closes the dialog
        // below.
        animView = PreviewViewBuilder.Builder(requireContext())
            .setType(info.type)
            .setInfo(info)
            .build()
            .generationPreview()
        Mloger.d("AnimPreviewView type is ${info.type}")
        animView?.let {
            binding.flContainer.addView(it)
        }?:let {
            dismissAllowingStateLoss()
            return
        }
    }


    /**
     * Fluent setter called before show. diyRewardBig defaults to null when there is no custom
     * picture.
     */
    fun setData(type: Int, previewId: Long, diyRewardBig: String?=null): PrizePreviewDialog {
        this.type = type
        this.animId = previewId
        this.mDiyRewardPic = diyRewardBig
        return this
    }

    /**
     * Fills the bubble mock-up with the current user, and returns silently when no user info is
     * loaded.
     */
    private fun setMsgUI(propItem: BeanPropsReply?) {
        var userInfo = UserInfoUtils.getInstance().userInfo ?: return
        // maxLen adds up the leading space reserved in tvContent so the nickname starts after the
        // badge and noble icon. For example, level 12 with a noble icon gives ppx(18) + ppx(30) +
        // ppx(30).
        var maxLen = ppx(18)
        binding.ivAvatar.loadImage(userInfo.avatar)
        // Gender code 1 shows the wealth level; any other value shows the charm level. A missing
        // level counts as 0.
        val isMale = userInfo.gender==1
        val level = if (isMale) (userInfo?.wealth?.level ?: 0) else ( userInfo?.charm?.level ?: 0)



        binding.userBadge.setBadgeSize(UniversalBadge.SizeType.big)
        if (isMale) {
            binding.userBadge.setWealth(level)
        } else {
            binding.userBadge.setCharm(level)
        }
        // One-digit levels reserve less space: level 9 adds ppx(25), while level 10 adds ppx(30).
        maxLen += if (level < 10) ppx(25) else ppx(30)
        binding.ivNoble.gone()
        // The noble icon is hidden first and shown for any positive noble id. Extra space is
        // reserved only when an icon path comes back non-empty.
        if ((userInfo.noble?.id ?: 0) > 0) {
            binding.ivNoble.visible()
            val nobleLevel = UniversalBadgeUtils.getNobleIcon(userInfo.noble?.id!!)
            if (!nobleLevel.isNullOrEmpty()) {
                binding.ivNoble.loadImage(nobleLevel)
                maxLen += ppx(30)
            }
        }
        // The default colour for the sample text is replaced by the prop's parsed bubble colour
        // when the prop is found.
        var bubbleColor = color(com.obnetra.gochat.lib.common.R.color.white_ffffff_90)
        if (propItem != null) {
            bubbleColor = propItem.parseBubbleColor(bubbleColor)
        }
        // Builds the sample line on tvContent: the reserved space, then the nickname (theme colour
        // for nobles, dim white otherwise), a small gap, and the greeting in the bubble colour.
        val spanUtils = SpanUtils.with(binding.tvContent)
            .appendSpace(maxLen)
            .append(userInfo.nickname)
            .setFontSize(ppx(13))
            .setForegroundColor(if ((userInfo.noble?.id ?: 0) > 0) color(com.obnetra.gochat.lib.common.R.color.theme_text_R_color) else color(com.obnetra.gochat.lib.common.R.color.white_ffffff_50))
            .appendSpace(ppx(3))
            .append("Hello")
            .setForegroundColor(bubbleColor)
            .setFontSize(ppx(13)).create()

    }

}
