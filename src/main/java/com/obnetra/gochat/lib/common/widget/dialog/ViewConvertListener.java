package com.obnetra.gochat.lib.common.widget.dialog;

/**
 * Binds the content view of a NiceDialog each time its view is created.
 */
public abstract class ViewConvertListener {

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
