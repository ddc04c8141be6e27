package com.obnetra.gochat.lib.common.widget.dialog;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

/**
 * A BaseNiceDialog built in place: a layout id and a ViewConvertListener that binds it.
 */
public class NiceDialog extends BaseNiceDialog {
    private ViewConvertListener convertListener;


    @Override
    public int intLayoutId() {
        return layoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    @Override
    public NiceDialog setLayoutId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    /**
     * A NiceDialog brought back by the system after the process was recreated has lost its
     * listener, so it closes instead of showing an unbound layout.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && convertListener == null) {
            dismissAllowingStateLoss();
        }
    }
}
