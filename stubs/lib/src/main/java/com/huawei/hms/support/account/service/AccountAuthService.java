// Stand-in for Huawei HMS Core account kit (com.huawei.hms.support.account), written from the app's callers.
package com.huawei.hms.support.account.service;

import android.content.Intent;

public interface AccountAuthService {
    Intent getSignInIntent();

    void logout();
}
