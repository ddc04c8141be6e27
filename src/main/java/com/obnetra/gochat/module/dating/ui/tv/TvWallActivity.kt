/*
 * Shows a three-tab pager in which every tab is a TvWallFragment built from its tab index, and the
 * fragment uses that index to choose what it lists. The action bar's more button opens a web page,
 * but only when user info is available.
 */
package com.obnetra.gochat.module.dating.ui.tv

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.common.extend.bindInTab
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ActivityDatingTvWallBinding
import org.jetbrains.anko.startActivity

@Route(path = "/i_dating/tv_wall")
class TvWallActivity : BaseActivity<ActivityDatingTvWallBinding>() {

  companion object {
    fun go(context: Context) {
      context.startActivity<TvWallActivity>()

    }
  }

  /**
   * These are the tab titles in pager order. The same array feeds both the pager adapter and the
   * indicator, so its size sets how many tabs and fragments there are.
   */
  private val mTabs = arrayOf(
    string(R.string.dating_tv_hlah_top),
    string(R.string.dating_tv_wall), string(R.string.dating_tv_wall_my),
  )

  override fun initUI() {
    binding.viewPager.adapter = object :
      TabFragmentPagerAdapter(supportFragmentManager, mTabs) {
      override fun getTabItem(position: Int): Fragment {
        // The tab position becomes the fragment's "extraType" argument, and the fragment maps it
        // to its query settings in onAttach.
        return TvWallFragment.newInstant(position)
      }
    }
    // The indicator is bound after the adapter is set, so it follows the pager's pages.
    bindInTab(binding.magicIndicator, binding.viewPager, mTabs)
  }

  override fun initOther() {
    super.initOther()
    initClick()
  }

  private fun initClick() {
    binding.cusActionBar.more.setOnDebouncedClickListener {
      val user = UserInfoUtils.instance.userInfo
      // When no user info is present, the tap does nothing.
      if (user != null) {
        AroHelper.Common.goGcWebView(GoChatWebUrl.televisionHow, "", user)
      }
    }

  }
}
