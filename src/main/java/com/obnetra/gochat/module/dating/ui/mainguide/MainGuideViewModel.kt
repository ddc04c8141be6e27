/*
 * Runs a fixed chain of startup guide steps on the main screen: app upgrade check, new-user gift
 * check, home banners, then sign-in, ending with the medal dialog being enabled. mTask holds the
 * current step, and init collects it to start each step; each step ends by writing the next step
 * into mTask. Steps that need the screen emit a tab/data pair on taskInfo or banerInfo and stay in
 * an _ING state until the screen calls back through nexGuideFromeHomeBanner or nextGuideFromSign.
 * Banner ids passed to recordBanner are stored in MMKV per user and per day, and are filtered out
 * of later banner fetches.
 */
package com.obnetra.gochat.module.dating.ui.mainguide

import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.Banner
import com.obnetra.gochat.lib.base.http.ConfigSocketApi
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.upgrade.UpgradeManager
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.utils.MMKVHelper
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.dating.domain.model.guide.NewUserGuideInfo
import com.obnetra.gochat.module.dating.http.MainGuideSocketApi
import com.tencent.mars.xlog.Mloger
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class MainGuideViewModel : BaseViewModel() {

    private val mEmptyTask = MainTab.ALL to MainGuideData.None
    /**
     * Being a StateFlow, assigning the value it already holds does not reach the collector again,
     * so each step is dispatched only when the value changes.
     */
    internal val mTask = MutableStateFlow(MainGuide.NONE)
    /**
     * Has no replay or buffer, so emit suspends until every current subscriber has received the
     * pair, and a pair emitted with no subscriber is lost.
     */
    internal val mTaskInfo = MutableSharedFlow<Pair<MainTab, MainGuideData>>()
    private val mTaskBanner = MutableSharedFlow<Pair<MainTab, MainGuideData>>()

    private val userCache = MMKVHelper.get("go_user")

    val taskInfo = mTaskInfo.asSharedFlow()
    val banerInfo = mTaskBanner.asSharedFlow()

    val banners = mutableListOf<Banner>()

    private val userId by lazy { UserInfoUtils.getInstance().userId }
    /**
     * Start of the current day by server time. Because it is lazy, it is fixed at first use for
     * the life of this ViewModel.
     */
    private val dateTime by lazy { getDateOnlyTimestamp(MTimeUtils.getServerMillis()) }
    /**
     * Copied into a new set so later adds do not change the set object that MMKV returned.
     */
    private val recordBannerList by lazy {
        // Step 1: Fetch the stored set from MMKV
        val storedSet = userCache.getStringSet("${userId}_${dateTime}", LinkedHashSet())
        // Step 2: Copy the set into a LinkedHashSet
        LinkedHashSet(storedSet)
    }

    /**
     * A duplicate id leaves the set unchanged, and the whole set is written back under the same
     * user-and-day key.
     */
    fun recordBanner(banner : Banner) {
        recordBannerList.add(banner.id.toString())
        userCache.putStringSet("${userId}_${dateTime}",recordBannerList)

    }

    fun init() {
        launch {
            // collect never returns, so init should run once per ViewModel. Each step's suspend
            // function runs inside this collector, one at a time.
            mTask.collect {
                Mloger.d("[init] [task]${it}")

                when (it) {
                    MainGuide.CHECK_APP_UPGRADE -> checkVersion() //第一个任务 app 更新
                    MainGuide.CHECK_NEW_USER_COIN_AND_INVITE -> checkNewUserInfo() //查询新用户礼包
                    MainGuide.CHEK_HOME_BANNER  -> fetchHomeBanner()  //banner 广告
                    else -> {

                    }
                }
            }
        }
        // Set after the collector is launched. The StateFlow keeps this latest value, so a
        // collector that starts later still sees it.
        mTask.value = MainGuide.CHECK_APP_UPGRADE //指定启动任务
    }

    /**
     * 检查 app 更新
     */
    internal suspend fun checkVersion() {

        withContext(Dispatchers.Main) {
            Mloger.d("[checkVersion]")
            val curr = ActivityUtils.getTopActivity()
            mTask.value = MainGuide.CHECK_APP_UPGRADE_ING

            // Requires a top activity, because the `!!` throws when there is none. The callback is
            // the only place that moves on to the gift check.
            UpgradeManager.checkVersion(activity = curr!!) {
                Mloger.d("[checkVersion] end")
                mTask.value = MainGuide.CHECK_NEW_USER_COIN_AND_INVITE
            }
        }
    }


    /**
     * 检查新用户礼包领取
     */
    internal suspend fun checkNewUserInfo() {
        val result = MainGuideSocketApi.checkNewUserGuide()
        Mloger.d("[checkNewUserInfo] [result]${result}")
        // A failed request skips the gift popup and goes straight to banners.
        if (!result.ok) {
            //任务完成
            nextGuideFromNewUser()
            return
        }
        val newUserGuideInfo = result.data
        // frame type ==0 无弹框
        if (newUserGuideInfo != null && newUserGuideInfo.frameType != 0) {

            mTask.value = MainGuide.CHECK_NEW_USER_COIN_AND_INVITE_ING
            mTaskInfo.emit(MainTab.MAIN to MainGuideData.CheckNewUserCoinAndInvite(newUserGuideInfo))

        } else {
            //任务完成
            nextGuideFromNewUser()

            return
        }
    }

    /**
     * Uses the device time zone. For example, 15:42:10.123 on a day becomes 00:00:00.000 of that
     * same day.
     */
    fun getDateOnlyTimestamp(timestamp: Long): Long {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = timestamp
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return calendar.timeInMillis
    }


    /**
     * banner
     */
    internal suspend fun fetchHomeBanner() {
        val result = ConfigSocketApi.getBanner(6)
        if (!result.ok || result.data == null) {
            nexGuideFromeHomeBanner()
            return
        }
        val data = result.data!!.banners
        if (data.isEmpty()) {
            nexGuideFromeHomeBanner()
            return
        }

        //still have banner to show

        val filteredList = data.filter { !recordBannerList.contains(it.id.toString()) }
        if (filteredList.isEmpty()) {
            nexGuideFromeHomeBanner()
            return
        }

        //按 rank 排序
        val sortedList = filteredList.sortedBy { it.rank }
        //列表更新
        banners.clear()
        banners.addAll(sortedList)

        mTask.value = MainGuide.CHEK_HOME_BANNER_ING

        //发送第一个 banner
        delay(300)
        // For example, unseen ranks 2, 1 and 3 emit the rank 1 banner here and leave 2 and 3
        // queued. Each later nexGuideFromeHomeBanner call shows one more, and the call after the
        // last one moves to sign-in.
        mTaskBanner.emit(MainTab.MAIN to MainGuideData.ChekHomeBanner(banners.first()))
        banners.removeAt(0)


    }


    suspend fun acceptNewUserCoin(
        info: NewUserGuideInfo,
        onlyRecord: Boolean
    ): Boolean {
        val result = MainGuideSocketApi.recordNewUserGuideInfo(
            info.version, info.coinNum, info.roomId,
            onlyRecord
        )
        Mloger.d("[acceptNewUserCoin] ${onlyRecord} result${result}")

        // Shows the server message only on failure; the caller gets the ok flag either way.
        if (!result.ok) {
            result.msg.toast()
        }
        return result.ok
    }


    /**
     * sign
     */
    suspend fun checkSignAndReward() {
        // Shows the sign dialog on the main thread. Its completion leads into nextGuideFromSign.
        withContext(Dispatchers.Main) {
            AroHelper.Task.goTaskProvider()
                .showSignDialog(clictView = false, onComplete = {
                    nextGuideFromSign()
                })
        }

    }

    fun nextGuideFromNewUser() {
        //退到上层的调用，让nextTask移动。或者只需要更新任务的指向，就可以通知
        mTask.value = MainGuide.CHEK_HOME_BANNER
    }

    fun nexGuideFromeHomeBanner() {
        launch {
            if (banners.isEmpty()) {
                // init's dispatcher has no branch for this value, so it only marks the state. The
                // sign step itself is requested through taskInfo.
                mTask.value = MainGuide.CHECK_SIGN_ING
                delay(300)
                mTaskInfo.emit(MainTab.MAIN to MainGuideData.CheckSign)
            } else {
                //still have banner to show
                delay(300)
                mTaskBanner.emit(MainTab.MAIN to MainGuideData.ChekHomeBanner(banners.first()))
                banners.removeAt(0)
            }

        }
    }

    //hasConsumeSign 确保事件被消费后，才会向后面传递
    fun nextGuideFromSign(hasConsumeSign: Boolean = true) {
        // With the default true, a None pair goes to all tabs before the chain resets to NONE.
        mLaunch {
            if (hasConsumeSign) {
                mTaskInfo.emit(MainTab.ALL to MainGuideData.None)
            }
            mTask.value = MainGuide.NONE
            ProHelper.mine.enableShowMedalDialog()
        }
    }

    fun startShowMedalDialog() {
        ProHelper.mine.startShowMedalDialog()
    }

}
