/*
 * Binds the picture_preview layout, exposing the original-image check box, the send button, a
 * PreviewViewPager, a bottom bar and two text views under a RelativeLayout root. inflate creates
 * the layout and hands the root to bind. bind finds each of the six children by id in a fixed
 * order and builds the binding only when all exist. Otherwise it throws NullPointerException
 * naming the first missing id.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.album.lib.widget.MagicPreviewSendPictureButton;
import com.obnetra.gochat.lib.album.lib.widget.PreviewViewPager;
import com.obnetra.gochat.lib.tool.R;

/**
 * 预览
 */
public final class PicturePreviewBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * 选择原图
     */
    public final CheckBox cbOriginal;

    /**
     * 发送
     */
    public final MagicPreviewSendPictureButton pictureSend;

    /**
     * Typed as PreviewViewPager, so the view with id preview_pager must be that class; otherwise
     * its lookup in bind throws ClassCastException.
     */
    public final PreviewViewPager previewPager;

    /**
     * A RelativeLayout in this layout; changing its XML type without changing this field breaks
     * bind.
     */
    public final RelativeLayout selectBarLayout;

    /**
     * 已选择图片数量
     */
    public final TextView tvImgNum;

    public final TextView tvOk;

    private PicturePreviewBinding(RelativeLayout rootView, CheckBox cbOriginal,
            MagicPreviewSendPictureButton pictureSend, PreviewViewPager previewPager,
            RelativeLayout selectBarLayout, TextView tvImgNum, TextView tvOk) {
        this.rootView = rootView;
        this.cbOriginal = cbOriginal;
        this.pictureSend = pictureSend;
        this.previewPager = previewPager;
        this.selectBarLayout = selectBarLayout;
        this.tvImgNum = tvImgNum;
        this.tvOk = tvOk;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PicturePreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PicturePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Parent only supplies layout parameters here. The root is added by hand when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.picture_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PicturePreviewBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before every lookup, so a break out of this block carries the id of the view
        // that was null.
        missingId: {
            id = R.id.cb_original;
            CheckBox cbOriginal = ViewBindings.findChildViewById(rootView, id);
            if (cbOriginal == null) {
                break missingId;
            }

            id = R.id.picture_send;
            // This lookup's result must be a MagicPreviewSendPictureButton; any other view under
            // picture_send fails with ClassCastException.
            MagicPreviewSendPictureButton pictureSend = ViewBindings.findChildViewById(rootView, id);
            if (pictureSend == null) {
                break missingId;
            }

            id = R.id.preview_pager;
            PreviewViewPager previewPager = ViewBindings.findChildViewById(rootView, id);
            if (previewPager == null) {
                break missingId;
            }

            id = R.id.select_bar_layout;
            RelativeLayout selectBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectBarLayout == null) {
                break missingId;
            }

            id = R.id.tv_img_num;
            TextView tvImgNum = ViewBindings.findChildViewById(rootView, id);
            if (tvImgNum == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // Reached only when all six children are found; the root must be a RelativeLayout for
            // the cast to succeed.
            return new PicturePreviewBinding((RelativeLayout) rootView, cbOriginal, pictureSend,
                    previewPager, selectBarLayout, tvImgNum, tvOk);
        }
        // For example, if select_bar_layout is missing, id holds R.id.select_bar_layout and the
        // message names it. tv_img_num and tv_ok are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
