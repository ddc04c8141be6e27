/*
 * Gives Gson the runtime type BeanBannerShipping for decoding banner shipping replies.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanBannerShipping

class BannerShippingListTypeToken : TypeToken<BeanBannerShipping>() {}
