package com.obnetra.gochat.lib.common.widget.adapter.base;

import java.util.List;

/**
 * An ItemViewDelegate that also receives the payloads of a partial rebind. MultiItemTypeAdapter
 * calls this convert instead of the three-argument one; payloads is empty for a full bind.
 */
public interface ExtendItemViewDelegate<T> extends ItemViewDelegate<T> {

    void convert(ViewHolder holder, T t, int position, List<Object> payloads);
}
