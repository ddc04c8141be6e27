/*
 * Shows the detail screen for one moment. It reads the moment id and an auto-keyboard flag from
 * the launching intent, asks MomentDetailViewModel for the moment, and renders the author, text,
 * signature, live card, pictures or video, and the praise and comment counts once a success state
 * arrives. Below the moment, a radio group switches between a comment list fragment and a
 * praised-user list fragment that share one container. A single load-more layout forwards its
 * requests to whichever list is checked, and that fragment's callback ends the load. A bottom
 * input bar toggles between the soft keyboard and an emoji panel and sends either a comment or a
 * reply to targetComment. EventHelper streams keep the local moment in sync with praise, comment,
 * follow, block and delete changes, and close the screen when this moment is blocked or deleted.
 */
package com.obnetra.gochat.module.moments.ui

import android.app.Activity
import android.content.Intent
import android.text.method.ScrollingMovementMethod
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.obnetra.gochat.lib.album.activity_transition.core.TransitionBundleFactory
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity
import com.obnetra.gochat.lib.api.arouter.bean.CommentItem
import com.obnetra.gochat.lib.api.arouter.bean.MomentBean
import com.obnetra.gochat.lib.api.arouter.bean.PictureItem
import com.obnetra.gochat.lib.api.arouter.bean.ReportParamBean
import com.obnetra.gochat.lib.api.arouter.bean.VideoItem
import com.obnetra.gochat.lib.api.arouter.gcenum.MomentContentType
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.emoji.Emoji2Fragment
import com.obnetra.gochat.lib.common.emoji.EmojixUtils
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.NiceListDialog
import com.obnetra.gochat.lib.common.widget.dialog.supermanager.SuperManagerOpDialog
import com.obnetra.gochat.lib.common.widget.inputfilter.RelativeLengthFilter
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.common.widget.recyclerview.GridItemDecoration
import com.obnetra.gochat.lib.down.DownClient
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.extraId
import com.obnetra.gochat.lib.utils.extraStatus
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.moments.R
import com.obnetra.gochat.lib.common.R as common_R
import com.obnetra.gochat.module.moments.databinding.ActivityMomentDetailBinding
import com.obnetra.gochat.module.moments.databinding.ItemMomentHomeItemBinding
import com.obnetra.gochat.module.moments.ui.adapter.MomentAdapter
import com.obnetra.gochat.module.moments.utils.MomentTrackUtils
import com.obnetra.gochat.module.moments.viewmodels.MomentDetailState
import com.obnetra.gochat.module.moments.viewmodels.MomentDetailViewModel
import com.obnetra.im.sdk.model.MOConversationType
import com.tencent.mars.xlog.Mloger
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * desc: 动态详情
 */
@Route(path = "/i_moment/moment_detail")
class MomentDetailActivity : BaseActivity<ActivityMomentDetailBinding>(),
    RelativeLengthFilter.OverLengthListener {

    /**
     * Local copy of the loaded moment. It is null until a success state arrives and is cleared in
     * onDestroy; menu actions and event handlers do nothing while it is null.
     */
    private var momentDetail: MomentBean? = null
    private val mDetailViewModel by viewModels<MomentDetailViewModel>()

    /**
     * Switches the root layout between a loading placeholder, a network error with retry, an empty
     * state, and the real content via restore(). It is lazy so binding already exists when
     * initEmptyHolderView first touches it.
     */
    private val emptyViewHelper by lazy {
        LoadViewHelper(binding.llRootlayout)
    }

    /**
     * Filled from the intent extras by initArguments; a value of 0 means no id was passed and the
     * activity finishes.
     */
    private var momentId: Long = 0

    /**
     * Set from the intent; renderDetail consumes it once, flipping it to false, so the keyboard
     * opens only after the first render and not on later re-renders.
     */
    private var isAutoShowKeyBoard = false
    /**
     * Comment being replied to, or null for a top-level comment. checkToSend sends its owner id
     * and id, or 0 for both when it is null; resetEditHint(true) clears it.
     */
    private var targetComment: CommentItem? = null
    /**
     * Current follow state of the author, from the success state and later followEvent updates; it
     * picks the menu label and is passed to toggleFollow as the current value.
     */
    private var followed: Boolean = false
    /**
     * Current block state of this moment, from the success state and blockMomentEvent; it picks
     * the menu label and is passed to blockMoment as the current value.
     */
    private var blocked: Boolean = false

    /**
     * Formats a signature moment's creation time as year-month-day in the device's default locale.
     */
    val signatureTimeFormater = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())


    /**
     * Built on first access with the momentId held at that moment, so initArguments must have run
     * before any code touches it; both list fragments live in fl_container.
     */
    private val commentListFragment by lazy {
        CommentListFragment.newInstance(momentId)
    }
    /**
     * Same lazy rule as the comment list: its momentId is captured on first access.
     */
    private val praisedUserListFragment by lazy {
        PraiseUserListFragment.newInstance(momentId)
    }

    /**
     * Order matters: initArguments sets momentId before the lazy fragments are created in
     * initFragment, and the observer and loading placeholder are in place before the detail
     * request is made.
     */
    override fun initUI() {
        initArguments();

        initObserver();

        initEmptyHolderView()

        initKeyboardEmoji()

        initFragment()

        initMoreAction()

        initSmartLoad()

        mDetailViewModel.requestMomentDetail(momentId)

    }

    /**
     * Refresh is disabled and only load-more is used. Each load-more request goes to the list
     * whose tab is checked; the fragment's load callback set in initFragment ends the loading
     * footer.
     */
    private fun initSmartLoad() {
        binding.srlContainer.apply {
            this.setEnableAutoLoadMore(true)
            this.setEnableRefresh(false)
            this.setEnableLoadMore(true)
            this.setOnLoadMoreListener {
                when (binding.rgTitle.checkedRadioButtonId) {
                    R.id.rb_comment -> {
                        commentListFragment.viewModels.requestMomentCommentList(momentId)
                    }
                    R.id.rb_greeter -> {
                        praisedUserListFragment.viewModels.requestPraisedUserList(momentId)
                    }
                }
            }
        }
    }

    /**
     * Back hides the soft keyboard on the input before finishing, so the keyboard does not stay up
     * over the previous screen.
     */
    private fun initMoreAction() {
        binding.titleLayout.back.setOnDebouncedClickListener {
            KeyboardUtils.hideSoftInput(binding.layoutInput.etInputText)
            finish()
        }
        // Labels are computed on every tap from followed and blocked, so the menu reflects the
        // latest follow or block events.
        binding.titleLayout.more.setOnDebouncedClickListener {
            val followStr = string(
                if (followed) common_R.string.common_user_following_cancel else common_R.string.common_user_following
            )
            val blockStr = string(
                if (blocked) R.string.moment_action_unshield else R.string.moment_action_shield
            )
            // The menu only opens once the moment is loaded; the more button is also hidden until
            // a success state arrives.
            momentDetail?.let { moment ->
                NiceListDialog(true).setTitle(string(R.string.moment_more_action))
                    .apply {
                        // The moment's owner sees only delete; everyone else sees follow or
                        // unfollow, block or unblock, and report.
                        if (moment.owner != null && UserInfoUtils.getInstance().userId == moment.owner?.id) {
                            setContent(string(R.string.moment_action_delete))
                        } else {
                            setContent(
                                followStr, blockStr,
                                string(common_R.string.common_report)
                            )
                        }
                    }
                    .setOnItemListener { position, text ->
                        when (text) {
                            string(R.string.moment_action_delete) -> {
                                checkToDeleteMoment()
                            }
                            followStr -> {
                                momentDetail?.owner?.let {
                                    mDetailViewModel.toggleFollow(it.id, followed)
                                }
                            }
                            blockStr -> {
                                momentDetail?.let {
                                    mDetailViewModel.blockMoment(it.id, blocked)
                                }
                            }
                            string(common_R.string.common_report) -> {
                                momentDetail?.let {
                                    // Reports the moment with type value 4, the moment id and its
                                    // author's id; comment reports further down use type value 5.
                                    ReportParamBean(
                                        4,
                                        it.id,
                                        it.userId
                                    ).apply {
                                        AroHelper.Report.reportService.showReportDialog(
                                            this@MomentDetailActivity,
                                            this
                                        )
                                    };
                                }
                            }
                        }
                    }.show(this)
            }
        }
    }

    /**
     * Deletes only after the user confirms. Closing the screen is left to the deleteMomentEvent
     * observer, which finishes when an event for this moment's id arrives.
     */
    private fun checkToDeleteMoment() {
        ConfirmCancelDialog()
            .setTitle(string(R.string.moment_confirm_delete_moment))
            .setConfirm(string(R.string.moment_confirm))
            .setCancel(string(common_R.string.tv_cancel)).setConfirmListener {
                momentDetail?.let {
                    mDetailViewModel.deleteMoment(it)
                }
            }
            .show(this)
    }

    /**
     * Wires both list fragments to the input bar and the shared load-more layout, and hooks up tab
     * switching. The first fragment is shown only after the container's first layout pass.
     */
    private fun initFragment() {
        commentListFragment.apply {

            // Tapping a comment makes it the reply target. Unchecking the emoji box first makes
            // toggleEmojiPannelByState take the keyboard branch and show the "reply @name" hint.
            this.setOnItemClick {
                targetComment = it
                this@MomentDetailActivity.binding.layoutInput.emojiCheckBox.setChecked(false)
                toggleEmojiPannelByState()
            }
            // Success on a first load only ends the footer so more pages can load. Success on a
            // later load marks no more data, so load-more stops. A failure ends the footer as
            // failed, which leaves load-more enabled.
            this.setOnLoadMoreCallback({ isLoadSuccess, firstLoad ->
                if (isLoadSuccess) {
                    if (firstLoad) {
                        this@MomentDetailActivity.binding.srlContainer.finishLoadMore(isLoadSuccess)
                    } else {
                        this@MomentDetailActivity.binding.srlContainer.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    this@MomentDetailActivity.binding.srlContainer.finishLoadMore(false)
                }
            })
            // Long-press menu: the comment's author and the moment's owner get delete, reply and
            // report; everyone else gets reply and report.
            this.setOnItemLongClick {
                val userId: Long = UserInfoUtils.getInstance().userId
                NiceListDialog(true).setTitle(string(R.string.moment_more_action))
                    .apply {
                        when {
                            it.owner != null && userId == it.owner?.id -> {
                                setContent(
                                    string(R.string.moment_action_delete), string(
                                        R.string.moment_action_reply
                                    ), string(common_R.string.common_report)
                                )
                            }
                            momentDetail?.owner != null && userId == momentDetail?.owner?.id -> {
                                setContent(
                                    string(R.string.moment_action_delete), string(
                                        R.string.moment_action_reply
                                    ), string(common_R.string.common_report)
                                )
                            }
                            else -> {
                                setContent(
                                    string(R.string.moment_action_reply), string(
                                        common_R.string.common_report
                                    )
                                )
                            }
                        }
                    }
                    .setOnItemListener { position, text ->
                        when (text) {
                            string(R.string.moment_action_delete) -> {
                                // Deletes by moment id and comment id. The comment count is
                                // lowered by the deleteCommentEvent observer, not here.
                                mDetailViewModel.deleteComment(momentDetail!!.id, it.id)
                            }
                            // Same as a plain tap: set the reply target and open the keyboard with
                            // the reply hint.
                            string(R.string.moment_action_reply) -> {
                                targetComment = it
                                this@MomentDetailActivity.binding.layoutInput.emojiCheckBox.setChecked(false)
                                toggleEmojiPannelByState()
                            }
                            string(common_R.string.common_report) -> {
                                ReportParamBean(
                                    5,
                                    it.id,
                                    it.userId
                                ).apply {
                                    AroHelper.Report.reportService.showReportDialog(
                                        this@MomentDetailActivity,
                                        this
                                    )
                                };
                            }
                        }
                    }.show(this@MomentDetailActivity)
            }
        }
        // Same footer rules as the comment list: first-load success keeps loading open, later
        // success ends with no more data, failure ends as failed.
        praisedUserListFragment.setOnLoadMoreCallback({ isLoadSuccess, firstLoad ->
            if (isLoadSuccess) {
                if (firstLoad) {
                    binding.srlContainer.finishLoadMore(isLoadSuccess)
                } else {
                    binding.srlContainer.finishLoadMoreWithNoMoreData()
                }
            } else {
                binding.srlContainer.finishLoadMore(false)
            }
        })

        // After switching fragments, the footer state is rebuilt from that list's cursor. A
        // position of 0 is treated as no further pages; any other value re-enables loading. For
        // example, if comments were exhausted and the praise list is at a non-zero position,
        // switching to praises turns load-more back on.
        binding.rgTitle.setOnCheckedChangeListener { radioGroup, checkId ->
            when (checkId) {
                R.id.rb_comment -> {
                    showCommentFragment {
                        if (commentListFragment.viewModels.momentCommentPos == 0L) {
                            binding.srlContainer.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.srlContainer.finishLoadMore()
                            binding.srlContainer.setNoMoreData(false)
                        }
                    }
                }
                R.id.rb_greeter -> {
                    showPraisedUserFragment {
                        if (praisedUserListFragment.viewModels.momentPraisedPos == 0L) {
                            binding.srlContainer.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.srlContainer.finishLoadMore()
                            binding.srlContainer.setNoMoreData(false)
                        }
                    }
                }
            }
        }
        // The first display of the comment list is deferred until the container has been laid out.
        binding.flContainer.viewTreeObserver.addOnGlobalLayoutListener(flContainerViewTreeListener)
    }

    /**
     * One-shot listener: it removes itself on its first call, so this path shows the comment list
     * exactly once.
     */
    private val flContainerViewTreeListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            binding.flContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            showCommentFragment() {

            }
        }

    }

    /**
     * Hides the comment list, adds the praise list under tag "praised" only if it is not yet
     * added, then shows it. commitNowAllowingStateLoss runs synchronously, so the callback already
     * sees the fragment in place. The allowing-state-loss variant does not throw if the state was
     * already saved.
     */
    private fun showPraisedUserFragment(afterToggleFragment: () -> Unit) {
        supportFragmentManager.beginTransaction()
            .run {
                this.hide(commentListFragment)
                if (!praisedUserListFragment.isAdded) {
                    this.add(R.id.fl_container, praisedUserListFragment, "praised")
                }
                this.show(praisedUserListFragment)
                this.commitNowAllowingStateLoss()
                afterToggleFragment()
            }
    }

    /**
     * Mirror of showPraisedUserFragment: hides the praise list, adds the comment list under tag
     * "comment" once, shows it, commits synchronously and then runs the callback.
     */
    private fun showCommentFragment(afterToggleFragment: () -> Unit) {
        supportFragmentManager.beginTransaction()
            .run {
                this.hide(praisedUserListFragment)
                if (!commentListFragment.isAdded) {
                    this.add(R.id.fl_container, commentListFragment, "comment")
                }
                this.show(commentListFragment)
                this.commitNowAllowingStateLoss()
                afterToggleFragment()
            }
    }

    /**
     * When the keyboard shows, the tool panel is hidden, given the keyboard's height and the emoji
     * box is unchecked. When the keyboard hides while the emoji panel is not chosen, the reply
     * target is cleared, the panel hidden and focus dropped from the input.
     */
    private fun initKeyboardEmoji() {
        binding.titleLayout.setKeyBoardEnable(true)
        binding.titleLayout.setOnKeyboardListener { isActive, height ->
            binding.layoutInput.apply {
                if (isActive) {
                    toolPanel.gone()
                    toolPanel.layoutParams = toolPanel.layoutParams.apply {
                        this.height = height
                    }
                    emojiCheckBox.isChecked = false
                } else {
                    if (!emojiCheckBox.isChecked) {
                        resetEditHint(true)
                        //关闭工具面板
                        toolPanel.gone()
                        etInputText.clearFocus()
                    }
                }
            }
        }
        binding.layoutInput.apply {
            etInputText.let {
                // Appends the length filter to any existing filters instead of replacing them;
                // when it fires, this activity's overLength shows a toast. The scrolling movement
                // method lets long text scroll inside the field.
                it.filters = it.filters + RelativeLengthFilter(100, this@MomentDetailActivity)
                it.movementMethod = ScrollingMovementMethod.getInstance()
            }

            ivSend.setOnDebouncedClickListener {
                checkToSend(etInputText.text.toString())
            }
            emojiCheckBox.setOnClickListener {
                toggleEmojiPannelByState()
            }
            EmojixUtils.wrapView(etInputText)
            // 有输入内容时才可发送
            etInputText.doAfterTextChanged {
                // Send is enabled only for non-blank text, so input such as "   " keeps it
                // disabled.
                ivSend.isEnabled = !it.isNullOrBlank()
            }
        }
    }


    /**
     * Created at most once by initEmojiView and nulled in onDestroy.
     */
    var emojiFragment: Emoji2Fragment? = null
    /**
     * Returns early once the fragment exists, so it is added to the tool panel only once. The
     * fragment is added by the panel's id with its class name as tag, and its click listener
     * inserts emoji at the cursor.
     */
    private fun initEmojiView() {
        Mloger.D("1=========================================$emojiFragment")
        if (this.emojiFragment != null) return
        val transaction = supportFragmentManager.beginTransaction()
        emojiFragment = Emoji2Fragment::class.java.newInstance()
        transaction.add(
            binding.layoutInput.toolPanel.id,
            emojiFragment!!,
            Emoji2Fragment::class.java.name
        )
        transaction.commitAllowingStateLoss()
        val etInputText = binding.layoutInput.etInputText
        // 点击表情时插入到光标处
        emojiFragment?.mEmojiClickListener = EditTextEmojiListener(etInputText)
        emojiFragment?.onRefreshScrollView()
    }

    /**
     * Resets the hint from targetComment first. With cancleAllPannel the keyboard, emoji check and
     * panel are all closed. Otherwise a checked emoji box hides the keyboard and, 50 ms later,
     * shows the panel at 270 dp and creates the emoji fragment. An unchecked box hides the panel,
     * focuses the input and shows the keyboard 50 ms later, so each change is posted after the
     * current hide or show request.
     */
    private fun toggleEmojiPannelByState(cancleAllPannel: Boolean = false) {
        resetEditHint()
        //切换编辑模式
        //切换表情视图跟软键盘视图
        binding.layoutInput.apply {
            val etInputText = binding.layoutInput.etInputText
            if (cancleAllPannel) {
                KeyboardUtils.hideSoftInput(etInputText)
                this.emojiCheckBox.setChecked(false)
                this.toolPanel.gone()
                return@apply
            }
            val checked = emojiCheckBox.isChecked
            if (checked) {
                etInputText.clearFocus()
                //关闭系统软键盘
                KeyboardUtils.hideSoftInput(etInputText)

                toolPanel.postDelayed({
                    this?.let {
                        it.toolPanel.visible()
                        it.toolPanel.layoutParams = it.toolPanel.layoutParams.apply {
                            height = 270.dpx()
                        }
                        initEmojiView()
                    }
                }, 50)
            } else {
                //打开软键盘
                etInputText.requestFocus()
                // Puts the caret after the last character; for "hello" the selection becomes 5.
                etInputText.setSelection(etInputText.text.length)
                toolPanel.gone()
                etInputText.postDelayed({
                    etInputText?.let {
                        KeyboardUtils.showSoftInput(
                            etInputText
                        )
                    }
                }, 50)

            }
        }
    }

    private fun resetEditHint(isClear: Boolean = false) {
        if (isClear) targetComment = null
        targetComment?.let {
            val name = it.owner?.nickname
            binding.layoutInput.etInputText?.let {
                it.hint =
                    "${string(common_R.string.replay)}${if (name.isNullOrEmpty()) "" else "@${name}"}"
            }
        } ?: run {
            binding.layoutInput.etInputText?.let {
                it.hint = string(R.string.moment_comment_add_hint)
            }
        }
    }

    /**
     * Uses targetComment's owner id and comment id for a reply, or 0 and 0 for a top-level
     * comment. The result arrives as AddMomentCommentSuccess or AddMomentCommentFailure.
     */
    private fun checkToSend(text: String) {
        mDetailViewModel.addMomentComment(
            momentId,
            targetComment?.owner?.id ?: 0,
            targetComment?.id ?: 0,
            text
        )
    }

    /**
     * Hides the more button until the detail loads and shows the loading placeholder layout over
     * the root.
     */
    private fun initEmptyHolderView() {
        binding.titleLayout.setMoreVisibility(false)
        emptyViewHelper.setPlaceHolderView(R.layout.layout_moment_detail_loading_holder)
        emptyViewHelper.showPlaceHolder()
    }

    /**
     * Links view-model states and app-wide events to the screen. Every event handler compares ids
     * with the loaded moment, so events for other moments are ignored.
     */
    private fun initObserver() {
        binding.layoutInput.etInputText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                MomentTrackUtils.actionQxappSnsdetailTextinputActivate()
        }
        mDetailViewModel.viewState.observe(this, Observer {
            when (it) {
                is MomentDetailState.MomentDetailRespFailure -> {
                    // When offline, shows the network error with a retry that repeats the detail
                    // request; when online, shows the server message in the empty view.
                    if (!NetworkUtils.isConnected()) {
                        emptyViewHelper.showNetWorkError {
                            mDetailViewModel.requestMomentDetail(momentId)
                        }
                    } else {
                        emptyViewHelper.showEmpty(
                            it.msg,
                            common_R.drawable.icon_common_default_empty
                        )
                    }
                }
                is MomentDetailState.MomentDetailRespSuccess -> {
                    // Stores a copy() of the moment, because later praise and count changes mutate
                    // momentDetail. It hands the same object to both fragments, then shows the
                    // more button, restores the content and renders it.
                    momentDetail = it.moment.copy()
                    this@MomentDetailActivity.followed = it.followed
                    this@MomentDetailActivity.blocked = it.blocked
                    commentListFragment?.momentDetail = momentDetail
                    praisedUserListFragment?.momentDetail = momentDetail
                    binding.titleLayout.setMoreVisibility(true)
                    emptyViewHelper.restore()
                    renderDetail()
                }

                is MomentDetailState.PariseResult -> {
                    if (!it.isSuccess) {
                        if (!it.oldPraised) {
                            it.msg.toastShort()
                            momentDetail?.let { moment ->
                                moment.praised = false
                                moment.praiseNum =
                                    if (moment.praiseNum > 1) moment.praiseNum - 1 else 0
                                renderGreet(moment)
                            }
                        }
                    } else {
                        if (!it.oldPraised) {
                            momentDetail?.let { moment ->
                                EventHelper.momentPraiseEvent.postValue(moment)
                            }
                        }
                    }
                }
                is MomentDetailState.AddMomentCommentFailure -> {
                    it.msg.toastShort()
                }
                is MomentDetailState.AddMomentCommentSuccess -> {
                    // After a successful post, the reply target is cleared, the input emptied, and
                    // the keyboard and emoji panel closed.
                    string(R.string.moment_comment_post_success).toastShort()
                    resetEditHint(true)
                    binding.layoutInput.etInputText.setText("")
                    toggleEmojiPannelByState(true)
                }
                is MomentDetailState.DeleteCommentFailure -> {
                    it.msg.toastShort()
                }
                is MomentDetailState.DeleteCommentSuccess -> {
                    string(R.string.moment_comment_delete_success).toastShort()
                }
                else -> {}
            }
        })

        // Copies praised and praiseNum from any broadcast moment into the local one, then
        // re-renders the whole detail. If no moment is loaded, renderDetail shows the network
        // error.
        EventHelper.momentPraiseEvent.observe(
            this
        ) {
            momentDetail?.let { moment ->
                moment.praised = it.praised
                moment.praiseNum = it.praiseNum
            }
            renderDetail()
        }

        // For a new comment on this moment: select the comment tab, raise the count by 1 and
        // scroll the page to the divider so the list is in view.
        EventHelper.addCommentEvent.observe(
            this
        ) { event ->
            val addComment = event.comment
            momentDetail?.let { moment ->
                if (addComment.momentId != null && addComment.momentId == momentId) {
                    binding.rbComment.isChecked = true
                    moment.commentNum += 1
                    renderCommentNum(moment)
                    binding.nsvContainer.scrollTo(0, binding.viewCutOffRule.y.toInt())
                }
            }

        }
        // Lowers the count by 1 but never below 0, so a stray extra delete event cannot show a
        // negative number.
        EventHelper.deleteCommentEvent.observe(
            this
        ) { event ->
            momentDetail?.let { moment ->
                if (event.momentId == momentId) {
                    moment.commentNum -= 1
                    if (moment.commentNum < 0) {
                        moment.commentNum = 0
                    }
                    renderCommentNum(moment)
                }
            }
        }

        // Only follow changes for this moment's author update followed, which switches the next
        // menu label.
        EventHelper.followEvent.observe(
            this
        ) { event ->
            momentDetail?.let { moment ->
                if (event.userId == moment.userId) {
                    followed = event.isAdd
                }
            }
        }
        // When this moment becomes blocked the screen closes; an unblock only updates the flag.
        EventHelper.blockMomentEvent.observe(
            this
        ) { event ->
            momentDetail?.let { moment ->
                if (event.targetId == moment.id) {
                    blocked = event.blocked;
                    if (blocked) {
                        finish()
                    }
                }
            }
        }

        // Closes the screen when this moment is deleted, whether the delete came from here or
        // elsewhere.
        EventHelper.deleteMomentEvent.observe(
            this
        ) { event ->
            momentDetail?.let { moment ->
                if (event.deleteMoment.id == moment.id) {
                    finish()
                }
            }
        }

        // When the failed preview source equals this moment's video, the video area switches to an
        // error image with no play icon. The empty click listener replaces the preview click.
        EventHelper.videoPreviewErrorEvent.observe(
            this
        ) {
            momentDetail?.let { moment ->
                if (moment.video?.src == it) {
                    //视频被下架了，图片替代
                    binding.momentDetailItem.run {
                        clAssetContainer.visible()
                        qmuiBigOne.visible()
                        ivPlayIcon.gone()

                        val item = moment.video as VideoItem

                        var mWidth = item.width
                        var mHeight = item.height

                        // A zero width or height falls back to a 1:1 ratio, so the ratio string
                        // never contains a 0 side.
                        if (mWidth == 0 || mHeight == 0) {
                            mWidth = 1
                            mHeight = 1
                        }
                        val bigSize: Int = (182).dpx()
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(clAssetContainer)
                        val id: Int = R.id.qmui_big_one
                        // Landscape: width is fixed at 182 dp and height 0 lets the "H,w:h" ratio
                        // set it; 1920x1080 gives about 182x102 dp. Square or portrait fixes
                        // height at 182 dp and derives width; 720x1280 gives about 102x182 dp.
                        if (mWidth > mHeight) {
                            constraintSet.constrainWidth(id, bigSize)
                            constraintSet.constrainHeight(id, 0)
                            constraintSet.setDimensionRatio(id, "H," + mWidth + ":" + mHeight)
                        } else {
                            constraintSet.constrainWidth(id, 0)
                            constraintSet.constrainHeight(id, bigSize)
                            constraintSet.setDimensionRatio(id, "W," + mWidth + ":" + mHeight)
                        }
                        constraintSet.applyTo(clAssetContainer)
                        qmuiBigOne.setOnClickListener { }
                        qmuiBigOne.setImageResource(common_R.drawable.app_default_error_video)
                    }
                }
            }
        }
    }


    /**
     * With no loaded moment it shows the network error with retry and stops. Otherwise it hides
     * every optional block first, so a re-render after a praise event leaves no stale views. Then
     * it shows only the blocks that match contentType.
     */
    private fun renderDetail() {
        val item = momentDetail
        if (item == null) {
            emptyViewHelper.showNetWorkError {
                mDetailViewModel.requestMomentDetail(momentId)
            }
            return
        }
        val bigSize: Int = (182).dpx()
        val spacing: Int = 6.dpx()
        //图片或者视频以及链接 的资源显示布局
        binding.momentDetailItem.run {
            clSignature.gone()
            tvContent.gone()
            lpcvLiveAct.gone()
            clAssetContainer.gone()
            rvImgContainer.gone()
            qmuiBigOne.gone()
            ivPlayIcon.gone()

            // Badge values depend on the owner's gender. Avatar tap opens the profile; a long
            // press on the avatar or the name opens SuperManagerOpDialog with the nickname and id.
            // The chat button is hidden on the viewer's own moment.
            item.owner?.let { owner ->
                if (GoChatUtlis.isMale(owner.gender)) {
                    //                男性
                    ubgExtra.setBadges(
                        intArrayOf(
                            8,
                            3,
                            6
                        )
                    )
                } else {
//                女性
                    ubgExtra.setBadges(
                        intArrayOf(
                            8,
                            2,
                            6
                        )
                    )
                }
                ivAvatar.setOnDebouncedClickListener {
                    MomentTrackUtils.momentClickAvatar(true)
                    MomentTrackUtils.setCurrentScreenTitle("动态详情")
                    AroHelper.Mine.goPersonalDetail(owner.id)
                }
                ivAvatar.loadImage(owner.avatar, placeHolderResId = common_R.drawable.icon_global_default_avatar)
                tvUserName.setNicknameText(
                    owner,
                    textColor = (color(common_R.color.theme_text_G_color3))
                )
                val nickname = owner.nickname
                val id = owner.id
                ivAvatar.setOnLongClickListener {
                    SuperManagerOpDialog.show(nickname, id);true
                }
                tvUserName.setOnLongClickListener { SuperManagerOpDialog.show(nickname, id);true }
                ubgExtra.setUserInfo(owner)
                // The 2000 ms debounce stops a double tap from opening the chat twice.
                pcvChat.setOnDebouncedClickListener(2000L) {
                    MomentTrackUtils.momentClickPrivateChat(true)
                    AroHelper.Message.goHome(owner.id, MOConversationType.SingleChat)
                }
                pcvChat.visibleOrGone(UserInfoUtils.getInstance().userId != owner.id)
            }

            //直播
            if (item!!.contentType == MomentContentType.MC_liveAct.value && item.ext.isNullOrEmpty()
                    .not()
            ) {
                // The live card appears only when ext parses into BeanVoiceRoomActivity; if
                // parsing returns null the card stays hidden.
                JsonUtils.getDataJson<BeanVoiceRoomActivity>(item.ext)?.let {
                    lpcvLiveAct.visible()
                    lpcvLiveAct.setOnlyShowData(it)
                    lpcvLiveAct.setCardBackgroundColor(color(common_R.color.gray_f3f3f5))
                    lpcvLiveAct.setOnDebouncedClickListener {
                        AroHelper.Dating.goDatingLivePreviewDetail(it.id)
                    }
                }

            }

            // Signature moments show the signature text and the date formatted by
            // signatureTimeFormater.
            if (item!!.contentType == MomentContentType.MC_userSignature.value && item.signature != null) {
                clSignature.visible()
                tvSignature.text = item.signature?.text
                tvBottomSignatureTime.text = signatureTimeFormater.format(item.createTime)
            }

            // Body text is shown for the text, text-video, text-picture and live types, and only
            // when it is not empty.
            if (listOf(
                        MomentContentType.MC_text.value,
                        MomentContentType.MC_textVideo.value,
                        MomentContentType.MC_textPicture.value,
                        MomentContentType.MC_liveAct.value
                    ).contains(item!!.contentType) && item!!.text.isNullOrEmpty().not()
            ) {
                tvContent.visible()
                tvContent.text = (item!!.text ?: "")
            }

            // Null pictures become an empty list, which skips the picture branch.
            val pictures = item!!.pictures ?: emptyList()
            if (listOf(
                    MomentContentType.MC_picture.value,
                    MomentContentType.MC_textPicture.value
                )
                    .contains(item!!.contentType) && pictures.isNotEmpty()

            ) {
                // Two or more pictures go into the grid. The adapter and the 3-column spacing
                // decoration are created only when no PictureAdapter is attached yet, so
                // re-renders do not add the decoration again; later renders only replace the list.
                if (pictures.size > 1) {
                    if (rvImgContainer.adapter == null || rvImgContainer.adapter !is MomentAdapter.PictureAdapter) {
                        val tmp = MomentAdapter.PictureAdapter()
                        tmp.onPictureClick = { _, view, position ->
                            MomentTrackUtils.momentToAssetDetail(
                                MomentContentType.parse(
                                    item.contentType
                                ), true
                            )
                            AroHelper.Preview.goPreviewAct(
                                momentBean = item,
                                index = position,
                                transitionBundle = TransitionBundleFactory.createTransitionBundle(
                                    this@MomentDetailActivity, view, null
                                )
                            )
                        }
                        rvImgContainer.adapter = tmp
                        rvImgContainer.addItemDecoration(
                            GridItemDecoration(
                                3, spacing, false
                            )
                        )
                    }
                    (rvImgContainer.adapter as MomentAdapter.PictureAdapter).setList(pictures)
                    rvImgContainer.visible()
                    clAssetContainer.visible()
                } else {
                    // A single picture goes into the large view, sized by its aspect ratio with
                    // the same rules as the video error case. The preview opens at that picture's
                    // index, which is 0 here.
                    val pictureItem = pictures[0]
                    qmuiBigOne.setOnDebouncedClickListener {
                        MomentTrackUtils.momentToAssetDetail(
                            MomentContentType.parse(
                                item.contentType
                            ), true
                        )
                        AroHelper.Preview.goPreviewAct(
                            momentBean = item,
                            index = pictures.indexOf(pictureItem),
                            transitionBundle = TransitionBundleFactory.createTransitionBundle(
                                this@MomentDetailActivity, qmuiBigOne, null
                            )
                        )
                    }
                    var mWidth = pictureItem.width
                    var mHeight = pictureItem.height

                    if (mWidth == 0 || mHeight == 0) {
                        mWidth = 1
                        mHeight = 1
                    }
                    clAssetContainer.visible()
                    qmuiBigOne.visible()
                    ConstraintSet().run {
                        clone(clAssetContainer)
                        if (mWidth > mHeight) {
                            constrainWidth(R.id.qmui_big_one, bigSize)
                            constrainHeight(R.id.qmui_big_one, 0)
                            setDimensionRatio(R.id.qmui_big_one, "H," + mWidth + ":" + mHeight)
                        } else {
                            constrainWidth(R.id.qmui_big_one, 0)
                            constrainHeight(R.id.qmui_big_one, bigSize)
                            setDimensionRatio(R.id.qmui_big_one, "W," + mWidth + ":" + mHeight)
                        }
                        applyTo(clAssetContainer)
                    }
                    qmuiBigOne.loadImage(pictureItem.src, crossFadeDuration = 300)
                }
            }
            item?.video?.let { videoItem ->
                if (listOf(
                        MomentContentType.MC_video.value,
                        MomentContentType.MC_textVideo.value
                    ).contains(
                        item.contentType
                    )
                ) {
                    // If DownClient reports the video as normal, the cover is shown with a play
                    // icon and opens the preview. Otherwise the error image is shown, the play
                    // icon hidden and the click swallowed.
                    if (DownClient.getInstance().checkVideoDownIsNormal(videoItem.src)) {

                        qmuiBigOne.setOnDebouncedClickListener {
                            MomentTrackUtils.momentToAssetDetail(
                                MomentContentType.parse(
                                    item.contentType
                                ), true
                            )
                            AroHelper.Preview.goPreviewAct(momentBean = item)
                        }

                        var mWidth = videoItem.width
                        var mHeight = videoItem.height

                        if (mWidth == 0 || mHeight == 0) {
                            mWidth = 1
                            mHeight = 1
                        }
                        clAssetContainer.visible()
                        qmuiBigOne.visible()
                        ivPlayIcon.visible()
                        ConstraintSet().run {
                            clone(clAssetContainer)
                            if (mWidth > mHeight) {
                                constrainWidth(R.id.qmui_big_one, bigSize)
                                constrainHeight(R.id.qmui_big_one, 0)
                                setDimensionRatio(R.id.qmui_big_one, "H," + mWidth + ":" + mHeight)
                            } else {
                                constrainWidth(R.id.qmui_big_one, 0)
                                constrainHeight(R.id.qmui_big_one, bigSize)
                                setDimensionRatio(R.id.qmui_big_one, "W," + mWidth + ":" + mHeight)
                            }
                            applyTo(clAssetContainer)
                        }
                        qmuiBigOne.loadImage(videoItem.cover, crossFadeDuration = 300)
                    } else {
                        clAssetContainer.visible()
                        qmuiBigOne.visible()
                        ivPlayIcon.gone()

                        qmuiBigOne.setOnClickListener { }

                        var mWidth = videoItem.width
                        var mHeight = videoItem.height

                        if (mWidth == 0 || mHeight == 0) {
                            mWidth = 1
                            mHeight = 1
                        }

                        ConstraintSet().run {
                            clone(clAssetContainer)
                            if (mWidth > mHeight) {
                                constrainWidth(R.id.qmui_big_one, bigSize)
                                constrainHeight(R.id.qmui_big_one, 0)
                                setDimensionRatio(R.id.qmui_big_one, "H," + mWidth + ":" + mHeight)
                            } else {
                                constrainWidth(R.id.qmui_big_one, 0)
                                constrainHeight(R.id.qmui_big_one, bigSize)
                                setDimensionRatio(R.id.qmui_big_one, "W," + mWidth + ":" + mHeight)
                            }
                            applyTo(clAssetContainer)
                        }


                        //视频被下架了，图片替代
                        qmuiBigOne.setImageResource(common_R.drawable.app_default_error_video)
                    }
                }
            }
            // Time, praise state and comment count are rendered for every content type.
            tvTime.text = MTimeUtils.getMomentTime(item!!.createTime)
            renderGreet(item!!)
            // An already-praised moment only shows a toast. Otherwise praise is applied at once
            // (flag on, count + 1, re-render) before the request; the PariseResult state rolls it
            // back on failure.
            llGreet.setOnDebouncedClickListener {
                if (item!!.praised) {
                    string(R.string.moment_already_praised).toastShort()
                } else {
                    MomentTrackUtils.momentValidPraise(true)
                    item!!.praised = true
                    item!!.praiseNum += 1
                    renderGreet(item)
                    mDetailViewModel.praise(false, item!!.id)
                }
            }
            renderCommentNum(item!!)
            // Unchecking the emoji box makes the toggle open the keyboard with the current hint.
            llComment.setOnDebouncedClickListener {
                MomentTrackUtils.momentClickComment(true)
                binding.layoutInput.emojiCheckBox.isChecked = false
                toggleEmojiPannelByState()
            }

            // Consumes the auto-keyboard flag once and opens the keyboard 100 ms after the first
            // render.
            if (isAutoShowKeyBoard) {
                isAutoShowKeyBoard = !isAutoShowKeyBoard
                binding.root.postDelayed({
                    binding.layoutInput.emojiCheckBox.isChecked = false
                    toggleEmojiPannelByState()
                }, 100)
            }
        }
    }

    /**
     * The cutQian result feeds both the count under the moment and the comment tab title through
     * its format string.
     */
    private fun renderCommentNum(item: MomentBean) {
        val cut =
            GoChatUtlis.cutQian(item.commentNum.toLong())
        binding.momentDetailItem.tvCommentNum.text = cut
        binding.rbComment.text = String.format(
            string(R.string.moment_comment_s),
            cut
        )
    }

    /**
     * praised drives the selected state of both the praise icon and its number; the cutQian count
     * also fills the praise tab title.
     */
    private fun renderGreet(item: MomentBean) {
        binding.momentDetailItem.ivGreet.isSelected = item.praised
        binding.momentDetailItem.tvGreetNum.isSelected = item.praised
        val cuted = GoChatUtlis.cutQian(item.praiseNum.toLong())
        binding.momentDetailItem.tvGreetNum.text = cuted
        binding.rbGreeter.text = String.format(
            string(R.string.moment_agree_s),
            cuted
        )
    }

    /**
     * Reads the id and auto-keyboard flag written by go(). An id of 0 logs an error and finishes
     * the activity.
     */
    fun initArguments() {
        intent?.let {
            momentId = it.extraId as Long
            isAutoShowKeyBoard = it.extraStatus as Boolean
        }
        if (momentId == 0L) {
            Mloger.e("参数错误，请重试")
            finish()
        }
    }

    /**
     * While the emoji panel is open, back closes the keyboard and panels instead of leaving the
     * screen.
     */
    override fun onBackPressed() {
        if (binding.layoutInput.emojiCheckBox.isChecked) {
            binding.layoutInput.emojiCheckBox.isChecked = false
            toggleEmojiPannelByState(true)
        } else {
            super.onBackPressed()
        }

    }

    companion object {
        /*
        *
        * @params isAutoKeyBoard 是否需要自动弹出软键盘，用于“点击评论直接弹起键盘”功能,默认不需要
        * */
        fun go(activity: Activity, momentId: Long, isAutoKeyBoard: Boolean = false) {
            // Writes the id and flag into the extras that initArguments reads back.
            Intent(activity, MomentDetailActivity::class.java).apply {
                this.extraId = momentId
                this.extraStatus = isAutoKeyBoard
                activity.startActivity(this)
            }
        }

        /**
         * Click on the single large picture of the detail: opens the preview of [ref]'s moment at
         * the position of [item] in [list], with a transition from the large picture view.
         */
        @JvmStatic
        fun updateMomentItem(
            ref: Ref.ObjectRef<*>,
            list: List<*>,
            item: PictureItem,
            activity: MomentDetailActivity,
            binding: ItemMomentHomeItemBinding
        ): Any? {
            // Returns null when ref does not hold a MomentBean, and Unit after opening the
            // preview; an item not in list gives index -1.
            val moment = ref.element as? MomentBean ?: return null
            MomentTrackUtils.momentToAssetDetail(
                MomentContentType.parse(
                    moment.contentType
                ), true
            )
            AroHelper.Preview.goPreviewAct(
                momentBean = moment,
                index = list.indexOf(item),
                transitionBundle = TransitionBundleFactory.createTransitionBundle(
                    activity, binding.qmuiBigOne, null
                )
            )
            return Unit
        }

    }

    /**
     * Drops the emoji fragment and moment references after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        emojiFragment = null
        momentDetail = null
    }

    /**
     * Called by the RelativeLengthFilter on the input when text goes over its limit; it shows the
     * comment-limit toast.
     */
    override fun overLength() {
        getString(R.string.moment_str_comment_limit).toastShort();
    }

}
