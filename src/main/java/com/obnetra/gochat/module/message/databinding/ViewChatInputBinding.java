/*
 * Binds the chat input bar's sixteen views: the input container, the text field, a guideline, a
 * row of image buttons, the reply preview parts, the voice label and a panel container. inflate
 * attaches the layout's views to a caller-supplied parent and binds to that parent, so the
 * binding's root is the parent itself. bind resolves every id in one fixed order; the first one it
 * cannot find stops the process with an exception naming it. As a result, a binding exists only
 * when all sixteen views are present. Adding a view to the layout without adding a lookup here
 * leaves it unbound.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;

public final class ViewChatInputBinding implements ViewBinding {
  /**
   * After inflate this is the parent given by the caller, since the layout's views are added into
   * it directly.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final EditText etInput;

  /**
   * A Guideline is a view in the hierarchy with its own id, so it is looked up and required like
   * the visible views.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivCloseReply;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPhrase;

  @NonNull
  public final ImageView ivRtc;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout llReplyContent;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final FrameLayout usePanel;

  /**
   * Private, so callers must go through bind, which guarantees every argument is non-null.
   */
  private ViewChatInputBinding(@NonNull View rootView, @NonNull ConstraintLayout clInput,
      @NonNull EditText etInput, @NonNull Guideline guideline3, @NonNull ImageView ivCloseReply,
      @NonNull ImageView ivEmoji, @NonNull ImageView ivGift, @NonNull ImageView ivImg,
      @NonNull ImageView ivPhrase, @NonNull ImageView ivRtc, @NonNull ImageView ivSend,
      @NonNull ImageView ivVoice, @NonNull LinearLayout llFunction,
      @NonNull LinearLayout llReplyContent, @NonNull TextView tvReplyContent,
      @NonNull TextView tvVoice, @NonNull FrameLayout usePanel) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.etInput = etInput;
    this.guideline3 = guideline3;
    this.ivCloseReply = ivCloseReply;
    this.ivEmoji = ivEmoji;
    this.ivGift = ivGift;
    this.ivImg = ivImg;
    this.ivPhrase = ivPhrase;
    this.ivRtc = ivRtc;
    this.ivSend = ivSend;
    this.ivVoice = ivVoice;
    this.llFunction = llFunction;
    this.llReplyContent = llReplyContent;
    this.tvReplyContent = tvReplyContent;
    this.tvVoice = tvVoice;
    this.usePanel = usePanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so this check reports a null parent by
    // name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to a non-null parent, so the sixteen views end up under parent and
    // are searched for there.
    inflater.inflate(R.layout.view_chat_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChatInputBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id whose lookup just
    // failed.
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the shared error path
    // with one break.
    missingId: {
      id = R.id.cl_input;
      // Each lookup searches rootView's descendants in this order: cl_input first, use_panel last.
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_close_reply;
      ImageView ivCloseReply = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseReply == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      // Because lookups stop at the first null, if iv_gift and tv_voice are both missing, only
      // iv_gift is named; tv_voice shows up only after iv_gift is restored.
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_phrase;
      ImageView ivPhrase = ViewBindings.findChildViewById(rootView, id);
      if (ivPhrase == null) {
        break missingId;
      }

      id = R.id.iv_rtc;
      ImageView ivRtc = ViewBindings.findChildViewById(rootView, id);
      if (ivRtc == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_function;
      LinearLayout llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.ll_reply_content;
      LinearLayout llReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (llReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.use_panel;
      // use_panel is the last required view; reaching the return below means every field was
      // found.
      FrameLayout usePanel = ViewBindings.findChildViewById(rootView, id);
      if (usePanel == null) {
        break missingId;
      }

      return new ViewChatInputBinding(rootView, clInput, etInput, guideline3, ivCloseReply,
          ivEmoji, ivGift, ivImg, ivPhrase, ivRtc, ivSend, ivVoice, llFunction, llReplyContent,
          tvReplyContent, tvVoice, usePanel);
    }
    // getResourceName gives a name in the form package:id/name, so the error points at the missing
    // view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
