/*
 * Shows one rule image loaded from the URL in the launching intent, with the image view's height
 * set so the picture fills the screen width.
 */
package com.obnetra.gochat.module.mine.ui.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.obnetra.gochat.lib.common.height
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.imgload.glide.assertValidRequest
import com.obnetra.gochat.lib.utils.getExtraUrl
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ActivityRelationshipRuleBinding

@Route(path = "/i_mine/relationship_rule")
class RelationShipRuleActivity : BaseActivity<ActivityRelationshipRuleBinding>() {

    /**
     * Read once on first use, inside the main-thread image callback, so the lazy needs no locking.
     */
    private val mScreenWidth by lazy(LazyThreadSafetyMode.NONE) {
        ScreenUtils.getScreenWidth()
    }

    private val url: String by lazy { intent.getExtraUrl() ?: "" }

    @SuppressLint("CheckResult")
    override fun initUI() {

        binding.cusActionBar.setBackDrawable(R.drawable.icon_cp_rank_back)

        // The Glide load starts only when assertValidRequest on the view's context returns true;
        // otherwise the view stays empty.
        if (binding.ivRule.context.assertValidRequest()) {
            // A custom target is used so the view's height can be set from the bitmap's size
            // before the bitmap is shown.
            Glide.with(binding.ivRule).asBitmap().load(url).into(object : BitmapImageViewTarget(binding.ivRule) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                    // Scale the view height so the image keeps its aspect ratio at full screen width
                    val d = resource.height * 1.0 / resource.width
                    // For example, a 1000×2000 bitmap gives d = 2.0, and on a 1080-pixel-wide
                    // screen the view becomes 2160 pixels tall.
                    binding.ivRule.height((mScreenWidth *  d).toInt())
                    binding.ivRule.setImageBitmap(resource)
                }

            })
        }



    }
}
