/*
 * Merges a page of recent rooms into recentListArray and publishes it as view state. On success it
 * advances recentIndex, caches and resets the list on refresh, strips rooms already held, then
 * appends the rest. On failure it posts an error, except that the first failed refresh shows the
 * cached list instead.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.utils.DatingCache

fun VoiceDatingViewModel.handleRecentRoomResult(
    result: BeanResult<CountryRoomListReply>,
    isRefresh: Boolean
) {
    if (result.ok) {
        val data = result.data
        if (data != null) {
            // This is set before duplicates are removed, so the next request continues from the
            // server's position however few rooms this page adds.
            recentIndex = data.nextPos
            if (isRefresh) {
                DatingCache.saveRecentList(data)
                recentListArray.clear()
            }
            // Drop rooms from the new page that are already in the list
            for (room in recentListArray) {
                // Removal edits data.roomList in place, so the success state below carries only
                // new rooms; held ids 1,2 and page ids 2,3 leave just 3.
                val iterator = data.roomList.iterator()
                while (iterator.hasNext()) {
                    val r = iterator.next()
                    if (room.id == r.id) {
                        iterator.remove()
                    }
                }
            }
            if (data.roomList != null && data.roomList.isNotEmpty()) {
                recentListArray.addAll(data.roomList)
            }
            viewState.value = VoiceDatingViewState.GetRecentRoomListSuccess(data, isRefresh)
        }
    } else {
        // On the first failed refresh, fall back to the cached list
        if (isFirstGetRecent && isRefresh) {
            // Cleared so that later failed refreshes report errors instead of replaying the cache.
            isFirstGetRecent = false
            val recentList = DatingCache.getRecentRoomList()
            if (recentList != null && recentList.roomList != null) {
                viewState.value = VoiceDatingViewState.GetRecentRoomListSuccess(recentList, isRefresh)
            } else {
                viewState.value =
                    VoiceDatingViewState.GetRecentRoomListError(result.msg, result.code, isRefresh)
            }
        } else {
            viewState.value =
                VoiceDatingViewState.GetRecentRoomListError(result.msg, result.code, isRefresh)
        }
    }
}
