/*
 * A single-method callback that implementers supply to react when the footer is hidden.
 */
package com.obnetra.gochat.module.dating.widget;

public interface OnFooterHideListener {
    /**
     * 底部隐藏回调
     */
    void onHide();
}
