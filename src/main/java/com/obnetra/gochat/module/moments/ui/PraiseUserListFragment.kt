/*
 * Shows the users who praised one moment, in a list fed by the view model it shares with the host
 * activity. initUI reads the moment id from the arguments, subscribes to view state, sets up the
 * adapter, and then asks for the first page, but only when the id is nonzero. Each success state
 * appends items and reports paging to the host through the load-more callback, and a failure state
 * marks load-more as failed. A global praise event for this moment puts the current user at the
 * top of the list, but only once the host has set momentDetail.
 */
package com.obnetra.gochat.module.moments.ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.AroHelper.withId
import com.obnetra.gochat.lib.api.arouter.bean.MomentBean
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.cutCodePointLength
import com.obnetra.gochat.lib.utils.extraId
import com.obnetra.gochat.lib.utils.track.GoChatPageViewAttr
import com.obnetra.gochat.module.moments.R
import com.obnetra.gochat.module.moments.databinding.FragmentPraiseUserListBinding
import com.obnetra.gochat.module.moments.databinding.ItemMomentGreeterInfoBinding
import com.obnetra.gochat.module.moments.databinding.LayoutMomentCommentEmptyviewBinding
import com.obnetra.gochat.module.moments.http.PraisedUserInfo
import com.obnetra.gochat.module.moments.utils.MomentTrackUtils
import com.obnetra.gochat.module.moments.viewmodels.MomentDetailState
import com.obnetra.gochat.module.moments.viewmodels.MomentDetailViewModel

@GoChatPageViewAttr(title = "动态点赞")
class PraiseUserListFragment : BaseFragment<FragmentPraiseUserListBinding>() {
    companion object {
        /**
         * The id is stored with withId so that initArgument can read it back through extraId.
         */
        fun newInstance(momentId: Long): PraiseUserListFragment {
            val args = Bundle()
            args.withId(momentId)
            return PraiseUserListFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Set by the host and read for the owner badge; while it is null, praise events are ignored.
     */
    var momentDetail: MomentBean? = null
    private var momentId = 0L
    /**
     * Shared at activity scope, so this observer also receives states meant for other screens, and
     * the else branch drops them.
     */
    internal val viewModels: MomentDetailViewModel by activityViewModels()
    /**
     * The first argument says whether the host should show its load-more UI, and the second says
     * whether more pages exist.
     */
    private var onLoadMoreCallback: ((show: Boolean, hasMore: Boolean) -> Unit)? = null
    fun setOnLoadMoreCallback(listener: ((show: Boolean, hasMore: Boolean) -> Unit)?) {
        onLoadMoreCallback = listener
    }

    override fun initUI() {
        // Arguments come first so momentId is set before the request, and the observer is
        // registered before the request is sent.
        initArgument()
        initObserver()
        initRecycler()
        //请求点赞用户列表
        if (momentId != 0L) {
            viewModels.requestPraisedUserList(momentId)
        }
    }

    private fun initArgument() {
        arguments?.let {
            // Without arguments momentId stays 0, and initUI then sends no request.
            momentId = it.extraId as Long
        }
    }

    private fun initRecycler() {
        emptyViewHelper.setEmptyView(emptyViewBinding.root)
        binding.rvData.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun initObserver() {
        viewModels.viewState.observe(this) {
            when (it) {
                is MomentDetailState.ReqPraisedUserListSuccess -> {
                    // addData appends, so each successful page adds to what is already listed.
                    mAdapter.addData(it.items)
                    if (it.hasNext) {
                        onLoadMoreCallback?.invoke(true, true)
                    } else {
                        onLoadMoreCallback?.invoke(true, false)
                    }
                    // A non-empty list causes a second callback: a page with items and hasNext
                    // gives (true, true) and then (false, false), while an empty result gives
                    // (true, …) and then the empty view.
                    if (mAdapter.data.isEmpty()) {
                        //没有点赞用户，显示空视图
                        emptyViewHelper.showEmpty()
                    } else {
                        onLoadMoreCallback?.invoke(false, false)
                    }
                }

                is MomentDetailState.ReqPraisedUserListFailure -> {
                    // Only the adapter's load-more state changes here, so the items already loaded
                    // stay on screen.
                    mAdapter.loadMoreModule.loadMoreFail()
                }
                else -> {}
            }
        }
        EventHelper.momentPraiseEvent.observe(this) {
            // Matches on id, so praise events for other moments are ignored.
            if (momentDetail != null && momentId == it.id) {
                // Hides the empty view, because the list is about to gain a row.
                emptyViewHelper.restore()
                // The entry is built locally from the current user and server time, so the server
                // list is not fetched again.
                mAdapter.addData(
                    0, PraisedUserInfo(
                        UserInfoUtils.getInstance().userInfo, MTimeUtils.serverMillis
                    )
                )
                (binding.rvData.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    0, 0
                )
            }
        }
    }

    private val mAdapter = PraiseUserAdapter(R.layout.item_moment_greeter_info)
    /**
     * Lazy, because binding only exists after the view has been created.
     */
    private val emptyViewHelper by lazy { LoadViewHelper(binding.rvData) }
    private val emptyViewBinding by lazy {
        LayoutMomentCommentEmptyviewBinding.inflate(layoutInflater).apply {
            tvDesc.text = string(R.string.moment_no_praise)
            ivEmptyIcon.setImageResource(R.drawable.icon_moment_praise_empty)
        }
    }

    private inner class PraiseUserAdapter(layoutResId: Int) :
        BaseQuickAdapter<PraisedUserInfo, BaseViewHolder>(layoutResId),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: PraisedUserInfo) {
            ItemMomentGreeterInfoBinding.bind(holder.itemView).apply {
                qmuiAvator.loadImage(item.user?.avatar)
                // Shortens the model's nickname in place to 16 code points, so later binds of the
                // same item see the value that was already cut.
                item.user?.nickname = item.user?.nickname.cutCodePointLength(16)
                tvNickname.setNicknameText(item.user)
                tvTime.text = MTimeUtils.getMomentTime(item.timestamp)
                // Reset first, because holders are recycled.
                ivSofa.gone()
                // The sofa icon appears only on the last row, and only when momentPraisedPos is
                // 0L.
                if (viewModels.momentPraisedPos == 0L && (holder.layoutPosition == data.size - 1)) {
                    ivSofa.visible()
                }
                tvMomentOwner.visibleOrGone(item.user?.id == momentDetail?.owner?.id)
                // Both click listeners are set only when the item has a user.
                item.user?.let {
                    qmuiAvator.setOnDebouncedClickListener {
                        MomentTrackUtils.detailClickAvatar()
                        AroHelper.Mine.goPersonalDetail(it.id)
                    }
                    tvNickname.setOnDebouncedClickListener {
                        AroHelper.Mine.goPersonalDetail(it.id)
                    }
                }
            }
        }
    }
}
