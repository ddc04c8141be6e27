/*
 * Builds the Message tab's layout in code: a bar with one title per page plus search and more
 * icons, and a content frame under it. Each title calls showPage, which hides the fragment of the
 * current page and shows or adds the one for the target, found again by its tag. mCurrentPosition
 * is the only page state: it is saved in the instance state, restored in onViewCreated, and read
 * by getCurrentPositionIsConversation. The more icon opens a two-item list whose choices each go
 * through a confirm dialog before posting a bulk event.
 */
package com.obnetra.gochat.module.message.ui

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.NiceListDialog
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.contact.CustomerFragment
import com.obnetra.gochat.module.message.ui.contact.FriendsFragment
import com.obnetra.gochat.module.message.ui.contact.RequestFragment
import com.obnetra.gochat.module.message.ui.message.ConversationFragment
import com.obnetra.gochat.module.message.ui.records.CallRecordsFragment
import com.obnetra.gochat.module.message.ui.search.SearchActivity

/**
 * The Message tab of the main screen: the conversation list first, then friends, call records and
 * the requests inbox (customer-service accounts also get their customer inbox). The pages are
 * child fragments; a row of titles switches between them, followed by the search and the more
 * (clear all unread, delete all conversations) entries.
 */
@Route(path = "/i_message/main")
class MessageFragment : Fragment() {

    /**
     * A page is a title resource and a factory, and the factory runs only the first time that page
     * is shown.
     */
    private data class Page(val titleRes: Int, val create: () -> Fragment)

    /**
     * Built once per fragment instance, so the customer check is read on first use and later
     * changes to the user's customer flag do not add or remove the fifth page.
     */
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

    /**
     * Filled in the same order as pages, so a title's index is its page position; cleared on each
     * onCreateView because the fragment can outlive its view.
     */
    private val titles = mutableListOf<TextView>()
    private var mCurrentPosition = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val tabs = LinearLayout(context)
        tabs.orientation = LinearLayout.HORIZONTAL
        tabs.gravity = Gravity.CENTER_VERTICAL
        // Twelve density-independent pixels turned into pixels, for example 36 px at a density of
        // 3, used around both the titles and the icons.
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
        // The titles scroll sideways when they don't fit, so the search and more entries stay at the end.
        val bar = LinearLayout(context)
        bar.gravity = Gravity.CENTER_VERTICAL
        // The scroll view takes the bar's remaining width through a zero width and weight 1, and
        // the two icons keep their natural size after it.
        bar.addView(HorizontalScrollView(context).apply { addView(tabs) }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(entry(com.obnetra.gochat.module.dating.R.id.iv_search, com.obnetra.gochat.lib.common.R.drawable.ic_message_search, padding) {
            startActivity(Intent(context, SearchActivity::class.java))
        })
        bar.addView(entry(R.id.iv_more, R.drawable.ic_message_black_dot_more, padding) { showMore() })
        root.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val content = FrameLayout(context)
        content.id = CONTENT_ID
        // The content frame gets zero height and weight 1, so it fills whatever the bar leaves
        // below it.
        root.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    /**
     * Builds an icon entry with the given view id, image, equal padding on all sides and click
     * action.
     */
    private fun entry(id: Int, icon: Int, padding: Int, click: () -> Unit) = ImageView(requireContext()).apply {
        this.id = id
        setImageResource(icon)
        setPadding(padding, padding, padding, padding)
        setOnClickListener { click() }
    }

    /** The more entry: clearing all unread marks or deleting all conversations, each after a confirm. */
    private fun showMore() {
        // Item 0 clears all unread marks through the event bus key and item 1 deletes all
        // conversations through the message event; neither changes anything here until the user
        // confirms.
        NiceListDialog(true).setContent(getString(R.string.message_clear_all_unread), getString(R.string.message_delete_all_message))
            .setOnItemListener { position, _ ->
                val confirm = ConfirmCancelDialog()
                if (position == 0) {
                    confirm.setTitle(getString(R.string.message_conversation_clear_unread_title))
                        .setContent(getString(R.string.message_conversation_clean_unread_content))
                        .setConfirm(getString(R.string.message_conversation_clean_unread_ok))
                        .setConfirmListener { LiveEventBus.get().with("key_clear_all_unread").post(true) }
                } else {
                    confirm.setTitle(getString(R.string.message_conversation_del_msg_title))
                        .setContent(getString(R.string.message_conversation_del_msg_content))
                        .setConfirm(getString(R.string.message_conversation_del_msg_ok))
                        .setCancel(getString(R.string.message_conversation_del_msg_cancel))
                        .setConfirmListener { MessageEventHelper.delAllConversationEvent().post(true) }
                }
                confirm.show(requireContext())
            }
            .show(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved position wins; otherwise a view rebuilt on the same instance goes back to the
        // page it last showed, and a first creation (-1) starts at page 0.
        val position = savedInstanceState?.getInt(KEY_POSITION) ?: mCurrentPosition.coerceAtLeast(0)
        // Resetting makes showPage treat the target as new; otherwise a rebuilt view showing the
        // same position would return early and leave the fresh titles unstyled.
        mCurrentPosition = -1
        showPage(position)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_POSITION, mCurrentPosition)
    }

    /**
     * Shows one page; pages are created on first show and kept hidden afterwards.
     */
    fun showPage(position: Int) {
        // Out-of-range positions are ignored, including the -1 saved when no page was ever shown,
        // so a restored -1 shows nothing.
        if (position == mCurrentPosition || position !in pages.indices) return
        val transaction = childFragmentManager.beginTransaction()
        // When mCurrentPosition is -1 the tag matches no fragment, so nothing is hidden.
        childFragmentManager.findFragmentByTag(tagOf(mCurrentPosition))?.let { transaction.hide(it) }
        val target = childFragmentManager.findFragmentByTag(tagOf(position))
        if (target == null) {
            // The page is added under its position tag, which lets later calls, and the child
            // fragments the manager restores after recreation, be found again instead of added
            // twice.
            transaction.add(CONTENT_ID, pages[position].create(), tagOf(position))
        } else {
            transaction.show(target)
        }
        // Allowing state loss lets a tap made after the state was saved go through without
        // throwing, at the cost that such a change may not survive recreation.
        transaction.commitAllowingStateLoss()
        mCurrentPosition = position
        // The chosen title is marked selected at full opacity, and every other title is shown at
        // half opacity.
        titles.forEachIndexed { index, title -> title.isSelected = index == position; title.alpha = if (index == position) 1f else 0.5f }
    }

    /** True while the conversation list is the page shown. */
    fun getCurrentPositionIsConversation(): Boolean = mCurrentPosition == 0

    /**
     * One stable tag per position, for example "message_page_2" for call records.
     */
    private fun tagOf(position: Int) = "message_page_$position"

    companion object {
        private const val KEY_POSITION = "message_position"
        /**
         * Generated once for the companion, so every instance and every rebuilt view puts its
         * pages in a container with the same id.
         */
        private val CONTENT_ID = View.generateViewId()
    }
}
