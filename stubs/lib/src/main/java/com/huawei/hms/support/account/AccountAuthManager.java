// Stand-in for Huawei HMS Core account kit (com.huawei.hms.support.account), written from the app's callers. There is no HMS sign-in screen: the sign-in intent names one that no app answers, and any result intent handed back counts as a signed-in account whose authorization code is the intent's "authorizationCode" extra, or a new one-off code when it has none. No result intent (a cancelled sign-in) fails.
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

import java.util.ArrayList;
import java.util.UUID;

public class AccountAuthManager {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.signIn";
    public static final String EXTRA_SCOPES = "scopes";
    public static final String EXTRA_AUTHORIZATION_CODE = "authorizationCode";
    public static final String EXTRA_OPEN_ID = "openId";
    /** Status code of a sign-in the user cancelled. */
    public static final int SIGN_IN_CANCELLED = 2012;

    public static AccountAuthService getService(Activity activity, final AccountAuthParams params) {
        return new AccountAuthService() {
            @Override
            public Intent getSignInIntent() {
                ArrayList<String> scopes = new ArrayList<>();
                if (params != null) scopes.addAll(params.getScopes());
                return new Intent(ACTION_SIGN_IN).putStringArrayListExtra(EXTRA_SCOPES, scopes);
            }

            @Override
            public void logout() {
            }
        };
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        if (data == null) return Task.failed(new ApiException(SIGN_IN_CANCELLED, "sign in cancelled"));
        String code = data.getStringExtra(EXTRA_AUTHORIZATION_CODE);
        if (code == null) code = UUID.randomUUID().toString();
        String openId = data.getStringExtra(EXTRA_OPEN_ID);
        if (openId == null) openId = UUID.nameUUIDFromBytes(code.getBytes()).toString();
        return Task.succeeded(new AuthAccount(openId, code));
    }
}
