/*
 * Shows a share sheet that sends one stored BeanShareParam to WhatsApp or Facebook through
 * ProHelper.share, or copies its URL to the clipboard. Callers set it up with chained setters
 * before the view is bound. convertView reads the title once, when it binds the view. Each button
 * reads shareParam only when it is tapped.
 */
package com.obnetra.gochat.share

import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanShareParam
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib_open_third.R
import com.obnetra.gochat.provider.ShareProvider

class CusShareDialog : BaseNiceDialog() {


    private var mTitle: String? = null
    private var mSubtitle: String? = null
    private var shareParam: BeanShareParam? = null
    private var shareSuccess: (()->Unit)? = null


    init {
        this.setShowBottom(true)
    }


    override fun intLayoutId(): Int = R.layout.dialog_share

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {

        // With no title set, tv_title keeps whatever text the layout gives it.
        mTitle?.let {
            holder.setText(com.obnetra.gochat.lib.common.R.id.tv_title, it)
        }


        holder.getView<View>(R.id.tv_share_whatsapp).setOnDebouncedClickListener {
            shareWhatsapp()
        }

        holder.getView<View>(R.id.tv_share_link).setOnDebouncedClickListener {
            copyLink()
        }


        holder.getView<View>(R.id.tv_share_facebook).setOnDebouncedClickListener {
            shareFacebook()
        }



    }


    private fun shareFacebook() {
        // copy replaces only shareType, so the stored shareParam keeps its original type and both
        // share buttons can reuse it. If no param was set, the tap does nothing.
        shareParam?.let { ProHelper.share.shareToThirdPart(requireContext(), it.copy(shareType = ShareProvider.SHARE_TYPE_FB_LINK_CONTENT)) }
    }

    private fun shareWhatsapp() {
        shareParam?.let { ProHelper.share.shareToThirdPart(requireContext(), it.copy(shareType = ShareProvider.SHARE_TYPE_WHATSAPP_TEXT)) }
    }


    private fun copyLink() {
        ToastUtils.showShort(com.obnetra.gochat.lib.common.R.string.common_wx_copyed)
        ClipboardUtils.copyText(shareParam?.shareUrl)
    }


    /**
     * Each setter returns this so calls can be chained before the dialog is shown.
     */
    fun setTitle(title: String): CusShareDialog {
        mTitle = title
        return this
    }


    fun setSubtitle(subtitle: String): CusShareDialog {
        mSubtitle = subtitle
        return this
    }


    fun setShareSuccess(callback:()->Unit)  : CusShareDialog{
        shareSuccess = callback
        return this
    }

    fun setShareParam(share: BeanShareParam) : CusShareDialog{
        shareParam = share
        return this
    }


}
