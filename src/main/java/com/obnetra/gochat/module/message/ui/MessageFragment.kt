package com.obnetra.gochat.module.message.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.contact.CustomerFragment
import com.obnetra.gochat.module.message.ui.contact.FriendsFragment
import com.obnetra.gochat.module.message.ui.contact.RequestFragment
import com.obnetra.gochat.module.message.ui.message.ConversationFragment
import com.obnetra.gochat.module.message.ui.records.CallRecordsFragment

/**
 * The Message tab of the main screen: the conversation list first, then friends, call records and
 * the requests inbox (customer-service accounts also get their customer inbox). The pages are
 * child fragments; a row of titles switches between them.
 */
class MessageFragment : Fragment() {

    private data class Page(val titleRes: Int, val create: () -> Fragment)

    private val pages: List<Page> by lazy {
        mutableListOf(
            Page(R.string.message_message) { ConversationFragment() },
            Page(R.string.message_friends) { FriendsFragment() },
            Page(R.string.message_call_records) { CallRecordsFragment() },
            Page(R.string.message_request) { RequestFragment() }
        ).apply {
            if (UserInfoUtils.instance.isCustomer) add(Page(R.string.message_customer) { CustomerFragment() })
        }
    }

    private val titles = mutableListOf<TextView>()
    private var mCurrentPosition = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val tabs = LinearLayout(context)
        tabs.orientation = LinearLayout.HORIZONTAL
        tabs.gravity = Gravity.CENTER_VERTICAL
        val padding = (12 * resources.displayMetrics.density).toInt()
        titles.clear()
        pages.forEachIndexed { index, page ->
            val title = TextView(context)
            title.setText(page.titleRes)
            title.setPadding(padding, padding, padding, padding)
            title.setOnClickListener { showPage(index) }
            tabs.addView(title)
            titles.add(title)
        }
        root.addView(tabs, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val content = FrameLayout(context)
        content.id = CONTENT_ID
        root.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPage(savedInstanceState?.getInt(KEY_POSITION) ?: 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_POSITION, mCurrentPosition)
    }

    /**
     * Shows one page; pages are created on first show and kept hidden afterwards.
     */
    fun showPage(position: Int) {
        if (position == mCurrentPosition || position !in pages.indices) return
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.findFragmentByTag(tagOf(mCurrentPosition))?.let { transaction.hide(it) }
        val target = childFragmentManager.findFragmentByTag(tagOf(position))
        if (target == null) {
            transaction.add(CONTENT_ID, pages[position].create(), tagOf(position))
        } else {
            transaction.show(target)
        }
        transaction.commitAllowingStateLoss()
        mCurrentPosition = position
        titles.forEachIndexed { index, title -> title.isSelected = index == position; title.alpha = if (index == position) 1f else 0.5f }
    }

    /** True while the conversation list is the page shown. */
    fun getCurrentPositionIsConversation(): Boolean = mCurrentPosition == 0

    private fun tagOf(position: Int) = "message_page_$position"

    companion object {
        private const val KEY_POSITION = "message_position"
        private val CONTENT_ID = View.generateViewId()
    }
}
