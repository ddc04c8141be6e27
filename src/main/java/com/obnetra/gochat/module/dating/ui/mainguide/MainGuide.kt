/*
 * Steps of the home guide. Each check except NONE has a matching _ING value.
 */
package com.obnetra.gochat.module.dating.ui.mainguide

/**
 * 主页guide
 */
enum class MainGuide {
    NONE,
    CHECK_APP_UPGRADE,
    CHECK_APP_UPGRADE_ING,
    CHECK_NEW_USER_COIN_AND_INVITE,
    CHECK_NEW_USER_COIN_AND_INVITE_ING,
    CHEK_HOME_BANNER,
    CHEK_HOME_BANNER_ING,
    CHECK_SIGN,
    CHECK_SIGN_ING,

}
