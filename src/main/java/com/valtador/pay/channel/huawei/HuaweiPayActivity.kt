/*
 * Runs one in-app purchase for the BeanPayParams passed in the launching intent, then closes
 * itself. initUI starts the purchase through PayHelper. The outcome comes back either through
 * PayHelper's callback or through onActivityResult. onActivityResult parses the returned intent
 * and uploads the purchase token through PayUtils. Every reporting path invokes
 * PayUtils.payResultCallback, then calls PayUtils.onRelease, then finishes the activity.
 */
package com.valtador.pay.channel.huawei

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.bean.BeanPayParams
import com.obnetra.gochat.lib.channel.BeanPayOrder
import com.obnetra.gochat.lib.channel.PayHelper
import com.obnetra.gochat.lib.channel.R
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.tencent.mars.xlog.Mloger
import com.valtador.pay.databinding.ActivityHuaweiPayBinding
import com.valtador.pay.utils.PayUtils
import kotlinx.coroutines.withContext

@Route(path = "/i_pay/pay_huawei")
class HuaweiPayActivity : BaseActivity<ActivityHuaweiPayBinding>() {

    /**
     * Read on first access; it is null when the intent is absent or its extra is not a
     * BeanPayParams.
     */
    private val iapProduct by lazy {
        intent?.getExtraData() as? BeanPayParams
    }

    override fun initUI() {

        // A local copy is needed because a delegated property cannot be smart-cast to non-null
        // after the check.
        val iapProduct = iapProduct
        if (iapProduct == null) {
            finish()
            return
        }

        // The result lambda moves onto the main dispatcher before touching the callback or
        // finishing, whatever thread PayHelper calls it on.
        PayHelper.startPurchase(
            activity = this,
            productId = iapProduct.iap,
            orderNo = iapProduct.orderNo ?: "",
            payScene = iapProduct.payScene,
            { code, message ->
                mLaunch(mMain) {
                    // Product already owned: re-check outstanding purchases before reporting
                    if (code == 60051) {
                        // The check runs on the IO dispatcher and completes before the code and
                        // message are reported.
                        withContext(mIO) {
                            PayUtils.checkPurchase(this@HuaweiPayActivity)
                        }
                    }
                    PayUtils.payResultCallback?.invoke(code, message)
                    PayUtils.onRelease()
                    finish()
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1638 is handled here; any other result just goes to the superclass.
        if (requestCode == 1638) {
            Mloger.d("huawei pay success result:${data}")
            // With no result data there is nothing to parse, so the purchase is reported with code
            // 4.
            if (data == null) {
                PayUtils.payResultCallback?.invoke(
                    4,
                    string(R.string.google_purchase_success_but_no_issue)
                )
                PayUtils.onRelease()
                finish()
                return
            }
            // Only a parsed order leads to a token upload.
            PayUtils.parsePurchaseResultInfoFromIntent(this, data, {
                uploadToken2Server(it)
            }) {
            }
        }
    }

    /**
     * The upload's boolean result selects the code: true reports 1, false reports 4. Both branches
     * switch to the main dispatcher to report, release and finish.
     */
    private fun uploadToken2Server(order: BeanPayOrder) {
        mLaunch {
            val res = PayUtils.uploadToken2Server(
                token = order.token,
                orderNo = order.orderNo,
                payScene = order.payScene,
                payType = 5
            )
            if (res) {
                withContext(mMain) {
                    PayUtils.payResultCallback?.invoke(
                        1,
                        string(R.string.google_purchase_pay_success)
                    )
                    PayUtils.onRelease()
                    finish()
                }
            } else {
                withContext(mMain) {
                    PayUtils.payResultCallback?.invoke(
                        4,
                        string(R.string.google_purchase_success_but_no_issue)
                    )
                    PayUtils.onRelease()
                    finish()
                }
            }
        }
    }
}
