/*
 * Generated-style navigation directions from the chat settings to the remark editor. The static
 * factory makes the action object, which keeps its one argument in a map and copies it into a
 * Bundle when navigation reads getArguments. equals, hashCode and toString are all derived from
 * the extra id and the fixed action id.
 */
package com.obnetra.gochat.module.message.ui.setting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.obnetra.gochat.module.message.R;

import java.util.HashMap;

/**
 * Navigation action from the chat settings to the remark editor; it carries the chat id as
 * "extraId".
 */
public class SingleChatSettingFragmentDirections {
  /**
   * No instances; the static factory is the only entry point.
   */
  private SingleChatSettingFragmentDirections() {
  }

  @NonNull
  public static ActionSingleChatSettingFragmentToEditRemarkFragment actionSingleChatSettingFragmentToEditRemarkFragment(
      long extraId) {
    return new ActionSingleChatSettingFragmentToEditRemarkFragment(extraId);
  }

  public static class ActionSingleChatSettingFragmentToEditRemarkFragment implements NavDirections {
    /**
     * The boxed long sits under the key "extraId"; the getters unbox it again.
     */
    private final HashMap<String, Object> arguments = new HashMap<>();

    private ActionSingleChatSettingFragmentToEditRemarkFragment(long extraId) {
      this.arguments.put("extraId", extraId);
    }

    /**
     * Overwrites the id the factory set and returns the same object for chaining.
     */
    @NonNull
    public ActionSingleChatSettingFragmentToEditRemarkFragment setExtraId(long extraId) {
      this.arguments.put("extraId", extraId);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present because the constructor puts it, so the bundle always carries
      // the long.
      if (arguments.containsKey("extraId")) {
        long extraId = (long) arguments.get("extraId");
        __result.putLong("extraId", extraId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_singleChatSettingFragment_to_editRemarkFragment;
    }

    public long getExtraId() {
      return (long) arguments.get("extraId");
    }

    @Override
    public boolean equals(@Nullable Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSingleChatSettingFragmentToEditRemarkFragment that = (ActionSingleChatSettingFragmentToEditRemarkFragment) object;
      // Same class means same action id, so two actions are equal exactly when their extra ids
      // match.
      return getExtraId() == that.getExtraId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the long's high 32 bits into its low 32 bits as Long.hashCode does; for id 5 this
      // gives 31 + 5 = 36, and the next line then computes 36 × 31 + the action id.
      result = 31 * result + (int) (getExtraId() ^ (getExtraId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSingleChatSettingFragmentToEditRemarkFragment(actionId=" + getActionId() + "){"
          + "extraId=" + getExtraId()
          + "}";
    }
  }
}
