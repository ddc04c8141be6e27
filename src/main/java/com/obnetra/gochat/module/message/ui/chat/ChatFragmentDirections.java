/*
 * Supplies the navigation actions that leave the chat screen: one to a phrase screen with no
 * arguments, and one to a single-chat settings screen carrying an id and a conversation type. The
 * argument-free action is an ActionOnlyNavDirections around a resource id. The settings action is
 * a NavDirections object whose map getArguments turns into a Bundle. That action stores its type
 * under "extraType", not under the "extra_conversation_type" key that ChatFragmentArgs reads.
 */
package com.obnetra.gochat.module.message.ui.chat;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obnetra.gochat.module.message.R;
import com.obnetra.im.sdk.model.MOConversationType;

import java.io.Serializable;
import java.util.HashMap;

public class ChatFragmentDirections {
  /**
   * The constructor is private; the class offers only static factories.
   */
  private ChatFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChatFragmentToPhraseFragment() {
    return new ActionOnlyNavDirections(R.id.action_chatFragment_to_phraseFragment);
  }

  /**
   * Returns the concrete action type rather than NavDirections, so callers can still change the id
   * or type through its setters before navigating.
   */
  @NonNull
  public static ActionChatFragmentToSingleChatSettingFragment actionChatFragmentToSingleChatSettingFragment(
      long extraId, @NonNull MOConversationType extraType) {
    return new ActionChatFragmentToSingleChatSettingFragment(extraId, extraType);
  }

  @SuppressWarnings("unchecked")
  public static class ActionChatFragmentToSingleChatSettingFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the outer factory, which must pass both values; a null
     * type is refused here, just as in setExtraType.
     */
    private ActionChatFragmentToSingleChatSettingFragment(long extraId,
        @NonNull MOConversationType extraType) {
      this.arguments.put("extraId", extraId);
      if (extraType == null) {
        throw new IllegalArgumentException("Argument \"extraType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("extraType", extraType);
    }

    /**
     * The setters return this so changes can be chained onto the factory call.
     */
    @NonNull
    public ActionChatFragmentToSingleChatSettingFragment setExtraId(long extraId) {
      this.arguments.put("extraId", extraId);
      return this;
    }

    @NonNull
    public ActionChatFragmentToSingleChatSettingFragment setExtraType(
        @NonNull MOConversationType extraType) {
      if (extraType == null) {
        throw new IllegalArgumentException("Argument \"extraType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("extraType", extraType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("extraId")) {
        long extraId = (long) arguments.get("extraId");
        __result.putLong("extraId", extraId);
      }
      if (arguments.containsKey("extraType")) {
        MOConversationType extraType = (MOConversationType) arguments.get("extraType");
        // A type implementing neither interface makes getArguments throw rather than silently drop
        // the value.
        if (Parcelable.class.isAssignableFrom(MOConversationType.class) || extraType == null) {
          __result.putParcelable("extraType", (Parcelable) Parcelable.class.cast(extraType));
        } else if (Serializable.class.isAssignableFrom(MOConversationType.class)) {
          __result.putSerializable("extraType", (Serializable) Serializable.class.cast(extraType));
        } else {
          throw new UnsupportedOperationException(MOConversationType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_chatFragment_to_singleChatSettingFragment;
    }

    public long getExtraId() {
      return (long) arguments.get("extraId");
    }

    @NonNull
    public MOConversationType getExtraType() {
      return (MOConversationType) arguments.get("extraType");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionChatFragmentToSingleChatSettingFragment that = (ActionChatFragmentToSingleChatSettingFragment) object;
      if (arguments.containsKey("extraId") != that.arguments.containsKey("extraId")) {
        return false;
      }
      if (getExtraId() != that.getExtraId()) {
        return false;
      }
      if (arguments.containsKey("extraType") != that.arguments.containsKey("extraType")) {
        return false;
      }
      if (getExtraType() != null ? !getExtraType().equals(that.getExtraType()) : that.getExtraType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (int)(getExtraId() ^ (getExtraId() >>> 32));
      result = 31 * result + (getExtraType() != null ? getExtraType().hashCode() : 0);
      // The constant action id is mixed in last: with r the value after the id and type terms, the
      // result is 31*r plus the resource id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChatFragmentToSingleChatSettingFragment(actionId=" + getActionId() + "){"
          + "extraId=" + getExtraId()
          + ", extraType=" + getExtraType()
          + "}";
    }
  }
}
