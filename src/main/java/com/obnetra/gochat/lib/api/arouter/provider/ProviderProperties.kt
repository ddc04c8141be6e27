package com.obnetra.gochat.lib.api.arouter.provider

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.bean.BeanBottomTabBadge
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanWallet
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.api.arouter.bean.MomentNotificationMarkInfo

/*
 * Property forms of provider getters: provider.gifts is provider.getGifts(), and so on. Each
 * reads through the getter every time, so it returns whatever the provider returns then.
 */

val IGiftProvider.gifts: HashMap<Long, GiftInfo> get() = getGifts()

val IWalletProvider.walletLiveData: LiveData<BeanWallet?> get() = getWalletLiveData()

/** An interface member of this name cannot sit beside getMyRoomInfo() (same JVM getter), so it is an extension. */
val IDatingProvider.myRoomInfo: BeanVoiceChatInfo? get() = getMyRoomInfo()

val IMessageProvider.messageDialogFragment: Fragment get() = getMessageDialogFragment()

val IMessageProvider.allConversationAndRequestBadge: Pair<Int, Int> get() = getAllConversationAndRequestBadge()

val IGiftProvider.giftsLiveData: LiveData<HashMap<Long, GiftInfo>> get() = getGiftsLiveData()

val IDatingProvider.micUserIdList: List<Long> get() = getMicUserIdList()

val IMineProvider.momentBadgeState: MutableLiveData<MomentNotificationMarkInfo> get() = getMomentBadgeState()

val IMineProvider.mineTabBadgeState: MutableLiveData<BeanBottomTabBadge> get() = getMineTabBadgeState()

val IMessageProvider.allConversationBadge: Pair<Boolean, Int> get() = getAllConversationBadge()
