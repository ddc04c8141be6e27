/*
 * Shows one user's profile page, either the viewer's own or someone else's, with a photo banner,
 * moment and album strips, family, couple and noble sections, and follow, chat and block actions.
 * initUI reads the user id, wires the toolbar, lists and clicks, registers observers, and then
 * sends the first requests. Results arrive as view states from three fragment-scoped view models
 * and one activity-scoped one, and from many global event streams. The full profile is cached in
 * mUserIndexReply; later partial refreshes and events patch single fields of it and redraw only
 * the affected views, while photoBanner is shared by the avatar, real-photo and album-event paths
 * and most branches split on isMyself.
 */
package com.obnetra.gochat.module.mine.fragment

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.FileUtils
import com.gyf.immersionbar.ImmersionBar
import com.obnetra.gochat.lib.album.activity_transition.core.TransitionBundleFactory
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanAvatarFrame
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.api.arouter.bean.BeanNoble
import com.obnetra.gochat.lib.api.arouter.bean.BeanNobleSetting
import com.obnetra.gochat.lib.api.arouter.bean.BeanPhoto
import com.obnetra.gochat.lib.api.arouter.bean.BeanProfileByDefined
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankLastTopItem
import com.obnetra.gochat.lib.api.arouter.bean.PictureItem
import com.obnetra.gochat.lib.api.arouter.bean.ReportParamBean
import com.obnetra.gochat.lib.api.arouter.bean.toUserInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.MomentContentType
import com.obnetra.gochat.lib.api.arouter.gcenum.NobleIdType
import com.obnetra.gochat.lib.api.arouter.gcenum.ProfileDefinedField
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.NiceListDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.dialog.SingleBtnDialog
import com.obnetra.gochat.lib.common.widget.prop.aniplayer.AniPlayerUtils
import com.obnetra.gochat.lib.common.widget.recyclerview.CusLoadMoreView
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.lib.utils.track.GoChatPageViewAttr
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.PhotoActionType
import com.obnetra.gochat.module.mine.bean.PictureDisplayInfo
import com.obnetra.gochat.module.mine.databinding.FragmentPersonalBinding
import com.obnetra.gochat.module.mine.http.EditProfileType
import com.obnetra.gochat.module.mine.ui.MineContainerActivity
import com.obnetra.gochat.module.mine.ui.adapter.PersonalBannerImageAdapter
import com.obnetra.gochat.module.mine.ui.adapter.PersonalBasicInfoAdapter
import com.obnetra.gochat.module.mine.ui.adapter.PersonalPictureAdapter
import com.obnetra.gochat.module.mine.ui.dialog.SinglePickerDialog
import com.obnetra.gochat.module.mine.ui.dialog.vip.PersonalVIPDialog
import com.obnetra.gochat.module.mine.ui.widget.PersonalScrollView
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.utils.MineTrackUtils
import com.obnetra.gochat.module.mine.viewmodels.MineBlockUserViewModel
import com.obnetra.gochat.module.mine.viewmodels.MineBlockUserViewState
import com.obnetra.gochat.module.mine.viewmodels.PersonalPictureViewModel
import com.obnetra.gochat.module.mine.viewmodels.PersonalPictureViewState
import com.obnetra.gochat.module.mine.viewmodels.PersonalUIState
import com.obnetra.gochat.module.mine.viewmodels.PersonalUIViewModel
import com.obnetra.gochat.module.mine.viewmodels.PersonalViewModel
import com.obnetra.gochat.module.mine.viewmodels.PersonalViewState
import com.obnetra.im.sdk.model.MOConversationType
import com.tencent.mars.xlog.Mloger
import com.valtador.props.utils.medal.MedalsDownloadClient
import com.valtador.uikit.ui.user.UserProfileView
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

/**
 * 个人主页
 */
@GoChatPageViewAttr(title = "用户详情")
class PersonalFragment : BaseFragment<FragmentPersonalBinding>() {
    /**
     * Whether this user is blocked. It is set from the loaded profile and from blockActionEvent,
     * and showMoreDialog reads it to offer either the block entry or the remove-block entry.
     */
    private var isBlock = false
    /**
     * Album and moment totals are kept here so that add and delete events can shift them by one
     * without a new request; setPersonalAlbumCount and setPersonalMomentCount are the only
     * writers.
     */
    private var mAlbumCount = 0
    private var mMomentCount = 0

    /**
     * Scroll distance over which the toolbar fades in: the banner height minus the action bar
     * height, measured once layout has run. Until then it is 0, so the range 1 until 0 is empty
     * and any positive scroll shows the toolbar fully.
     */
    private var mScrollHeight = 0 //滚动阈值

    /**
     * Set the first time the VIP dialog opens, so the dialog appears at most once per fragment
     * instance even though every profile load calls showVIPDialog.
     */
    private var isShowVIP = false //是否已经显示VIP动画
    /**
     * Follow state on another user's page. The follow button sends its negation, and the button
     * text is redrawn from it whenever followEvent or a profile load updates it.
     */
    private var isFollow = false
    /**
     * Stays 0 when the fragment has no arguments, and every request in initData is then sent for
     * id 0.
     */
    private var mUserId = 0L //当前用户的ID
    private val viewModel: PersonalViewModel by viewModels()
    private val photoViewModel: PersonalPictureViewModel by viewModels()
    private val blockViewModel: MineBlockUserViewModel by viewModels()
    /**
     * Scoped to the activity, so states posted by other screens in the same activity reach this
     * fragment's observer and trigger navigation or previews here.
     */
    private val uiViewModel: PersonalUIViewModel by activityViewModels()

    //动态
    private val mMomentAdapter = PersonalPictureAdapter()

    //相册
    private val mAlbumAdapter = PersonalPictureAdapter()

    private val mBasicProfileAdapter = PersonalBasicInfoAdapter()
    /**
     * Last full profile from ReqPersonalProfileSuccessful; null before the first load and again
     * after onDestroy. Event handlers and partial refreshes write single fields into it, so it can
     * hold data newer than the last full request.
     */
    private var mUserIndexReply: BeanProfileByDefined? = null

    /**
     * True only from the start of a user drag until the banner settles to idle, so page changes
     * caused by auto-play are not tracked.
     */
    private var isManualDrag = false
    /**
     * Lazy because requireContext throws before the fragment is attached; its first use is in
     * initRecyclerView, inside initUI.
     */
    private val mBannerAdapter: PersonalBannerImageAdapter by lazy {
        PersonalBannerImageAdapter(requireContext())
    }
    /**
     * List handed to the banner. It holds either a single avatar entry whose isAvatar is true or
     * the user's real photos; the banner code edits it in place and then notifies the adapter.
     */
    private val photoBanner = mutableListOf<BeanPhoto>()

    /**
     * The order matters: initArgs must set mUserId and viewModel.mUserId before the toolbar reads
     * viewModel.mIsMyself and before initData sends requests, and observers are registered before
     * those requests go out.
     */
    override fun initUI() {
        initArgs()
        initToolbar()
        initRecyclerView()
        initClickListener()
        initObserver()
        initData()
    }

    /**
     * With no arguments nothing here runs, so mUserId stays 0 and neither initMyselfView nor
     * initOtherView sets the visibilities. isMyself is read only after the id has been passed to
     * the view model.
     */
    private fun initArgs() {
        arguments?.let {
            mUserId = it.getLong("userId")
            viewModel.mUserId = mUserId
            Mloger.d("PersonalFragment userId:$mUserId")
            if (isMyself) {
                initMyselfView()
            } else {
                initOtherView()
            }
        }
    }

    /**
     * Every page requests the profile and the real photos. Only one's own page also loads the
     * album list, whose results arrive as ReqPhotos or ReqMorePhotos.
     */
    private fun initData() {
        viewModel.requestPersonalProfile(mUserId)
        photoViewModel.getRealPhotos(mUserId)
        if (isMyself) {
            // For one's own page each list starts with one leading PictureDisplayInfo.TYPE_ADD item.
            // Later inserts use index 1 so this item stays first, and the moment container never
            // hides because the list is never empty.
            mMomentAdapter.setList(listOf(PictureDisplayInfo(PictureDisplayInfo.TYPE_ADD)))
            mAlbumAdapter.setList(listOf(PictureDisplayInfo(PictureDisplayInfo.TYPE_ADD)))
            photoViewModel.refreshPersonalPhotos(mUserId)
        }
    }

    /**
     * getScrollHeight posts its measurement, so mScrollHeight is filled after layout rather than
     * by the time setToolbarColorAlpha returns.
     */
    private fun initToolbar() {
        getScrollHeight()
        setToolbarRightMore()
        setToolbarColorAlpha()
    }

    private fun setPersonalNickname(userInfo: BeanUserInfo) {
        binding.mineTvPersonalTitle.setNicknameText(userInfo)
    }

    /**
     * Both horizontal strips start with load-more and auto load-more off. setPersonalMoment and
     * the ReqPhotos and ReqMorePhotos handlers turn them on only while a result reports hasNext.
     */
    private fun initRecyclerView() {
        //轮播图
        binding.minePersonalBanner.getBanner()
            .addBannerLifecycleObserver(this)//添加生命周期观察者
            .setAdapter(mBannerAdapter)

        binding.mineRvMoment.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mMomentAdapter
            mMomentAdapter.loadMoreModule.apply {
                loadMoreView = CusLoadMoreView()
                isEnableLoadMore = false
                isAutoLoadMore = false
                setOnLoadMoreListener {
                    // Each further page comes back as ReqPersonalMomentResult and is appended by
                    // setPersonalMoment.
                    viewModel.requestMomentSimpleList(mUserId)
                }
            }
        }

        binding.mineRvAlbum.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mAlbumAdapter
            mAlbumAdapter.loadMoreModule.apply {
                loadMoreView = CusLoadMoreView()
                isEnableLoadMore = false
                isAutoLoadMore = false
                setOnLoadMoreListener {
                    // Further album pages come back as ReqMorePhotos and are appended to the
                    // strip.
                    photoViewModel.loadMorePersonalPhotos(mUserId)
                }
            }
        }

        // Any item opens the moment page, including the leading add item on one's own page. The
        // user info passed is null until the profile has loaded.
        mMomentAdapter.setOnItemClickListener { _, _, _ ->
            MineTrackUtils.userDetailMoment()
            AroHelper.Moment.goMineMoment(mUserId, mUserIndexReply?.toUserInfo())
        }

        // goPersonalAlbum does nothing on another user's page, so album item taps are ignored
        // there.
        mAlbumAdapter.setOnItemClickListener { _, _, _ ->
            goPersonalAlbum()
        }

        mBasicProfileAdapter.setOnItemClickListener { adapter, view, position ->
            if (mBasicProfileAdapter.getItemViewType(position) == 1) { //删除
                mBasicProfileAdapter.removeAt(position)
                mBasicProfileAdapter.setShowOnlyCount(false)
            } else {
                goEditUserProfile()
            }
        }
    }

    private fun goMedalPage() {
        val targetUserId = mUserId
        // Null when the profile or its noble is missing; the medal wall then gets a null noble id.
        val nobleId = mUserIndexReply?.noble?.id?.toInt()
        AroHelper.Mine.goMedalWall(targetUserId, nobleId = nobleId)
    }

    private fun goGiftWall() {
        // Returns without navigating when no profile has loaded yet.
        var userInfo = mUserIndexReply?.toUserInfo() ?: return
        requireActivity().startActivity<MineContainerActivity>(
            "intent_destination" to MineContainerActivity.DESTINATION_GIFT_WALL,
            "key_gift_wall_target_id" to mUserId,
            "key_gift_wall_target_userinfo" to userInfo
        )
    }

    private fun goPersonalProp(type: Int) {
        AroHelper.Mine.goPersonalPropShow(mUserId, type, mUserIndexReply?.avatar)
    }

    /**
     * Id of the vehicle most recently asked for preview. It is written before either the
     * local-play path or the load path starts.
     */
    internal var currentPlayId = 0L

    //座驾预览
    private fun previewVehicle(info: BeanPropsReply?) {
        info ?: return
        val localAniFilePath = AniPlayerUtils.getLocalAniFilePath(info.id)
        currentPlayId = info.id
        // Without a local animation file, a progress dialog opens and loadVehiclePreview runs in
        // lifecycleScope, which is cancelled when the fragment's lifecycle is destroyed. With a
        // file, the player starts at once.
        if (localAniFilePath.isNullOrEmpty()) {
            ProgressDialog.getInstance().show(requireContext())
            lifecycleScope.launch {
                loadVehiclePreview(info, this@PersonalFragment)
            }
        } else {
            binding.avpPersonalVehicle.setUpWithPlay(info.id)
        }
    }

    /**
     * Loads the white toolbar drawable once and changes its alpha on each scroll, together with
     * the title alpha. Example: mScrollHeight 400 and scrollY 100 give a rate of 0.25, a title
     * alpha of 0.25 and a drawable alpha of 63; a scrollY of 400 or more gives 1 and 255.
     */
    private fun setToolbarColorAlpha() {
        val toolbarBg = ContextCompat.getDrawable(requireContext(), R.drawable.rect_toolbar_white)
        binding.mineNtsPersonal.setOnScrollChanged(object : PersonalScrollView.OnScrollChanged {
            override fun onScroll(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                when {
                    scrollY <= 0 -> {
                        statusBarAlphaChange(0F)
                        toolbarBg?.alpha = 0
                    }
                    scrollY in 1 until mScrollHeight -> {
                        val alpha = 1f * scrollY / mScrollHeight
                        statusBarAlphaChange(alpha)
                        toolbarBg?.alpha = (alpha * 255).toInt()
                    }
                    else -> {
                        statusBarAlphaChange(1F)
                        toolbarBg?.alpha = 255
                    }
                }
                // The same drawable is reassigned after each alpha change.
                binding.cusActionBar.background = toolbarBg
            }
        })
    }

    private fun getScrollHeight() {
        // runCatching covers only the posting of the block; the subtraction itself runs later on
        // the UI thread, outside it.
        runCatching {
            binding.minePersonalBanner.post {
                mScrollHeight = binding.minePersonalBanner.height - binding.cusActionBar.height
            }
        }
    }

    /**
     * Only the title's alpha follows the rate; 0 hides it and 1 shows it fully.
     */
    private fun statusBarAlphaChange(rate: Float) {
        binding.mineTvPersonalTitle.alpha = rate
    }

    private fun setToolbarRightMore() {
        //编辑资料
        binding.mineTvPersonalEdit.isVisible = viewModel.mIsMyself
        // The edit entry is shown only on one's own page. The more button's visibility is set by
        // initMyselfView and initOtherView.
        binding.mineTvPersonalEdit.setOnDebouncedClickListener {
            goEditUserProfile()
        }

        //更多
        binding.mineIvPersonalMore.setOnDebouncedClickListener { showMoreDialog() }
    }

    private fun initMyselfView() {
        // Own page: the moment and album strips are visible, and the bottom follow and chat bar
        // and the more button are hidden.
        binding.mineLlPersonalMomentContainer.visibility = View.VISIBLE
        binding.mineLlPersonalAlbumContainer.isVisible = true
        binding.mineRlPersonalBottomContainer.isVisible = false
        binding.mineIvPersonalMore.gone()
    }

    private fun initOtherView() {
        // Other user's page: the album strip is hidden, the more button is shown and the
        // introduction is made non-clickable. The moment strip stays as laid out until
        // setPersonalMoment sets it.
        binding.mineLlPersonalAlbumContainer.isVisible = false
        binding.mineIvPersonalMore.visible()
        binding.upvUserinfo.setIntroductionClickable(false)
    }

    private fun showBottomButton(isFollow: Boolean) {
        // The text is the cancel-following string while following, and the follow string
        // otherwise.
        val text = string(
            if (isFollow) com.obnetra.gochat.lib.common.R.string.common_user_following_cancel
            else com.obnetra.gochat.lib.common.R.string.common_user_following
        )
        binding.mineTvHeart.text = text
    }

    //显示更多操作弹窗
    private fun showMoreDialog() {
        // The entries are built on each call: the upload-log entry only when the current user is a
        // customer, report always, and then remove-block or block depending on isBlock.
        val mToolActions = mutableListOf<String>()
        if (UserInfoUtils.getInstance().isCustomer) {
            mToolActions.add(string(R.string.mine_personal_upload_log))
        }
        mToolActions.add(string(com.obnetra.gochat.lib.common.R.string.common_report))
        if (isBlock) {
            mToolActions.add(string(R.string.mine_personal_remove_block))
        } else {
            mToolActions.add(string(com.obnetra.gochat.lib.common.R.string.common_block))
        }
        NiceListDialog(true)
            .setTitle(string(com.obnetra.gochat.lib.common.R.string.tv_more))
            .setContent(*mToolActions.toTypedArray())
            .setOnItemListener { index, value ->
                when {
                    // The handler matches on the label string rather than the index, because the
                    // number of entries changes with the customer flag.
                    value == string(R.string.mine_personal_remove_block) -> { //移除拉黑
                        onBlockUser(isBlock = false)
                    }
                    value == string(com.obnetra.gochat.lib.common.R.string.common_report) -> { //举报
                        showReportDialog()
                    }
                    value == string(com.obnetra.gochat.lib.common.R.string.common_block) -> { //拉黑
                        blockUserSecondConfirmDialog()
                    }
                    value == string(R.string.mine_personal_upload_log) -> { //上传日志
                        showUploadLogDialog() //上传远端日志
                    }
                }
            }.show(context)
    }

    //二次确认拉黑
    private fun blockUserSecondConfirmDialog() {
        // Blocking needs this confirmation; removing a block from the more dialog does not.
        ConfirmCancelDialog()
            .setTitle(string(R.string.mine_confirm_black_ta))
            .setContent(string(R.string.mine_auth_block_tips))
            .setConfirmListener {
                onBlockUser(isBlock = true)
            }.show(requireContext())
    }

    //显示举报弹窗
    private fun showReportDialog() {
        AroHelper.Report.getReportService()
            .showReportDialog(requireContext(), ReportParamBean(1, mUserId, mUserId))
    }

    //显示上传日志弹窗
    private fun showUploadLogDialog() {
        // Dates from MTimeUtils.getOldDates(-10) fill the picker. The picked item goes to
        // customerUploadLog with this user id, and the non-cancellable progress dialog stays open
        // until UploadLogResult dismisses it.
        val oldDates = MTimeUtils.getOldDates(-10)
        SinglePickerDialog()
            .setTitle(string(R.string.mine_select_date))
            .setData(oldDates)
            .setConfirmCallback { item, position, isLosDel ->
                //调接口
                ProgressDialog.getInstance().setOutCancel(false).show(requireContext())
                viewModel.customerUploadLog(mUserId, item)
            }.show(childFragmentManager)
    }

    //更新资料页面
    private fun goEditUserProfile() {
        // Guard used by the edit button and by profile list clicks, so no edit screen opens for
        // other users.
        if (!isMyself) {
            return
        }
        findNavController().safeNavigate(R.id.action_minePersonalFragment_to_editMineDataFragment)
    }

    //更新拉黑状态
    private fun onBlockUser(isBlock: Boolean) {
        // The flag is inverted before it is sent: onBlockUser(true) passes false and
        // onBlockUser(false) passes true. isBlock itself is not changed here; blockActionEvent
        // changes it.
        blockViewModel.setUserBlock(mUserId, 1, !isBlock)
    }


    //聊天页面
    private fun goChatPage() {
        AroHelper.Message.goHome(mUserId, MOConversationType.SingleChat)
    }

    //相册
    private fun goPersonalAlbum() {
        if (isMyself) {
            findNavController().safeNavigate(R.id.action_minePersonalFragment_to_minePhotoFragment)
        }
    }

    /**
     * Read from the view model on every access rather than cached.
     */
    private val isMyself get() = viewModel.mIsMyself

    /**
     * Redraws every profile section from one reply and is called for each full profile load. On
     * another user's page it also records the follow and block state and shows the follow and chat
     * bar.
     */
    private fun loadUserDetail(userInfoReply: BeanProfileByDefined) {
        val userInfo = userInfoReply.toUserInfo()
        binding.upvUserinfo.setFrame(userInfoReply.item?.info)
        binding.upvUserinfo.setUserProfile(userInfoReply)
        binding.upvUserinfo.visible()
        setUserCardDecoration(userInfoReply.item?.info)
        setPersonalNickname(userInfo)
        setPersonalBanner(userInfoReply.avatar)
        setPersonalCoupleInfo(userInfoReply.couple)
        setSelfIntroduction(userInfoReply.introduction)
        showVIPDialog(userInfo.noble)
        setPersonalFamily(userInfoReply.family)
        setPersonalNoble(userInfoReply.nobleSetting)
        setPersonalRes()
        if (!isMyself) {
            isFollow = userInfoReply.follow
            isBlock = userInfoReply.block
            binding.mineLlHeartChatContainer.visible()
            showBottomButton(userInfoReply.follow)
        }
    }

    private fun showVIPDialog(noble: BeanNoble?) {
        // The conditions are checked left to right, so isExistVIPFile, and any download it starts,
        // runs only when the fragment is resumed, the noble id is at least nit_vip2 and the dialog
        // has not yet been shown. A missing file returns false now, and a later profile load can
        // then show the dialog.
        if (isResumed && noble != null && noble.id >= NobleIdType.nit_vip2.value && !isShowVIP && isExistVIPFile(noble.id)) {
            isShowVIP = true
            PersonalVIPDialog()
                .setNobleInfo(noble)
                .show(requireContext())
        }
    }

    /**
     * Looks up the noble's bigIconAnimationV2 name without its extension in the medal download
     * client. When no local path exists, it starts downloadVipFile through mLaunch and reports
     * false.
     */
    private fun isExistVIPFile(nobleId: Int): Boolean {
        val medalInfo = GlobalConfig.getInstance().getNobleInfo(nobleId)
        val bigIconAnimationV2 = medalInfo?.bigIconAnimationV2
        val sVGAFileName = FileUtils.getFileNameNoExtension(bigIconAnimationV2)
        val localSVGAFilePath = MedalsDownloadClient.getInstance().getLocalFilePath(sVGAFileName!!)
        if (localSVGAFilePath == null) {
            mLaunch { downloadVipFile(bigIconAnimationV2, sVGAFileName) }
            return false
        }
        return true
    }

    //设置背板
    private fun setUserCardDecoration(cardItem: BeanAvatarFrame?) {
        binding.ivUserCardBg.loadMagicCard(cardItem)
    }

    private fun setSelfIntroduction(introduction: String?) {
        binding.upvUserinfo.setSelfIntroduction(introduction, isMyself, string(R.string.mine_introduction_hint))
    }

    //设置查看个人动态
    private fun setPersonalMoment(
        moments: MutableList<PictureDisplayInfo<BeanPhoto>>, hasNext: Boolean, total: Long
    ) {
        // The count comes from the reply's total, not from the list size.
        setPersonalMomentCount(total.toInt())

        // Appends, so on one's own page the add item seeded in initData stays first.
        mMomentAdapter.addData(moments)
        // The container hides only when the adapter is empty after the append; on one's own page
        // it never is.
        binding.mineLlPersonalMomentContainer.isGone = mMomentAdapter.data.isEmpty()

        mMomentAdapter.loadMoreModule.apply {
            isEnableLoadMore = hasNext
            isAutoLoadMore = hasNext
            // Example: hasNext false turns off auto load and calls loadMoreEnd, so the strip stops
            // requesting pages.
            if (hasNext) loadMoreComplete() else loadMoreEnd()
        }
    }

    //修改个人动态数量
    private fun setPersonalMomentCount(count: Int) {
        // Zero or negative counts show empty text; for example, a count of 0 after the last delete
        // clears the number.
        val tips = if (count > 0) count.toString() else ""
        mMomentCount = count
        binding.mineTvNewMomentTitle.setRightText(tips)
    }

    //修改个人相册数量
    private fun setPersonalAlbumCount(count: Int) {
        val tips = if (count > 0) count.toString() else ""
        mAlbumCount = count
        binding.mineTvPersonalAlbum.setRightText(tips)
    }

    private fun setPersonalBanner(avatar: String?) {
        // Runs only when there is an avatar and the banner is empty, so real photos or an existing
        // avatar entry are never replaced here. Delete events use it to restore the avatar once
        // the last photo is gone.
        if (avatar.isNullOrEmpty() || photoBanner.isNotEmpty()) {
            return
        }
        photoBanner.add(0, BeanPhoto(0L, avatar, true, true))
        binding.minePersonalBanner.setDatas(photoBanner) //添加头像到轮播中
    }


    //设置个人头像
    private fun setPersonalRealPhoto(realPhotos: MutableList<BeanPhoto>) {
        // An empty photo list leaves the banner as it is, keeping any avatar entry. Otherwise the
        // real photos replace every entry, the avatar included.
        if (realPhotos.isEmpty()) {
            return
        }
        photoBanner.clear()
        photoBanner.addAll(realPhotos)
        binding.minePersonalBanner.setDatas(photoBanner)
    }

    /**
     * Needed after an entry of photoBanner is changed in place, since the banner is not given a
     * new list in that case.
     */
    private fun notifyBanner() {
        mBannerAdapter.notifyDataSetChanged()
    }

    //设置贵族标签
    private fun setPersonalNoble(nobleSetting: BeanNobleSetting?) {
        // The bottom bar shows only on other users' pages. There, the find button hides when
        // nobleSetting.track is true and shows when it is false or null.
        binding.mineRlPersonalBottomContainer.visibleOrGone(!isMyself)
        if (!isMyself) {
            binding.mineTvFind.visibleOrGone(!(nobleSetting?.track ?: false))
        }
    }

    //设置CP
    private fun setPersonalCoupleInfo(coupleInfo: CoupleRankLastTopItem?, isCoupleRefresh: Boolean = false) {
        // The avatar is taken from the cached profile, not from coupleInfo.
        binding.ptvProfileTab.loadFriendMapUserAvatar(mUserIndexReply?.avatar) //加载用户头像

        // With the default false, the friend map is set for this user; true sends coupleInfo to
        // refreshCouple instead.
        if (!isCoupleRefresh) {
            binding.ptvProfileTab.setFriendMapData(mUserId, coupleInfo)//显示cp信息
        } else {
            binding.ptvProfileTab.refreshCouple(coupleInfo) //刷新cp信息
        }

        binding.upvUserinfo.setCoupleInfo(coupleInfo?.rightUser)
    }

    //加载家族信息
    private fun setPersonalFamily(familyInfo: BeanFamily?) {
        binding.upvUserinfo.setFamilyInfo(familyInfo)
        // The family section shows only for a family with an id above 0; a null family or an id of
        // 0 hides it and skips the fields below.
        binding.mineLlPersonalFamilyContainer.visibleOrGone(familyInfo != null && familyInfo.id > 0)
        familyInfo?.let { info ->
            if (info.id > 0) {
                binding.tvFamilyName.text = info.name
                binding.civFamilyAccount.setFamilyInfo(info)
                // A missing level is drawn as 0.
                binding.ivFamilyLevel.setLevel(info.level?.level ?: 0)
                binding.qivFamilyCover.loadImage(info.avatar)
            }
        }
    }

    //刷新关系图中的用户头像
    private fun refreshCoupleMyInfo() {
        // Reloads only the user's own avatar in the relationship view; it is used after an avatar
        // refresh.
        binding.ptvProfileTab.loadFriendMapUserAvatar(mUserIndexReply?.avatar)
    }

    //加载勋章
    private fun setPersonalMedals(userInfo: BeanUserInfo?) {
        binding.upvUserinfo.setUserMedalInfo(userInfo)
    }

    private fun setPersonalRes() {
        // The profile tab is shown even before mUserIndexReply is set; its data is filled only
        // when a profile is cached.
        binding.ptvProfileTab.visible()
        mUserIndexReply?.let {
            binding.ptvProfileTab.setProfileInfo(it)
        }
    }

    private fun initClickListener() {
        binding.run {
            mineIvPersonalBack.setOnDebouncedClickListener {
                activity?.finish()
            }

            //点击 关注
            mineTvHeart.setOnDebouncedClickListener {
                MineTrackUtils.userDetailFollow()
                // Requests the opposite of isFollow. isFollow is not changed here; it changes when
                // followEvent for this user arrives or when the profile reloads.
                viewModel.toggleFollow(mUserId, !isFollow)
            }

            //点击 贵族中心
            mineLlPersonalAristocratsContainer.setOnDebouncedClickListener {
                // The noble center opens only from one's own page.
                if (isMyself.not()) return@setOnDebouncedClickListener
                AroHelper.Mine.goNobleCenterPage()
            }

            //点击 聊天
            mineLlChatContainer.setOnDebouncedClickListener {
                // Tracking fires before the self check, so taps on one's own page are tracked too.
                MineTrackUtils.userDetailPrivacyChat()
                if (isMyself) return@setOnDebouncedClickListener
                goChatPage()
            }

            //点击 动态
            mineLlPersonalMomentContainer.setOnDebouncedClickListener {
                MineTrackUtils.userDetailMoment()
                // Without a cached profile, a network error toast is shown instead of navigating.
                if (mUserIndexReply?.toUserInfo() != null) {
                    AroHelper.Moment.goMineMoment(mUserId, mUserIndexReply?.toUserInfo())
                } else {
                    toast(com.obnetra.gochat.lib.common.R.string.network_error)
                }
            }

            //点击 相册
            mineLlPersonalAlbumContainer.setOnDebouncedClickListener {
                if (isMyself) {
                    findNavController().safeNavigate(R.id.action_minePersonalFragment_to_minePhotoFragment)
                }
            }

            // Tracks only slides the user made: a drag sets isManualDrag, onPageSelected checks
            // it, and returning to idle clears it.
            minePersonalBanner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    if (isManualDrag) {
                        MineTrackUtils.userDetailPicBannerSlide()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        ViewPager2.SCROLL_STATE_IDLE -> isManualDrag = false
                        ViewPager2.SCROLL_STATE_DRAGGING -> isManualDrag = true
                    }
                }

            })

            upvUserinfo.setClickListener { action: Int ->
                when (action) {
                    UserProfileView.TYPE_CLICK_INTRODUCTION -> { //编辑简介
                        if (isMyself.not()) return@setClickListener
                        findNavController().safeNavigate(R.id.action_minePersonalFragment_to_editIntroductionFragment)
                    }
                    UserProfileView.TYPE_CLICK_AVATAR -> { //预览头像
                        // An empty string is previewed when no avatar is cached.
                        val avatar = mUserIndexReply?.avatar.orEmpty()
                        goPhotoPreview(upvUserinfo, avatar)
                    }
                    UserProfileView.TYPE_CLICK_MEDAL -> { //勋章墙
                        goMedalPage()
                    }
                    UserProfileView.TYPE_CLICK_COUPLE_AVATAR -> { //CP主页
                        mUserIndexReply?.couple?.let {
                            // A couple with no right user navigates with user id 0.
                            AroHelper.Mine.goPersonalDetail(it.rightUser?.userId ?: 0L)
                        }
                    }
                }
            }
            mineTvFind.setOnDebouncedClickListener {
                // The result arrives as FindUserOnlineRoom, which opens voice chat in that room.
                viewModel.findRoom(mUserId)
            }
            mineLlPersonalFamilyContainer.setOnDebouncedClickListener {
                mUserIndexReply?.family?.let {
                    AroHelper.Family.goDetail(it.id)
                }
            }
        }
    }

    private fun goMyCoupleList() {
        // Returns without navigating when no profile is cached.
        AroHelper.Mine.goRelationship(mUserIndexReply?.toUserInfo() ?: return)
    }

    private fun goPhotoPreview(transitionView: View, avatar: String) {
        // One-item preview starting at index 0, animated from the tapped view.
        AroHelper.Preview.goPreviewAct(
            arrayListOf(
                PictureItem(avatar, 0, 0)
            ),
            index = 0,
            transitionBundle = TransitionBundleFactory.createTransitionBundle(context, transitionView, null)
        )
    }

    private fun showAccountCancelDialog() {
        // The blur stays visible. The dialog can't be closed by an outside tap or a close icon,
        // and its one button finishes the activity.
        binding.blur.visible()
        SingleBtnDialog()
            .setTitle(string(R.string.mine_user_revoked))
            .setContent(string(R.string.mine_user_revoked_tips))
            .setBtnText(string(com.obnetra.gochat.lib.common.R.string.common_i_know))
            .isShowCloseIv(false)
            .setConfirmCallback {
                requireActivity().finish()
            }
            .setOutCancel(false)
            .show(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // The avatar animation restarts on every resume and stops in onPause.
        refreshAnima()
    }

    //刷新头像动画
    private fun refreshAnima() {
        binding.upvUserinfo.refreshAvatarAnima()
    }

    override fun onPause() {
        super.onPause()
        binding.upvUserinfo.stopAnimation()
    }

    override fun onDestroyView() {
        // ImmersionBar state is released before the view is destroyed.
        ImmersionBar.destroy(this)
        Mloger.E("onDestroyView")
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the cached profile and the banner list along with the fragment instance.
        mUserIndexReply = null
        photoBanner.clear()
    }

    private fun initObserver() {
        observe(viewModel.viewState) { viewState ->
            when (viewState) {
                is PersonalViewState.Loading -> {
                }
                is PersonalViewState.TargetAccountCancel -> {
                    showAccountCancelDialog()
                }
                is PersonalViewState.ReqPersonalProfileSuccessful -> {
                    // A success caches the reply before loadUserDetail runs, since many of its
                    // setters read mUserIndexReply.
                    mUserIndexReply = viewState.userProfile
                    loadUserDetail(viewState.userProfile)
                    // When the reply's revoked field equals 3, the account-cancelled dialog also
                    // opens on top of the drawn profile.
                    if (mUserIndexReply?.revoked == 3) {
                        showAccountCancelDialog()
                    }
                }
                is PersonalViewState.ReqPersonalProfileFailed -> {
                    viewState.errMsg.toastShort()
                }
                is PersonalViewState.ReqPersonalMomentResult -> { //加载个人动态
                    setPersonalMoment(viewState.moments.toMutableList(), viewState.hasNext, viewState.totalCount)
                }
                is PersonalViewState.ReqPersonalMomentFailed -> {
                    // Marks the load-more footer as failed so the user can retry the page.
                    mMomentAdapter.loadMoreModule.loadMoreFail()
                    viewState.errMsg.toastShort()
                }
                is PersonalViewState.ReqFollowStatusTip -> {
                    viewState.tips.toastShort()
                }
                is PersonalViewState.ReqRemoveFansTip -> {
                    viewState.tips.toastShort()
                }
                is PersonalViewState.RefreshPersonalIndexProfile -> { //刷新相关字段
                    // refreshType lists the fields that were refetched; each is matched by its Int
                    // value, and unknown values are skipped. Only the matched field is copied from
                    // the partial userProfile into the cached profile.
                    viewState.refreshType.forEach {
                        when (it.toInt()) {
                            ProfileDefinedField.FIELD_AVATAR.field -> {
                                mUserIndexReply?.avatar = viewState.userProfile.avatar //刷新头像
                                // Only the avatar entry is updated; when the banner holds real
                                // photos without an avatar entry, the banner is left alone.
                                if (photoBanner.isNotEmpty()) {
                                    val index = photoBanner.indexOfFirst { item ->
                                        item.isAvatar
                                    }
                                    if (index != -1) {
                                        photoBanner[index].apply {
                                            src = viewState.userProfile.avatar
                                        }
                                        notifyBanner()
                                    }
                                }
                                refreshCoupleMyInfo()
                            }
                            ProfileDefinedField.FIELD_INTRODUCTION.field -> {
                                mUserIndexReply?.apply {
                                    introduction = viewState.userProfile.introduction
                                    setSelfIntroduction(introduction)
                                }
                            }
                            ProfileDefinedField.FIELD_COUPLE.field -> {
                                mUserIndexReply?.apply {
                                    couple = viewState.userProfile.couple
                                    setPersonalCoupleInfo(couple)
                                }
                            }
                            ProfileDefinedField.FIELD_FAMILY.field -> {
                                mUserIndexReply?.apply {
                                    family = viewState.userProfile.family
                                }
                                // The family is redrawn from the refresh even when no profile is
                                // cached.
                                setPersonalFamily(viewState.userProfile.family)
                            }

                            ProfileDefinedField.FIELD_Medal.field -> {
                                mUserIndexReply?.apply {
                                    medals = viewState.userProfile.medals
                                }
                                setPersonalMedals(mUserIndexReply?.toUserInfo())
                            }
                            ProfileDefinedField.FIELD_Noble_Setting.field -> {
                                // The noble setting updates only the view; the cached profile
                                // keeps its old value.
                                setPersonalNoble(viewState.userProfile.nobleSetting)
                            }
                            ProfileDefinedField.FIELD_GoldMedal.field -> {
                                mUserIndexReply?.apply {
                                    goldMedals = viewState.userProfile.goldMedals
                                }
                                setPersonalMedals(mUserIndexReply?.toUserInfo())
                            }
                        }
                    }
                }
                is PersonalViewState.FindUserOnlineRoom -> {
                    ProHelper.getDating()
                        .goVoiceChat(requireContext(), viewState.roomId, 0)
                }
                is PersonalViewState.UploadLogResult -> {
                    // Closes the progress dialog opened in showUploadLogDialog.
                    ProgressDialog.getInstance().dismiss()
                    viewState.msg.toastShort()
                }
                else -> {}
            }
        }

        //全局关注通知
        EventHelper.followEvent.observe(this) { bean ->
            if (isMyself) return@observe
            // One's own page ignores this event; other pages update the button only for events
            // about this user.
            if (mUserId == bean.userId) {
                isFollow = bean.isAdd
                showBottomButton(isFollow)
            }
        }

        //感知个人信息变更
        MineEventHelper.userProfileChangeEvent.observe(this) {
            // Own page only. A nickname change is read from UserInfoUtils' user info, while an
            // introduction change triggers a partial FIELD_INTRODUCTION refresh handled above.
            if (isMyself.not()) return@observe
            when (it) {
                EditProfileType.upf_nickname -> {
                    val userInfo = UserInfoUtils.getInstance().userInfo
                    userInfo?.let { info ->
                        mUserIndexReply?.nickname = info.nickname
                        setPersonalNickname(info)
                    }
                }
                EditProfileType.upf_introduction -> viewModel.requestUserProfileByDefine(mUserId, ProfileDefinedField.FIELD_INTRODUCTION.field)
            }
        }

        //相册
        observe(photoViewModel.viewState) { viewState ->
            when (viewState) {
                is PersonalPictureViewState.ReqRealPhotos -> {
                    // Real photos go to the banner, not to the album strip.
                    setPersonalRealPhoto(viewState.photos)
                }
                is PersonalPictureViewState.ReqPhotos -> {
                    // The first page replaces the whole album list, and load-more then follows
                    // hasNext.
                    mAlbumAdapter.setList(viewState.photos)
                    mAlbumAdapter.loadMoreModule.isEnableLoadMore = viewState .hasNext
                    mAlbumAdapter.loadMoreModule.isAutoLoadMore = viewState .hasNext
                    if (viewState .hasNext) {
                        mAlbumAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        mAlbumAdapter.loadMoreModule.loadMoreEnd()
                    }
                }
                is PersonalPictureViewState.ReqMorePhotos -> {
                    // Further pages are appended, with the same hasNext handling.
                    mAlbumAdapter.addData(viewState.photos)
                    mAlbumAdapter.loadMoreModule.isEnableLoadMore = viewState .hasNext
                    mAlbumAdapter.loadMoreModule.isAutoLoadMore = viewState .hasNext
                    if (viewState .hasNext) {
                        mAlbumAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        mAlbumAdapter.loadMoreModule.loadMoreEnd()
                    }
                }
                is PersonalPictureViewState.ReqPhotoCount -> {
                    setPersonalAlbumCount(viewState.count)
                }
                is PersonalPictureViewState.ReqPhotoFailed -> { //加载个人图片失败
                    mAlbumAdapter.loadMoreModule.loadMoreFail()
                }
                else -> {}
            }
        }

        //头像变更通知
        EventHelper.userAvatarChangeEvent.observe(this) {
            if (isMyself) {
                // An avatar change triggers a partial refresh, handled by the FIELD_AVATAR branch
                // above.
                viewModel.requestUserProfileByDefine(mUserId, ProfileDefinedField.FIELD_AVATAR.field)
            }
        }

        observe(blockViewModel.viewState) { viewState ->
            when (viewState) {
                is MineBlockUserViewState.ReqSetBlockTips -> {
                    viewState.tips.toastShort()
                }
                else -> {}
            }
        }

        // Activity-wide UI requests, handled here by navigation or a vehicle preview.
        observe(uiViewModel.viewState) { uiState ->
            when (uiState) {
                is PersonalUIState.GoPersonalPropPage -> {
                    goPersonalProp(uiState.type)
                }
                is PersonalUIState.GoPersonalGiftWall -> {
                    goGiftWall()
                }
                is PersonalUIState.PreviewPersonalVehicle -> {
                    previewVehicle(uiState.info)
                }
                is PersonalUIState.GoPersonalMedal -> {
                    goMedalPage()
                }
            }
        }

        //拉黑事件
        EventHelper.blockActionEvent.observe(this) {
            // Events whose targetType is not 1 are ignored.
            if (it.targetType != 1) {
                return@observe
            }
            if (it.targetId == mUserId) {
                // isBlock becomes the inverse of isUnblock for this user.
                isBlock = !it.isUnblock
            }
        }
        EventHelper.albumPhotoActionEvent.observe(this) { event ->
            if (isMyself.not()) return@observe
            // Own page only. If the banner holds the avatar entry, it is cleared first so the new
            // photo replaces the avatar; otherwise the new photo is prepended. Example: [avatar]
            // becomes [new], and [p1, p2] becomes [new, p1, p2]. The album insert uses index 1 to
            // keep the add item first.
            if (event.type == PhotoActionType.pat_add.value) { //添加图片
                val index = photoBanner.indexOfFirst { item ->
                    item.isAvatar
                }
                if (index != -1) {
                    photoBanner.clear()
                }
                photoBanner.add(0, event.photo!!)
                mBannerAdapter.notifyDataSetChanged()
                mAlbumAdapter.addData(1, PictureDisplayInfo(photo = event.photo))
                setPersonalAlbumCount(mAlbumCount + 1)
            } else if (event.type == PhotoActionType.pat_del.value) { //删除图片

                // Removes the banner entry with the same photoId; if that empties the banner,
                // setPersonalBanner puts the avatar back.
                val bannerPos = photoBanner.indexOfFirst { item ->
                    item.photoId == event.photo!!.photoId
                }
                if (bannerPos != -1) {
                    photoBanner.removeAt(bannerPos)
                    mBannerAdapter.notifyDataSetChanged()
                }
                if (photoBanner.isEmpty()) {
                    setPersonalBanner(avatar = mUserIndexReply?.avatar)
                }

                // The album entry and the count change only when the photo is found in the strip.
                val albumPos = mAlbumAdapter.data.indexOfFirst { info ->
                    info.photo?.photoId == event.photo!!.photoId
                }
                if (albumPos != -1) {
                    mAlbumAdapter.removeAt(albumPos)
                    setPersonalAlbumCount(mAlbumCount - 1)
                }

                return@observe
            } else if (event.type == PhotoActionType.pat_move.value) { //移动图片
                // Reordering reloads the album list from the server.
                photoViewModel.refreshPersonalPhotos(mUserId)
            }
        }

        //移除粉丝事件
        EventHelper.removeFansEvent.observe(this) {
            if (it.userId == mUserId) {
                // Only the cached flag changes; no view is redrawn here.
                mUserIndexReply?.followMe = false
            }
        }

        //修改用户名备注
        EventHelper.remarkNameEvent.observe(this) {
            if (it.userId == mUserId) {
                // The remark is stored, and the title is redrawn from the updated profile.
                mUserIndexReply?.remarkName = it.remarkName
                mUserIndexReply?.toUserInfo()?.let {
                    setPersonalNickname(it)
                }
            }
        }

        //点亮
        EventHelper.likeUserEvent.observe(this) {
            if (it.userId == mUserId) {
                string(R.string.mine_dashan_success).toastShort()
            }
        }

        //添加一条动态信息
        EventHelper.postMomentEvent.observe(this) {
            if (isMyself) {
                // Own page only. Signature and video types only raise the count. Text and picture
                // types insert their first picture at index 1 and raise the count, and nothing
                // happens when there is no picture.
                when (it.postMoment.contentType) {
                    MomentContentType.MC_userSignature.value, MomentContentType.MC_video.value, MomentContentType.MC_textVideo.value -> {
                        setPersonalMomentCount(mMomentCount + 1)
                    }
                    MomentContentType.MC_text.value, MomentContentType.MC_picture.value, MomentContentType.MC_textPicture.value -> {
                        it.postMoment.pictures?.firstOrNull()?.let { item ->
                            mMomentAdapter.addData(1, PictureDisplayInfo(photo = BeanPhoto(src = item.src)))
                            setPersonalMomentCount(mMomentCount + 1)
                        }
                    }
                }
            }
        }

        //删除一条动态信息
        EventHelper.deleteMomentEvent.observe(this) { event ->
            if (isMyself) {
                when (event.deleteMoment.contentType) {
                    MomentContentType.MC_userSignature.value, MomentContentType.MC_video.value, MomentContentType.MC_textVideo.value -> {
                        setPersonalMomentCount(mMomentCount - 1)
                    }
                    MomentContentType.MC_text.value, MomentContentType.MC_picture.value, MomentContentType.MC_textPicture.value -> {
                        // Finds the first strip item with the same src, and the count drops only
                        // when one is found. Video and signature deletions lower the count without
                        // touching the strip.
                        event.deleteMoment.pictures?.firstOrNull()?.let { item ->
                            val pos = mMomentAdapter.data.indexOfFirst { info ->
                                info.photo?.src == item.src
                            }
                            if (pos != -1) {
                                mMomentAdapter.removeAt(pos)
                                setPersonalMomentCount(mMomentCount - 1)
                            }
                        }
                    }
                }
            }
        }

        //注销用户事件
        EventHelper.userAccountCancelEvent().observe(this) { userId ->
            if (userId == mUserId) {
                // Closes the whole activity when this user's account is cancelled.
                requireActivity().finish()
            }
        }

        MineEventHelper.mineRefreshUserInfoEvent.observe(this) {
            // Unlike most observers here, this one has no isMyself check, so any profile page
            // redraws its basic info from UserInfoUtils' user info.
            val userInfo = UserInfoUtils.getInstance().userInfo
            if (userInfo!=null){
                binding.upvUserinfo.setBasicInfo(userInfo)
            }
        }

        //获取到CP信息
        EventHelper.coupleSuccessEvent().observe(this) {
            if (isMyself.not()) return@observe
            // Fetches the couple only when none is cached yet.
            if (mUserIndexReply?.couple == null) {
                viewModel.requestUserProfileByDefine(mUserId, ProfileDefinedField.FIELD_COUPLE.field)
            }
        }

        //解除CP
        EventHelper.coupleRemoveEvent().observe(this) {
            if (isMyself.not()) return@observe
            // Always refetches the couple after a removal.
            viewModel.requestUserProfileByDefine(mUserId, ProfileDefinedField.FIELD_COUPLE.field)
        }

        //修改家族信息
        EventHelper.refreshFamilyInfo().observe(this) {
            // Only a cached family with the same id is replaced and redrawn.
            if (it.id == mUserIndexReply?.family?.id) {
                mUserIndexReply?.family = it
                setPersonalFamily(it)
            }
        }

        //退出家族
        EventHelper.quitFamily().observe(this) {
            // Ignored unless it is the cached family and one's own page; in that case the family
            // field is refetched.
            if (it != mUserIndexReply?.family?.id) return@observe
            if (isMyself.not()) return@observe
            viewModel.requestUserProfileByDefine(mUserId, ProfileDefinedField.FIELD_FAMILY.field)
        }

        //刷新勋章列表
        MineEventHelper.refreshMedalEvent().observe(this) {
            if (isMyself.not()) return@observe
            // The medal refresh goes through FIELD_Medal, which stores the medals and redraws
            // them.
            viewModel.requestUserProfileByDefine(mUserId, ProfileDefinedField.FIELD_Medal.field)
        }

        //关系变动后刷新关系图
        EventHelper.relationshipSuccessEvent().observe(this) {
            if (isMyself.not()) return@observe
            // Relationship changes on one's own page only refresh the friend map; no profile
            // request is sent.
            binding.ptvProfileTab.refreshFriendsMap()
        }

        EventHelper.removeRelationshipEvent().observe(this) {
            if (isMyself.not()) return@observe
            binding.ptvProfileTab.refreshFriendsMap()
        }

        //监听战队信息变动
        EventHelper.refreshGuildInfo().observe(this) {
            if (isMyself.not()) return@observe
            // Guild changes and rookie-medal changes reload the whole profile, which reruns
            // loadUserDetail.
            viewModel.requestPersonalProfile(mUserId)
        }

        //新人勋章变动
        EventHelper.refreshRookieMedal().observe(this){
            if (isMyself.not()) return@observe
            viewModel.requestPersonalProfile(mUserId)
        }
    }
}
