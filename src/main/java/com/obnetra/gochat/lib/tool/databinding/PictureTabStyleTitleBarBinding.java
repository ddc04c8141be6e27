/*
 * Binds the tab-style title bar, whose views are inflated straight into a caller-supplied parent
 * rather than under a root of their own. inflate adds the layout's children to parent and then
 * binds parent itself, so getRoot() returns the caller's ViewGroup. bind resolves four views under
 * that root and throws, naming the ID, when any is absent. There is no parent-less inflate,
 * because this layout cannot stand alone.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.tool.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class PictureTabStyleTitleBarBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent the caller supplied, not a view from
   * this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * 相册列表
   */
  @NonNull
  public final MagicIndicator miAlbumTab;

  /**
   * 关闭窗口
   */
  @NonNull
  public final ImageView pictureLeftBack;

  @NonNull
  public final View titleViewBg;

  @NonNull
  public final View vTitleBarBg;

  private PictureTabStyleTitleBarBinding(@NonNull View rootView,
      @NonNull MagicIndicator miAlbumTab, @NonNull ImageView pictureLeftBack,
      @NonNull View titleViewBg, @NonNull View vTitleBarBg) {
    this.rootView = rootView;
    this.miAlbumTab = miAlbumTab;
    this.pictureLeftBack = pictureLeftBack;
    this.titleViewBg = titleViewBg;
    this.vTitleBarBg = vTitleBarBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureTabStyleTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with a short message before any inflation when a caller
    // ignores the @NonNull contract.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Binding parent afterwards makes
    // the lookups run over everything parent contains.
    inflater.inflate(R.layout.picture_tab_style_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static PictureTabStyleTitleBarBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so a break reports the view that was not found. For example, a
    // missing v_title_bar_bg is reported after the other three succeed.
    int id;
    missingId: {
      id = R.id.mi_album_tab;
      MagicIndicator miAlbumTab = ViewBindings.findChildViewById(rootView, id);
      if (miAlbumTab == null) {
        break missingId;
      }

      id = R.id.picture_left_back;
      ImageView pictureLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (pictureLeftBack == null) {
        break missingId;
      }

      id = R.id.titleViewBg;
      View titleViewBg = ViewBindings.findChildViewById(rootView, id);
      if (titleViewBg == null) {
        break missingId;
      }

      id = R.id.v_title_bar_bg;
      View vTitleBarBg = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarBg == null) {
        break missingId;
      }

      return new PictureTabStyleTitleBarBinding(rootView, miAlbumTab, pictureLeftBack, titleViewBg,
          vTitleBarBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
