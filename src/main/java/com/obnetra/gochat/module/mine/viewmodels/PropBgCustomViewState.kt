/*
 * States for the custom background prop screen cover loading, uploading the picture, paying, and
 * listing the products on offer, and observers read each one by its type.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanStoreProduct
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class PropBgCustomViewState : BaseViewState() {
    object Loading : PropBgCustomViewState()

    object NoneState : PropBgCustomViewState()

    class UploadBgSuccess(val url: String,val path:String) : PropBgCustomViewState()

    object UploadFinish : PropBgCustomViewState()

    class PropPayFailed(val msg: String) : PropBgCustomViewState()

    /**
     * PropPayNoCoin keeps only a numeric code, unlike PropPayFailed, which keeps a message.
     */
    class PropPayNoCoin(val code: Int) : PropBgCustomViewState()
    object Uploading: PropBgCustomViewState()
    /**
     * 拉取背景定制礼物的详情
     */
    class ReqPropCustomProducts(val products: MutableList<BeanStoreProduct>) :
        PropBgCustomViewState()

    object PropPaySuccess : PropBgCustomViewState()
}
