/*
 * Binds the picture_window_folder layout to typed fields: inflate builds the tree and bind
 * resolves the children by id. The RelativeLayout root is kept twice, privately as rootView_ for
 * getRoot and publicly as rootView, so callers that read the rootView field get the same object
 * that getRoot returns. bind requires four children and throws on the first one it cannot find.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.album.lib.tools.BlurringView;
import com.obnetra.gochat.lib.tool.R;

public final class PictureWindowFolderBinding implements ViewBinding {
  /**
   * Backs getRoot. The public rootView field holds the same view.
   */
  private final RelativeLayout rootView_;

  public final View allViewBg;

  public final BlurringView blurringView;

  public final RecyclerView folderList;

  public final RelativeLayout rootView;

  public final View rootViewBg;

  private PictureWindowFolderBinding(RelativeLayout rootView_, View allViewBg,
      BlurringView blurringView, RecyclerView folderList, RelativeLayout rootView,
      View rootViewBg) {
    this.rootView_ = rootView_;
    this.allViewBg = allViewBg;
    this.blurringView = blurringView;
    this.folderList = folderList;
    this.rootView = rootView;
    this.rootViewBg = rootViewBg;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView_;
  }

  public static PictureWindowFolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after an
   * unattached inflate.
   */
  public static PictureWindowFolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.picture_window_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PictureWindowFolderBinding bind(View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.allViewBg;
      View allViewBg = ViewBindings.findChildViewById(rootView, id);
      if (allViewBg == null) {
        break missingId;
      }

      id = R.id.blurring_view;
      BlurringView blurringView = ViewBindings.findChildViewById(rootView, id);
      if (blurringView == null) {
        break missingId;
      }

      id = R.id.folder_list;
      RecyclerView folderList = ViewBindings.findChildViewById(rootView, id);
      if (folderList == null) {
        break missingId;
      }

      // This cast runs before the rootViewBg lookup. A root that is not a RelativeLayout therefore
      // fails with ClassCastException even if rootViewBg is also absent.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rootViewBg;
      View rootViewBg = ViewBindings.findChildViewById(rootView, id);
      if (rootViewBg == null) {
        break missingId;
      }

      return new PictureWindowFolderBinding((RelativeLayout) rootView, allViewBg, blurringView,
          folderList, root, rootViewBg);
    }
    // Names the first id that is missing, in check order: allViewBg, blurring_view, folder_list,
    // rootViewBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
