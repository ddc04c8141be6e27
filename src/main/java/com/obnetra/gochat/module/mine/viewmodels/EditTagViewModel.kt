/*
 * Backs the tag editing screen: requestTags loads the tag catalogue through MineSocketApi and
 * flags the tags the cached user already holds, while editTagsProfile submits a label string. Each
 * outcome is published as an EditTagViewState on viewState. A successful submit first updates and
 * saves the cached user info and then posts a profile-change event, so listeners that read
 * UserInfoUtils see the new label.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.mine.bean.BeanPersonalLabel
import com.obnetra.gochat.module.mine.bean.label2UserLabel
import com.obnetra.gochat.module.mine.http.EditProfileType
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.obnetra.gochat.module.mine.utils.MineEventHelper

class EditTagViewModel : StateViewModel<EditTagViewState>() {
    override val viewState = MutableLiveData<EditTagViewState>()

    /**
     * Falls back to an empty list when no user is cached or label2UserLabel yields null.
     */
    fun getMyLabels(): List<String> {
        val userInfo = UserInfoUtils.getInstance().userInfo
        userInfo?.label2UserLabel()?.let {
            return it
        }
        return emptyList()
    }

    fun editTagsProfile(value: String) {
        launch {
            httpFlow { MineSocketApi.editProfile(EditProfileType.upf_label, value) }.next {
                if (it.ok) {
                    //修改个人信息
                    UserInfoUtils.getInstance().userInfo?.apply {
                        label = value
                        UserInfoUtils.getInstance().saveInfo(this)
                    }

                    MineEventHelper.userProfileChangeEvent.postValue(EditProfileType.upf_label)

                    viewState.value = EditTagViewState.SubmitMyTagsSuccessful
                } else {
                    viewState.value = EditTagViewState.SubmitMyTagsFailed(it.msg, it.code)
                }
            }
        }
    }

    fun requestTags() {
        launch {
            httpFlow { MineSocketApi.queryPersonalTag() }.next {
                if (it.ok) {
                    val myLabels = getMyLabels()
                    // A tag is selected only when its name exactly matches one of the user's
                    // labels; missing data or labels give an empty ReqTagList rather than a
                    // failure.
                    val tags = it.data?.labels?.map { label ->
                        BeanPersonalLabel(
                            color = label.color,
                            id = label.id,
                            name = label.name,
                            rank = label.rank,
                            isSelect = myLabels.contains(label.name)
                        )
                    }
                    viewState.value = EditTagViewState.ReqTagList(tags ?: emptyList())
                } else {
                    viewState.value = EditTagViewState.ReqTagListFailed(it.msg, it.code)
                }
            }
        }
    }
}
