// Stand-in for Huawei HMS tasks (com.huawei.hmf.tasks), written from the app's callers.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
