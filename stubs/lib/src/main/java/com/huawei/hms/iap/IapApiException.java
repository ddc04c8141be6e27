// Stand-in for Huawei HMS Core IAP (com.huawei.hms.iap), written from the app's callers.
package com.huawei.hms.iap;

import com.huawei.hms.common.ApiException;

public class IapApiException extends ApiException {
    public IapApiException(int statusCode, String message) {
        super(statusCode, message);
    }
}
