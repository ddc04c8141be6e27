// Stand-in for Huawei HMS Core IAP (com.huawei.hms.iap.entity), written from the app's callers.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
    private final String consumePurchaseData;

    public ConsumeOwnedPurchaseResult(String consumePurchaseData) {
        this.consumePurchaseData = consumePurchaseData;
    }

    public String getConsumePurchaseData() {
        return consumePurchaseData;
    }
}
