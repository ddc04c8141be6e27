/*
 * Binds the title bar of the preview screen, whose views are inflated directly into a
 * caller-supplied parent. inflate adds R.layout.picture_wechat_style_preview_title_bar to parent
 * and then binds parent, so getRoot() returns the caller's ViewGroup. bind resolves eight views,
 * including a BlurringView, a check view and two title texts. It throws with the resource name of
 * the first view it cannot find. There is no parent-less inflate, because the layout's views need
 * a container to be added to.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.album.lib.tools.BlurringView;
import com.obnetra.gochat.lib.tool.R;

public final class PictureWechatStylePreviewTitleBarBinding implements ViewBinding {
  /**
   * A plain View because it is the caller's parent, or the view passed to bind, rather than a root
   * inflated here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BlurringView blurringView;

  /**
   * Typed only as View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View btnCheck;

  @NonNull
  public final TextView check;

  /**
   * IPictureTitle 关闭窗口
   */
  @NonNull
  public final ImageView pictureLeftBack;

  /**
   * IPictureTitle 标题内容
   */
  @NonNull
  public final TextView pictureTitle;

  @NonNull
  public final View titleViewBg;

  @NonNull
  public final TextView tvPreviewTitle;

  @NonNull
  public final TextView tvSelected;

  private PictureWechatStylePreviewTitleBarBinding(@NonNull View rootView,
      @NonNull BlurringView blurringView, @NonNull View btnCheck, @NonNull TextView check,
      @NonNull ImageView pictureLeftBack, @NonNull TextView pictureTitle, @NonNull View titleViewBg,
      @NonNull TextView tvPreviewTitle, @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.blurringView = blurringView;
    this.btnCheck = btnCheck;
    this.check = check;
    this.pictureLeftBack = pictureLeftBack;
    this.pictureTitle = pictureTitle;
    this.titleViewBg = titleViewBg;
    this.tvPreviewTitle = tvPreviewTitle;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureWechatStylePreviewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a short message on a null parent, before inflation, for callers that ignore
    // the annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. bind(parent) then finds them by
    // searching parent.
    inflater.inflate(R.layout.picture_wechat_style_preview_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static PictureWechatStylePreviewTitleBarBinding bind(@NonNull View rootView) {
    // Keeps the ID being resolved across the labeled block. For example, if blurring_view through
    // picture_title are found but titleViewBg is not, titleViewBg is named in the exception and
    // later lookups are skipped.
    int id;
    missingId: {
      id = R.id.blurring_view;
      BlurringView blurringView = ViewBindings.findChildViewById(rootView, id);
      if (blurringView == null) {
        break missingId;
      }

      id = R.id.btnCheck;
      View btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.check;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.picture_left_back;
      ImageView pictureLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (pictureLeftBack == null) {
        break missingId;
      }

      id = R.id.picture_title;
      TextView pictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (pictureTitle == null) {
        break missingId;
      }

      id = R.id.titleViewBg;
      View titleViewBg = ViewBindings.findChildViewById(rootView, id);
      if (titleViewBg == null) {
        break missingId;
      }

      id = R.id.tv_preview_title;
      TextView tvPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed. The root is passed as is, with no cast, so any
      // View type is accepted.
      return new PictureWechatStylePreviewTitleBarBinding(rootView, blurringView, btnCheck, check,
          pictureLeftBack, pictureTitle, titleViewBg, tvPreviewTitle, tvSelected);
    }
    // Reached only by a break. It turns the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
