/*
 * Loads a user's profile, follows or unfollows a user, and sends a like, each inside launch.
 * Outcomes reach the view by setting viewState to a PersonalProfileViewState. The profile and
 * follow requests are wrapped in httpFlow, and their results are handled in next, where the state
 * is written. The like call sets no state.
 */
package com.obnetra.gochat.module.message.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.ProfileSource
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.string

class PersonalProfileViewModel : StateViewModel<PersonalProfileViewState>() {

    override val viewState = MutableLiveData<PersonalProfileViewState>()


    fun requestProfileInfo(userId : Long){
        launch {
           httpFlow { ProHelper.message.getContactInfoByServer(userId, emptyList(), true, ProfileSource.ROOM.source) }
                .next {
                    if (it.ok && it.data != null) {
                        // A successful response that has no entry for userId in profiles posts no
                        // state at all, neither success nor failure.
                        it.data?.profiles?.get(userId)?.let {contact->
                            viewState.value =PersonalProfileViewState.ReqPersonalProfile(contact)
                        }
                    }else{
                        // Every failure shows the generic network error text rather than any
                        // message from the server.
                        viewState.value =PersonalProfileViewState.ReqPersonalProfileFailed(string(R.string.network_error))
                    }
                }
        }
    }

    fun likeUser(userId: Long){
        launch {
            ProHelper.message.likeUser(userId, 3)
        }
    }

    fun toggleFollow(userId: Long,isFollow : Boolean){
        launch {
            httpFlow { ProHelper.message.setFollowContact(userId,isFollow)  }
                .next{
                    // On success the tip matches the requested direction: isFollow true gives the
                    // follow tip and false gives the cancel tip. On failure the server's msg is
                    // shown instead.
                    val tips = if (it.ok){
                        if (isFollow){
                            string(R.string.common_follow_success_tip)
                        }else{
                            string(R.string.common_follow_cancel_tip)
                        }
                    }else{
                        it.msg
                    }
                    viewState.value = PersonalProfileViewState.ReqFollowStatusTip(tips)
                }
        }
    }



}
