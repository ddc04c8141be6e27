/*
 * Shows the first search results page, fed by the activity-scoped SearchViewModel that the host
 * and the "see more" page also use. onStateChange rebuilds mData as labeled sections of at most
 * three contacts and three chats. A touch listener on the list catches taps on "see more" rows: it
 * tells the host activity, navigates to the more page and asks the view model for that section.
 * The host is reached through OnSearchResultFirstPageListener, held only between attach and
 * detach.
 */
package com.obnetra.gochat.module.message.ui.search

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.framework.base.BaseVMFragment
import com.obnetra.gochat.module.message.bean.IMultiItem
import com.obnetra.gochat.module.message.bean.Item
import com.obnetra.gochat.module.message.databinding.FragmentSearchBinding
import com.obnetra.gochat.module.message.ui.adapter.search.SearchAllAdapter
import com.obnetra.gochat.module.message.ui.adapter.search.SearchItemDelegate
import com.obnetra.gochat.module.message.ui.adapter.search.SearchLabel
import com.obnetra.gochat.module.message.viewmodels.SearchViewModel
import com.obnetra.gochat.module.message.viewmodels.SearchViewState

/**
 * First page of the search of the message tab: up to three contacts and three chats, each section
 * with a "see more" row that opens SearchMoreFragment for that section.
 */
class SearchFragment : BaseVMFragment<FragmentSearchBinding, SearchViewModel, SearchViewState>() {

    /**
     * Scoped to the activity, so the more page reads the same state that showMore sets.
     */
    override val viewModels: SearchViewModel by activityViewModels()

    private val mData = mutableListOf<IMultiItem>()
    private var mAdapter: SearchAllAdapter? = null
    private var mSearchItem: SearchItemDelegate? = null
    private var listener: OnSearchResultFirstPageListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is optional; an activity that does not implement the listener simply gets no
        // callbacks.
        listener = context as? OnSearchResultFirstPageListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun initUI() {
        val context = requireActivity()
        val adapter = SearchAllAdapter(context, mData)
        val searchItem = SearchItemDelegate(context)
        adapter.addItemViewDelegate(searchItem)
        // A tap on a "see more" row opens that section in full.
        val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // The detector reports true only when a single tap lifts, so drags and flings never
            // count as a "see more" tap.
            override fun onSingleTapUp(e: MotionEvent): Boolean = true
        })
        binding.rvSearch.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // The detector is fed every event so it can track the tap, but only a finished tap
                // goes on.
                if (!detector.onTouchEvent(e)) return false
                val child = rv.findChildViewUnder(e.x, e.y) ?: return false
                // Positions outside mData or items of another class are ignored.
                val item = mData.getOrNull(rv.getChildAdapterPosition(child)) as? Item ?: return false
                // Only type 2, the "see more" rows, are taken; headers and results fall through to
                // the list's normal handling.
                if (item.itemType != 2) return false
                val label = item.data as SearchLabel
                listener?.onShowMoreClicked(label)
                // Returning true below intercepts the gesture, so the row's own click handling
                // never sees this tap.
                findNavController().navigate(SearchFragmentDirections.actionSearchFragmentToSearchMoreFragment())
                viewModels.showMore(label)
                return true
            }
        })
        mAdapter = adapter
        mSearchItem = searchItem
        binding.rvSearch.adapter = adapter
        binding.rvSearch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reported once when a drag starts, not on every scrolled pixel.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) listener?.onDataScrolled()
            }
        })
    }

    override fun onStateChange(state: SearchViewState) {
        when (state) {
            is SearchViewState.showSearchResult -> {
                // The shared keyword is copied in before rebuilding, so the rebound rows highlight
                // the current search.
                mSearchItem?.keyWord = SearchUtils.mKeyWord
                mData.clear()
                // Types used: 1 section header, 4 contact, 5 chat, 2 "see more". For example 5
                // contacts give a header, three contact rows and a "see more" row; exactly 3 give
                // no "see more", since 3 is not more than 3.
                if (state.contacts.isNotEmpty()) {
                    mData.add(Item(SearchLabel.LABEL_CONTACT, 1))
                    state.contacts.take(MAX_FIRST_PAGE).forEach { mData.add(Item(it, 4)) }
                    if (state.contacts.size > MAX_FIRST_PAGE) mData.add(Item(SearchLabel.LABEL_CONTACT, 2))
                }
                // An empty section adds no header at all, so with both sections empty the list
                // stays empty.
                if (state.conversations.isNotEmpty()) {
                    mData.add(Item(SearchLabel.LABEL_CONVERSATION, 1))
                    state.conversations.take(MAX_FIRST_PAGE).forEach { mData.add(Item(it, 5)) }
                    if (state.conversations.size > MAX_FIRST_PAGE) mData.add(Item(SearchLabel.LABEL_CONVERSATION, 2))
                }
                mAdapter?.notifyDataSetChanged()
            }

            SearchViewState.showEmpty -> {
                mData.clear()
                mAdapter?.notifyDataSetChanged()
            }

            else -> {
            }
        }
    }

    /**
     * Told by the first page: the list was scrolled (to hide the keyboard) and a section was
     * opened in full.
     */
    interface OnSearchResultFirstPageListener {
        fun onDataScrolled()
        fun onShowMoreClicked(label: SearchLabel)
    }

    companion object {
        /**
         * The first page shows at most this many rows in each section.
         */
        private const val MAX_FIRST_PAGE = 3
    }
}
