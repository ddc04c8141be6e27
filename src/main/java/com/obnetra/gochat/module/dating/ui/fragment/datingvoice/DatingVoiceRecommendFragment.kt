/*
 * Shows the voice-dating recommend page: a banner, wealth and family top-three avatars, a CP/BFF
 * strip, a TV wall, a row of country chips and a paged two-column grid of rooms. Room data comes
 * from one of two ViewModels, chosen by showingHotRooms: VoiceDatingViewModel serves hot rooms and
 * VoiceDatingCountryViewModel serves rooms of selectedCountryCode. Both answer through observed
 * view states, which renderList or renderCountryRoomList turn into refresh or load-more updates of
 * the shared roomListAdapter. The TV wall is either a native view or a WebView, chosen again on
 * every refresh by GlobalConfig's isNativeTvWall. initUI must run first because it wires the
 * observers, listeners and WebView before the first requests go out.
 */
package com.obnetra.gochat.module.dating.ui.fragment.datingvoice

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.fondesa.recyclerviewdivider.BaseDividerItemDecoration
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.google.android.material.appbar.AppBarLayout
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.Country
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoom
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReply
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReplyV2
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.recyclerview.GridSpaceItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.bean.CpAndBffBean
import com.obnetra.gochat.module.dating.databinding.FragmentVoiceRecommendBinding
import com.obnetra.gochat.module.dating.ui.dapter.DatingCountryAdapter
import com.obnetra.gochat.module.dating.ui.dapter.DatingRoomNewAdapter
import com.obnetra.gochat.module.dating.ui.tv.TvWallActivity
import com.obnetra.gochat.module.dating.utils.MyDatingRoomUtils
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.viewmodels.TelevisionViewModel
import com.obnetra.gochat.module.dating.viewmodels.TelevisionViewState
import com.obnetra.gochat.module.dating.viewmodels.VoiceDatingCountryViewModel
import com.obnetra.gochat.module.dating.viewmodels.VoiceDatingCountryViewState
import com.obnetra.gochat.module.dating.viewmodels.VoiceDatingViewModel
import com.obnetra.gochat.module.dating.viewmodels.VoiceDatingViewState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The hot/country mode in showingHotRooms and selectedCountryCode is kept only in memory, and a
 * new instance always starts in hot mode.
 */
class DatingVoiceRecommendFragment :
    BaseFragment<FragmentVoiceRecommendBinding>() {

    companion object {
        fun newInstant() = DatingVoiceRecommendFragment()
    }
    /**
     * Built lazily so the chip click listener and the country-selected observer act on the same
     * adapter that initCountryList attaches.
     */
    private val countryAdapter by lazy { DatingCountryAdapter() }
    private val countryViewModel by viewModels<VoiceDatingCountryViewModel>()
    /**
     * When this is true, requestData and load-more go to viewModel. When false, they go to
     * countryViewModel with selectedCountryCode. Every branch that sets this to true also resets
     * selectedCountryCode to "".
     */
    private var showingHotRooms = true  // 默认显示热门
    private var selectedCountryCode = ""
    /**
     * Marks the prepended "hot" chip in the adapter's selection. It is never sent to
     * countryViewModel.
     */
    private val HOT_COUNTRY_CODE = "HOT"

    /**
     * Receives the callback the WebView passes to onShowFileChooser.
     */
    var mUploadMessageArray: ValueCallback<Array<Uri>>? = null

    /**
     * Calls a page function with no arguments. A missing onResult is replaced by an empty lambda
     * because evaluateJavascript takes a non-null callback here.
     */
    private fun evaluateJavascript(
        functionName: String,
        onResult: ((String) -> Unit)? = null
    ) {
        binding.webView.evaluateJavascript(
            "javascript:$functionName()",
            onResult ?: {}
        )
    }

    // 回调出去app的参数
    private fun evaluateJavascriptWithIntParams(
        functionName: String,
        params: Int,
        onResult: ((String) -> Unit)? = null
    ) {
        binding.webView.evaluateJavascript(
            "javascript:$functionName($params)",
            onResult ?: {}
        )
    }

    /**
     * Passes params as one single-quoted JS string. Backslashes must be doubled before quotes are
     * escaped: for input a'b, quote-first gives a\'b, and doubling afterwards turns it into a\\'b,
     * which closes the string early. With the order used here the result is a\'b. Newline and
     * carriage return become \n and \r, so a multi-line payload stays a single-line literal.
     */
    private fun evaluateJavascriptWithParams(
        functionName: String,
        params: String,
        onResult: ((String) -> Unit)? = null
    ) {
        // 转义后放入单引号字符串，避免参数内容被当作脚本执行
        val escapedParams = params
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
        binding.webView.evaluateJavascript(
            "javascript:$functionName('$escapedParams')",
            onResult ?: {}
        )
    }

    /**
     * Only installed by initTvH5, so it matters only when the H5 TV wall is active.
     */
    private val mWebChromeClient = object : WebChromeClient() {
        @SuppressLint("NewApi")
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Returning true tells the WebView the chooser request is being handled. The callback
            // stays in mUploadMessageArray.
            mUploadMessageArray = filePathCallback
            return true
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    private var webRequest: WebResourceRequest? = null
    /**
     * Also installed only by initTvH5. It decides which links the embedded TV wall page may open
     * inside itself.
     */
    private val mWebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val target = Uri.parse(url)
            val home = Uri.parse(GoChatWebUrl.televisionWall)
            // A link is loaded in this WebView only if its scheme and host both match
            // GoChatWebUrl.televisionWall. For example, a path change on the same host loads,
            // while another host does not. Returning true in every case means the WebView never
            // navigates on its own, so any other URL is not opened.
            if (target.scheme == home.scheme && target.host == home.host) {
                view.loadUrl(url)
            }
            return true
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            super.onReceivedSslError(view, handler, error)
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            // Keeps the most recent failing request reported on the resource-error path.
            webRequest = request
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }
    }
    private val viewModel by viewModels<VoiceDatingViewModel>()
    private val tvViewModel by viewModels<TelevisionViewModel>()

    /**
     * Held in a field so the exact instance added with observeForever in initObserver can be
     * removed in onDestroyView.
     */
    val mObserver = Observer<VoiceDatingViewState> {
        when (it) {
            is VoiceDatingViewState.GetHotRoomListSuccess -> {
                binding.incNotNetwork.gone()
                binding.rvRoomList.visible()
                renderList(it.data, it.isRefresh)
            }
            is VoiceDatingViewState.GetHotRoomListError -> {
                it.msg.toastShort()
                // A failed refresh turns off load-more and replaces the grid with the no-network
                // view, whose confirm button triggers autoRefresh. A failed page load only ends
                // the load-more spinner and keeps the rows already shown.
                if (it.isRefresh) {
                    binding.refresh.finishRefresh()
                    binding.refresh.setEnableLoadMore(false)
                    binding.incNotNetwork.visible()
                    binding.rvRoomList.gone()
                }else {
                    binding.refresh.finishLoadMore()
                }
            }
            is VoiceDatingViewState.GetBannerError -> {
                binding.cvBanner.gone()
            }
            is VoiceDatingViewState.GetBannerSuccess -> {
                // A null or empty banner list hides the banner card, the same as a banner error.
                if (it.bannerList.banners.isNullOrEmpty()){
                    binding.cvBanner.gone()
                }else {
                    binding.cvBanner.visible()
                    binding.banner.setData(it.bannerList.banners, this)
                }
            }
            is VoiceDatingViewState.GetWealthTopThreeSuccess -> {
                // All three slots are hidden first, so a shorter list than last time leaves no
                // stale avatar. Sizes 1 and 2 show that many. Any size of 3 or more shows exactly
                // the first three; for example, 5 users fill slots one to three and the rest are
                // ignored.
                binding.flWealthOne.gone()
                binding.flWealthTwo.gone()
                binding.flWealthThree.gone()
                if (!it.reply.users.isNullOrEmpty()){
                    if (it.reply.users.size == 1){
                        binding.flWealthOne.visible()
                        binding.qivWealthOne.loadImage(it.reply.users[0].avatar)
                    }else if (it.reply.users.size == 2){
                        binding.flWealthOne.visible()
                        binding.qivWealthOne.loadImage(it.reply.users[0].avatar)
                        binding.flWealthTwo.visible()
                        binding.qivWealthTwo.loadImage(it.reply.users[1].avatar)
                    }else {
                        binding.flWealthOne.visible()
                        binding.qivWealthOne.loadImage(it.reply.users[0].avatar)
                        binding.flWealthTwo.visible()
                        binding.qivWealthTwo.loadImage(it.reply.users[1].avatar)
                        binding.flWealthThree.visible()
                        binding.qivWealthThree.loadImage(it.reply.users[2].avatar)
                    }
                }
                // The family slots follow the same hide-then-fill rule as the wealth slots, keyed
                // on the size of familys.
                binding.flFamilyOne.gone()
                binding.flFamilyTwo.gone()
                binding.flFamilyThree.gone()
                if (!it.reply.familys.isNullOrEmpty()){
                    if (it.reply.familys.size == 1){
                        binding.flFamilyOne.visible()
                        binding.qivFamilyOne.loadImage(it.reply.familys[0].avatar)
                    }else if (it.reply.familys.size == 2){
                        binding.flFamilyOne.visible()
                        binding.qivFamilyOne.loadImage(it.reply.familys[0].avatar)
                        binding.flFamilyTwo.visible()
                        binding.qivFamilyTwo.loadImage(it.reply.familys[1].avatar)
                    }else {
                        binding.flFamilyOne.visible()
                        binding.qivFamilyOne.loadImage(it.reply.familys[0].avatar)
                        binding.flFamilyTwo.visible()
                        binding.qivFamilyTwo.loadImage(it.reply.familys[1].avatar)
                        binding.flFamilyThree.visible()
                        binding.qivFamilyThree.loadImage(it.reply.familys[2].avatar)
                    }
                }
                // A CP or BFF group is added only when its list holds at least two users, with CP
                // first. If neither qualifies, for example one couple and no relation, the strip
                // shows its empty state.
                val list = mutableListOf<CpAndBffBean<ArrayList<BeanUserInfo>>>()
                if (!it.reply.couples.isNullOrEmpty() && it.reply.couples.size >= 2){
                    list.add(CpAndBffBean(CpAndBffBean.TYPE_CP, it.reply.couples))
                }
                if (!it.reply.relation.isNullOrEmpty() && it.reply.relation.size >= 2){
                    list.add(CpAndBffBean(CpAndBffBean.TYPE_BFF, it.reply.relation))
                }
                if (list.isEmpty()){
                    binding.cpAndBffView.showEmpty()
                }else {
                    binding.cpAndBffView.setData(list)
                }
            }
            is VoiceDatingViewState.GetWealthTopThreeError -> {
            }
            is VoiceDatingViewState.NativeResult -> {
                onGcAppNativeResult(it.data)
            }
            is VoiceDatingViewState.OpenWebView -> {
                // Opens the requested URL only when user info is available. Without it the request
                // is silently skipped.
                UserInfoUtils.getInstance().getUserInfo()?.let { userData ->
                    AroHelper.Common.goGcWebView(it.url, "", userData)
                }
            }
            is VoiceDatingViewState.ShowTv -> {
                if (it.show){
                    binding.vTvBg.visible()
                    binding.vTvTitle.visible()
                }else {
                    binding.vTvBg.gone()
                    binding.vTvTitle.gone()
                }
            }
            else -> {}
        }
    }

    /**
     * Set by the room-prop-change event and consumed once in onResume, so the frame sync runs only
     * after such an event.
     */
    private var checkMyRoomFrame = false

    /**
     * Copies the current frame of the user's own room from MyDatingRoomUtils onto the matching
     * grid entry, then redraws the whole grid. The redraw happens even when no entry matched or
     * there is no room info.
     */
    override fun onResume() {
        super.onResume()
        if (checkMyRoomFrame) {
            checkMyRoomFrame = false
            MyDatingRoomUtils.getInstance().myDatingVoiceRoomInfo?.apply {
                roomListAdapter.data.forEach {
                    if (it.id == id) {
                        it.frame = item?.frame
                    }
                }
            }
            roomListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Guards against acting on the first visibility callback, which arrives while the views are
     * still being set up.
     */
    private var isFirstInitTv = true
    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        // After that first call, showing restarts tvView and cpAndBffView and hiding stops them.
        if (isFirstInitTv){
            isFirstInitTv = false
        }else {
            if (isVisible){
                binding.tvView.restart()
                binding.cpAndBffView.restart()
            }else {
                binding.tvView.stop()
                binding.cpAndBffView.stop()
            }
        }
    }

    /**
     * In the audit environment the banner, TV wall and rank blocks are hidden up front. Later
     * banner responses can still show the banner card through GetBannerSuccess.
     */
    override fun initUI() {
        if (GlobalConfig.getInstance().isAuditEnv){
            binding.cvBanner.gone()
            binding.flTelev.gone()
            binding.rlRank.gone()
        }else {
            binding.cvBanner.visible()
            binding.flTelev.visible()
            binding.rlRank.visible()
        }
        // Observers are registered here, before the coroutine below issues the first requests, so
        // no initial state change is missed.
        initWealthRankUi()
        initNormalRoom()
        initCountryList()
        initObserver()
        adjustUiWhenRtl()
        if (isNativeTv()) {
            initTvNative()
        } else {
            initTvH5()
        }
        // A pull refresh reloads rooms in the current mode, the banner, the top-three data and the
        // TV wall. In H5 mode the TV background and title are made visible again and the page is
        // reloaded. autoRefresh calls elsewhere go through this same listener.
        binding.refresh.setOnRefreshListener {
            requestData(true)
            viewModel.getBanner()
            viewModel.getWealthTopThree()
            if (isNativeTv()) {
                tvViewModel.getTvData()
            } else {
                binding.vTvBg.visible()
                binding.vTvTitle.visible()
                binding.webView.loadUrl(GoChatWebUrl.televisionWall)
            }
        }
        // Load-more follows the same mode switch as requestData, always with isRefresh = false, so
        // results are appended rather than replacing the grid.
        binding.refresh.setOnLoadMoreListener {
            if (showingHotRooms) {
                viewModel.getHotRoomList(false)
            } else {
                countryViewModel.getCountryRoomList(false, selectedCountryCode)
            }
        }
        // The wealth rank opens either the native rank screen or the web rank page, depending on
        // GlobalConfig's isNativeRank. The web page needs user info.
        binding.rlWealthTopThree.setOnDebouncedClickListener {
            if (GlobalConfig.getInstance().isNativeRank){
                AroHelper.Dating.goDatingWealthCharmRank()
            }else {
                UserInfoUtils.getInstance()?.getUserInfo()?.let {
                    AroHelper.Common.goGcWebView(GoChatWebUrl.rankWealth, "", it)
                }
            }
        }
        binding.incNotNetwork.clRoot.setBackgroundColor(com.obnetra.gochat.lib.tool.R.color.transparent.color())
        binding.incNotNetwork.tvConfirm.setOnDebouncedClickListener { binding.refresh.autoRefresh() }
        binding.rlFamilyTopThree.setOnDebouncedClickListener {
            AroHelper.Family.goRank()
        }

        // The first load mirrors the refresh listener. Launched in lifecycleScope, it is cancelled
        // with the fragment's lifecycle.
        lifecycleScope.launch {
            requestData(true)
            viewModel.getBanner()
            // Rooms and banner are requested right away. The top-three and TV requests wait 500
            // ms.
            delay(500)
            viewModel.getWealthTopThree()
            if (isNativeTv()) {
                tvViewModel.getTvData()
            } else {
                binding.vTvBg.visible()
                binding.vTvTitle.visible()
                binding.webView.loadUrl(GoChatWebUrl.televisionWall)
            }
        }
    }

    /**
     * Sets a 2-unit white border on all six rank avatars once. The observer later only changes
     * their images and visibility.
     */
    private fun initWealthRankUi(){
        binding.cpAndBffView.showEmpty()
        binding.qivWealthOne.setBorderWidth(ppx(2f))
        binding.qivWealthOne.setBorderColor(R.color.white.color())
        binding.qivWealthTwo.setBorderWidth(ppx(2f))
        binding.qivWealthTwo.setBorderColor(R.color.white.color())
        binding.qivWealthThree.setBorderWidth(ppx(2f))
        binding.qivWealthThree.setBorderColor(R.color.white.color())

        binding.qivFamilyOne.setBorderWidth(ppx(2f))
        binding.qivFamilyOne.setBorderColor(R.color.white.color())
        binding.qivFamilyTwo.setBorderWidth(ppx(2f))
        binding.qivFamilyTwo.setBorderColor(R.color.white.color())
        binding.qivFamilyThree.setBorderWidth(ppx(2f))
        binding.qivFamilyThree.setBorderColor(R.color.white.color())
    }

    /**
     * RTL layouts use mirrored backgrounds for the wealth rank, family rank and TV wall. The two
     * rank blocks keep their layout backgrounds in LTR.
     */
    private fun adjustUiWhenRtl() {
        if (LanguageHelper.isRtl()) {
            binding.rlWealthTopThree.setBackgroundResource(R.drawable.icon_wealth_rank_bg_rotated)
            binding.rlFamilyTopThree.setBackgroundResource(R.drawable.icon_family_rank_bg_rotated)
            binding.vTvBg.setBackgroundResource(R.drawable.icon_tv_wall_bg_rotated)
            binding.vTvTitle.setBackgroundResource(R.drawable.icon_hlah_top)
        }else {
            binding.vTvBg.setBackgroundResource(R.drawable.icon_tv_wall_bg)
            binding.vTvTitle.setBackgroundResource(R.drawable.icon_hlah_top)
        }
    }

    /**
     * Pairs with observeForever in initObserver. That observer ignores lifecycle, so without this
     * removal it would keep receiving states and touching binding after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.viewState.removeObserver(mObserver)
    }

    private fun initObserver() {
        viewModel.viewState.observeForever(mObserver)
        // When an edited room arrives, the entries with the same id take its name and type. Cover
        // and introduction are changed only when the event carries a non-null value. The lock flag
        // becomes true only for joinPerm == 2.
        VoiceChatEvent.refreshDatingDataEvent().observe(this) {
            roomListAdapter.data.forEach { item ->
                if (item.id == it.id) {
                    item.name = it.name
                    it.cover?.let { cover ->
                        item.cover = cover
                    }
                    item.type = it.type
                    it.introduction?.let { desc ->
                        item.introduction = desc
                    }
                    item.lock = (it.joinPerm == 2)
                    roomListAdapter.notifyDataSetChanged()
                }
            }
        }
        // A TV-data error and a success with an empty message list both show the TV view's empty
        // state.
        tvViewModel.viewState.observe(this) {
            if (it is TelevisionViewState.GetTvDataSuccess){
                if (it.reply.msg.isNullOrEmpty()){
                    binding.tvView.showEmpty()
                }else {
                    binding.tvView.setData(it.reply.msg)
                }
            }else if (it is TelevisionViewState.GetTvDataError) {
                binding.tvView.showEmpty()
            }
        }
        // Only records that a refresh of the room frame is needed. The work itself waits for
        // onResume.
        EventHelper.roomPropChange().observe(this) {
            checkMyRoomFrame = true
        }
        VoiceChatEvent.addTvScreen().observeSticky(this){
            binding.tvView.addData(it!!)
        }
        // Only the value 1 triggers a banner reload. Other values are ignored.
        EventHelper.bannerRefreshEvent().observe(viewLifecycleOwner){
            if (1 == it) {
                viewModel.getBanner()
            }
        }
        // This mirrors the hot-room handling in mObserver, except that hasNext arrives on the
        // state instead of inside the data.
        countryViewModel.viewState.observe(this) { state ->
            when (state) {
                is VoiceDatingCountryViewState.GetCountryRoomListSuccess -> {
                    binding.incNotNetwork.gone()
                    binding.rvRoomList.visible()
                    renderCountryRoomList(state.data, state.isRefresh, state.hasNext)
                }
                is VoiceDatingCountryViewState.GetCountryRoomListError -> {
                    state.msg.toastShort()
                    if (state.isRefresh) {
                        binding.refresh.finishRefresh()
                        binding.refresh.setEnableLoadMore(false)
                        binding.incNotNetwork.visible()
                        binding.rvRoomList.gone()
                    } else {
                        binding.refresh.finishLoadMore()
                    }
                }
            }
        }
        // Moves to country mode for the chosen code, marks it in the chips and pulls to refresh.
        // The refresh listener then calls requestData, which now goes to countryViewModel.
        EventHelper.notifyCountrySelected().observe(this) { country ->
            showingHotRooms = false
            selectedCountryCode = country.countryCode
            // 选中被切换到编辑按钮后，更新列表选中态
            countryAdapter.selectedCountry(country.countryCode)
            binding.refresh.autoRefresh()
        }

    }

    private fun isNativeTv() = GlobalConfig.getInstance().isNativeTvWall

    /**
     * Sends a refresh or next-page request to whichever ViewModel matches the current mode. Both
     * answer asynchronously through the observers in initObserver.
     */
    private fun requestData(isRefresh: Boolean) {
        if (showingHotRooms) {
            viewModel.getHotRoomList(isRefresh)
        } else {
            countryViewModel.getCountryRoomList(isRefresh, selectedCountryCode)
        }
    }

    /**
     * One adapter is shared by hot and country results. On refresh the renderers clear it, so
     * switching modes replaces the rows instead of mixing them.
     */
    private val roomListAdapter by lazy { DatingRoomNewAdapter() }
    private fun initNormalRoom() {
        with(binding.rvRoomList) {
            // Two columns with 4-unit spacing. The same column count is passed to
            // GridSpaceItemDecoration so that its spacing matches the grid.
            layoutManager = GridLayoutManager(activity, 2)
            addItemDecoration(GridSpaceItemDecoration(2, ppx(4), ppx(4)))
            adapter = roomListAdapter
            roomListAdapter.setOnRoomClickListener(object : DatingRoomNewAdapter.OnRoomClickListener{
                override fun onClick(item: CountryRoom) {
                    // Opening a room passes only its id and type to VoiceChatHelper.
                    VoiceChatHelper.getInstance().goVoiceChat(requireContext(), item.id, item.type)
                }
            })
        }
    }

    private fun initCountryList() {
        with(binding.rvCountryList) {
            // The item animator is removed, so changes to the chip selection redraw without
            // animation.
            itemAnimator = null
            // Space（空白） Divider
            val topDivider: BaseDividerItemDecoration = DividerDecoration.builder(context)
                .asSpace()
                .size(
                    4, 1
                )
                .build()
            topDivider.addTo(binding.rvCountryList)
            adapter = countryAdapter
        }

        // Chips are told apart by type. Type 1 opens the country picker, whose choice comes back
        // through notifyCountrySelected. Type 2 is the hot chip. Any other type is a real country.
        countryAdapter.setOnItemClickListener { _, _, position ->
            val country = countryAdapter.data[position]
            when (country.type) {
                1 -> AroHelper.Common.goCountrySelectActivity(requireContext(), 1)
                2 -> {
                    // Tapping hot while hot rooms are already shown does nothing, which avoids a
                    // duplicate reload.
                    if (!showingHotRooms) {
                        showingHotRooms = true
                        selectedCountryCode = ""
                        countryAdapter.selectedCountry(HOT_COUNTRY_CODE)
                        binding.refresh.autoRefresh()
                    }
                }
                else -> {
                    // 点击国家
                    if (showingHotRooms || selectedCountryCode != country.countryCode) {
                        // A reload happens only when leaving hot mode or switching to a different
                        // country. Tapping the country already shown does nothing.
                        showingHotRooms = false
                        selectedCountryCode = country.countryCode
                        countryAdapter.selectedCountry(country.countryCode)
                        binding.refresh.autoRefresh()
                    }
                }
            }
        }
        initCountryListData()
    }

    /**
     * Builds the chip row once from GlobalConfig countries, off the main initialisation path,
     * using lifecycleScope.
     */
    private fun initCountryListData() {
        lifecycleScope.launch {
            // 过滤recommend == true, 排序后最多保留5个, 自己的国家放在最前面
            val filterCountries = (GlobalConfig.getInstance().countries ?:emptyList()).toMutableList()
            // 先取出自己的国家码
            val curCountryCode = UserInfoUtils.getInstance().getUserInfo()?.countryCode?:""
            // Finds the user's own country by code. A missing user or code becomes "", which
            // matches only a country whose code is empty.
            val curUserCountry = filterCountries.firstOrNull { it.countryCode == curCountryCode }
            if ( curUserCountry != null) {
                // 从列表中移除自己的国家，稍后放到最前面
                filterCountries.remove(curUserCountry)
            }
            // 过滤国家
            var filterList = filterCountries
                .filter { it.recommend }
                .sortedBy { it.countryCode }
                .take(5)
                .toMutableList()
            // The user's country goes first even if it is not recommended. For example, with
            // countries US, EG and FR recommended, BR not, and the user in FR, the list becomes
            // [FR, EG, US].
            curUserCountry?.let {
                filterList.add(0, it)
            }
            // A chip carrying HOT_COUNTRY_CODE is prepended and another synthetic chip is
            // appended. The example above ends as [HOT, FR, EG, US, extra], so the row holds at
            // most eight chips.
            filterList.add(0, Country("", HOT_COUNTRY_CODE, "", 0, 0, false, 0, 2))
            filterList.add(Country("", "", "", 0, 0, false, 0, 1))
            // Selecting the hot chip matches the default showingHotRooms = true.
            countryAdapter.setSelectedCountryCode(HOT_COUNTRY_CODE)
            countryAdapter.setList(filterList)
        }
    }

    /**
     * Same paging rules as renderList, with hasNext supplied separately by the country state.
     */
    private fun renderCountryRoomList(data: CountryRoomListReplyV2, isRefresh: Boolean, hasNext: Boolean) {
        if (isRefresh && data.roomList.isNullOrEmpty()) {
            setAppBarScroll(false)
        } else if (isRefresh && data.roomList.size <= 3) {
            setAppBarScroll(false)
        } else {
            setAppBarScroll(true)
        }

        if (!data.roomList.isNullOrEmpty()) {
            if (isRefresh) {
                binding.refresh.finishRefresh()
                binding.refresh.setEnableLoadMore(hasNext)
                roomListAdapter.data.clear()
                roomListAdapter.setList(data.roomList)
                roomListAdapter.notifyDataSetChanged()
            } else {
                roomListAdapter.addData(data.roomList)
                if (hasNext) {
                    binding.refresh.finishLoadMore()
                } else {
                    binding.refresh.finishLoadMoreWithNoMoreData()
                }
            }
        } else {
            if (isRefresh) {
                roomListAdapter.data.clear()
                roomListAdapter.setEmptyView(getEmptyDataView())
                roomListAdapter.notifyDataSetChanged()
                binding.refresh.finishRefresh()
                binding.refresh.setEnableLoadMore(false)
            } else {
                binding.refresh.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * In native mode the WebView container is hidden, and tapping the TV view opens
     * TvWallActivity.
     */
    private fun initTvNative() {
        binding.tvView.visible()
        binding.rlTvWebview.gone()
        binding.tvView.setOnDebouncedClickListener { TvWallActivity.go(requireContext()) }
    }

    /**
     * Sets up the H5 TV wall with this fragment's WebView clients. Pages can call viewModel
     * through the name gcWebViewModel. NativeResult states handled by mObserver are passed back to
     * the page through onGcAppNativeResult.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initTvH5() {
        binding.tvView.gone()
        binding.rlTvWebview.visible()
        val ws: WebSettings = binding.webView.getSettings()
        ws.allowUniversalAccessFromFileURLs = true
        ws.userAgentString
        ws.defaultTextEncodingName = "utf-8"
        // 兼容模式：仅允许图片等被动http混合内容，不加载http脚本
        ws.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Both clients are attached before the first loadUrl, so the first page load already goes
        // through mWebViewClient.
        binding.webView.setWebChromeClient(mWebChromeClient)
        binding.webView.setWebViewClient(mWebViewClient)
        binding.webView.addJavascriptInterface(viewModel, "gcWebViewModel")
        binding.webView.loadUrl(GoChatWebUrl.televisionWall)
        // Tapping the TV background opens the full H5 TV list in the common web view, but only
        // when user info exists.
        binding.vTvBg.setOnDebouncedClickListener {
            UserInfoUtils.getInstance().getUserInfo()?.let {
                AroHelper.Common.goGcWebView(GoChatWebUrl.h5TvList, "", it)
            }
        }
    }

    /**
     * On refresh, a result with no rooms or with three or fewer rooms pins the app bar. For
     * example, 3 rooms set scroll flags to 0 and 4 rooms allow collapsing. Load-more always
     * re-enables collapsing.
     */
    private fun renderList(data: CountryRoomListReply, isRefresh: Boolean) {
        if (isRefresh && data.roomList.isNullOrEmpty()) {
            setAppBarScroll(false)
        } else if (isRefresh && data.roomList.size <= 3) {
            setAppBarScroll(false)
        } else {
            setAppBarScroll(true)
        }
        // A non-empty refresh replaces all rows and enables load-more only if data.hasNext. A
        // non-empty page appends its rows and ends either normally or with "no more data",
        // depending on hasNext.
        if (!data.roomList.isNullOrEmpty()) {
            if (isRefresh) {
                binding.refresh.finishRefresh()
                binding.refresh.setEnableLoadMore(data.hasNext)
                roomListAdapter.data.clear()
                roomListAdapter.setList(data.roomList)
                roomListAdapter.notifyDataSetChanged()
            } else {
                roomListAdapter.addData(data.roomList)
                if (data.hasNext) {
                    binding.refresh.finishLoadMore()
                } else {
                    binding.refresh.finishLoadMoreWithNoMoreData()
                }
            }
        } else {
            // An empty refresh clears the grid, shows the empty view and disables load-more. An
            // empty page only marks that there is no more data.
            if (isRefresh) {
                roomListAdapter.data.clear()
                roomListAdapter.setEmptyView(getEmptyDataView())
                roomListAdapter.notifyDataSetChanged()
                binding.refresh.finishRefresh()
                binding.refresh.setEnableLoadMore(false)
            } else {
                binding.refresh.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * The first child of the app bar is the collapsing section. Its flags decide whether the
     * grid's scrolling can collapse it.
     */
    private fun setAppBarScroll(isScroll: Boolean) {
        val params: AppBarLayout.LayoutParams =
            binding.appbar.getChildAt(0).layoutParams as AppBarLayout.LayoutParams
        if (isScroll) {
            params.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        } else {
            // Flags of 0 keep that section fixed in place, which is used when there are too few
            // rooms to scroll.
            params.scrollFlags = 0
        }
    }

    private fun getEmptyDataView(): View {

        return getNoDataView()
    }

    /**
     * The layout is inflated against rvRoomList for its layout params but not attached, because
     * the adapter attaches it as its empty view.
     */
    private fun getNoDataView(): View {
        return layoutInflater.inflate(
            com.obnetra.gochat.lib.common.R.layout.view_empty, binding.rvRoomList, false
        )
    }

    /**
     * native处理结果给webview
     */
    private fun onGcAppNativeResult(data: String) {
        // The native result goes to the page function appCallBackResult2QX as an escaped
        // single-quoted string, so quotes or newlines in data cannot break the call.
        evaluateJavascriptWithParams("appCallBackResult2QX", data)
    }
}
