/*
 * Plays a store entry animation preview for one prop, using the current user's nickname and
 * avatar. setUpWithPlay stores the id in the view's tag, then plays at once if a local file path
 * exists. Otherwise it downloads the animation and plays on the main thread only if the tag still
 * matches and checkCanPlay passes. Playing shows the view and posts this Runnable so run() hides
 * it after 3 seconds; a click, an animation failure or onDestroy also hide it. isParentVisible
 * becomes true only when the view is registered as an observer of a lifecycle that reaches
 * onResume.
 */
package com.obnetra.gochat.module.mine.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.prop.EntryJsonAnimUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ViewStorePreviewBinding

/**
 * Desc   : StorePropPreview
 */
class StorePropPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), Runnable,DefaultLifecycleObserver {

    private val binding: ViewStorePreviewBinding
    /**
     * 页面是否可见
     */
    private var isParentVisible: Boolean = false

    /**
     * 是否需要播放
     */
    private var isNeedPlay: Boolean = true

    init {
        //inflate布局
        LayoutInflater.from(context).inflate(R.layout.view_store_preview, this)
        binding = ViewStorePreviewBinding.bind(this)
        this.setOnDebouncedClickListener {
            hideView()
        }

    }

    /***
     * 设置显示
     */
    fun setUpWithPlay(propId: Long) {
        // The tag holds the requested id; hideView clears it, so download completions for older
        // requests are dropped.
        tag = propId
        // Cancels the auto-hide posted by an earlier play so it cannot cut this one short.
        binding.root.removeCallbacks(this)

        if (isDownloaded(propId)) {
            startPlay(propId)
        } else {
            lunchFileDownload(propId)
        }
    }

    fun setNeedPlay(isNeed: Boolean) {
        this.isNeedPlay = isNeed
    }

    private fun checkCanPlay(): Boolean {
        if (isParentVisible.not()) return false
        if (isNeedPlay.not()) return false
        // A view that is already visible is not restarted; these checks apply only to the download
        // path.
        if (visibility == View.VISIBLE) return false

        return true
    }

    private fun startPlay(propId: Long) {
        setEntryUI(propId.toInt())
        binding.root.postDelayed(this, 3000) //3秒自动隐藏
    }

    /***
     * 设置入场动画
     */
    private fun setEntryUI(propId: Int) {
        // Without user info it returns before visible(), so nothing is shown.
        val userInfo = UserInfoUtils.getInstance().userInfo ?: return

        visible()
        //本地入场
        binding.cavEntryAnimation.apply {
            addAdmission(
                userInfo.nickname,
                userInfo.avatar,
                propId
            )
            setAnimFailListener {
                hideView()
            }
        }

    }

    /***
     * 外部调用隐藏
     */
    fun hideView() {
        tag = null
        binding.cavEntryAnimation.cancelAnimation()
        binding.root.removeCallbacks(this)

        gone()
    }

    private fun isDownloaded(propId: Long): Boolean {
        val filePath = ProHelper.prop.getPropLocalFilePathById(propId)
        // A prop counts as downloaded when a non-empty path is known; the file itself is not
        // checked here.
        return !filePath.isNullOrEmpty()
    }

    private fun lunchFileDownload(propId: Long) {
        EntryJsonAnimUtils.downAniFile(
            propId,
            {
                //下载成功播放动画
                mLaunch(mMain) {
                    // The download callback is moved to the main thread before touching views.
                    if (tag == propId && checkCanPlay()) startPlay(propId)
                }
            },
            { }
        )
    }

    override fun run() {
        hideView()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isParentVisible = true
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        isParentVisible = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        hideView()
    }
}
