/*
 * Binds the full-screen preview screen: a RelativeLayout root holding a view pager, a gallery list
 * and a bottom control bar with original-size, edit, count, next and send views. inflate creates
 * R.layout.picture_wechat_style_preview detached, optionally adds it to a parent, and passes it to
 * bind. bind resolves twelve required children in a fixed order. It stops at the first one that is
 * missing and throws with its resource name, so a constructed binding never has null fields. The
 * constructor is private, so instances exist only once every lookup has succeeded.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.album.lib.widget.MagicPreviewSendPictureButton;
import com.obnetra.gochat.lib.album.lib.widget.PreviewViewPager;
import com.obnetra.gochat.lib.tool.R;

public final class PictureWechatStylePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * A plain CheckBox here, whereas the selector binding uses a MagicOriginalPictureButton under
   * the same cb_original ID.
   */
  @NonNull
  public final CheckBox cbOriginal;

  /**
   * 编辑
   */
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llBottomControl;

  /**
   * 完成
   */
  @NonNull
  public final MagicPreviewSendPictureButton pictureSend;

  @NonNull
  public final PreviewViewPager previewPager;

  /**
   * The gallery strip list, looked up by the rv_gallery ID.
   */
  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final RelativeLayout selectBarLayout;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvImgNum;

  /**
   * 下一步
   */
  @NonNull
  public final TextView tvNext;

  /**
   * 完成
   */
  @NonNull
  public final TextView tvOk;

  private PictureWechatStylePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull CheckBox cbOriginal, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llBottomControl, @NonNull MagicPreviewSendPictureButton pictureSend,
      @NonNull PreviewViewPager previewPager, @NonNull RecyclerView rvGallery,
      @NonNull RelativeLayout selectBarLayout, @NonNull TextView tvEdit,
      @NonNull TextView tvImgNum, @NonNull TextView tvNext, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.cbOriginal = cbOriginal;
    this.ivEdit = ivEdit;
    this.llBottomControl = llBottomControl;
    this.pictureSend = pictureSend;
    this.previewPager = previewPager;
    this.rvGallery = rvGallery;
    this.selectBarLayout = selectBarLayout;
    this.tvEdit = tvEdit;
    this.tvImgNum = tvImgNum;
    this.tvNext = tvNext;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureWechatStylePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so parent layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureWechatStylePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is this layout's own RelativeLayout. Attaching is
    // done below only when requested. In that case parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.picture_wechat_style_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureWechatStylePreviewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the exception after a break names the view that
    // failed. For example, if bottomLine through rv_gallery resolve but select_bar_layout does
    // not, the message reports select_bar_layout and no later lookup runs.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cb_original;
      CheckBox cbOriginal = ViewBindings.findChildViewById(rootView, id);
      if (cbOriginal == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_bottom_control;
      LinearLayout llBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (llBottomControl == null) {
        break missingId;
      }

      id = R.id.picture_send;
      MagicPreviewSendPictureButton pictureSend = ViewBindings.findChildViewById(rootView, id);
      if (pictureSend == null) {
        break missingId;
      }

      id = R.id.preview_pager;
      PreviewViewPager previewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewPager == null) {
        break missingId;
      }

      id = R.id.rv_gallery;
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.select_bar_layout;
      RelativeLayout selectBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_img_num;
      TextView tvImgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvImgNum == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root cast throws ClassCastException if
      // the view is not a RelativeLayout.
      return new PictureWechatStylePreviewBinding((RelativeLayout) rootView, bottomLine, cbOriginal,
          ivEdit, llBottomControl, pictureSend, previewPager, rvGallery, selectBarLayout, tvEdit,
          tvImgNum, tvNext, tvOk);
    }
    // getResourceName converts the numeric ID stored in id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
