/*
 * Binds the activity_video_recorder layout to typed fields, so callers reach its views without
 * repeated lookups. Both inflate overloads build the view tree and hand it to bind, which resolves
 * every required child by id in a fixed order. If all fifteen are found, bind wraps the root and
 * the children in a new instance. The first missing id ends the lookups and raises a
 * NullPointerException that names that id. Instances are immutable, and getRoot returns the top
 * view for use as the activity's content.
 */
package com.obnetra.lib_video_tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.lib_video_tool.R;
import com.obnetra.lib_video_tool.widgets.AutoSurfaceView;
import com.obnetra.lib_video_tool.widgets.SendView;
import com.obnetra.lib_video_tool.widgets.VideoProgressBar;

public final class ActivityVideoRecorderBinding implements ViewBinding {
    /**
     * Top of the inflated tree, a RelativeLayout by the cast in bind; it is kept private and
     * exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field is final and never null once built, since bind returns an instance
     * only after every lookup has succeeded.
     */
    @NonNull
    public final RelativeLayout btnClose;

    @NonNull
    public final RelativeLayout btnSwitch;

    @NonNull
    public final CusActionBar cusActionBar;

    @NonNull
    public final ImageView imgPreview;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final TextView mainPressControl;

    @NonNull
    public final VideoProgressBar mainProgressBar;

    @NonNull
    public final AutoSurfaceView mainSurfaceView;

    @NonNull
    public final RelativeLayout recordLayout;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvInfoLeft;

    @NonNull
    public final TextView tvInfoRight;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final SendView viewSend;

    /**
     * Private, so bind is the only way to create an instance, which keeps the non-null guarantee
     * of every field.
     */
    private ActivityVideoRecorderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnClose,
            @NonNull RelativeLayout btnSwitch, @NonNull CusActionBar cusActionBar, @NonNull ImageView imgPreview,
            @NonNull ImageView ivClose, @NonNull ImageView ivSwitch, @NonNull TextView mainPressControl,
            @NonNull VideoProgressBar mainProgressBar, @NonNull AutoSurfaceView mainSurfaceView,
            @NonNull RelativeLayout recordLayout, @NonNull TextView tvInfo, @NonNull TextView tvInfoLeft,
            @NonNull TextView tvInfoRight, @NonNull TextView tvSend, @NonNull SendView viewSend) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSwitch = btnSwitch;
        this.cusActionBar = cusActionBar;
        this.imgPreview = imgPreview;
        this.ivClose = ivClose;
        this.ivSwitch = ivSwitch;
        this.mainPressControl = mainPressControl;
        this.mainProgressBar = mainProgressBar;
        this.mainSurfaceView = mainSurfaceView;
        this.recordLayout = recordLayout;
        this.tvInfo = tvInfo;
        this.tvInfoLeft = tvInfoLeft;
        this.tvInfoRight = tvInfoRight;
        this.tvSend = tvSend;
        this.viewSend = viewSend;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoRecorderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root comes back detached and its layout
        // attributes are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoRecorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false, so the call returns the layout's own root
        // rather than the parent; the parent, when given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_video_recorder, parent, false);
        // Attaching is done by hand afterwards, which needs a non-null parent whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both paths finish through bind, so attached and detached roots get the same checks.
        return bind(root);
    }

    @NonNull
    public static ActivityVideoRecorderBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the shared error path with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup, so when a break happens it still holds the id that
            // failed, for the message below.
            id = R.id.btn_close;
            // findChildViewById searches below rootView for the id and gives null when nothing
            // matches.
            RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_switch;
            RelativeLayout btnSwitch = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitch == null) {
                break missingId;
            }

            id = R.id.cusActionBar;
            CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
            if (cusActionBar == null) {
                break missingId;
            }

            id = R.id.img_preview;
            ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_switch;
            ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitch == null) {
                break missingId;
            }

            id = R.id.main_press_control;
            TextView mainPressControl = ViewBindings.findChildViewById(rootView, id);
            if (mainPressControl == null) {
                break missingId;
            }

            id = R.id.main_progress_bar;
            VideoProgressBar mainProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mainProgressBar == null) {
                break missingId;
            }

            id = R.id.main_surface_view;
            AutoSurfaceView mainSurfaceView = ViewBindings.findChildViewById(rootView, id);
            if (mainSurfaceView == null) {
                break missingId;
            }

            id = R.id.record_layout;
            RelativeLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordLayout == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_info_left;
            TextView tvInfoLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoLeft == null) {
                break missingId;
            }

            id = R.id.tv_info_right;
            TextView tvInfoRight = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoRight == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.view_send;
            SendView viewSend = ViewBindings.findChildViewById(rootView, id);
            if (viewSend == null) {
                break missingId;
            }

            // Reached only when all fifteen views were found; the cast requires the inflated root
            // to be a RelativeLayout.
            return new ActivityVideoRecorderBinding((RelativeLayout) rootView, btnClose, btnSwitch, cusActionBar,
                    imgPreview, ivClose, ivSwitch, mainPressControl, mainProgressBar, mainSurfaceView, recordLayout,
                    tvInfo, tvInfoLeft, tvInfoRight, tvSend, viewSend);
        }
        // getResourceName gives the full package:type/entry form, so a missing tv_send view is
        // reported as id/tv_send after the package name.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception stops creation, so no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
