/*
 * Shows the expanded results for one search category, either contacts or conversations, in a
 * RecyclerView. The activity-scoped SearchViewModel emits LoadLabelData, which stores the chosen
 * label and runs searchMore with the shared keyword. searchMore clears the list, queries the view
 * model off the main thread after a short pause, and fills mData behind a label header. A sequence
 * counter drops results from searches that a newer call has replaced. The host activity must
 * implement OnSearchedEmptyListener and is told after each completed search whether anything
 * beyond the header was found.
 */
package com.obnetra.gochat.module.message.ui.search

import android.app.Activity
import android.content.Context
import androidx.fragment.app.activityViewModels
import com.obnetra.gochat.lib.framework.base.BaseVMFragment
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.module.message.bean.IMultiItem
import com.obnetra.gochat.module.message.bean.Item
import com.obnetra.gochat.module.message.databinding.FragmentSearchBinding
import com.obnetra.gochat.module.message.ui.adapter.search.SearchAllAdapter
import com.obnetra.gochat.module.message.ui.adapter.search.SearchItemDelegate
import com.obnetra.gochat.module.message.ui.adapter.search.SearchLabel
import com.obnetra.gochat.module.message.viewmodels.SearchViewModel
import com.obnetra.gochat.module.message.viewmodels.SearchViewState
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SearchMoreFragment :
    BaseVMFragment<FragmentSearchBinding, SearchViewModel, SearchViewState>() {

    /**
     * Scoped to the activity, so this fragment shares the host's view model and state stream.
     */
    override val viewModels: SearchViewModel by activityViewModels()

    /**
     * Rows shown by the list: one label header followed by result items. It is emptied at the
     * start of every search.
     */
    private val mData = mutableListOf<IMultiItem>()
    /** Label headers put before the contact or conversation results (type 1, as in SearchFragment). */
    private val labelContact = Item(SearchLabel.LABEL_CONTACT, 1)
    private val labelConversation = Item(SearchLabel.LABEL_CONVERSATION, 1)
    private lateinit var searchAllAdapter: SearchAllAdapter
    private lateinit var mSearchResultItem: SearchItemDelegate
    private lateinit var mActivity: Activity
    private lateinit var mSearchLabel: SearchLabel
    /**
     * Taken from SearchUtils when the fragment is created; searchMore replaces it with each
     * keyword it runs.
     */
    private var mCurrentKeyWord: String = SearchUtils.mKeyWord
    /**
     * Increased by every searchMore call; a launched search only writes its results if its own
     * number is still the latest.
     */
    private var mSearchSeq = 0

    override fun initUI() {
        // Throws if the fragment is not attached to an activity.
        mActivity = activity!!

        searchAllAdapter = SearchAllAdapter(mActivity, mData)
        mSearchResultItem = SearchItemDelegate(mActivity)
        mSearchResultItem.keyWord = mCurrentKeyWord
        Mloger.d("${mSearchResultItem.keyWord} , ${SearchUtils.mKeyWord}")
        searchAllAdapter.addItemViewDelegate(mSearchResultItem)

        binding.rvSearch.adapter = searchAllAdapter
    }

    override fun onResume() {
        super.onResume()

        // Brings the delegate back in line with the last searched keyword, and redraws the rows
        // only when the two differ.
        if (mSearchResultItem.keyWord != mCurrentKeyWord) {
            mSearchResultItem.keyWord = mCurrentKeyWord
            binding.rvSearch.adapter?.notifyDataSetChanged()
        }
    }

    override fun onStateChange(state: SearchViewState) {
        when (state) {
            is SearchViewState.LoadLabelData -> {
                setData(state.label)
            }
            else -> {

            }
        }
    }

    private var listener: OnSearchedEmptyListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails at attach time with a
        // RuntimeException.
        listener = if (context is OnSearchedEmptyListener) {
            context
        } else {
            throw RuntimeException("$context must implement OnSearchedEmptyListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * 开始搜索，按类型
     */
    fun searchMore(keyWord: String = SearchUtils.mKeyWord) {
        mCurrentKeyWord = keyWord
        mData.clear()
        // Example: two quick calls take numbers 1 and 2; when the first finishes its pause, 1 !=
        // 2, so its results are dropped.
        val searchSeq = ++mSearchSeq

        Mloger.d("searchMore ${lifecycle.currentState}  ${binding.rvSearch}")
        binding.rvSearch.adapter?.let {
            mSearchResultItem.keyWord = keyWord
            it.notifyDataSetChanged()
        }

        // An empty keyword leaves the list cleared and sends neither the empty nor the not-empty
        // callback.
        if (keyWord.isEmpty()) {
            return
        }
        // mSearchLabel is lateinit, so setData must have run before a non-empty search reaches
        // here.
        when (mSearchLabel) {
            SearchLabel.LABEL_CONTACT -> {
                mLaunch(mMain) {
                    val contactLabelGroupBody = withContext(Dispatchers.Default) {
                        // During this pause a newer searchMore call can make this search stale,
                        // which the check after the query catches.
                        delay(300)
                        viewModels.searchContacts(keyWord).map {
                            // View type 4 marks contact results; conversation results use 5.
                            Item(it, 4)
                        }
                    }

                    if (searchSeq != mSearchSeq) return@mLaunch
                    mData.add(labelContact)
                    mData.addAll(contactLabelGroupBody)

                    binding.rvSearch.adapter?.notifyDataSetChanged()

                    checkData()
                }
            }
            SearchLabel.LABEL_CONVERSATION -> {
                mLaunch(mMain) {
                    val conversationLabelGroupBody = withContext(Dispatchers.Default) {
                        delay(300)
                        viewModels.searchConversation(keyWord).map {
                            Item(it, 5)
                        }
                    }
                    if (searchSeq != mSearchSeq) return@mLaunch
                    mData.add(labelConversation)
                    mData.addAll(conversationLabelGroupBody)

                    binding.rvSearch.adapter?.notifyDataSetChanged()
                    checkData()
                }
            }
        }
    }

    private fun checkData() {
        // Size 1 means only the label header was added. Example: zero matches gives
        // [labelContact], so the header is removed and the host hears onSearchedEmpty.
        if (mData.size == 1) {
            mData.clear()
            listener?.onSearchedEmpty()
        } else {
            listener?.onSearchedNotEmpty()
        }
    }

    private fun setData(label: SearchLabel) {
        Mloger.d("setData ${lifecycle.currentState}  $binding   ${binding?.rvSearch}")
        mSearchLabel = label
        // Uses the default argument, the keyword currently held in SearchUtils.
        searchMore()
        Mloger.d("setData curLabel $mSearchLabel = ${mSearchLabel.text} = ${mData.size}")
    }

    companion object {
        @JvmStatic
        fun newInstance() = SearchMoreFragment()
    }

    /**
     * Implemented by the host activity to react to whether a completed search found results.
     */
    interface OnSearchedEmptyListener {
        fun onSearchedNotEmpty()
        fun onSearchedEmpty()
    }
}
