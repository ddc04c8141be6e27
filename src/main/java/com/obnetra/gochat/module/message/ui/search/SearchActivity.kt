/*
 * Hosts a screen that searches messages and contacts. The search bar's submit callback sends each
 * key either to the "more" fragment shown on top or to the view model. View-state updates from the
 * view model and callbacks from the two fragments switch a load-view overlay on the container
 * between its empty message and the normal content. The keyboard opens on the first start only,
 * and it is hidden on scroll, stop and finish.
 */
package com.obnetra.gochat.module.message.ui.search

import androidx.activity.viewModels
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseVMActivity
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.ActivitySearchBinding
import com.obnetra.gochat.module.message.ui.adapter.search.SearchLabel
import com.obnetra.gochat.module.message.viewmodels.SearchViewModel
import com.obnetra.gochat.module.message.viewmodels.SearchViewState

class SearchActivity :
    BaseVMActivity<ActivitySearchBinding, SearchViewModel, SearchViewState>(),
    SearchFragment.OnSearchResultFirstPageListener,
    SearchMoreFragment.OnSearchedEmptyListener {

    private var mResultFragment: SearchFragment? = null
    /**
     * Set in initUI. Any earlier call to showEmpty or restore would throw, because the property is
     * lateinit.
     */
    private lateinit var mLoadView: LoadViewHelper
    /**
     * Cleared after the first onStart, so returning to the screen later does not reopen the
     * keyboard.
     */
    private var mFirstIn = true
    override val viewModels: SearchViewModel by viewModels()

    override fun initUI() {
        mLoadView = LoadViewHelper(getBinding().flContainer)
        // Sets up the empty state that showEmpty displays: the no-result text in the theme text
        // colour.
        mLoadView.setEmptyMessage(
            null,
            getString(R.string.message_search_not_result),
            null, color(
                com.obnetra.gochat.lib.common.R.color.theme_text_G_color7
            )
        )
        mResultFragment = SearchFragment()

        getBinding().cusActionSearchBar.setEditHint(getString(R.string.message_search_msg_or_contact))
        getBinding().cusActionSearchBar.setEditSearchListener { k -> searchKey(k) }
    }

    private fun searchKey(key: String) {

        // Queries go to whichever screen is shown on top (a view-less fragment added later, such
        // as the status bar's, is skipped): the "more" fragment runs its own search, otherwise
        // the view model runs the combined search.
        val top = FragmentUtils.getTopShow(supportFragmentManager)
        if (top is SearchMoreFragment) {
            if (key.isEmpty()) {
                top.searchMore(key)
            } else {
                top.searchMore(key)
            }
        } else {
            viewModels.search(key)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun showSearchResult(contacts: List<BeanContactInfo>, conversations: List<MOMessage>) {
        // The result lists are not read here. This only takes the overlay out of its empty state,
        // and skips restore when the normal view is already showing.
        if (!mLoadView.isShowNormal) {
            mLoadView.restore()
        }
    }

    fun showEmpty() {
        mLoadView.showEmpty()
    }

    override fun onStop() {
        getBinding().cusActionSearchBar.hideSoftInput()
        super.onStop()
    }

    override fun finish() {
        getBinding().cusActionSearchBar.hideSoftInput()
        super.finish()
    }

    override fun onStateChange(state: SearchViewState) {
        when (state) {
            is SearchViewState.showSearchResult -> {
                showSearchResult(state.contacts, state.conversations)
            }
            SearchViewState.showEmpty -> {
                showEmpty()
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != mResultFragment) {
            mResultFragment = null
        }
    }

    override fun onDataScrolled() {
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * The label is ignored. The bar only plays its back animation when another list is opened.
     */
    override fun onShowMoreClicked(label: SearchLabel) {
        getBinding().cusActionSearchBar.showBackAni()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not just the first, so the view model's data is set up again each
        // time the screen becomes visible.
        viewModels.initData()
        if (mFirstIn) {
            getBinding().cusActionSearchBar.showSoftInput()
            mFirstIn = false
        }
    }

    override fun onSearchedEmpty() {
        showEmpty()
    }

    override fun onSearchedNotEmpty() {
        mLoadView.restore()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling, so the bar's back animation is reversed once the
        // back action has been dispatched.
        getBinding().cusActionSearchBar.dismissBackAni()
    }
}
