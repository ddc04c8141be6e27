package com.obnetra.gochat.lib.common.widget.dialog;

import android.graphics.Outline;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

/**
 * Holds the content view of a BaseNiceDialog and caches the child views looked up by id.
 */
public class ViewHolder {
    private final SparseArray<View> views;
    private final View convertView;

    private ViewHolder(View view) {
        convertView = view;
        views = new SparseArray<>();
    }

    public static ViewHolder create(View view) {
        return new ViewHolder(view);
    }

    /**
     * Looks the view up once and serves later calls from the cache; null when the id is not in the
     * content view.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public void setText(@IdRes int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setText(@IdRes int viewId, @StringRes int textId) {
        TextView textView = getView(viewId);
        textView.setText(textId);
    }

    public void setOnClickListener(@IdRes int viewId, View.OnClickListener clickListener) {
        View view = getView(viewId);
        view.setOnClickListener(clickListener);
    }

    /**
     * Clips the view to a rectangle with corners of radiusDp; the bottom corners are clipped off
     * the view's bounds so only the top ones show rounded, as bottom sheets want.
     */
    public void setLayoutParentRadius(@IdRes int viewId, final int radiusDp) {
        View view = getView(viewId);
        if (view == null) {
            return;
        }
        final float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp,
                view.getResources().getDisplayMetrics());
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight() + (int) Math.ceil(radius), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
