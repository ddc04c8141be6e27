/*
 * Loads a user's vehicle and head-frame props with MineSocketApi.queryPersonalProfileByDefined and
 * posts the results on viewState as PersonalPropViewState values. queryPersonalPropInfo asks for
 * both fields in one request and passes each to parseDetailPropList. queryPersonalProp picks the
 * vehicle or head-wear query by propType. When isFromPersonal is true, those single-field queries
 * reuse parseDetailPropList; otherwise they post a full PersonalPropList with the in-use item
 * selected. Items get their propInfo from ProHelper.prop before they are posted.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData

import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserItemInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.ProfileDefinedField
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.bean.PropDisplayInfo
import com.obnetra.gochat.module.mine.http.MineSocketApi

class PersonalPropViewModel : StateViewModel<PersonalPropViewState>() {

    override val viewState: MutableLiveData<PersonalPropViewState> = MutableLiveData()

    fun queryPersonalPropInfo(userId: Long) {
        launch {
            httpFlow {
                MineSocketApi.queryPersonalProfileByDefined(
                    ids = listOf(userId),
                    filed = listOf(
                        ProfileDefinedField.FIELD_HEAD_FRAME.field,
                        ProfileDefinedField.FIELD_VEHICLE.field
                    )
                )
            }.next {
                // On failure or missing data, both lists are still posted with no items. The UI
                // then gets a list holding only the add entry and a size of 0, instead of keeping
                // its old state.
                if (it.ok && it.data != null) {
                    // profiles is keyed by user id. A missing entry gives null, which
                    // parseDetailPropList treats the same as a failed response.
                    val userProfile = it.data?.profiles?.get(userId)
                    parseDetailPropList(userProfile?.vehicle, true)
                    parseDetailPropList(userProfile?.headFrame, false)
                } else {
                    parseDetailPropList(null, true)
                    parseDetailPropList(null, false)
                }
            }
        }
    }

    fun queryPersonalProp(userId: Long, propType: Int, isFromPersonal: Boolean = false) {
        // A propType that is neither vehicle nor head frame starts no request and posts nothing.
        if (propType == PropType.it2_1_vehicle.type) {
            queryPersonalPropVehicle(userId, isFromPersonal)
        } else if (propType == PropType.it2_1_headFrame.type) {
            queryPersonalPropHeadWear(userId, isFromPersonal)
        }
    }

    fun queryPersonalPropVehicle(userId: Long, isFromPersonal: Boolean = false) {
        launch {
            httpFlow {
                MineSocketApi.queryPersonalProfileByDefined(
                    ids = listOf(userId),
                    filed = listOf(
                        ProfileDefinedField.FIELD_VEHICLE.field
                    )
                )
            }.next {
                if (it.ok && it.data != null) {
                    val vehicleData = it.data?.profiles?.get(userId)?.vehicle
                    if (isFromPersonal) {
                        parseDetailPropList(vehicleData, true)
                    } else {
                        // onEach sets propInfo on the response items themselves and returns the
                        // same list. Unlike parseDetailPropList, this path has no expiry filter
                        // and no 15-item cap, so every returned item is kept.
                        val detailProps = vehicleData?.items?.onEach { detail ->
                            detail.propInfo = ProHelper.prop.getPropInfo(detail.itemId)
                        } ?: emptyList()
                        // The first in-use item becomes the selection. It is null when no item is
                        // in use or the list is empty.
                        val selectedProp = detailProps.firstOrNull { detail -> detail.inUse }
                        viewState.value = PersonalPropViewState.PersonalPropList(
                            detailProps.toMutableList(),
                            selectedProp,
                            vehicleData?.size ?: 0
                        )
                    }
                } else {
                    // On failure the message is only toasted, and viewState keeps its previous
                    // value.
                    it.msg.toastShort()
                }
            }
        }
    }

    fun queryPersonalPropHeadWear(userId: Long, isFromPersonal: Boolean = false) {
        launch {
            httpFlow {
                MineSocketApi.queryPersonalProfileByDefined(
                    ids = listOf(userId),
                    filed = listOf(
                        ProfileDefinedField.FIELD_HEAD_FRAME.field
                    )
                )
            }.next {
                if (it.ok && it.data != null) {
                    val headFrameData = it.data?.profiles?.get(userId)?.headFrame
                    if (isFromPersonal) {
                        parseDetailPropList(headFrameData, false)
                    } else {
                        // Same steps as the vehicle branch, applied to the head-frame data.
                        val detailProps = headFrameData?.items?.onEach { detail ->
                            detail.propInfo = ProHelper.prop.getPropInfo(detail.itemId)
                        } ?: emptyList()
                        val selectedProp = detailProps.firstOrNull { detail -> detail.inUse }
                        viewState.value = PersonalPropViewState.PersonalPropList(
                            detailProps.toMutableList(),
                            selectedProp,
                            headFrameData?.size ?: 0
                        )
                    }
                } else {
                    it.msg.toastShort()
                }
            }
        }
    }

    // Expired time-limited props are skipped and at most 15 are shown, followed by one item of type 1.
    fun parseDetailPropList(itemInfo: BeanUserItemInfo?, isVehicle: Boolean) {
        // Filtering runs before take, so expired items don't use up the 15 slots. For example, 20
        // items with 3 expired leaves 17, take(15) cuts that to 15, and the appended add entry
        // makes 16.
        val propList = itemInfo?.items?.filter { !(it.timeLimited && MTimeUtils.isExpire(it.expireAt)) }
            ?.map {
                // map sets propInfo on the original item as a side effect while wrapping it for
                // display.
                it.propInfo = ProHelper.prop.getPropInfo(it.itemId)
                PropDisplayInfo(prop = it)
            }
            ?.take(15)
            ?: emptyList()
        // The add entry is appended on every call, so the posted list is never empty, even when
        // itemInfo is null.
        val list = propList.toMutableList().apply {
            add(PropDisplayInfo(type = PropDisplayInfo.TYPE_ADD))
        }
        // isVehicle only decides which state class carries the list. Both branches take their
        // count from itemInfo.size.
        if (isVehicle) {
            viewState.value =
                PersonalPropViewState.PersonalDetailPropVehicleList(list, itemInfo?.size ?: 0)
        } else {
            viewState.value =
                PersonalPropViewState.PersonalDetailPropHeadWearList(list, itemInfo?.size ?: 0)
        }
    }
}
