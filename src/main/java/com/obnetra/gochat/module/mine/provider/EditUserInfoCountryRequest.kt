package com.obnetra.gochat.module.mine.provider

import com.obnetra.gochat.lib.api.arouter.bean.Country
import com.obnetra.gochat.module.mine.http.EditProfileType
import com.obnetra.gochat.module.mine.http.MineSocketApi

/**
 * 编辑用户信息的 country 请求
 *
 * @param country
 */
suspend fun editUserInfoCountryRequest(country:Country) =
        MineSocketApi.editProfile(EditProfileType.upf_countryCode,country.countryCode)
