/*
 * Parses a game-box result message from a voice room, preloads an icon for every reward, records
 * the message and notifies listeners. The JSON content is decoded with GameBoxRewardToken. Empty
 * or malformed content makes the handler do nothing at all, not even add the message. If the
 * current user is among the winners, the reward is posted to gameBoxReward and stored in boxGet.
 * This happens at once, or one second later through showGameBoxRewardDelayed while a room join is
 * in progress. Every decoded result is then posted to gameBoxOpen.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import com.obnetra.gochat.lib.api.arouter.provider.gifts
import android.text.TextUtils

import com.google.gson.Gson
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxRewardData
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomGames
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.message.utils.BoxRewardDrawableCache

internal fun MOGameListenerImpl.handleGameBox(game: BeanVoiceRoomGames, msg: MOMessage) {
    val content = game.content
    val gson = Gson()
    val result = if (!TextUtils.isEmpty(content)) {
        try {
            gson.fromJson<GameBoxRewardData>(content, GameBoxRewardToken().type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    } else null
    result?.let {
        // Any matching winner sets this. The loop still runs over all winners, so icons are
        // preloaded for every reward and not only the user's.
        var isOpen = false
        it.winners.forEach { winner ->
            if (UserInfoUtils.getInstance().userId == winner.user.id) {
                isOpen = true
            }

            // Each reward type looks up its own catalog by objectId and caches one image at
            // ppx(16). Unknown ids or unlisted types are skipped silently.
            winner.rewards.forEach { reward ->
                if (reward.type == 3) {  //商品
                    val prop = ProHelper.getProp().getPropInfo(reward.objectId)
                    prop?.let {
                        BoxRewardDrawableCache.loadPic(it.previewPic, ppx(16))
                    }
                }

                if (reward.type == 4) {  //爵位
                    // Only this lookup converts objectId to Int. The others pass it through
                    // unchanged.
                    val nobleLevel = GlobalConfig.getInstance().getNobleInfo(reward.objectId.toInt())
                    nobleLevel?.let {
                        it.bigIcon?.let { icon ->
                            BoxRewardDrawableCache.loadPic(icon, ppx(16))
                        }
                    }
                }

                if (reward.type == 5) {  //礼物
                    val gift = AroHelper.Mine.giftProvider.gifts[reward.objectId]
                    gift?.let {
                        BoxRewardDrawableCache.loadPic(it.staticSrc, ppx(16))
                    }
                }

                if (reward.type == 6) {  //勋章
                    val medal = ProHelper.getMedal().getMedalInfo(reward.objectId)
                    medal?.let {
                        // Only the first level's active image is cached for a medal.
                        it.lvContent?.firstOrNull()?.imgActive?.let { img ->
                            BoxRewardDrawableCache.loadPic(img, ppx(16))
                        }
                    }
                }

                if (reward.type == 9) {  //荣耀勋章
                    val honorMedal = ProHelper.getHonorMedal().getMedalInfo(reward.objectId)
                    honorMedal?.let {
                        it.lvContent?.firstOrNull()?.imgActive?.let { img ->
                            BoxRewardDrawableCache.loadPic(img, ppx(16))
                        }
                    }
                }
            }
        }
        // The message is added before any event is posted, whether or not the user won.
        addMessage(msg)
        if (isOpen) {
            if (VoiceChatHelper.getInstance().isJoinRoomIng) {
                // The launch returns immediately, so gameBoxOpen below is posted about one second
                // before gameBoxReward arrives.
                mLaunch(mIO) {
                    showGameBoxRewardDelayed(it)
                }
            } else {
                EventHelper.gameBoxReward().postValue(it)
                VoiceChatHelper.getInstance().boxGet = it
            }
        }

        EventHelper.gameBoxOpen().postValue(it)
    }
}
