/*
 * Shows a full-screen noble VIP overlay: convertView fades in the mask and passes the noble id
 * from setNobleInfo to the cvvVip view. stopAnimAndDismiss plays a closing fade and scale, then
 * dismisses. It runs either when cvvVip reports that its animation has ended or when the root
 * background is tapped. setNobleInfo must be called before the view is bound, because convertView
 * reads nobleInfo only once.
 */
package com.obnetra.gochat.module.mine.ui.dialog.vip

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.obnetra.audio.audio_player.MWAudioPlayer
import com.obnetra.gochat.lib.api.arouter.bean.BeanNoble
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.DialogPersonalVipBinding

class PersonalVIPDialog : BaseNiceDialog() {
    private lateinit var binding: DialogPersonalVipBinding

    // 贵族信息
    private var nobleInfo: BeanNoble? = null

    override fun intLayoutId(): Int {
        return R.layout.dialog_personal_vip
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        binding = DialogPersonalVipBinding.bind(holder.convertView)

        binding.cvvVip.apply {
            // The end of the VIP animation closes the dialog through the same exit path as a
            // background tap.
            setAnimEndListener {
                stopAnimAndDismiss()
            }
            nobleInfo?.apply {
                addVIP(id, false, true)
            }
        }
        // 背景点击关闭
        binding.rlRoot.setOnDebouncedClickListener { stopAnimAndDismiss() }
        val animation = AnimationUtils.loadAnimation(context, com.obnetra.gochat.lib.common.R.anim.anim_alpha_in)
        animation.duration = 200
        binding.rlMaskRoot.startAnimation(animation)
    }

    private fun stopAnimAndDismiss() {
        val alphaOut = AnimationUtils.loadAnimation(context, com.obnetra.gochat.lib.common.R.anim.anim_alpha_out)
        val scaleOut = AnimationUtils.loadAnimation(context, com.obnetra.gochat.lib.common.R.anim.anim_scale_out)
        alphaOut.duration = 200
        scaleOut.duration = 200
        // Dismissal waits for the 200 ms scale-out to end. The mask fade-out has the same
        // duration, so both finish together.
        scaleOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                dismissAllowingStateLoss()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        binding.rlMaskRoot.startAnimation(alphaOut)
        binding.cvvVip.startAnimation(scaleOut)
    }

    /**
     * 设置贵族信息
     */
    fun setNobleInfo(noble: BeanNoble): PersonalVIPDialog {
        nobleInfo = noble
        return this
    }

    override fun onPause() {
        super.onPause()
        // Stops the shared player's playback so audio does not continue once the dialog is paused.
        MWAudioPlayer.getInstance().stop()
    }

    override fun onDestroyView() {
        // Cancelled before super so the animation stops while the binding's views still exist.
        binding.cvvVip.cancelAnimation()
        super.onDestroyView()
    }
}
