/*
 * Sealed variants carrying data for a home guide. These are new-user coin and invite info or a
 * banner, plus cases with no data for other situations, reward checks and sign checks.
 */
package com.obnetra.gochat.module.dating.ui.mainguide

import androidx.compose.runtime.Immutable
import com.obnetra.gochat.lib.api.arouter.bean.Banner
import com.obnetra.gochat.module.dating.domain.model.guide.NewUserGuideInfo

@Immutable
/**包含数据*/
sealed class MainGuideData{
    /**其它情况*/
    data object None:MainGuideData()
    /**新用户金币和邀请*/
    data class CheckNewUserCoinAndInvite(val info: NewUserGuideInfo):MainGuideData()
    /**首页banner*/
    data class ChekHomeBanner(val banner: Banner):MainGuideData()

    /**检测奖励*/
    data object CheckReward:MainGuideData()
    /**检测签到*/
    data object CheckSign:MainGuideData()
}
