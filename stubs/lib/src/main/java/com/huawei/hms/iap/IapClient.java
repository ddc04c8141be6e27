// Stand-in for Huawei HMS Core IAP (com.huawei.hms.iap), written from the app's callers.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;

public interface IapClient {
    interface PriceType {
        int IN_APP_CONSUMABLE = 0;
        int IN_APP_NONCONSUMABLE = 1;
        int IN_APP_SUBSCRIPTION = 2;
    }

    Task<IsEnvReadyResult> isEnvReady();

    Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req);

    PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data);

    Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req);

    Task<OwnedPurchasesResult> obtainOwnedPurchaseRecord(OwnedPurchasesReq req);

    Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req);

    Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req);
}
