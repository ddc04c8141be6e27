/*
 * Shows a room background prop full screen as a preview that closes on a tap anywhere or when a
 * countdown timer fires. The timer starts when the view is bound and is cancelled in onDismiss, so
 * a pending tick cannot dismiss the dialog a second time. The prop has to be supplied through
 * setRoomBackgroundProp before showing; without it nothing is loaded.
 */
package com.obnetra.gochat.module.mine.ui.dialog

import android.content.DialogInterface
import android.view.WindowManager
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.utils.MTimerTask
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.DialogRoomBgPreviewBinding

class RoomBackgroundPreviewDialog : BaseNiceDialog() {
    private lateinit var binding: DialogRoomBgPreviewBinding

    private val timer by lazy {
        MTimerTask()
    }

    override fun intLayoutId(): Int {
        return R.layout.dialog_room_bg_preview
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the window exists only once the dialog is showing; it makes the
        // preview cover the whole screen.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        setOutCancel(true)

        binding = DialogRoomBgPreviewBinding.bind(holder.convertView)

        startDownTimer()

        binding.apply {
            root.setOnDebouncedClickListener {
                dismissAllowingStateLoss()
            }

            // Custom backgrounds are loaded from resourceSrc alone, while every other prop type is
            // loaded from the whole prop object.
            propInfo?.run {
                if (type2 == PropType.it2_2_custom_bg.type) {
                    rbvRoomBg.loadCustomRoomBg(resourceSrc)
                } else {
                    rbvRoomBg.loadRoomBackgroundFromProp(this)
                }
            }

        }
    }

    private fun startDownTimer() {
        // Armed with 3000; the progress callback is empty, and only the completion callback acts,
        // hopping to mMain to dismiss.
        timer.timer(3000, {}) {
            mLaunch(mMain) {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cancelled before super so the countdown cannot fire against a dismissed dialog.
        timer.cancel()
        super.onDismiss(dialog)
    }

    private var mBgUrl: String? = null
    fun setRoomBackgroundUrl(bgUrl: String): RoomBackgroundPreviewDialog {
        return this.apply {
            mBgUrl = bgUrl
        }
    }

    private var propInfo: BeanPropsReply? = null
    fun setRoomBackgroundProp(info: BeanPropsReply?): RoomBackgroundPreviewDialog {
        return this.apply {
            propInfo = info
        }
    }
}
