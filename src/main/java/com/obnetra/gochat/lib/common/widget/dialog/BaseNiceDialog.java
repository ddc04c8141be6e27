package com.obnetra.gochat.lib.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.obnetra.gochat.lib.common.R;

/**
 * Base of the app's dialogs: a DialogFragment that inflates intLayoutId() and hands it to
 * convertView. Sizes are in dp: width 0 fills the screen less the margin on each side, -1 wraps;
 * height 0 wraps. showBottom docks the dialog to the bottom with the slide animation.
 */
public abstract class BaseNiceDialog extends DialogFragment {
    private static final String MARGIN = "margin";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String DIM = "dim_amount";
    private static final String BOTTOM = "show_bottom";
    private static final String CANCEL = "out_cancel";
    private static final String ANIM = "anim_style";
    private static final String LAYOUT = "layout_id";
    private static final String GRAVITY = "gravity";
    private static final String BACK = "out_by_backpress";

    private int margin;
    private int width;
    private int height;
    private float dimAmount = 0.5f;
    private boolean showBottom;
    private boolean outCancel = true;
    private boolean outByBackpress = true;
    private int gravity = Gravity.CENTER;
    @StyleRes
    private int animStyle;
    @LayoutRes
    protected int layoutId;

    private OnDismissListener onDismissListener;

    /**
     * Called once the dialog has gone, whether dismissed by code, by back or by a touch outside.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    public int initTheme() {
        return R.style.NiceDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, initTheme());
        // Restores the settings the fragment had before it was recreated
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt(MARGIN);
            width = savedInstanceState.getInt(WIDTH);
            height = savedInstanceState.getInt(HEIGHT);
            dimAmount = savedInstanceState.getFloat(DIM);
            showBottom = savedInstanceState.getBoolean(BOTTOM);
            outCancel = savedInstanceState.getBoolean(CANCEL);
            animStyle = savedInstanceState.getInt(ANIM);
            layoutId = savedInstanceState.getInt(LAYOUT);
            gravity = savedInstanceState.getInt(GRAVITY, Gravity.CENTER);
            outByBackpress = savedInstanceState.getBoolean(BACK, true);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new CusDialog(requireContext(), getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        layoutId = intLayoutId();
        View view = inflater.inflate(layoutId, container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        initParams();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(MARGIN, margin);
        outState.putInt(WIDTH, width);
        outState.putInt(HEIGHT, height);
        outState.putFloat(DIM, dimAmount);
        outState.putBoolean(BOTTOM, showBottom);
        outState.putBoolean(CANCEL, outCancel);
        outState.putInt(ANIM, animStyle);
        outState.putInt(LAYOUT, layoutId);
        outState.putInt(GRAVITY, gravity);
        outState.putBoolean(BACK, outByBackpress);
    }

    private void initParams() {
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = dimAmount;
            lp.gravity = gravity;
            if (showBottom) {
                lp.gravity = Gravity.BOTTOM;
                if (animStyle == 0) {
                    animStyle = R.style.DefaultAnimation;
                }
            }
            if (width == 0) {
                lp.width = ScreenUtils.getScreenWidth() - 2 * SizeUtils.dp2px(margin);
            } else if (width == -1) {
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                lp.width = SizeUtils.dp2px(width);
            }
            if (height == 0) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else if (height == -1) {
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                lp.height = SizeUtils.dp2px(height);
            }
            window.setWindowAnimations(animStyle);
            window.setAttributes(lp);
        }
        setCancelable(outCancel);
        if (dialog != null && !outByBackpress) {
            // The back key is consumed, so it no longer dismisses the dialog.
            dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
    }

    /**
     * The window of the shown dialog, null before it is created.
     */
    @Nullable
    public Window getWindow() {
        Dialog dialog = getDialog();
        return dialog == null ? null : dialog.getWindow();
    }

    public BaseNiceDialog setLayoutId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public BaseNiceDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseNiceDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    /**
     * With false, the back key does not dismiss the dialog (a touch outside follows setOutCancel).
     */
    public BaseNiceDialog setOutByBackpress(boolean outByBackpress) {
        this.outByBackpress = outByBackpress;
        return this;
    }

    public BaseNiceDialog setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    /**
     * Adds the dialog under a fresh tag; a dialog already added is removed first so it is shown
     * again instead of throwing. State loss is allowed, so a call after onSaveInstanceState does not
     * crash.
     */
    public BaseNiceDialog show(FragmentManager manager) {
        if (manager == null || manager.isDestroyed()) {
            return this;
        }
        FragmentTransaction ft = manager.beginTransaction();
        if (this.isAdded()) {
            ft.remove(this).commitAllowingStateLoss();
            ft = manager.beginTransaction();
        }
        ft.add(this, String.valueOf(System.currentTimeMillis()));
        ft.commitAllowingStateLoss();
        return this;
    }

    /**
     * Shows on the activity behind context; a context that is no FragmentActivity falls back to the
     * top activity, and nothing is shown when there is none or it is finishing.
     */
    public BaseNiceDialog show(Context context) {
        FragmentActivity activity = findActivity(context);
        if (activity == null) {
            Activity top = ActivityUtils.getTopActivity();
            if (top instanceof FragmentActivity) {
                activity = (FragmentActivity) top;
            }
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return this;
        }
        try {
            show(activity.getSupportFragmentManager());
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return this;
    }

    @Nullable
    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void dismiss() {
        // A dialog that never got attached has nothing to remove
        try {
            dismissAllowingStateLoss();
        } catch (IllegalStateException e) {
            Log.getStackTraceString(e);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}
