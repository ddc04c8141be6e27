// Stand-in for Huawei HMS Core IAP (com.huawei.hms.iap.entity), written from the app's callers.
package com.huawei.hms.iap.entity;

public class ProductInfo {
    private final String productId;

    public ProductInfo(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public String toString() {
        return "ProductInfo(" + productId + ")";
    }
}
