/*
 * Shows the moments list of the user whose id arrives in the launch intent, hosting a
 * MomentsListFragment and offering a post button only when that id is the logged-in user's.
 * Posting goes through a provider-supplied client that is registered with the activity in initUI
 * and then receives every activity result. An account-cancel event is rebroadcast as a general
 * user-cancel event and locks the screen behind a blur and a dialog whose only way out finishes
 * the activity.
 */
package com.obnetra.gochat.module.moments.ui

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.provider.IPostMomentClient
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.SingleBtnDialog
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.moments.R
import com.obnetra.gochat.module.moments.databinding.MomentExportedActivityBinding
import java.util.Locale
import com.obnetra.gochat.lib.common.R as CommonR

@Route(path = "/i_moment/moment_exposed")
class MomentExportedActivity : BaseActivity<MomentExportedActivityBinding>() {
    /**
     * 页面对应的用户信息
     */
    private var userInfo: BeanUserInfo? = null

    private val postMomentClient: IPostMomentClient by lazy {
        AroHelper.Moment.getMomentProvider().getPostMomentClient()
    }


    override fun initUI() {
        // Registered before the click handler or onActivityResult can reach the client, so it is
        // bound to this activity first.
        postMomentClient.register(this)

        val id = getIntent().getExtraId() as Long
        userInfo = getIntent().getExtraData() as? BeanUserInfo
        val fragment = MomentsListFragment.newInstance(9999, id, userInfo)
        supportFragmentManager.beginTransaction().apply {
            add(binding.flContainer.id, fragment, "moment")
            commit()
        }
        // Post access is decided by the intent id, while renderTitleWithCount checks userInfo's id
        // instead.
        if (id == UserInfoUtils.instance.userId) {
            binding.tvPost.visible()
            binding.tvPost.setOnDebouncedClickListener {
                postMomentClient.postMoment()
            }
        } else {
            //非自己，不可以直接发布
            binding.tvPost.gone()
        }
        //显示注销
        EventHelper.showMomentAccountCancelBlurEvent().observe(this) {
            //通知账号已注销
            EventHelper.userAccountCancelEvent().postValue(it)
            showAccountCancelDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after super so the post client sees every result this activity receives.
        postMomentClient.onActivityResult(requestCode, resultCode, data)
    }

    /***
     * 更新title count显示
     */
    fun renderTitleWithCount(count: Long = 0L) {
        // A null userInfo falls back to the generic title; for example, count 5 is formatted with
        // Locale.ENGLISH, so the digits stay ASCII whatever the device locale.
        userInfo?.let {
            if (it.id == UserInfoUtils.instance.userId) {
                binding.actionBar.title.text =
                    String.format(Locale.ENGLISH, string(R.string.moment_my_moment_d), count)
            } else {
                binding.actionBar.title.text =
                    String.format(Locale.ENGLISH, string(R.string.moment_moment_d), count)
            }
        } ?: let {
            binding.actionBar.title.text =
                String.format(Locale.ENGLISH, string(R.string.moment_moment_d), count)
        }
    }

    /**
     * 显示账号注销
     */
    private fun showAccountCancelDialog() {
        binding.blur.visible()
        // There is no close icon and no outside cancel, so confirming, which finishes the
        // activity, is the only way to dismiss the dialog.
        SingleBtnDialog().setTitle(string(CommonR.string.common_user_cancel))
            .setContent(string(CommonR.string.common_user_cancel_tips))
            .setBtnText(string(CommonR.string.common_i_know))
            .isShowCloseIv(false).setConfirmCallback {
                finish()
            }.setOutCancel(false).show(this)
    }
}
