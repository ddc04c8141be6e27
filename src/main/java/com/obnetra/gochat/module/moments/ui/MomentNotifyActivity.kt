/*
 * Shows the current user's moment notifications as a paged list with pull-to-refresh and
 * load-more. initUI wires the post client, the empty view, the list and the state observer, and
 * then starts a refresh. The refresh listener asks the view model for the first page. The view
 * model answers through MnState, and the observer then fills or extends the adapter and closes the
 * pending refresh or load-more. When the list is empty, the placeholder offers a button that posts
 * a moment through postMomentClient, and that client also receives this activity's results.
 */
package com.obnetra.gochat.module.moments.ui

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.MomentContentType
import com.obnetra.gochat.lib.api.arouter.provider.IPostMomentClient
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.emoji.EmojixUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.moments.R
import com.obnetra.gochat.module.moments.databinding.ActivityMomentNotifyBinding
import com.obnetra.gochat.module.moments.databinding.ItemMomentNotificationBinding
import com.obnetra.gochat.module.moments.databinding.LayoutFocusListEmptyBinding
import com.obnetra.gochat.module.moments.viewmodels.MnState
import com.obnetra.gochat.module.moments.viewmodels.MomentNotificationViewModel
import com.obnetra.gochat.lib.api.arouter.bean.MomentNotifyItem
import unnamed.TextViewSuffixWrapper

class MomentNotifyActivity :
    BaseActivity<ActivityMomentNotifyBinding>() {

    val viewModels: MomentNotificationViewModel by viewModels()


    /**
     * Built lazily on first use, which is the register call in initUI. The empty-view button and
     * onActivityResult use the same instance afterwards.
     */
    private val postMomentClient: IPostMomentClient by lazy { AroHelper.Moment.getMomentProvider().getPostMomentClient() }

    override fun initUI() {
        postMomentClient.register(this)
        initEmptyView()
        initRecyclerView()
        initObserver()
        // Must come after initRecyclerView, because autoRefresh fires the refresh listener set
        // there, which calls requestNotification(true). It must also come after initObserver, or
        // the first state could be emitted with nothing observing it.
        binding.srcNotification.autoRefresh()
    }

    /**
     * Assigned in initEmptyView and read by the observer, so initEmptyView has to run before any
     * state arrives.
     */
    private lateinit var mEmptyViewHelper: LoadViewHelper
    private fun initEmptyView() {
        mEmptyViewHelper = LoadViewHelper(binding.srcNotification)

        val emptyBinding = LayoutFocusListEmptyBinding.inflate(layoutInflater)
        emptyBinding.tvGoCityWide.text = string(R.string.moment_post_moment)
        emptyBinding.tvGoCityWide.setOnDebouncedClickListener {
            postMomentClient.postMoment()
        }
        emptyBinding.tvEmpty.text = string(R.string.moment_no_notification_go_to_post)
        mEmptyViewHelper.setEmptyView(emptyBinding.root)
    }

    private fun initObserver() {
        viewModels.viewState.observe(this) { state ->
            when (state) {
                is MnState.ReqNoticationFailure -> {
                    // Closes whichever operation was pending, so the refresh header or load-more
                    // footer stops spinning and reports failure.
                    if (state.isRefresh) {
                        binding.srcNotification.finishRefresh(false)
                    } else {
                        binding.srcNotification.finishLoadMore(false)
                    }

                    // The error view is shown for both refresh and load-more failures. Its retry
                    // action removes the error view and reloads from the first page.
                    mEmptyViewHelper.showNetWorkError {
                        mEmptyViewHelper.restore()
                        binding.srcNotification.autoRefresh()
                    }
                }
                is MnState.ReqNoticationSuccess -> {
                    // Removes any empty or error view left from an earlier state before the new
                    // data is applied.
                    mEmptyViewHelper.restore()
                    if (state.isRefresh) {
                        // A refresh replaces the whole list, while a load-more appends to it
                        // below.
                        mAdapter.setList(state.datas)
                        if (state.hasNext) {
                            binding.srcNotification.finishRefresh()
                        } else {
                            binding.srcNotification.finishRefresh()
                            // With no next page, load-more is switched off until the next refresh
                            // resets it.
                            binding.srcNotification.finishLoadMoreWithNoMoreData()
                        }

                        // Checked after setList, so the empty view appears only when a refresh
                        // returns no items.
                        if (mAdapter.data.isEmpty()) {
                            mEmptyViewHelper.showEmpty()
                        }
                    } else {
                        mAdapter.addData(state.datas)
                        if (state.hasNext) {
                            binding.srcNotification.finishLoadMore()
                        } else {
                            binding.srcNotification.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwarded so the post client can handle results of screens it opened from postMoment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        postMomentClient.onActivityResult(requestCode, resultCode, data)
    }

    private fun initRecyclerView() {
        binding.apply {
            srcNotification.setOnRefreshListener { viewModels.requestNotification(true) }
            srcNotification.setOnLoadMoreListener { viewModels.requestNotification(false) }

            rvNotify.layoutManager = LinearLayoutManager(rvNotify.context)
            rvNotify.adapter = mAdapter
        }
    }

    /**
     * Created when the activity object is built, before initUI runs, so initRecyclerView can
     * attach it directly.
     */
    val mAdapter =
        object :
            BaseAdapter<MomentNotifyItem, ItemMomentNotificationBinding>() {
            override fun convert(
                holder: BindViewHolder<ItemMomentNotificationBinding>,
                item: MomentNotifyItem
            ) {
                holder.viewBinding.apply {
                    // A row whose moment is null does nothing when clicked.
                    root.setOnDebouncedClickListener {
                        item.moment?.let {
                            // Status 2 and 3 mark a deleted moment
                            if (it.status == 2 || it.status == 3) {
                                getString(R.string.moment_tips_is_deleted).toastShort()
                            } else {
                                MomentDetailActivity.go(
                                    this@MomentNotifyActivity,
                                    it.id,
                                    false
                                )
                            }
                        }
                    }

                    // Rows are recycled, so every optional view is hidden first and shown again
                    // only if this item needs it.
                    tvContent.gone()
                    ivPraised.gone()
                    ivPlayIcon.gone()
                    qmuiThumbnail.gone()
                    EmojixUtils.wrapView(tvContent)
                    // Action types 1 and 3 show comment text, and type 2 shows only the praise
                    // icon. Any other type shows neither.
                    when (item.actionType) {
                        1, 3 -> {
                            item.comment?.let {
                                tvContent.visible()
                                // A nonzero targetUserId turns the text into "<reply
                                // word>@nickname:content". For example, if the reply word has 5
                                // characters and the nickname is Ann, the span covers "@Ann" from
                                // index 5 to 9. A missing nickname leaves only "@".
                                val content = if (it.targetUserId != 0L) {
                                    val reply = string(R.string.moment_action_reply)
                                    val target = "@" + (it.targetUserInfo?.nickname ?: "")
                                    val spannable = SpannableStringBuilder(reply + target + ":" + it.content)
                                    // The span colours only the "@nickname" part, and needClick =
                                    // false turns off its click handling inside this list. With
                                    // SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end is
                                    // styled too.
                                    spannable.setSpan(
                                        CommentListFragment.NameReplyClickSpan(
                                            it,
                                            context,
                                            ColorUtils.getColor(com.obnetra.gochat.lib.common.R.color.theme_text_Pure_color)
                                        ).apply { this.needClick = false },
                                        reply.length,
                                        reply.length + target.length,
                                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                    )
                                    spannable
                                } else {
                                    it.content
                                }
                                tvContent.text = content
                            }
                        }
                        2 -> {
                            ivPraised.visible()
                        }
                    }
                    // Limits the shown text to 3 lines and ends it with "..." when it is longer.
                    // The wrapper reads tvContent's current text, so it must run after the
                    // action-type branch has set it.
                    TextViewSuffixWrapper(tvContent)
                        .apply {
                            setMainContent(tvContent.text)
                            setTargetLineCount(3)
                            setSuffix("...")
                            collapse(false)
                        }

                    // The thumbnail depends on the moment's content type. Pictures use the first
                    // picture's src, videos use the cover plus a play icon, and a user signature
                    // uses a fixed drawable. Other types keep the thumbnail hidden.
                    item.moment?.let {
                        when (it.contentType) {
                            MomentContentType.MC_textPicture.value,
                            MomentContentType.MC_picture.value -> {
                                qmuiThumbnail.visible()
                                qmuiThumbnail.loadImage(it.pictures?.first()?.src)
                            }

                            MomentContentType.MC_textVideo.value,
                            MomentContentType.MC_video.value -> {
                                qmuiThumbnail.visible()
                                ivPlayIcon.visible()
                                qmuiThumbnail.loadImage(it.video?.cover)
                            }

                            MomentContentType.MC_userSignature.value -> {
                                qmuiThumbnail.visible()
                                qmuiThumbnail.setImageResource(R.drawable.icon_moment_notification_signature)
                            }

                            else -> {
                                qmuiThumbnail.gone()
                            }
                        }
                    }

                    // The relative time label is built from the item's timestamp.
                    tvTime.text = MTimeUtils.getMomentTime(item.timestamp)
                    // Uses the default avatar drawable as the placeholder for the acting user's
                    // avatar.
                    qmuiAvator.loadImage(
                        item.actionUser?.avatar,
                        placeHolderResId = com.obnetra.gochat.lib.common.R.drawable.icon_global_default_avatar
                    )
                    tvNickname.setNicknameText(
                        item.actionUser,
                        color = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color4)
                    )
                }
            }

        }

    companion object {
        /**
         * Starts the screen with no extras, because all of its data comes from the view model's
         * first refresh.
         */
        fun go(context: Context) {
            val intent = Intent(context, MomentNotifyActivity::class.java)
            context.startActivity(intent)
        }
    }
}
