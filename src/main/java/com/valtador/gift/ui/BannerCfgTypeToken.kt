/*
 * Gson type token that carries the full generic type BeanBannerCfg for deserialization.
 */
package com.valtador.gift.ui

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanBannerCfg

class BannerCfgTypeToken : TypeToken<BeanBannerCfg>() {
}
