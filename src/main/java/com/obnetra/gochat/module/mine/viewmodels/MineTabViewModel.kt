/*
 * Loads the mine tab's page data and the logged-in user's profile, and publishes each result to
 * the screen through one LiveData. Each request runs in a launched coroutine, wraps its call in
 * httpFlow and, in next, turns the response into a MineTabState. Both requests write to the same
 * viewState.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.gcenum.ProfileDefinedField
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.obnetra.gochat.module.mine.utils.MineManager

class MineTabViewModel : StateViewModel<MineTabState>() {

    /**
     * Both requests set this field, so an observer receives whichever state was set most recently.
     */
    override val viewState: MutableLiveData<MineTabState> = MutableLiveData()

    fun getMyPageData() {
        launch {
            val flow = httpFlow { MineSocketApi.getMyPageData() }
            flow.next {
                if (ok && data != null) {
                    // The unactivated VIP count is stored on the MineManager singleton before the
                    // state is set, so it is already updated when observers receive MinePageData.
                    MineManager.instance.unActiveVipCount = data!!.unActiveVipCount
                    viewState.value = MineTabState.MinePageData(data!!)
                } else {
                    // A response that is ok but has null data also ends up here and is reported
                    // with its msg and code.
                    viewState.value = MineTabState.MinePageFailed(msg, code)
                }
            }
        }
    }


    fun requestMyUserInfo() {
        launch {
            val flow = httpFlow {
                // Requests only the listed profile fields, for the current user id.
                MineManager.instance.requestUserProfileByDefined(
                    UserInfoUtils.instance.userId,
                    listOf(
                        ProfileDefinedField.FIELD_CM_TYPE.field,
                        ProfileDefinedField.FIELD_NOBLE.field,
                        ProfileDefinedField.FIELD_WEALTHY.field,
                        ProfileDefinedField.FIELD_CHARM.field,
                        ProfileDefinedField.FIELD_NICKNAME.field,
                        ProfileDefinedField.FIELD_ACCOUNT.field,
                        ProfileDefinedField.FIELD_PRETTY_ACCOUNT.field,
                        ProfileDefinedField.FIELD_AVATAR.field,
                        ProfileDefinedField.FIELD_FAMILY.field,
                        ProfileDefinedField.FIELD_ITEM.field,
                        ProfileDefinedField.FIELD_Medal.field,
                        ProfileDefinedField.FIELD_GoldMedal.field,
                        ProfileDefinedField.FIELD_GameLevel.field,
                        ProfileDefinedField.FIELD_UNION.field,
                        ProfileDefinedField.FIELD_ROOKIE_MEDAL.field,
                        ProfileDefinedField.FIELD_GCC_EMAIL.field,
                        ProfileDefinedField.FIELD_Email.field
                    )
                )
            }
            flow.next {
                if (ok) {
                    // Only the profile of the logged-in user is shown
                    val own = data?.profiles?.get(UserInfoUtils.instance.userId)
                    // If the request is not ok, or the profiles map has no entry for the own id,
                    // no state is set and observers keep their previous user info.
                    if (own != null) {
                        viewState.value = MineTabState.MineUserInfo(own)
                    }
                }
            }
        }
    }


}
