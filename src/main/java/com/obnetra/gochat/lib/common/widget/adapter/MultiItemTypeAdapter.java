/*
 * Each position's view type comes from ItemViewDelegateManager, and onCreateViewHolder inflates
 * the layout of the delegate behind that type into a ViewHolder. Both bind paths end in convert,
 * which the manager routes to that delegate together with the payloads. Subclasses can override
 * convert or useItemViewDelegateManager to change this path.
 */
package com.obnetra.gochat.lib.common.widget.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnetra.gochat.lib.common.widget.adapter.base.ItemViewDelegate;
import com.obnetra.gochat.lib.common.widget.adapter.base.ItemViewDelegateManager;
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose item types are ItemViewDelegates: each item goes to the last added
 * delegate whose isForViewType takes it. The list is the caller's own, so
 * changes to it show after a notify call.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;

    protected ItemViewDelegateManager<T> mItemViewDelegateManager;

    public MultiItemTypeAdapter(Context context, List<? extends T> datas) {
        mContext = context;
        //noinspection unchecked
        mDatas = datas == null ? new ArrayList<T>() : (List<T>) datas;
        mItemViewDelegateManager = new ItemViewDelegateManager<>();
    }

    @Override
    public int getItemViewType(int position) {
        if (!useItemViewDelegateManager()) {
            // With no delegate added, RecyclerView's default type is used.
            return super.getItemViewType(position);
        }
        return mItemViewDelegateManager.getItemViewType(mDatas.get(position), position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = mItemViewDelegateManager.getItemViewLayoutId(viewType);
        return ViewHolder.createViewHolder(mContext, parent, layoutId);
    }

    public void convert(ViewHolder holder, T t, List<Object> payloads) {
        // Passes the holder's current adapter position, not the position given to the bind call.
        mItemViewDelegateManager.convert(holder, t, holder.getAdapterPosition(), payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A full bind goes through the same convert with an empty, mutable payload list.
        convert(holder, mDatas.get(position), new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        convert(holder, mDatas.get(position), payloads);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> itemViewDelegate) {
        mItemViewDelegateManager.addDelegate(itemViewDelegate);
        // Returns this so that delegates can be added in a chain.
        return this;
    }

    protected boolean useItemViewDelegateManager() {
        return mItemViewDelegateManager.getItemViewDelegateCount() > 0;
    }
}
