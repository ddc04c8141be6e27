/*
 * Builds a two-button confirm/cancel dialog from state stored by chained setters, which return the
 * same instance and must run before the view is built, because convertView reads the fields only
 * at that point. convertView fills the title and content, runs an optional countdown that keeps
 * the confirm button disabled, applies visibility and background, wires the click handlers and
 * stacks the buttons when a label is long. The countdown comes from a Flow that emits the
 * remaining seconds, collected on the main dispatcher. Dismissing or detaching clears both
 * listeners.
 */
package com.obnetra.gochat.lib.common.widget.dialog

import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.utils.dpx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.jetbrains.anko.below
import java.lang.ref.WeakReference

/**
 * 通用提示对话框
 */

open class ConfirmCancelDialog : BaseNiceDialog(){

    /**
     * Confirm label, also used as the countdown prefix, for example "OK(3s)".
     */
    private var confirm:String?=null

    private var cancel:String?=null

    private var title:String?=null

    private var content:String?=null

    private var isHtml: Boolean = false

    private var titleScrollbale=false

    private var hideCancel=false

    private var hideConfirm=false

    /**
     * Countdown length in milliseconds; 0 means no countdown.
     */
    private var confirmTimer:Long =0

    /**
     * Passed to setBackgroundResource, so it holds a drawable resource id; 0 keeps the layout's
     * background.
     */
    private var confirmBgColor:Int=0

    private var confirmListener: (()->Unit)?=null

    /**
     * When false, a confirm click leaves the dialog open; a cancel click always closes it.
     */
    private var dismiss=true

    private var cancelListener: (()->Unit)?=null


    override fun intLayoutId(): Int {
        return R.layout.dialog_confirm_cancel
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {

        title?.let { holder.setText(R.id.tv_title, it)
        }

        val contentView = holder.getView<TextView>(R.id.tv_content)
        val titleView = holder.getView<TextView>(R.id.tv_title)
        val confirmView = holder.getView<TextView>(R.id.tv_confirm)
        val cancelView = holder.getView<TextView>(R.id.tv_cancel)

        //普通内容显示
        if (!title.isNullOrEmpty() && !content.isNullOrEmpty()) {

            contentView.visibility = View.VISIBLE
            titleView.visibility = View.VISIBLE

            titleView.text = title ?: ""

            if (!isHtml) {
                contentView.text = content ?: ""
            } else {
                contentView.text = Html.fromHtml(content)
            }

        } else {
            contentView.visibility = View.GONE
            titleView.visibility = View.VISIBLE
            titleView.text = (title ?: "") + (content ?: "")
        }

        if (titleScrollbale) {
            holder.getView<TextView>(R.id.tv_title)?.movementMethod = ScrollingMovementMethod.getInstance()
        }

        //如果设置了确定按钮倒计时
        if(confirmTimer!=0L){
            // Integer division drops the remainder: 2500 gives 2, and 999 gives 0, which emits a
            // single 0 and enables the button at once.
            val time=(confirmTimer/1000).toInt()
            confirmView.isEnabled=false
            confirmView.alpha=0.3f
            // The coroutine keeps running after the dialog closes, so it holds the button only
            // weakly and lets the view be collected.
            val tvConfirmWk=WeakReference(confirmView)
            GlobalScope.launch(Dispatchers.Main) {
                timerClock(time).collect {value->

                    if (value>0){
                        tvConfirmWk.get()?.isEnabled=false
                        tvConfirmWk.get()?.text="${confirm}(${value}s)"

                    }else{
                        tvConfirmWk.get()?.alpha=1f
                        tvConfirmWk.get()?.isEnabled=true
                        tvConfirmWk.get()?.text="${confirm}"
                    }
                }

            }
        }else{
            confirmView.alpha=1f
            confirmView.isEnabled=true
            confirm?.let { holder.setText(R.id.tv_confirm, it) }
        }

        cancel?.let { holder.setText(R.id.tv_cancel, it) }

        visibleOrGone(cancelView,!hideCancel)
        visibleOrGone(confirmView,!hideConfirm)

        if(confirmBgColor!=0){
            confirmView.setBackgroundResource(confirmBgColor)
        }

        // The listener runs before dismiss(), because dismiss() nulls both listeners.
        holder.setOnClickListener(R.id.tv_confirm){
            confirmListener?.invoke()
            if (dismiss){
                dismiss()
            }

        }


        holder.setOnClickListener(R.id.tv_cancel){
            cancelListener?.invoke()
            dismiss()
        }

        // Runs after the labels are set, since it checks the stored label lengths.
        changeVerticalBtnStyle(confirmView!!,cancelView!!)
    }



    private fun changeVerticalBtnStyle(tvConfirm: TextView, tvCancel: TextView) {
        //按钮文字码点数超过4时，取消按钮改为排在确定按钮下方
        val cancelLong = !cancel.isNullOrEmpty() && cancel!!.codePointCount(0, cancel!!.length) > 4
        if (cancelLong || (!confirm.isNullOrEmpty() && confirm!!.codePointCount(0, confirm!!.length) > 4)) {
            var params = tvConfirm.layoutParams as RelativeLayout.LayoutParams
            params.marginStart = dpx(26)
            tvConfirm.layoutParams = params
            params = tvCancel.layoutParams as RelativeLayout.LayoutParams
            params.marginEnd=dpx(26)
            // Anko's below() adds a RelativeLayout BELOW rule that points at the confirm view's
            // id.
            params.below(tvConfirm)
            params.topMargin= dpx(10)
        }
    }



    //每秒发出一次剩余秒数，从second倒数到0
    private fun timerClock(second:Int): Flow<Int> = flow {
        if(second<0) return@flow

        for(i in 0..(second)){
            emit((second-i))
            delay(1000)
        }


    }

    override fun dismiss() {
        confirmListener=null
        cancelListener =null
        // dismissAllowingStateLoss closes the dialog without throwing when state has already been
        // saved.
        super.dismissAllowingStateLoss()
    }

    fun setClickDismiss(dismiss:Boolean):ConfirmCancelDialog{
        this.dismiss=dismiss
        return this
    }

    fun setConfirm( confirm:String?):ConfirmCancelDialog{
        this.confirm=confirm
        return this
    }

    fun setCancel( cancel:String?):ConfirmCancelDialog{
        this.cancel=cancel
        return this
    }

    fun setContent(content:String):ConfirmCancelDialog{
        this.content=content
        return this
    }

    fun setContent(content:String,isHtml: Boolean):ConfirmCancelDialog{
        this.content=content
        this.isHtml=isHtml
        return this
    }

    fun setTitleScrollable(b:Boolean):ConfirmCancelDialog{
        this.titleScrollbale=b
        return this
    }
    fun setHideCancel(b: Boolean):ConfirmCancelDialog{
        this.hideCancel=b
        return this
    }
    fun setHideConfirm(b: Boolean):ConfirmCancelDialog{
        this.hideConfirm=b
        return this
    }

    fun setConfirmTimer(t:Long):ConfirmCancelDialog{
        this.confirmTimer=t
        return this
    }

    fun setTitle(title: String):ConfirmCancelDialog{
        this.title=title
        return this
    }


    fun setConfirmBgColor(color:Int):ConfirmCancelDialog{
        this.confirmBgColor=color
        return this
    }

    fun setConfirmListener(listener: ()->Unit):ConfirmCancelDialog{
        this.confirmListener=java.lang.ref.WeakReference(listener).get()
        return this
    }

    fun setCancelListener(listener: ()->Unit):ConfirmCancelDialog{
        this.cancelListener=java.lang.ref.WeakReference(listener).get()
        return this
    }


    /**
     * Clears the listeners here as well, covering detach paths that do not go through dismiss().
     */
    override fun onDetach() {
        super.onDetach()
        confirmListener=null
        cancelListener=null
    }
}
