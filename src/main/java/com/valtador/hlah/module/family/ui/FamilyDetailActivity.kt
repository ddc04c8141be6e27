/*
 * Shows one family's detail page, with its header, prestige ranks, online members, a bottom action
 * button and three tabbed pages, all keyed by the family id read from the launching intent.
 * initOther attaches observers and then asks the view model for the detail and the online/index
 * data. Each detail result is stored in mFamilyInfo, and every later decision reads it: member or
 * not, signed in or not, application under review or not. That choice picks the toolbar text, the
 * bottom button text and what both do when clicked. App-wide events about the same family id
 * either re-render the page, reload the online list or close the activity.
 */
package com.valtador.hlah.module.family.ui

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamilyRankIndex
import com.obnetra.gochat.lib.api.arouter.gcenum.RankItemType
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.lib.utils.extraId
import com.valtador.hlah.module.family.R
import com.valtador.hlah.module.family.bean.BeanFamilyOnlineInfo
import com.valtador.hlah.module.family.databinding.ActivityFamilyDetailBinding
import com.valtador.hlah.module.family.event.FamilyEventHelper
import com.valtador.hlah.module.family.ui.adapter.FamilyOnlineGridAdapter
import com.valtador.hlah.module.family.ui.dialog.FamilyOnlineMemberDialog
import com.valtador.hlah.module.family.ui.fragment.FamilyContributeFragment
import com.valtador.hlah.module.family.utils.FamilyUtils
import com.valtador.hlah.module.family.viewmodels.FamilyDetailViewModel
import com.valtador.hlah.module.family.viewmodels.FamilyDetailViewState
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.widget.magicindicator.CommonPagerIndicator

/**
 * Description:家族详情
 */
@Route(path = "/i_family/detail")
class FamilyDetailActivity : BaseActivity<ActivityFamilyDetailBinding>() {

    private val viewModel: FamilyDetailViewModel by viewModels()

    /**
     * Null when the intent carries no id or the id is not a Long; every request helper below then
     * does nothing.
     */
    private val mFamilyId by lazy { intent?.extraId as? Long }

    /**
     * Latest detail from either the view model or the refresh event, and null until the first one
     * arrives; the member, sign and review checks all treat null as false.
     */
    private var mFamilyInfo:BeanFamily?=null

    private val mOnlineMemberAdapter:FamilyOnlineGridAdapter by lazy {
        FamilyOnlineGridAdapter()
    }


    override fun initUI() {
        binding.familyOther.rvOnlineMember.adapter = mOnlineMemberAdapter
        initViewPager()
        initViewClick()
    }

    private fun initViewClick(){
        // Members get the management screen and everyone else gets the report dialog; before any
        // detail has loaded, both branches do nothing because mFamilyInfo is null.
        binding.cusActionBar.more.setOnClickListener {
            if (isMember()){
                mFamilyInfo?.run {
                    AroHelper.Family.goFamilyManager(this)
                }
            }else{
                mFamilyInfo?.run {
                    FamilyUtils.showReportDialog(this@FamilyDetailActivity,id, ownerId)
                }
            }
        }

        // The button has four meanings chosen from member, sign and review state, and they match
        // the texts that setBottomBtn puts on it.
        binding.btnFamilyApply.setOnDebouncedClickListener {
            if (isMember()){
                if (isSign()){//已签到、看签到
                    mFamilyInfo?.run {
                        FamilyMemberActivity.go(this@FamilyDetailActivity,id, "member_type_all")
                    }
                }else{//未签到
                    mFamilyInfo?.run {
                        // After signing, only the header is reloaded, so the button text changes
                        // once the new detail arrives through the observer.
                        AroHelper.Family.familyProvider.familySign(this@FamilyDetailActivity, id) { _, _ ->
                            refreshFamilyDetailHeader()
                        }
                    }
                }
            }else{
                mFamilyInfo?.run {
                    AroHelper.Family.familyProvider.joinFamily(this@FamilyDetailActivity, id){
                        // Result 1 triggers a full reload of header and online data. Result 3 only
                        // marks the cached detail as under review and redraws the button with no
                        // request. Any other result leaves the page as it is.
                        when(it){
                            1->{//加入成功
                                requestFamilyInfo()
                            }
                            3->{
                                mFamilyInfo?.audit = true
                                setBottomBtn()
                            }
                        }

                    }
                }
            }
        }

        with(binding.familyOther){
            llDayPrestige.setOnDebouncedClickListener {
                AroHelper.Family.goRank(RankItemType.rank_family_day)
            }

            llWeeklyPrestige.setOnDebouncedClickListener {
                AroHelper.Family.goRank(RankItemType.rank_family_week)
            }

            // The total-prestige cell opens the monthly rank, the same period whose index
            // setFamilyPrestige shows in tvTotalPrestige.
            llTotalPrestige.setOnDebouncedClickListener {
                AroHelper.Family.goRank(RankItemType.rank_family_month)
            }

            tvOnlineTitle.setOnDebouncedClickListener {
                showOnlineMemberDialog()
            }
        }
    }

    private fun showOnlineMemberDialog(){
        // mFamilyId is passed even when null, and membership is read from the cached detail at the
        // moment of the click.
        FamilyOnlineMemberDialog().setFamilyId(mFamilyId).setFamilyMember(isMember()).show(this)
    }

    /**
     * Built when the activity instance is created, and its order must match the positions handled
     * in getTabItem: 0 moments, 1 room, 2 rank or contribution.
     */
    private val mTabs = arrayOf(
        StringUtils.getString(R.string.family_tab_moment),
        StringUtils.getString(com.obnetra.gochat.lib.common.R.string.common_room),
        StringUtils.getString(R.string.family_tab_rank)
    )


    private fun initViewPager(){
        with(binding.viewpager){
            adapter = object : TabFragmentPagerAdapter(
                supportFragmentManager,mTabs){
                override fun getTabItem(position: Int): Fragment {
                    return when(position){
                        // The moments page is looked up by route and gets the family id in its
                        // arguments. The non-null assertion means a failed lookup throws here
                        // instead of adding an empty page.
                        0-> AroHelper.getFragment("/i_moment/moment_family_list")?.apply {
                            val args = bundleOf()
                            this.arguments = AroHelper.withId(args,mFamilyId)
                        }!!
                        // This page needs a non-null id, so opening the activity without a Long id
                        // fails when this tab is built.
                        1->AroHelper.Dating.datingProvider.getFamilyRoomFragment(mFamilyId!!)
                        else->FamilyContributeFragment.newInstant(mFamilyId)
                    }
                }

            }

            // Keeps all three pages alive, so switching tabs does not rebuild them or reload their
            // data.
            offscreenPageLimit = mTabs.size
            bindIndicator(mTabs)
        }
    }

    /**
     * Defaults are a translucent white for idle titles and solid white for the selected one, and
     * they feed every title view built below.
     */
    private fun bindIndicator(tags: Array<String>,normalColor:Int = color(com.obnetra.gochat.lib.common.R.color.white_ffffff_30),selectedColor:Int=color(com.obnetra.lib_track.R.color.white)) {
        val specificCommonNavigator =
            CommonNavigator(this)
        specificCommonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tags.size
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                colorTransitionPagerTitleView.normalColor = normalColor
                colorTransitionPagerTitleView.selectedColor = selectedColor
                colorTransitionPagerTitleView.text = tags[index]
                colorTransitionPagerTitleView.textSize = 13f
                // Three titles share the screen width after 32dp of margins. With a screen 1080 px
                // wide and 2.dpx equal to 6 px, the width is (1080 − 96) / 3 = 328 px.
                colorTransitionPagerTitleView.width = (ScreenUtils.getAppScreenWidth() - 2.dpx * 16) / 3
                colorTransitionPagerTitleView.setOnClickListener {
                    // Jumps straight to the page with no scroll animation.
                    binding.viewpager.setCurrentItem(index, false)
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val commonPagerIndicator = CommonPagerIndicator(context)
                commonPagerIndicator.mode = 0
                commonPagerIndicator.indicatorDrawable = ResourceUtils.getDrawable(com.obnetra.gochat.lib.common.R.drawable.rect_orange_93816f_50_round4)
                return commonPagerIndicator
            }
        }
        binding.miFamilyTab.navigator = specificCommonNavigator
        // Links the indicator to the pager so that swipes move the indicator and title colours
        // follow.
        ViewPagerHelper.bind(binding.miFamilyTab, binding.viewpager)
    }


    /**
     * Runs on every detail response from the view model and passes the status on to the dissolve
     * dialog helper; the refresh-event path does not call it.
     */
    private fun isFilterStatus(familyInfo: BeanFamily){
        FamilyUtils.showFamilyDissolveDialog(this@FamilyDetailActivity,familyInfo.id,familyInfo.status)
    }

    /**
     * Called after mFamilyInfo has been set, because setToolBarMore and setBottomBtn read the
     * cached detail and not the parameter.
     */
    private fun renderFamilyDetailInfo(familyInfo: BeanFamily){
        setToolBarMore()
        setBottomBtn()
        binding.tvFamilyName.text = familyInfo.name
        binding.tvFamilyAccount.text = string(R.string.family_account,familyInfo.account.toString())
        // The mask shows only over a real cover; an empty or null cover gets the bundled default
        // image and no mask.
        binding.viewCoverMask.visibleOrGone(!familyInfo.cover.isNullOrEmpty())
        if (familyInfo.cover.isNullOrEmpty()){
            binding.qivFamilyCover.setImageResource(R.drawable.icon_family_default_cover)
        }else
            binding.qivFamilyCover.loadImage(familyInfo.cover, ossSize = 300)
        binding.familyHeader.qivFamilyAvatar.setFamilyInfo(familyInfo)
        binding.familyHeader.tvFamilyAnnounce.text = familyInfo.manifesto
        // The exp pair is written in reverse for right-to-left languages so it reads as current
        // over next in either direction.
        binding.familyHeader.tvExpValue.text = if (LanguageHelper.isRtl)"${familyInfo.level?.nextLevelExp}/${familyInfo.level?.exp}" else "${familyInfo.level?.exp}/${familyInfo.level?.nextLevelExp}"
        // A missing level counts as 0. Levels above 7 reuse the level-7 art, see
        // getFamilyLevelProgressBg and getFamilyLevelProgress.
        binding.familyHeader.clProgressContainer.setBackgroundResource(getFamilyLevelProgressBg(familyInfo.level?.level?: 0))
        binding.familyHeader.progress.progressDrawable = getFamilyLevelProgress(familyInfo.level?.level?: 0)
        familyInfo.level?.run {
            // Percentage toward the next level, with a floor of 5 so a small bar always shows. For
            // example, exp 30 of 1000 gives 3, which is raised to 5, while 450 of 1000 gives 45.
            val progress:Int = ((100*exp)/nextLevelExp).let {
                if (it < 5) 5 else it.toInt()
            }
            binding.familyHeader.progress.progress = progress
        }
        setFamilyPrestige(familyInfo.index)

    }


    private fun setToolBarMore(){
        binding.cusActionBar.setMoreVisibility(true)
        // Members see the operations label and others see report, matching the two branches of the
        // click handler on the same view.
        binding.cusActionBar.setMoreText(string(if (isMember()) com.obnetra.gochat.lib.common.R.string.common_caozuo else com.obnetra.gochat.lib.common.R.string.common_report))

    }

    /**
     * Also called directly after a join result of 3, so it must only read cached state and not
     * wait for a reload.
     */
    private fun setBottomBtn(){
        val text = if (isMember()){
            if (isSign()) {
                string(R.string.family_btn_see_sign)//已签到
            }else{
                string(R.string.family_btn_sign)//未签到
            }
        }else{
            if (isApplyReviewing()) {
                string(R.string.family_apply_reviewing)//入会审核中
            } else{
                string(R.string.family_btn_apply)//申请
            }
        }
        binding.btnFamilyApply.visible()
        binding.btnFamilyApply.text = text
    }

    private fun isMember():Boolean{
        // A null detail returns false at once; otherwise any memberType other than 0 counts as a
        // member.
        return (mFamilyInfo?:return false).memberType != 0
    }

    private fun isSign():Boolean{
        return mFamilyInfo?.sign?:false
    }

    /**
     * 审核中
     */
    private fun isApplyReviewing():Boolean{
        return mFamilyInfo?.audit?:false
    }




    private fun setFamilyPrestige(rankInfo:BeanFamilyRankIndex?){
        // With no rank data the three prestige views keep whatever they showed before.
        if (rankInfo == null) return
        binding.familyOther.apply {
            tvDayPrestige.text = getPrestigeRank(rankInfo.dayIndex,rankInfo.maxRank)
            tvWeeklyPrestige.text = getPrestigeRank(rankInfo.weekIndex,rankInfo.maxRank)
            tvTotalPrestige.text = getPrestigeRank(rankInfo.monthIndex,rankInfo.maxRank)
            // Only ranks 1 to 3 get a medal icon; any other rank passes 0, which leaves no start
            // drawable.
            tvDayPrestige.setCompoundDrawablesRelativeWithIntrinsicBounds(getPrestigeIcon(rankInfo.dayIndex.toInt()),0,0,0)
            tvWeeklyPrestige.setCompoundDrawablesRelativeWithIntrinsicBounds(getPrestigeIcon(rankInfo.weekIndex.toInt()),0,0,0)
            tvTotalPrestige.setCompoundDrawablesRelativeWithIntrinsicBounds(getPrestigeIcon(rankInfo.monthIndex.toInt()),0,0,0)
        }

    }

    private fun getPrestigeRank(index:Long,maxRank:Long):String{
        // A rank from 1 to maxRank is shown as is, and anything else, including 0, becomes maxRank
        // followed by a plus. For example, index 3 with max 100 gives "3", and index 0 gives
        // "100+". The leading left-to-right embedding character keeps the number and plus together
        // in right-to-left text.
        val value = if (index in 1..maxRank)"$index" else "\u202a".plus(maxRank).plus("+")
        // In right-to-left languages the value is appended to the label rather than formatted into
        // it.
        return if (LanguageHelper.isRtl) string(R.string.family_rank_prestige).plus(value) else string(R.string.family_rank_prestige,value)
    }

    private fun getPrestigeIcon(index:Int):Int{
        return when(index){
            1-> R.drawable.icon_family_prestige1
            2-> R.drawable.icon_family_prestige2
            3-> R.drawable.icon_family_prestige3
            else -> 0
        }
    }


    private fun setFamilyOnlineMember(onlineInfo:BeanFamilyOnlineInfo?){
        // Visibility is set before the null check, so a null or empty result hides the grid.
        binding.familyOther.rvOnlineMember.visibleOrGone(onlineInfo?.onlineInfo?.isNotEmpty() == true)
        if (onlineInfo == null) return
        binding.familyOther.tvOnlineTitle.text = string(R.string.family_online_title," (${onlineInfo.onlineNum}/${onlineInfo.totalNum})")
        // The grid shows at most six members, even though refreshFamilyOnline asks for 10, while
        // the title still shows the full online and total counts.
        val onlineList = onlineInfo.onlineInfo?.take(6)
        mOnlineMemberAdapter.setList(onlineList?: emptyList())
    }

    /**
     * Returns a new progress drawable on every render. Levels above 7, and negative ones, fall
     * back to the level-7 layer.
     */
    private fun getFamilyLevelProgress(level:Int):Drawable{
        return when(level){
            0 -> ResourceUtils.getDrawable(R.drawable.layer_level_family_pb)
            1 -> ResourceUtils.getDrawable(R.drawable.layer_level_family_pb1)
            2 -> ResourceUtils.getDrawable(R.drawable.layer_level_family_pb2)
            3 -> ResourceUtils.getDrawable(R.drawable.layer_level_family_pb3)
            4 -> ResourceUtils.getDrawable(R.drawable.layer_level_family_pb4)
            5 -> ResourceUtils.getDrawable(R.drawable.layer_level_family_pb5)
            6 -> ResourceUtils.getDrawable(R.drawable.layer_level_family_pb6)
            7 -> ResourceUtils.getDrawable(R.drawable.layer_level_family_pb7)
            else -> ResourceUtils.getDrawable(R.drawable.layer_level_family_pb7)
        }
    }

    private fun getFamilyLevelProgressBg(level:Int):Int{
         return when(level){
            0 -> R.drawable.icon_family_progress_bg0
            1 -> R.drawable.icon_family_progress_bg1
            2 -> R.drawable.icon_family_progress_bg2
            3 -> R.drawable.icon_family_progress_bg3
            4 -> R.drawable.icon_family_progress_bg4
            5 -> R.drawable.icon_family_progress_bg5
            6 -> R.drawable.icon_family_progress_bg6
            7 -> R.drawable.icon_family_progress_bg7
            else -> R.drawable.icon_family_progress_bg7
        }
    }

    private fun requestFamilyInfo(){
        // Nothing is requested without a valid id, so the page stays empty.
        mFamilyId?.run {
            refreshFamilyDetailHeader()
            refreshFamilyOnline()
        }
    }

    private fun refreshFamilyDetailHeader() {
        mFamilyId?.run {
            viewModel.requestFamilyDetail(this)
        }
    }

    private fun refreshFamilyOnline() {
        mFamilyId?.run {
            // Asks for index and online data with 10 as the second argument; the result arrives as
            // ReqFamilyIndexAndOnlineInfo.
            viewModel.requestFamilyIndexAndOnline(this,10)
        }
    }

    override fun initOther() {
        super.initOther()
        // Observers are attached before the first request is sent, so the first results have a
        // listener.
        initObserver()
        requestFamilyInfo()
    }

    private fun initObserver(){
        observe(this,viewModel.viewState){
            when(it){
                is FamilyDetailViewState.ReqFamilyDetailInfo->{
                    mFamilyInfo = it.familyInfo
                    // The dissolve check runs before rendering, on every detail result from the
                    // view model.
                    isFilterStatus(it.familyInfo)
                    renderFamilyDetailInfo(it.familyInfo)
                }
                is FamilyDetailViewState.ReqFamilyDetailFailed->{
                    // A failed detail request only shows a toast and leaves the last rendered
                    // detail on screen.
                    it.errMsg.toastShort()
                }
                is FamilyDetailViewState.ReqFamilyIndexAndOnlineInfo->{
                    setFamilyOnlineMember(it.indexAndOnlineInfo)
                }
                else -> {}
            }
        }
        // Events for other families are ignored. A match replaces the cache and re-renders without
        // the dissolve check.
        EventHelper.refreshFamilyInfo().observe(this) {
            if (it.id == mFamilyId) {
                mFamilyInfo = it
                renderFamilyDetailInfo(it)
            }
        }

        // Dissolving or quitting this family closes the page, because the cached membership would
        // no longer be valid.
        FamilyEventHelper.familyDissolve().observe(this) {
            if (it == mFamilyId) {
                finish()
            }
        }
        EventHelper.quitFamily().observe(this) {
            if (it == mFamilyId) {
                finish()
            }
        }
        // Kick-outs and accepted applications change member counts, so only the online part is
        // reloaded.
        FamilyEventHelper.familyKickOut().observe(this){
            if (it == mFamilyId) {
                refreshFamilyOnline()
            }
        }

        FamilyEventHelper.familyApplyAccept().observe(this){
            if (it == mFamilyId) {
                refreshFamilyOnline()
            }
        }
    }



    override fun onResume() {
        super.onResume()
        // Paired with onStop: the avatar animation is stopped and its cache freed when the page is
        // hidden, then resumed when it returns.
        binding.familyHeader.qivFamilyAvatar.resumePagAnim()
    }

    override fun onStop() {
        // The animation is stopped before super.onStop, while the view is still in its started
        // state.
        binding.familyHeader.qivFamilyAvatar.stopAndFreeCachePagAnim()
        super.onStop()
    }

    override fun onDestroy() {
        // Releases the avatar resources before the base class tears down the activity.
        binding.familyHeader.qivFamilyAvatar.release()
        super.onDestroy()
    }
}
