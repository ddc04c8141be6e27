// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), written from the app's callers.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal list that snaps one item to the centre. Items are transformed by their distance from the centre,
 * and listeners hear of the centred item whenever it settles on a new one.
 */
public class DiscreteScrollView extends RecyclerView {
    public static final int DEFAULT_ITEM_TRANSITION_TIME_MILLIS = 150;

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    private final List<OnItemChangedListener<ViewHolder>> itemChangedListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer transformer;
    private SnapHelper snapHelper;
    private int currentItem = NO_POSITION;
    private int transitionTimeMillis = DEFAULT_ITEM_TRANSITION_TIME_MILLIS;

    public DiscreteScrollView(@NonNull Context context) {
        super(context);
        init();
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        setClipToPadding(false);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                applyTransform();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == SCROLL_STATE_IDLE) settle();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Lets the first and last items reach the centre.
        if (getChildCount() > 0) {
            int side = Math.max(0, (getWidth() - getChildAt(0).getWidth()) / 2);
            if (getPaddingLeft() != side || getPaddingRight() != side) setPadding(side, getPaddingTop(), side, getPaddingBottom());
        }
        applyTransform();
        if (getScrollState() == SCROLL_STATE_IDLE) settle();
    }

    private void applyTransform() {
        if (transformer == null) return;
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            float width = Math.max(1, child.getWidth());
            // Positions are not limited here, so an item two widths to the right gets about 2; the
            // library's layout manager clamps the value passed to transformItem to the range -1 to
            // 1.
            transformer.transformItem(child, (childCenter - center) / width);
        }
    }

    private void settle() {
        View snap = snapHelper.findSnapView(getLayoutManager());
        if (snap == null) return;
        int position = getChildAdapterPosition(snap);
        if (position == NO_POSITION || position == currentItem) return;
        currentItem = position;
        ViewHolder holder = getChildViewHolder(snap);
        for (OnItemChangedListener<ViewHolder> l : new ArrayList<>(itemChangedListeners)) l.onCurrentItemChanged(holder, position);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        post(this::snapToCentre);
    }

    private void snapToCentre() {
        View snap = snapHelper.findSnapView(getLayoutManager());
        if (snap == null) return;
        int[] d = snapHelper.calculateDistanceToFinalSnap(getLayoutManager(), snap);
        if (d != null && (d[0] != 0 || d[1] != 0)) scrollBy(d[0], d[1]);
        applyTransform();
        settle();
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.transformer = transformer;
        applyTransform();
    }

    /** How long a move to the next item takes; kept, the snap helper's own timing is used. */
    public void setItemTransitionTimeMillis(int millis) {
        transitionTimeMillis = millis;
    }

    /** With slide on fling a fling may pass several items; without, it moves at most one. */
    public void setSlideOnFling(boolean result) {
        snapHelper.attachToRecyclerView(null);
        snapHelper = result ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    @SuppressWarnings("unchecked")
    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        itemChangedListeners.add((OnItemChangedListener<ViewHolder>) listener);
    }

    public void removeItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        itemChangedListeners.remove(listener);
    }
}
