/*
 * Keeps the signed-in user's cached profile in step with the server and fetches noble animation
 * files ahead of use. One lazily created instance runs init, which checks noble assets, starts a
 * full profile sync and queries the my-page data, each started through mLaunch. Profile replies go
 * through requestUserProfileByDefined into updateToUserInfo, which writes to UserInfoUtils and
 * posts refresh events through MineEventHelper. The my-page reply sets the mine tab's red dot and
 * the unActiveVipCount field.
 */
package com.obnetra.gochat.module.mine.utils

import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanBottomTabBadge
import com.obnetra.gochat.lib.api.arouter.bean.BeanProfileByDefined
import com.obnetra.gochat.lib.api.arouter.bean.ProfileByDefinedReply
import com.obnetra.gochat.lib.api.arouter.bean.toUserInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.ProfileDefinedField
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.tencent.mars.xlog.Mloger
import com.valtador.props.utils.medal.MedalsDownloadClient
import kotlin.jvm.JvmStatic

class MineManager {
    /**
     * Stays 0 until a successful my-page reply carries data, and is then overwritten by each such
     * reply rather than added to.
     */
    var unActiveVipCount=0 //未激活的贵族数量
    fun init() {
        initVIPRes()
        requestMyProfileBasicInfo()
        myPageData()
    }

    //获取用户贵族信息
    fun reqUserNobleInfo() {
        mLaunch {
            httpFlow {
                requestUserProfileByDefined(
                    UserInfoUtils.instance.userId,
                    listOf(ProfileDefinedField.FIELD_NOBLE.field)
                )
            }.next {
                // The cache merge, limited to the noble field, has already happened inside
                // requestUserProfileByDefined, so a successful reply only needs to post the
                // simple-user refresh.
                if (it.ok) {
                    MineEventHelper.refreshSimpleUser().postValue(Any())
                }
            }

        }
    }

    //更新用户GccEmail
    fun updateGccEmail(gccEmail: String) {
        // When no user info is cached, the email is dropped and nothing is saved.
        val userInfo = UserInfoUtils.instance.userInfo
        if (userInfo != null) {
            userInfo.gccPayEmail = gccEmail
            UserInfoUtils.instance.saveInfo(userInfo)
        }
    }

    //退出账号
    fun accountLoginOut(result: (Boolean) -> Unit) {
        mLaunch {
            httpFlow {
                // Leaving the voice room runs in the same request block before the logout call, so
                // result reports only the ok flag of the logout reply.
                ProHelper.message.leaveNowVoiceRoom()
                MineSocketApi.accountLogout()
            }.next {
                Mloger.d("logout report")
                result(it.ok)
            }
        }
    }

    /**
     * 查询我的页面数据 BeanMyPage
     */
    fun myPageData() {
        mLaunch {
            httpFlow {
                MineSocketApi.getMyPageData()
            }.next {
                if (it.ok) {
                    AroHelper.Main.badgeProvider.getMineTabBadgeState().postValue(
                        BeanBottomTabBadge(
                            hasRedDot = (it.data?.beVisited ?: 0L) > 0
                        )
                    )
                    it.data?.let {
                        unActiveVipCount=it.unActiveVipCount
                    }
                }
                Mloger.d("my page data")
            }

        }

    }

    /**
     * 同步个人基础信息
     */
    fun requestMyProfileBasicInfo() {
        mLaunch {
            requestUserProfileByDefined(UserInfoUtils.instance.userId)
        }
    }

    /**
     * Asks the server for the given fields, where an empty list means a full profile. The matching
     * entry is merged into the cache only when it belongs to the current user, so other users'
     * profiles are never written. The raw result is returned either way, so callers can check ok
     * and data themselves.
     */
    suspend fun requestUserProfileByDefined(
        userId: Long,
        fields: List<Int> = emptyList(),
    ): BeanResult<ProfileByDefinedReply?> {
        val result = MineSocketApi.queryPersonalProfile(userId, fields)
        if (result.ok) {
            // The reply maps user ids to profiles, and a reply without this user's key skips the
            // merge.
            result.data?.profiles?.get(userId)?.run {
                if (userId == UserInfoUtils.instance.userId) {
                    updateToUserInfo(this, fields)
                }
            }
        }
        return result
    }

    private fun updateToUserInfo(profile: BeanProfileByDefined, fields: List<Int>) {
        // An empty field list means the reply is a whole profile, so it replaces the cached user
        // info outright and also stores the family.
        if (fields.isEmpty()) {
            UserInfoUtils.instance.saveInfo(profile.toUserInfo())
            UserInfoUtils.instance.saveUserFamily(profile.family)
            MineEventHelper.mineRefreshUserInfoEvent.postValue(Any())
            return
        }
        // With named fields, only those are copied onto the existing cached object, so a fields
        // list of [FIELD_NOBLE] changes only noble. If nothing is cached, the partial reply is
        // discarded and no event is posted.
        with(UserInfoUtils.instance.userInfo) {
            if (this != null) {
                for (it in fields) {
                    when (it) {
                        ProfileDefinedField.FIELD_NICKNAME.field -> nickname = profile.nickname
                        ProfileDefinedField.FIELD_GENDER.field -> gender = profile.gender
                        ProfileDefinedField.FIELD_AVATAR.field -> avatar = profile.avatar
                        ProfileDefinedField.FIELD_BIRTHDAY.field -> birthDay = profile.birthDay
                        ProfileDefinedField.FIELD_COUNTRY.field -> countryCode = profile.countryCode
                        ProfileDefinedField.FIELD_NOBLE.field -> noble = profile.noble
                        ProfileDefinedField.FIELD_ITEM.field -> item = profile.item
                        ProfileDefinedField.FIELD_WEALTHY.field -> wealth = profile.wealth
                        ProfileDefinedField.FIELD_CHARM.field -> charm = profile.charm
                        ProfileDefinedField.FIELD_INTRODUCTION.field -> introduction =
                            profile.introduction

                        ProfileDefinedField.FIELD_REMARK_NAME.field -> remarkName =
                            profile.remarkName

                        ProfileDefinedField.FIELD_PRETTY_ACCOUNT.field -> prettyAccount =
                            profile.prettyAccount

                        ProfileDefinedField.FIELD_COMPLETE.field -> complete = profile.complete
                        ProfileDefinedField.FIELD_SET_INVITE_CODE.field -> isSetInviteCode =
                            profile.setInviteCode

                        // Medal lists are copied into mutable lists, and a null list stays null.
                        ProfileDefinedField.FIELD_Medal.field -> medals = profile.medals?.toMutableList()
                        ProfileDefinedField.FIELD_GoldMedal.field -> goldMedals =
                            profile.goldMedals?.toMutableList()

                        ProfileDefinedField.FIELD_UNION.field -> guildLogoInfo =
                            profile.guildLogoInfo

                        // Family is stored through its own call rather than on the user info
                        // object.
                        ProfileDefinedField.FIELD_FAMILY.field -> {
                            UserInfoUtils.instance.saveUserFamily(profile.family)
                        }

                        ProfileDefinedField.FIELD_CM_TYPE.field -> cm = profile.cm
                        ProfileDefinedField.FIELD_ROOKIE_MEDAL.field -> newUserMedalInfo =
                            profile.newUserMedalInfo

                        ProfileDefinedField.FIELD_GCC_EMAIL.field -> gccPayEmail =
                            profile.gccPayEmail
                        ProfileDefinedField.FIELD_Email.field->email=profile.email
                        else -> {}
                    }
                }
                // The object is saved once after all listed fields are applied, followed by a
                // single refresh event.
                UserInfoUtils.instance.saveInfo(this)
                MineEventHelper.mineRefreshUserInfoEvent.postValue(Any())
            }
        }
    }


    private fun initVIPRes() {
        GlobalConfig.instance.nobleList?.forEach {
            // Nobles without an animation URL are skipped.
            if (it.bigIconAnimationV2.isNullOrEmpty()) {
                return@forEach
            }
            val name = FileUtils.getFileNameNoExtension(it.bigIconAnimationV2)
            val appDownload = MedalsDownloadClient.instance
            // A download starts only when no local file exists under the URL's file name without
            // extension, so ".../a.svga" is checked as "a". Each missing file gets its own
            // coroutine, and both download callbacks are empty.
            if (appDownload.getLocalFilePath(name!!) == null) {
                mLaunch {
                    MedalsDownloadClient.instance.downMedalFileByUrl(name, it.bigIconAnimationV2 ?: "", {},{})
                }
            }
        }
    }

    companion object {
        @JvmStatic
        val instance: MineManager by lazy {
            MineManager()
        }
    }
}
