/*
 * Shows and hides one shared loading dialog fragment through a lazily created singleton. Callers
 * chain setContent and setOutCancel, then call show; those settings stay on the shared instance
 * until dismiss resets them. The fragment is held weakly and is shown only for an
 * AppCompatActivity context.
 */
package com.obnetra.gochat.lib.common.widget.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.obnetra.gochat.lib.common.R

import java.lang.ref.WeakReference

class ProgressDialog private constructor() {

    companion object {
        @get:JvmName("instance")
        val instance: ProgressDialog by lazy {
            ProgressDialog()
        }

        @get:JvmName("upperInstance")
        val Instance: ProgressDialog
            get() = instance

        fun getInstance(): ProgressDialog = instance
    }

    /**
     * Held weakly, so it can read as null once the fragment is collected, and showPro then builds
     * a new one.
     */
    private var mWeakDialog: WeakReference<CusProgress>? = null
    private var context: Context? = null
    private var content: String? = null
    private var cancel: Boolean = true
    private var onlyProgress: Boolean =false

    private var dialog: CusProgress?
        get() {
            return mWeakDialog?.get()
        }
        set(value) {
            // Null is ignored, so assigning null keeps the previous weak reference.
            value?.let {
                this.mWeakDialog = WeakReference(it)
            }
        }

    fun setOnlyProgress(onlyProgress:Boolean):ProgressDialog{
        this.onlyProgress = onlyProgress
        return this
    }

    fun setContent(content: String): ProgressDialog {
        this.content = content
        return this
    }

    fun setOutCancel(cancel: Boolean): ProgressDialog {
        this.cancel = cancel
        return this
    }


    fun show(context: Context?) {
        if (context==null){
            return
        }
        showPro(context)
    }

    fun showPro(context: Context) {
        this.context = context
        if (dialog == null) {
            dialog = CusProgress()
        }
        if (context is AppCompatActivity) {
            try {
                val supportFragmentManager = context.supportFragmentManager
                dialog?.apply {
                    // Skips the show when the fragment is already added, visible or being removed,
                    // so repeated calls do not add it twice.
                    if (!this.isAdded && !this.isVisible && !this.isRemoving) {
                        // Null and empty content both fall back to the loading string.
                        if (TextUtils.isEmpty(content)) {
                            setContent(context.getString(R.string.widget_loading))
                        } else {
                            setContent(content!!)
                        }
                        setOutCancel(cancel)
                        show(
                            supportFragmentManager,
                            tag
                        )
                    }

                }
            } catch (e: Exception) {
                Log.e("ProgressDialog", "Unable to show progress dialog", e)
            }
        }
    }

    fun dismiss() {
        try {
            // Restores defaults so the next show gets the loading text and a cancelable dialog.
            content = ""
            cancel = true
            if (dialog != null) {
                val activity = context as? Activity
                // Skipped for a finishing Activity or a non-Activity context;
                // dismissAllowingStateLoss still works after the activity state is saved.
                if (activity != null && !activity.isFinishing) {
                    dialog?.dismissAllowingStateLoss()
                }
            }
        } catch (e: java.lang.Exception) {
            Log.getStackTraceString(e)
        } finally {
            context = null
            dialog = null
        }
    }

    fun onDestroy() {
        try {
            content = ""
            if (dialog != null&&dialog?.isVisible==true&&context!=null) {
                // A non-Activity context makes this cast throw; the catch absorbs it and finally
                // still clears context.
                if (!(context as Activity).isFinishing) {
                    dialog?.dismissAllowingStateLoss()
                }
            }
        } catch (e: java.lang.Exception) {
            Log.getStackTraceString(e)
        } finally {
            dialog = null
            context = null
        }
    }
}
