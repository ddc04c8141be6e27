/*
 * States posted by ShippingViewModel: a first-page or further-page user list with a hasNext flag,
 * a list failure, and banner success or error.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanBannerShipping
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class ShippingViewState : BaseViewState() {

    class ReqShippingList(val list: List<BeanUserInfo>, val hasNext: Boolean) : ShippingViewState()
    class ReqShippingMoreList(val list: List<BeanUserInfo>, val hasNext: Boolean) : ShippingViewState()
    /**
     * isRefresh tells whether the failed request was a refresh or a load-more.
     */
    class ReqShippingListFailed(val errMsg: String, val code: Int, val isRefresh: Boolean) : ShippingViewState()

    class ReqBannerShippingSuccess(val data: BeanBannerShipping) : ShippingViewState()
    class ReqBannerShippingError(val msg: String) : ShippingViewState()


}
