/*
 * Builds a one-button message dialog on BaseNiceDialog: chained setters store title, content,
 * button text, icons and a confirm callback, and convertView applies them to the bound layout when
 * the view is created. Setters therefore must run before the dialog's view is built, and unset
 * values leave the layout's own defaults.
 */
package com.obnetra.gochat.lib.common.widget.dialog

import android.text.method.ScrollingMovementMethod

import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.DialogSingleBtnBinding
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone

class SingleBtnDialog: BaseNiceDialog() {
    private var title: String?=null
    private var content: String?=null
    private var confirm: String? =null
    private var isShowClose:Boolean=true
    private var imageRes :Int=0
    private var imageCloseRes :Int=0
    private var confirmListener: (() -> Unit)?=null
    private lateinit var binding: DialogSingleBtnBinding

    override fun intLayoutId(): Int = R.layout.dialog_single_btn

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        binding = DialogSingleBtnBinding.bind(holder.convertView)
        title?.let { binding.tvTitle.text = it  }
        // The content view is made visible only when content was set; otherwise it keeps the
        // layout's visibility.
        content?.let {
            binding.tvContent.visible()
            binding.tvContent.text = it
        }
        confirm?.let {
            binding.tvConfirm.text=it
        }
        // Zero, the default, means no resource, so the icon keeps its layout visibility and the
        // close button its layout image.
        if (imageRes>0){
            binding.ivDialogIcon.visible()
            binding.ivDialogIcon.setImageResource(imageRes)
        }

        if (imageCloseRes>0){
            binding.ivClose.setImageResource(imageCloseRes)
        }
        // The dialog is dismissed first, then the confirm callback, if any, is invoked.
        binding.tvConfirm.setOnDebouncedClickListener {

            dismiss()
            confirmListener?.invoke()
        }
        binding.ivClose.visibleOrGone(isShowClose)
        binding.ivClose.setOnDebouncedClickListener {
            dismiss()
        }
        // Lets long content scroll inside the text view.
        binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance())


    }

    fun setTitle(text:String):SingleBtnDialog{
        title = text
        return this
    }

    /**
     * 设置Content
     * **/
    fun setContent(text:String):SingleBtnDialog{
        content = text
        return this
    }

    /**
     * 设置按钮文字
     * **/
    fun setBtnText(btnText:String):SingleBtnDialog{
        confirm = btnText
        return this
    }
    /**
     * 关闭按钮
     * **/
    fun isShowCloseIv(show:Boolean):SingleBtnDialog{
        isShowClose = show
        return this
    }
    /**
     * 图标
     * **/
    fun setImage(res:Int):SingleBtnDialog{
        imageRes = res
        return this
    }
    /**
     * 关闭按钮
     * **/
    fun setCloseImage(res:Int):SingleBtnDialog{
        imageCloseRes = res
        return this
    }

    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    fun setConfirmCallback(callback: () -> Unit):SingleBtnDialog{
        confirmListener = callback
         return this
    }

}
