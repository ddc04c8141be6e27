/*
 * Turns one hot-room-list reply into view state, following the same flow as the follow list but
 * with hotListArray, hotIndex and the recommend cache. Outside the audit environment it also drops
 * rooms with no online users before deduplicating, so a page can end up empty while hotIndex still
 * advances. On failure the cached recommend list can stand in only while isFirstGetHot is set on a
 * refresh.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReply
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.utils.DatingCache

/** Handles the hot-room-list [BeanResult]: caches on refresh, drops empty rooms outside the audit env, deduplicates, emits state. */
internal fun VoiceDatingViewModel.handleHotRoomListResult(
    isRefresh: Boolean,
    result: BeanResult<CountryRoomListReply>,
) {
    if (result.ok) {
        val countryRoomListReply = result.data?: return
        hotIndex = countryRoomListReply.nextPos
        if (isRefresh) {
            DatingCache.saveRecommendRoomList(countryRoomListReply)
            hotListArray.clear()
        }

        // In non-audit environments remove rooms with no online users
        if (!GlobalConfig.getInstance().isAuditEnv) {
            if (countryRoomListReply.roomList != null) {
                // With onlineNum values 3, 0 and -1 only the first room stays; a page where every
                // room is empty still reaches the success state with an empty list.
                countryRoomListReply.roomList.removeAll { it.onlineNum <= 0 }
            }
        }

        if (!countryRoomListReply.roomList.isNullOrEmpty()) {
            // De-duplicate against the running list
            for (countryRoom in hotListArray) {
                // Every held room scans the whole new page, so the work grows with the held count
                // times the page size.
                val iterator = countryRoomListReply.roomList.iterator()
                while (iterator.hasNext()) {
                    val country = iterator.next()
                    if (countryRoom.id == country.id) {
                        iterator.remove()
                    }
                }
            }
            hotListArray.addAll(countryRoomListReply.roomList)
        }

        // The emitted reply holds only rooms that survived filtering and deduplication, while
        // hotListArray holds the full running list.
        viewState.value = VoiceDatingViewState.GetHotRoomListSuccess(
            countryRoomListReply, isRefresh
        )
    } else {
        if (isFirstGetHot && isRefresh) {
            isFirstGetHot = false
            val countryRoomListReply = DatingCache.getRecommendRoomList()
            if (countryRoomListReply != null && countryRoomListReply.roomList != null) {
                // The cached reply is shown as a success with isRefresh true even though the
                // request itself failed.
                viewState.value = VoiceDatingViewState.GetHotRoomListSuccess(
                    countryRoomListReply, isRefresh
                )
            } else {
                viewState.value = VoiceDatingViewState.GetHotRoomListError(
                    result.msg, result.code, isRefresh
                )
            }
        } else {
            viewState.value = VoiceDatingViewState.GetHotRoomListError(
                result.msg, result.code, isRefresh
            )
        }
    }
}
