/*
 * Binds the fragment_voice_room_face layout, whose ConstraintLayout root holds a close image, a
 * content container, a MagicIndicator and an RtlViewPager. The inflate overloads funnel into bind,
 * which casts the root and looks up the four children in a fixed order. The first absent child
 * ends bind with a NullPointerException naming its id. Otherwise everything goes to the private
 * constructor, and getRoot() returns the same root that cltPlayerBg exposes.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.obnetra.gochat.module.dating.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentVoiceRoomFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, not a child, so it is identical to what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout cltPlayerBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Only bind calls this, and only after every lookup succeeded, so every field is non-null.
   */
  private FragmentVoiceRoomFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltPlayerBg, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContent, @NonNull MagicIndicator magicIndicator,
      @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.cltPlayerBg = cltPlayerBg;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceRoomFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceRoomFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root rather than parent; attachment,
    // if requested, follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voice_room_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceRoomFaceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout cltPlayerBg = (ConstraintLayout) rootView;

      // The first absent view decides the reported id. For example, with iv_close present and
      // llContent absent, the error names llContent even if magic_indicator and viewPager are also
      // absent.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The assignment to RtlViewPager checks the found view's class, so a view of another class
      // under this id throws ClassCastException instead of reaching the missing-view path.
      id = R.id.viewPager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // cltPlayerBg and the cast rootView are the same object, passed twice so the constructor can
      // fill both the private root and the public field.
      return new FragmentVoiceRoomFaceBinding((ConstraintLayout) rootView, cltPlayerBg, ivClose,
          llContent, magicIndicator, viewPager);
    }
    // id still holds the value assigned just before the failing lookup, which getResourceName
    // turns into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
