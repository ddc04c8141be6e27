/*
 * Binds the picture_wind_base_dialog layout, whose RelativeLayout root holds a title, content
 * text, two buttons and two line views, to typed fields. inflate builds the tree and passes it to
 * bind, which looks up six children by id and throws on the first one that is absent. The private
 * constructor stores them once.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.tool.R;

public final class PictureWindBaseDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final View bottomLine;

  public final Button btnCancel;

  public final Button btnCommit;

  public final View topLine;

  public final TextView tvContent;

  public final TextView tvTitle;

  private PictureWindBaseDialogBinding(RelativeLayout rootView, View bottomLine, Button btnCancel,
      Button btnCommit, View topLine, TextView tvContent, TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.topLine = topLine;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and gets no layout params from any container.
   */
  public static PictureWindBaseDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. addView runs after inflation, so the method
   * still returns a binding on the layout root.
   */
  public static PictureWindBaseDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.picture_wind_base_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported: bottom_line is checked first and tv_title
   * last, so a tree lacking both reports bottom_line. The final cast needs a RelativeLayout root
   * and runs only after every child has been found.
   */
  public static PictureWindBaseDialogBinding bind(View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PictureWindBaseDialogBinding((RelativeLayout) rootView, bottomLine, btnCancel,
          btnCommit, topLine, tvContent, tvTitle);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
