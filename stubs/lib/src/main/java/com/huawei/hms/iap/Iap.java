// Stand-in for Huawei HMS Core IAP (com.huawei.hms.iap), written from the app's callers. Billing answers unpaid: there is no HUAWEI ID signed in, so the environment check and every purchase fail with ORDER_HWID_NOT_LOGIN, no products are listed and nothing is owned. Only a test's own call can make something paid: addOwnedPurchase(), or a result intent it builds with resultIntent().
package com.huawei.hms.iap;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Iap {
    public static final int ORDER_STATE_CANCEL = 60000;
    public static final int ORDER_HWID_NOT_LOGIN = 60050;
    public static final int ORDER_PRODUCT_NOT_OWNED = 60052;

    static final String EXTRA_RETURN_CODE = "returnCode";
    static final String EXTRA_PURCHASE_DATA = "inAppPurchaseData";
    static final String EXTRA_SIGNATURE = "inAppDataSignature";

    private static final List<String[]> owned = new ArrayList<>();

    /**
     * The context is ignored and every call gets one shared client, unlike HMS, which builds a
     * client for the given context.
     */
    public static IapClient getIapClient(Context context) {
        return CLIENT;
    }

    /** For tests: a purchase screen's result intent carrying this outcome. */
    public static Intent resultIntent(int returnCode, String inAppPurchaseData, String inAppDataSignature) {
        return new Intent().putExtra(EXTRA_RETURN_CODE, returnCode)
                .putExtra(EXTRA_PURCHASE_DATA, inAppPurchaseData)
                .putExtra(EXTRA_SIGNATURE, inAppDataSignature);
    }

    /** For tests: records a paid, not yet consumed purchase (its JSON data and signature). */
    public static void addOwnedPurchase(String inAppPurchaseData, String signature) {
        synchronized (owned) {
            owned.add(new String[]{inAppPurchaseData, signature});
        }
    }

    /** For tests: forgets every owned purchase. */
    public static void clearOwnedPurchases() {
        synchronized (owned) {
            owned.clear();
        }
    }

    private static final IapClient CLIENT = new IapClient() {
        @Override
        public Task<IsEnvReadyResult> isEnvReady() {
            return Task.failed(new IapApiException(ORDER_HWID_NOT_LOGIN, "HUAWEI ID not signed in"));
        }

        @Override
        public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
            return Task.failed(new IapApiException(ORDER_HWID_NOT_LOGIN, "HUAWEI ID not signed in"));
        }

        @Override
        public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
            if (data == null) return new PurchaseResultInfo(ORDER_STATE_CANCEL, null, null);
            return new PurchaseResultInfo(data.getIntExtra(EXTRA_RETURN_CODE, ORDER_STATE_CANCEL),
                    data.getStringExtra(EXTRA_PURCHASE_DATA), data.getStringExtra(EXTRA_SIGNATURE));
        }

        @Override
        public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
            // The request's price type is ignored, so every recorded purchase is listed, whereas
            // HMS lists only purchases of that type.
            List<String> data = new ArrayList<>();
            List<String> signatures = new ArrayList<>();
            synchronized (owned) {
                for (String[] p : owned) {
                    data.add(p[0]);
                    signatures.add(p[1]);
                }
            }
            return Task.succeeded(new OwnedPurchasesResult(data, signatures));
        }

        @Override
        public Task<OwnedPurchasesResult> obtainOwnedPurchaseRecord(OwnedPurchasesReq req) {
            // Returns the same list as obtainOwnedPurchases, whereas HMS returns purchase history,
            // consumed purchases included.
            return obtainOwnedPurchases(req);
        }

        @Override
        public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
            // Ignores the requested product IDs and always lists none, unlike HMS, which returns
            // the store's details for them.
            return Task.succeeded(new ProductInfoResult(Collections.emptyList()));
        }

        @Override
        public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
            synchronized (owned) {
                for (int i = 0; i < owned.size(); i++) {
                    String token;
                    try {
                        token = new InAppPurchaseData(owned.get(i)[0]).getPurchaseToken();
                    } catch (Exception e) {
                        continue;
                    }
                    if (token != null && token.equals(req.getPurchaseToken())) {
                        String data = owned.remove(i)[0];
                        return Task.succeeded(new ConsumeOwnedPurchaseResult(data));
                    }
                }
            }
            return Task.failed(new IapApiException(ORDER_PRODUCT_NOT_OWNED, "product not owned"));
        }
    };
}
