/*
 * Shows one tab of the wall as a list that can be refreshed and paged. onAttach turns the tab
 * index into a top flag and an optional user id. initUI then sets up the list and asks for the
 * first page. Each request passes top, userId and the pos cursor to the view model. onStateChange
 * merges the returned items and takes the next cursor from the response, so requests and responses
 * drive paging together.
 */
package com.obnetra.gochat.module.dating.ui.tv

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseVMFragment
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.adapter.DatingTvWallAdapter
import com.obnetra.gochat.module.dating.databinding.FragmentDatingRecyclerviewBinding
import com.obnetra.gochat.module.dating.viewmodels.DatingTvWallViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingTvWallViewState

class TvWallFragment :
  BaseVMFragment<FragmentDatingRecyclerviewBinding, DatingTvWallViewModel, DatingTvWallViewState>() {

  companion object {
    fun newInstant(pos: Int): TvWallFragment {
      val tvWallFragment = TvWallFragment()
      tvWallFragment.arguments = bundleOf("extraType" to pos)
      return tvWallFragment
    }
  }

  /**
   * This is the paging cursor sent with each request. At 0 it asks for the first page, and after
   * that it holds the pos returned by the last response that was not 0.
   */
  private var pos: Int = 0

  /**
   * This is set only on tab 2. Besides filtering the query, it turns on the adapter's bottom view.
   */
  private var userId: Long? = null
  override val viewModels: DatingTvWallViewModel by viewModels()


  private val loadViewHelper by lazy {
    LoadViewHelper(binding.srlList)
  }

  private val adapter: DatingTvWallAdapter by lazy {
    DatingTvWallAdapter()
  }

  /**
   * This query flag is 1 for tab 0 and 0 for tabs 1 and 2.
   */
  private var top: Int = 1


  /**
   * This runs before initUI, so top and userId are settled before the first request and before the
   * adapter reads userId.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Tab 2 shows only the current user's entries
    when (arguments?.getExtraType() as Int) {
      1 -> top = 0
      2 -> {
        top = 0
        userId = UserInfoUtils.instance.userId
      }
      else -> {
        top = 1

      }
    }
  }


  override fun initUI() {
    loadViewHelper.setBackgroundTransparent()
    loadViewHelper.setEmptyMessage(
      R.drawable.icon_dating_voice_empty3,
      getString(R.string.dating_tv_wall_not_find),
      color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color5),
      null
    )
    binding.srlList.apply {
      setOnRefreshListener {
        refreshData()
      }
      setOnLoadMoreListener {
        loadMoreData()
      }
      setEnableLoadMore(true)
    }
    binding.rv.apply {
      layoutManager = LinearLayoutManager(requireContext())
      setPadding(0, 0, 0, ppx(16))
      this@TvWallFragment.adapter.setShowBottom(userId != null)
      this.adapter = this@TvWallFragment.adapter
    }
    // This is the first-page load, sent with pos 0.
    getTvWallList()
  }

  fun getTvWallList() {
    viewModels.getTvWallList(top, userId, pos)
  }

  private fun loadMoreData() {
    // Load more needs no change of its own, because pos has already moved forward to the cursor
    // from the last response.
    getTvWallList()

  }

  private fun refreshData() {
    // Resetting pos makes the next response replace the list instead of adding to it. Load more is
    // turned back on because the last page may have turned it off.
    pos = 0
    binding.srlList.setEnableLoadMore(true)
    getTvWallList()
  }


  override fun onStateChange(state: DatingTvWallViewState) {
    when (state) {
      is DatingTvWallViewState.GetTvWallList -> {
        loadViewHelper.restore()
        binding.srlList.finishRefresh()
        binding.srlList.finishLoadMore()
        // This checks the cursor as it was when the request went out. For example, pos 0 replaces
        // the list, while pos 20 adds the items to the end.
        if (pos == 0) {
          adapter.setNewInstance(state.data.toMutableList())
        } else {
          adapter.addData(state.data)

        }
        // A returned pos of 0 marks the last page, so load more is turned off. For example, a
        // response with pos 20 moves the cursor to 20, and a later response with pos 0 stops
        // paging.
        if (state.pos == 0) {
          binding.srlList.setEnableLoadMore(false)
        } else {
          pos = state.pos
        }
        // The empty view is checked against the merged list, so an empty later page still leaves
        // earlier items on screen.
        if (adapter.data.isEmpty()) {
          loadViewHelper.showEmpty()
        }
      }
    }
  }
}
