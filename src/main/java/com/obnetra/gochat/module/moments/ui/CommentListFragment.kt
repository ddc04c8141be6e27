/*
 * Shows the paged comments of one moment in a RecyclerView, fed by a MomentDetailViewModel shared
 * with the host activity. initUI reads the moment id from the arguments, attaches observers and
 * the adapter, then asks the view model for the first page. Each success state appends items and
 * reports paging to the host through the load-more callback. Global add and delete comment events
 * insert at the top or remove by id, and the empty view is toggled as the list empties or fills.
 */
package com.obnetra.gochat.module.moments.ui

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.AroHelper.withId
import com.obnetra.gochat.lib.api.arouter.bean.CommentItem
import com.obnetra.gochat.lib.api.arouter.bean.MomentBean
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.emoji.EmojixUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.cutCodePointLength
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.track.GoChatPageViewAttr
import com.obnetra.gochat.module.moments.R
import com.obnetra.gochat.module.moments.databinding.FragmentCommentListBinding
import com.obnetra.gochat.module.moments.databinding.ItemMomentCommentInfoBinding
import com.obnetra.gochat.module.moments.databinding.LayoutMomentCommentEmptyviewBinding
import com.obnetra.gochat.module.moments.utils.CustomLinkMovementMethod
import com.obnetra.gochat.module.moments.utils.MomentTrackUtils
import com.obnetra.gochat.module.moments.viewmodels.MomentDetailState
import com.obnetra.gochat.module.moments.viewmodels.MomentDetailViewModel

@GoChatPageViewAttr(title = "动态评论")
class CommentListFragment : BaseFragment<FragmentCommentListBinding>() {

    /**
     * Zero means no id was passed; initUI then skips the first request.
     */
    private var momentId: Long = 0L
    /**
     * Set by the host. While null, add and delete events are ignored, and its owner decides which
     * comments get the author tag.
     */
    var momentDetail: MomentBean? = null

    private var onItemClick: ((CommentItem) -> Unit)? = null
    fun setOnItemClick(listener: ((CommentItem) -> Unit)?) {
        onItemClick = listener
    }
    private var onItemLongClick: ((CommentItem) -> Unit)? = null
    fun setOnItemLongClick(listener: ((CommentItem) -> Unit)?) {
        onItemLongClick = listener
    }
    /**
     * Invoked as (succeeded, hasMore): (true, true) when another page exists, (true, false) on the
     * last page, (false, false) on failure.
     */
    private var onLoadMoreCallback: ((Boolean, Boolean) -> Unit)? = null
    fun setOnLoadMoreCallback(listener: ((Boolean, Boolean) -> Unit)?) {
        onLoadMoreCallback = listener
    }

    companion object {
        fun newInstance(momentId: Long): CommentListFragment {
            val args = Bundle()
            args.withId(momentId)
            val fragment = CommentListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * activityViewModels shares this instance with the activity, so states posted for other
     * screens also reach the observer; only the two comment-list states are handled here.
     */
    internal val viewModels: MomentDetailViewModel by activityViewModels()

    /**
     * Lazy because binding only exists once the view is created; first used in initRecycler.
     */
    private val emptyViewHelper: LoadViewHelper by lazy {
        LoadViewHelper(binding.rvData)
    }

    override fun initUI() {
        // Order matters: momentId must be read before the request below, and the observer is
        // attached before the request so its first result is seen.
        initArgument()
        initObserver()
        initRecycler()
        if (momentId != 0L) {
            viewModels.requestMomentCommentList(momentId)
        }
    }

    private fun initArgument() {
        arguments?.let {
            // Reads back the id that newInstance stored with withId.
            momentId = it.getExtraId() as Long
        }
    }

    private fun initRecycler() {
        emptyViewHelper.setEmptyView(emptyViewBinding.root)
        with(binding.rvData) {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun initObserver() {
        viewModels.viewState.observe(this) {
            if (it is MomentDetailState.ReqCommentListSuccess) {
                // Each page is appended to what the adapter already holds, so the list grows with
                // every successful load.
                mAdapter.addData(it.items)
                if (it.hasNext) {
                    onLoadMoreCallback?.invoke(true, true)
                } else {
                    onLoadMoreCallback?.invoke(true, false)
                }
                // Checked after appending, so an empty first page shows the empty view and any
                // non-empty page restores the list.
                if (mAdapter.data.isEmpty()) {
                    emptyViewHelper.showEmpty()
                } else {
                    emptyViewHelper.restore()
                }
            } else if (it is MomentDetailState.ReqCommentListFailure) {
                // Failure leaves loaded rows untouched and only informs the host.
                onLoadMoreCallback?.invoke(false, false)
            }
        }
        EventHelper.addCommentEvent.observe(this) {
            val comment = it.comment
            // momentDetail only gates the insert here; its contents are not read.
            momentDetail?.let { detail ->
                if (comment.momentId == momentId) {
                    emptyViewHelper.restore()
                    // The new comment goes to index 0 and the list jumps to the top so it is
                    // visible; restore runs first to hide an empty view shown for a moment that
                    // had no comments.
                    mAdapter.addData(0, comment)
                    (binding.rvData.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        0, 0
                    )
                }
            }
        }
        EventHelper.deleteCommentEvent.observe(this) {
            if (momentDetail != null && it.momentId == momentId) {
                // If the deleted comment is not loaded, indexOfFirst gives -1 and nothing is
                // removed, but the empty check below still runs.
                val position = mAdapter.data.indexOfFirst { item ->
                    item.id == it.deleteCommentId
                }
                if (position != -1) {
                    mAdapter.removeAt(position)
                }
                if (mAdapter.data.isEmpty()) {
                    emptyViewHelper.showEmpty()
                }
            }
        }
    }


    /**
     * Inner so convert can reach momentDetail, viewModels and the fragment's click callbacks.
     */
    private inner class CommentAdapter(layoutResId: Int) :
        BaseQuickAdapter<CommentItem, BaseViewHolder>(layoutResId), LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: CommentItem) {
            // Binds to a recycled itemView on every call, so each view state must be set here
            // every time; ivSofa, for example, is hidden before it may be shown.
            val binding = ItemMomentCommentInfoBinding.bind(holder.itemView)
            EmojixUtils.wrapView(binding.tvContent)
            item.owner?.let {
                binding.qmuiAvator.loadImage(it.avatar)
                // Writes the shortened nickname back into the owner object, capping it at 16 code
                // points in the model itself.
                it.nickname = it.nickname.cutCodePointLength(16)
                binding.tvNickname.setNicknameText(
                    it,
                    color = com.obnetra.gochat.lib.common.R.color.theme_text_G_color4.color()
                )
                // Shows the author tag only when the moment owner is known and its id matches this
                // comment's owner.
                binding.tvMomentOwner.visibleOrGone(
                    momentDetail?.owner != null
                            && it.id == momentDetail?.owner?.id
                )
            }
            binding.tvTime.text = MTimeUtils.getMomentTime(item.createTime)
            binding.ivSofa.gone()
            // The sofa icon appears only on the last row, and only while momentCommentPos is zero.
            if (viewModels.momentCommentPos == 0L && holder.layoutPosition == data.size - 1) {
                binding.ivSofa.visible()
            }
            // A reply gets a clickable "@nickname" suffix pointing at the replied user
            val display: CharSequence = if (item.targetUserId != 0L) {
                val nickName = item.targetUserInfo?.nickname
                    ?: com.obnetra.gochat.lib.common.R.string.common_user.string()
                val content = item.content
                // Example: content "hi" and nickname "Bob" give "hi@Bob"; the span runs from 2 to
                // 2 + 1 + 3 = 6, covering exactly "@Bob".
                SpannableStringBuilder(content + "@" + nickName).apply {
                    setSpan(
                        NameReplyClickSpan(
                            item,
                            context,
                            ColorUtils.getColor(com.obnetra.gochat.lib.common.R.color.theme_text_Pure_color)
                        ),
                        content.length,
                        content.length + 1 + nickName.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            } else item.content

            binding.tvContent.text = display
            item.owner?.let {
                binding.qmuiAvator.setOnDebouncedClickListener {
                    MomentTrackUtils.detailClickAvatar(true)
                    // `it` here is the owner captured by let, not the clicked view.
                    AroHelper.Mine.goPersonalDetail(it.id)
                }
                binding.tvNickname.setOnDebouncedClickListener {
                    AroHelper.Mine.goPersonalDetail(it.id)
                }
            }
            // The movement method only hands taps on the name span to the span; other taps and
            // long presses go to the listeners below, so each fires once.
            binding.tvContent.movementMethod = CustomLinkMovementMethod.newInstance()
            binding.tvContent.setOnLongClickListener {
                onItemLongClick?.invoke(item)
                // Returning true consumes the long press so it is not followed by a click.
                true
            }
            binding.tvContent.setOnDebouncedClickListener {
                onItemClick?.invoke(item)
            }

        }

    }

    /**
     * Opens the replied user's profile using targetUserId, not the comment owner's id.
     */
    class NameReplyClickSpan(
        val item: CommentItem,
        val context: Context,
        val color: Int
    ) : ClickableSpan() {

        /**
         * Defaults to true; when false, onClick does nothing. Nothing in this class changes it.
         */
        var needClick = true

        override fun onClick(widget: View) {
            if (needClick) {
                AroHelper.Mine.goPersonalDetail(item.targetUserId)
            }
        }

        /**
         * Paints the name in the given colour and drops the default link underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }

    /**
     * Inflated once from the fragment's layoutInflater and handed to emptyViewHelper in
     * initRecycler.
     */
    private val emptyViewBinding by lazy {
        LayoutMomentCommentEmptyviewBinding.inflate(layoutInflater).apply {
            tvDesc.text = R.string.moment_no_comment.string()
        }
    }

    /**
     * Created with the fragment, before any view exists, and attached to the RecyclerView in
     * initRecycler.
     */
    private val mAdapter = CommentAdapter(R.layout.item_moment_comment_info)

}
