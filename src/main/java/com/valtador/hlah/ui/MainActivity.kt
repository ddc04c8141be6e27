/*
 * Hosts the app's five bottom tabs, each backed by a fragment fetched lazily by route and swapped
 * inside R.id.content. Intent extras pick the opening tab and are handed once, as arguments, to
 * the next fragment shown, both at creation and in onNewIntent. initUI wires the observers first,
 * then the tab clicks and the five badge dot views, whose indices match the FRAGMENT_ values.
 * Badge state flows into those dots from LiveData, a socket listener and the badge view model,
 * while the guide view model drives the banner, gift-room and sign-in dialogs. The socket listener
 * is added in initObserver and removed in onDestroy.
 */
package com.valtador.hlah.ui

import com.obnetra.gochat.lib.api.arouter.provider.momentBadgeState
import com.obnetra.gochat.lib.api.arouter.provider.mineTabBadgeState
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.IMainClass
import com.obnetra.gochat.lib.api.arouter.bean.Banner
import com.obnetra.gochat.lib.api.arouter.bean.BeanBottomTabBadge
import com.obnetra.gochat.lib.base.app.AppLifeCycleManager
import com.obnetra.gochat.lib.base.http.ReportApi
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.extend.collectOnLifecycle
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.CommonDotBellView
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.dialog.HomeBannerDialog
import com.obnetra.gochat.module.dating.ui.mainguide.MainGuideData
import com.obnetra.gochat.module.dating.ui.mainguide.MainGuideViewModel
import com.obnetra.gochat.module.dating.ui.mainguide.MainTab
import com.obnetra.gochat.module.dating.ui.mainguide.NewUserGiftRoomGuideDialog
import com.obnetra.gochat.module.login.util.UserLoginCache
import com.obnetra.gochat.module.moments.http.MomentNotifyMsg
import com.obnetra.gochat.module.moments.http.MomentsOpConsts
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.listener.IMOSocketMsgListener
import com.tencent.mars.xlog.Mloger
import com.valtador.hlah.BadgeViewModel
import com.valtador.hlah.R
import com.valtador.hlah.databinding.ActivityMainBinding
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.textColor

@Route(path = "/i_main/main")
class MainActivity : BaseActivity<ActivityMainBinding>(), IMainClass {

    /**
     * One badge dot per tab, indexed by the FRAGMENT_ values. Each slot stays null until initTab
     * fills it, which is why every badge observer checks its slot first.
     */
    private val dotViews: Array<CommonDotBellView?> = arrayOfNulls(5)
    private var FRAGMENT_DATING = 0
    private val FRAGMENT_DYNAMIC = 1
    private val FRAGMENT_MESSAGE = 2
    private val FRAGMENT_GAME = 3
    private val FRAGMENT_MINE = 4
    private var fragmentDating: Fragment? = null
    private var fragmentDynamic: Fragment? = null
    private var fragmentMessage: Fragment? = null
    private var fragmentMine: Fragment? = null
    private var fragmentFind: Fragment? = null
    private var fragmentGame: Fragment? = null
    private var isFirst = false
    private var goType = ""

    /**
     * Starts at -1 so the first selectTab call never takes its same-tab early return.
     */
    private var curPosition: Int = -1


    //从intent传递过来的fragment位置

    private var secondPosition: Int = -1

    /**
     * Like secondPosition, -1 means unset. Both are put back to -1 once addFragmentBundle has
     * passed them on.
     */
    private var thirdPosition: Int = -1


    private val badgeViewModel: BadgeViewModel by viewModels()
    internal val mGuideViewModel: MainGuideViewModel by viewModels()
    override fun initUI() {
        initObserver()
        initTab()

        // These three extras are only stored here. addFragmentBundle hands them to whichever
        // fragment is shown next and then clears them.
        secondPosition = intent.getIntExtra("key_position_second", -1)
        thirdPosition = intent.getIntExtra("key_position_third", -1)
        goType = intent.getStringExtra("key_type") ?: ""
        // Matching is by substring and is checked in this order, so a type holding both "dynamic"
        // and "message" opens the moment tab. Anything else, including an empty type, falls back
        // to dating.
        val index = if (goType.contains("dynamic")) FRAGMENT_DYNAMIC
        else if (goType.contains("message")) FRAGMENT_MESSAGE
        else if (goType.contains("mine")) FRAGMENT_MINE
        else FRAGMENT_DATING
        // showFragment runs before selectTab, and selectTab calls it again. On that second pass
        // the fragment already exists and the extras have been consumed, so it is only shown
        // again.
        showFragment(index)
        selectTab(index)
        checkVersion()
        // 新注册的男性用户延迟上报事件
        UserInfoUtils.instance.userInfo?.let {
            if (it.gender == 1) {
                // The flag is turned off before the delayed report is launched, so the event goes
                // out once per registered id even if initUI runs again.
                if (UserLoginCache.isRegisterCache().get(it.id) == true) {
                    UserLoginCache.isRegisterCache().put(it.id, false)
                    mLaunch(Dispatchers.IO) {
                        delay(2000)
                        val param = hashMapOf<String, Any>("event" to 202)
                        ReportApi.eventReport(param)

                    }
                }
            }
        }

        // 过审，隐藏首页的游戏tab
        binding.flGame.visibleOrGone(
            !GlobalConfig.instance.isAuditEnv && !GlobalConfig.instance.isCharge
        )
        // Requesting layout on the parent lets the tab row re-measure after the game tab switches
        // between visible and gone.
        binding.flGame.parent.requestLayout()
    }


    private fun facebookHashKey() {

        // Add code to print out the key hash
        try {
            val info = packageManager.getPackageInfo(
                "com.valtador.hlah",
                PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures!!) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.i("HashKey:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }
    }

    /**
     * Starts on IO but switches straight to Main, because the ban check can show a dialog.
     * mGuideViewModel.init is skipped when the account is fully banned.
     */
    private fun checkVersion() {
        mLaunch(Dispatchers.IO) {
            withContext(Dispatchers.Main){
                if (!AroHelper.Report.appealService.isAccountAllBanWithDialog(this@MainActivity)) {
                    mGuideViewModel.init()
                }
            }
        }
    }

    private fun initObserver() {
        // Each gloConfig event re-reads the audit and charge flags, so the game tab follows config
        // that arrives after initUI first set it.
        LiveEventBus.get().with("gloConfig", Boolean::class.java)
            .observe(this){
                Mloger.d("MainActivity initObserver gloConfig ${GlobalConfig.instance.isAuditEnv} ${GlobalConfig.instance.isCharge}")
                binding.flGame.visibleOrGone(
                    !GlobalConfig.instance.isAuditEnv && !GlobalConfig.instance.isCharge
                )
                binding.flGame.parent.requestLayout()
            }
        AroHelper.Main.badgeProvider.momentBadgeState.observe(this) {
            // Returns early while the dot is missing, which covers updates that arrive before
            // initTab has created it.
            dotViews[FRAGMENT_DYNAMIC] ?: return@observe
            dotViews[FRAGMENT_DYNAMIC]?.let { view ->
                view.hasRedDot = it.hasRedDot
                view.badgeCount = it.count
                val layoutParams = view.layoutParams as FrameLayout.LayoutParams
                // An empty count sits at dpx(11) and a number at dpx(13): count 0 gives dpx(11),
                // count 5 gives dpx(13). The params are assigned back so that the view lays out
                // again with the new margin.
                if (it.count == 0) {
                    layoutParams.leftMargin = dpx(11)
                } else {
                    layoutParams.leftMargin = dpx(13)
                }
                view.layoutParams = layoutParams
            }

        }
        // The mine dot only shows a red dot and never a count, so its margin is always dpx(11).
        AroHelper.Main.badgeProvider.mineTabBadgeState.observe(this) {
            dotViews[FRAGMENT_MINE] ?: return@observe
            dotViews[FRAGMENT_MINE]?.let { view ->
                val layoutParams = view.layoutParams as FrameLayout.LayoutParams
                layoutParams.leftMargin = dpx(11)
                view.layoutParams = layoutParams
                view.hasRedDot = it.hasRedDot
            }

        }

        // The message badge is fetched again on this event and on each resume. The result arrives
        // through messageBadgeLiveData below.
        EventHelper.refreshMsgBadgeEvent.observe(this) {
            badgeViewModel.getMessageBadge()
        }
        badgeViewModel.messageBadgeLiveData.observe(this) {
            dotViews[FRAGMENT_MESSAGE] ?: return@observe
            dotViews[FRAGMENT_MESSAGE]?.let { view ->
                view.hasRedDot = false
                view.badgeCount = it.second
                val layoutParams = view.layoutParams as FrameLayout.LayoutParams
                if (it.second == 0) {
                    layoutParams.leftMargin = dpx(11)
                } else {
                    layoutParams.leftMargin = dpx(13)
                }
                view.layoutParams = layoutParams
            }
        }
        // 接收关注数量的信令
        SocketProxy.addSocketMsgReceiverListener(
            listOf(200000001),
            socketMsgReceiverListener
        )
        // launchWhenResumed suspends collection while the activity is not resumed, so a banner is
        // shown only in the foreground. Only ChekHomeBanner tasks are acted on, and the tab half
        // of the pair is ignored.
        lifecycleScope.launchWhenResumed {
            mGuideViewModel.banerInfo.collect {
                val (tab, task) = it
                when (task) {
                    is MainGuideData.ChekHomeBanner -> {
                        showHomeBaner(task.banner)
                    }

                    else -> {}
                }
            }
        }
        // Here the tab decides first: only MainTab.MAIN tasks are handled, and their dialogs
        // depend on this activity being the top one.
        collectOnLifecycle(mGuideViewModel.taskInfo) {
            //实际任务
            val (tab, task) = it
            when (tab) {
                MainTab.MAIN -> {
                    //主页任务先处理主页任务
                    val topActivity = ActivityUtils.getTopActivity()
                    // If another activity is on top, the gift-room dialog is dropped and the sign
                    // check falls back to startShowMedalDialog.
                    val hasMainPage =
                        topActivity is MainActivity
                    Mloger.d("[collectOnLifecycle(mGuideViewModel.taskInfo)] [topActivity]$topActivity [isMainActivity]$hasMainPage")
                    when (task) {
                        is MainGuideData.CheckNewUserCoinAndInvite -> {
                            if (hasMainPage) {
                                //这里是要显示尝试进入房间弹窗
                                lifecycleScope.launch {
                                    // Neither a back press nor an outside tap can close this
                                    // dialog.
                                    NewUserGiftRoomGuideDialog(task.info).setOutCancel(false)
                                        .setOutByBackpress(false).show(supportFragmentManager)
                                }
                            }

                        }

                        MainGuideData.CheckSign -> {
                            if (hasMainPage) {
                                lifecycleScope.launch {
                                    //这这里进行真正的请求每日奖励还有留存奖励
                                    mGuideViewModel.checkSignAndReward()
                                }

                            } else {
                                mGuideViewModel.startShowMedalDialog()
                            }
                        }

                        is MainGuideData.ChekHomeBanner -> {
                            showHomeBaner(task.banner)
                        }

                        else -> {}
                    }
                }

                else -> {

                }
            }

        }

    }

    /**
     * recordBanner runs right after show, not on dismiss. Only the dismiss listener moves the
     * guide on to its next step, so the sequence waits for the user to close the banner.
     */
    internal fun showHomeBaner(banner: Banner) {
        HomeBannerDialog().setBanner(banner).setOutCancel(false).setOnDismissListener {
            mGuideViewModel.nexGuideFromeHomeBanner()
        }.show(supportFragmentManager, "homeBanner")

        mGuideViewModel.recordBanner(banner)
    }

    /**
     * Registered in initObserver for op 200000001 only and removed in onDestroy. Message types
     * other than the two below are ignored.
     */
    private val socketMsgReceiverListener: IMOSocketMsgListener = object : IMOSocketMsgListener {
        override fun onMsgReceiver(op: Int, msg: String) {
            //通知过来 更新未读关注数量
            Mloger.e("socketMsgReceiverListener(op=${op}):$msg")
            // A like or comment on my moments (90000) refreshes the moment badge; 90002 the mine tab's.
            // postValue is used because LiveData accepts it from any thread.
            when (GsonUtils.fromJson(msg, MomentNotifyMsg::class.java).msgType) {
                MomentsOpConsts.MSG_TYPE_mt_momentInteract -> badgeViewModel.getMomentNotificationMark()
                // Besides refreshing the mine page, this forces the mine tab's red dot on, which
                // the mineTabBadgeState observer then applies.
                90002 -> {
                    //更新关注数量
                    EventHelper.refreshMinePageEvent.postValue(Any())
                    AroHelper.Main.badgeProvider.mineTabBadgeState.postValue(BeanBottomTabBadge(hasRedDot = true))
                }
            }
        }
    }

    /**
     * 头部tab切换
     */
    private fun selectTab(position: Int) {
        //如果是当前tab不需要处理
        if (curPosition == position && position != FRAGMENT_MESSAGE) return
        // A repeat tap on the message tab gets past the early return above so it can scroll the
        // list to the top. Repeat taps on other tabs stop there.
        curPosition = position
        // Visibility is read before showFragment runs, so the scroll event fires only when the
        // message tab was already showing, that is, on a second tap.
        if (position == FRAGMENT_MESSAGE) {//处于message 并且可见 直接发送刷新事件
            changeSelected(position)
            if (fragmentMessage?.isVisible == true) {
                LiveEventBus.get().with("key_scroll_message_to_top", Boolean::class.java).postValue(true)
            }
            showFragment(position)
        } else {
            changeSelected(position)
            showFragment(position)
        }
    }


    /**
     * Every click goes through selectTab. Each dot is added to the frame of the tab its index
     * names, and all dots start with no red dot and a count of 0.
     */
    private fun initTab() {
        binding.llMoment.setOnClickListener {
            selectTab(FRAGMENT_DYNAMIC)
        }
        binding.llMessage.setOnClickListener {
            selectTab(FRAGMENT_MESSAGE)
        }

        binding.llGame.setOnClickListener {
            selectTab(FRAGMENT_GAME)
        }

        binding.llMine.setOnClickListener {
            selectTab(FRAGMENT_MINE)
        }
        binding.llDating.setOnClickListener {
            selectTab(FRAGMENT_DATING)
        }

        // The dots are centred and pushed toward the icon's corner. In RTL they use rightMargin
        // ppx(23) instead of leftMargin ppx(13), and the badge observers later overwrite only
        // leftMargin.
        for (i in dotViews.indices) {
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER
            if (LanguageHelper.isRtl){
                params.rightMargin = ppx(23)
            }else{
                params.leftMargin = ppx(13)
            }
            params.bottomMargin = ppx(18)
            CommonDotBellView(this).apply {
                if (i == FRAGMENT_DYNAMIC) {
                    binding.flMoment.addView(this, params)
                } else if (i == FRAGMENT_MESSAGE) {
                    binding.flMessage.addView(this, params)
                } else if (i == FRAGMENT_GAME) {
                    binding.flGame.addView(this, params)
                } else if (i == FRAGMENT_MINE) {
                    binding.flMine.addView(this, params)
                } else if (i == FRAGMENT_DATING) {
                    binding.flDating.addView(this, params)
                }
                this.hasRedDot = false
                badgeCount = 0
                dotViews[i] = this
            }
        }

    }

    /**
     * All five icons and labels are reset to normal before the chosen one is highlighted, so no
     * earlier selection lingers. An index outside 0 to 4 leaves every tab unselected.
     */
    private fun changeSelected(selectedPos: Int) {
        binding.lotDating.setImageResource(R.drawable.ic_dating_normal)
        binding.lotMoment.setImageResource(R.drawable.ic_moment_normal)
        binding.lotGame.setImageResource(R.drawable.ic_game_normal)
        binding.lotMessage.setImageResource(R.drawable.ic_message_normal)
        binding.lotMine.setImageResource(R.drawable.ic_mine_normal)
        binding.tvMoment.textColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color4)
        binding.tvMessage.textColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color4)
        binding.tvGame.textColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color4)
        binding.tvMine.textColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color4)
        binding.tvDating.textColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color4)
        when (selectedPos) {
            FRAGMENT_DYNAMIC -> {
                binding.lotMoment.setImageResource(R.drawable.ic_moment_select)
                binding.tvMoment.textColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color2)
            }
            FRAGMENT_MESSAGE -> {
                binding.lotMessage.setImageResource(R.drawable.ic_message_select)
                binding.tvMessage.textColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color2)

            }
            FRAGMENT_GAME -> {
                binding.lotGame.setImageResource(R.drawable.ic_game_select)
                binding.tvGame.textColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color2)

            }
            FRAGMENT_MINE -> {
                binding.lotMine.setImageResource(R.drawable.ic_mine_selce)
                binding.tvMine.textColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color2)
            }
            FRAGMENT_DATING -> {
                binding.lotDating.setImageResource(R.drawable.ic_dating_select)
                binding.tvDating.textColor = color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color2)
            }
        }
    }

    /**
     * 显示fragment
     *
     * @param index index为-1时只隐藏全部fragment
     */
    private fun showFragment(index: Int) {
        val fm = supportFragmentManager
        // Every cached fragment is hidden in the same transaction, so at most one of them is
        // visible after the commit.
        val transaction = fm.beginTransaction()
        hideFragment(transaction)
        if (index == FRAGMENT_DYNAMIC) {
            // The first visit fetches the fragment by route and adds it to R.id.content. Later
            // visits reuse the cached instance and only show it, which keeps its state.
            if (fragmentDynamic == null) {
                val instance = AroHelper.getFragment("/i_moment/main")
                fragmentDynamic = instance
                addFragmentBundle(instance!!)
                transaction.add(R.id.content, instance!!)
            } else {
                addFragmentBundle(fragmentDynamic!!)
                transaction.show(fragmentDynamic!!)
            }
        } else if (index == FRAGMENT_MESSAGE) {
            if (fragmentMessage == null) {
                val instance = AroHelper.getFragment("/i_message/main")
                fragmentMessage = instance

                addFragmentBundle(instance!!)
                transaction.add(R.id.content, instance)
            } else {
                addFragmentBundle(fragmentMessage!!)
                transaction.show(fragmentMessage!!)
            }
        } else if (index == FRAGMENT_GAME) {
            if (fragmentGame == null) {
                val instance = AroHelper.getFragment("/i_game_main//main")
                fragmentGame = instance

                addFragmentBundle(instance!!)
                transaction.add(R.id.content, instance)
            } else {
                addFragmentBundle(fragmentGame!!)
                transaction.show(fragmentGame!!)
            }
        } else if (index == FRAGMENT_MINE) {
            if (fragmentMine == null) {
                val instance = AroHelper.getFragment("/i_mine/main")
                fragmentMine = instance

                addFragmentBundle(instance!!)
                transaction.add(R.id.content, instance)
            } else {
                addFragmentBundle(fragmentMine!!)
                transaction.show(fragmentMine!!)
            }
        } else if (index == FRAGMENT_DATING) {
            if (fragmentDating == null) {
                val instance = AroHelper.getFragment("/i_dating/main")
                fragmentDating = instance

                addFragmentBundle(instance!!)
                transaction.add(R.id.content, instance)
            } else {
                addFragmentBundle(fragmentDating!!)
                transaction.show(fragmentDating!!)
            }
        }

        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // for example from onNewIntent, at the cost of the change not being kept in that saved
        // state.
        transaction.commitAllowingStateLoss()

    }


    /**
     * 如果设置了参数就传递 不设置就不传递
     *
     * @param fragment
     */
    fun addFragmentBundle(fragment: Fragment) {
        // Arguments are set only when some extra is pending, and everything is reset after one
        // use, so only the first fragment shown after an intent gets them. For example, key_type
        // "message" with a second position of 2 goes to the message fragment, and the next
        // showFragment sets no arguments.
        if (secondPosition != -1 || thirdPosition != -1 || goType.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putInt("key_position_second", secondPosition)
            bundle.putInt("key_position_third", thirdPosition)
            bundle.putString("key_type", goType)
            goType = ""
            secondPosition = -1
            thirdPosition = -1
            fragment.arguments = bundle
        }
    }

    /**
     * Hides whichever fragments have been created. Null slots are skipped, so tabs that were never
     * opened need no handling.
     */
    private fun hideFragment(transaction: FragmentTransaction) {
        fragmentFind?.let { transaction.hide(it) }
        fragmentDynamic?.let { transaction.hide(it) }
        fragmentMessage?.let { transaction.hide(it) }
        fragmentMine?.let { transaction.hide(it) }
        fragmentDating?.let { transaction.hide(it) }
        fragmentGame?.let { transaction.hide(it) }
    }

    override fun onResume() {
        super.onResume()
        isFirst = true
        // Runs on every resume: the lifecycle manager is told about policy agreement, the
        // logged-in user id and the main screen, in that order, and then finishLogin is posted.
        AppLifeCycleManager.onAgreePolicy(Utils.getApp())
        AppLifeCycleManager.onAccountLogin(UserInfoUtils.instance.userId)
        AppLifeCycleManager.onAccountMain()
        EventHelper.finishLogin().postValue(Any())
        // The message and moment badges are refreshed on every resume as well as on their events.
        badgeViewModel.getMessageBadge()
        badgeViewModel.getMomentNotificationMark()
    }


    private fun onRelease() {
        fragmentFind = null
        fragmentDating = null
        fragmentDynamic = null
        fragmentMessage = null
        fragmentMine = null
        fragmentGame=null
    }

    /**
     * The socket listener is removed before the fragment references are dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        SocketProxy.removeSocketMsgReceiverListener(socketMsgReceiverListener)
        this.onRelease()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        secondPosition = intent.getIntExtra("key_position_second", -1)
        thirdPosition = intent.getIntExtra("key_position_third", -1)
        goType = intent.getStringExtra("key_type") ?: ""
        // Unlike initUI there is no dating fallback: an unmatched type gives -1 and leaves the
        // current tab alone, while the stored extras wait for the next showFragment.
        val index = if (goType.contains("dynamic")) FRAGMENT_DYNAMIC
        else if (goType.contains("message")) FRAGMENT_MESSAGE
        else if (goType.contains("mine")) FRAGMENT_MINE
        else if (goType.contains("dating")) FRAGMENT_DATING
        else -1
        if (index != -1) {
            // showFragment is called directly because selectTab returns early when the target tab
            // is already current, and the new extras must still be delivered.
            showFragment(index)
            selectTab(index)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 点击退出(BACK == 返回键 不是指Home键),移动到后台
            // Returning true consumes the back key, so the activity keeps running in the
            // background instead of finishing.
            moveTaskToBack(false);
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
