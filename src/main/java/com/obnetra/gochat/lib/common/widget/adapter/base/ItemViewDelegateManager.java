/*
 * Assigns each added delegate a view type equal to its index and picks an item's type by asking
 * the delegates newest first. It binds a holder through the delegate stored under the holder's
 * view type, using the payload-aware convert when that delegate implements ExtendItemViewDelegate.
 */
package com.obnetra.gochat.lib.common.widget.adapter.base;

import androidx.collection.SparseArrayCompat;

import java.util.List;

/**
 * Holds the delegates of a MultiItemTypeAdapter keyed by view type, in the order they were added.
 */
public class ItemViewDelegateManager<T> {
    private final SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

    public int getItemViewDelegateCount() {
        return delegates.size();
    }

    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        // The type is the count before adding: the first delegate gets 0 and the second gets 1. A
        // null delegate is skipped and uses no type.
        int viewType = delegates.size();
        if (delegate != null) {
            delegates.put(viewType, delegate);
        }
        return this;
    }

    /**
     * The last added delegate that takes the item decides its view type.
     */
    public int getItemViewType(T item, int position) {
        int delegatesCount = delegates.size();
        for (int i = delegatesCount - 1; i >= 0; i--) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        // Every item must match some delegate; otherwise this exception comes out of the adapter's
        // getItemViewType.
        throw new IllegalArgumentException(
                "No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    public void convert(ViewHolder holder, T item, int position, List<Object> payloads) {
        ItemViewDelegate<T> delegate = delegates.get(holder.getItemViewType());
        if (delegate == null) {
            // Falls back to matching the item again when the holder's type has no delegate.
            delegate = getItemViewDelegate(item, position);
        }
        if (delegate instanceof ExtendItemViewDelegate) {
            ((ExtendItemViewDelegate<T>) delegate).convert(holder, item, position, payloads);
        } else {
            delegate.convert(holder, item, position);
        }
    }

    public ItemViewDelegate<T> getItemViewDelegate(int viewType) {
        return delegates.get(viewType);
    }

    public ItemViewDelegate<T> getItemViewDelegate(T item, int position) {
        return delegates.get(getItemViewType(item, position));
    }

    public int getItemViewLayoutId(int viewType) {
        return getItemViewDelegate(viewType).getItemViewLayoutId();
    }
}
