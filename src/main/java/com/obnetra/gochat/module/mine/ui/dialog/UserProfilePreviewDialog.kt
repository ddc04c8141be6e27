/*
 * Shows a bottom-anchored preview of a user profile with a prop card as background, and closes
 * after three seconds or when the close text is tapped. Callers chain setUserCard and setUserInfo
 * before showing. convertView binds the views, registers the state observer and starts the timer.
 * When no profile was passed in, the view model is asked for one and the preview is filled once
 * the ReqPersonalProfile state arrives.
 */
package com.obnetra.gochat.module.mine.ui.dialog

import android.content.DialogInterface
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.bean.BeanProfileByDefined
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.MTimerTask
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.DialogUserProfilePreviewBinding
import com.obnetra.gochat.module.mine.viewmodels.PropStoreInfoViewModel
import com.obnetra.gochat.module.mine.viewmodels.PropStoreInfoViewState

class UserProfilePreviewDialog : BaseNiceDialog() {
    private val viewModel: PropStoreInfoViewModel by viewModels()
    private lateinit var binding: DialogUserProfilePreviewBinding

    //用户信息，用于重头加载资料
    private var mUserInfo: BeanProfileByDefined? = null
    private var mCardInfo: BeanPropsReply? = null
    /**
     * Created lazily on first use, which is either startDownTimer or onDismiss.
     */
    private val timer: MTimerTask by lazy {
        MTimerTask()
    }

    override fun intLayoutId(): Int {
        return R.layout.dialog_user_profile_preview
    }

    /**
     * Must be called before the dialog is shown, because convertView reads the field only once.
     */
    fun setUserCard(cardUrl: BeanPropsReply?): UserProfilePreviewDialog {
        mCardInfo = cardUrl
        return this
    }

    fun setUserInfo(userInfo: BeanProfileByDefined?): UserProfilePreviewDialog {
        mUserInfo = userInfo
        return this
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogUserProfilePreviewBinding.bind(holder.convertView)
        setShowBottom(true)
        // Runs after binding is assigned, because the observer callback writes to binding.
        initObserver()
        binding.upvPreview.setIsClick(false)
        // When a profile was supplied, the preview is filled right away and no request is made.
        if (mUserInfo != null) {
            binding.upvPreview.setUserProfile(mUserInfo)
            binding.upvPreview.loadMagicCardFormProp(mCardInfo, null)
            binding.upvPreview.visible()
            binding.tvClosePreview.visible()
        }
        // The background card is drawn whether or not a profile is available.
        binding.ivUserCardBg.loadMagicCardFormProp(mCardInfo, null)
        binding.ivUserCardBg.visible()
        binding.tvClosePreview.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        startDownTimer()
    }

    private fun initObserver() {
        observe(viewModel.viewState) { state ->
            if (state is PropStoreInfoViewState.ReqPersonalProfile) {
                mUserInfo = state.userIndexReply
                if (mUserInfo != null) {
                    binding.upvPreview.setUserProfile(mUserInfo)
                } else {
                    // With a null profile reply, the preview falls back to the basic user info
                    // from the same state.
                    binding.upvPreview.setBasicInfo(state.userInfo)
                }
                binding.upvPreview.loadMagicCardFormProp(mCardInfo, null)
                binding.upvPreview.visible()
                binding.tvClosePreview.visible()
            }
        }
        // Requests only when the caller gave no profile; the observer above then fills the
        // preview.
        if( mUserInfo ==null){
            viewModel.requestPersonalProfile()
        }
    }

    // Closes the preview automatically after three seconds
    private fun startDownTimer() {
        // The per-tick callback is left empty, so only completion after 3000 ms matters.
        timer.timer(3 * 1000L, next = {
        }, complete = {
            mLaunch(mMain) {
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cancels the countdown so that its completion cannot run after the dialog has closed.
        timer.cancel()
        super.onDismiss(dialog)
    }

}
