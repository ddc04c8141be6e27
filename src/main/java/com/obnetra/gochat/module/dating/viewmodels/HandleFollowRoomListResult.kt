/*
 * Turns one follow-room-list reply into view state, keeping the shared followListArray and
 * followIndex in step across paged loads. On success it moves the cursor to nextPos, caches the
 * reply and empties the running list when refreshing, strips rooms already held by id, appends the
 * rest and emits success. On failure the cached reply can stand in only while isFirstGetFollow is
 * set on a refresh; otherwise an error state is emitted.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.utils.DatingCache

/** Handles the follow-room-list [BeanResult]: caches on refresh, deduplicates against existing list, emits state. */
internal fun VoiceDatingViewModel.handleFollowRoomListResult(
    isRefresh: Boolean,
    result: BeanResult<CountryRoomListReply>,
) {
    if (result.ok) {
        // A successful result with null data emits no state and leaves the cursor and list
        // unchanged.
        val countryRoomListReply = result.data?: return
        followIndex = countryRoomListReply.nextPos
        if (isRefresh) {
            DatingCache.saveFollowRoomList(countryRoomListReply)
            // Because the list is emptied before the duplicate check, a refresh compares against
            // nothing and keeps every returned room.
            followListArray.clear()
        }
        if (!countryRoomListReply.roomList.isNullOrEmpty()) {
            // De-duplicate against the running list
            for (countryRoom in followListArray) {
                val iterator = countryRoomListReply.roomList.iterator()
                while (iterator.hasNext()) {
                    val country = iterator.next()
                    if (countryRoom.id == country.id) {
                        // Removal is done in place on the reply's own list, so the state emitted
                        // below carries only the rooms that were new.
                        iterator.remove()
                    }
                }
            }
            followListArray.addAll(countryRoomListReply.roomList)
        }
        viewState.value = VoiceDatingViewState.GetFollowRoomListSuccess(countryRoomListReply, isRefresh)
    } else {
        if (isFirstGetFollow && isRefresh) {
            // Once this flag is cleared, any later failed refresh skips the cache and goes
            // straight to the error state.
            isFirstGetFollow = false
            val countryRoomListReply = DatingCache.getFollowRoomList()
            if (countryRoomListReply != null && countryRoomListReply.roomList != null) {
                viewState.value = VoiceDatingViewState.GetFollowRoomListSuccess(countryRoomListReply, isRefresh)
            } else {
                viewState.value = VoiceDatingViewState.GetFollowRoomListError(result.msg, result.code, isRefresh)
            }
        } else {
            viewState.value = VoiceDatingViewState.GetFollowRoomListError(result.msg, result.code, isRefresh)
        }
    }
}
