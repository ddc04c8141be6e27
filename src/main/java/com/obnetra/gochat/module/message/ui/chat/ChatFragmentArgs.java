/*
 * Holds the two navigation arguments the chat screen requires: a long id under "extraId" and a
 * non-null conversation type under "extra_conversation_type". Both live in one untyped map keyed
 * by those strings. fromBundle and fromSavedStateHandle fill the map from an incoming container
 * and throw IllegalArgumentException when either key is absent or the type is null. Builder fills
 * the map from explicit values instead. toBundle and toSavedStateHandle write it back under the
 * same keys, and the getters, equals, hashCode and toString all read through that same map.
 */
package com.obnetra.gochat.module.message.ui.chat;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.obnetra.im.sdk.model.MOConversationType;

import java.io.Serializable;
import java.util.HashMap;

public class ChatFragmentArgs implements NavArgs {
  /**
   * Raw map from argument key to boxed value; the id is stored as a Long by autoboxing, which is
   * why every getter casts it back with (long).
   */
  private final HashMap arguments = new HashMap();

  private ChatFragmentArgs() {
  }

  /**
   * Called only from Builder.build; putAll copies the entries into this instance's own map, so
   * later Builder setters do not change an instance already built.
   */
  private ChatFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChatFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChatFragmentArgs __result = new ChatFragmentArgs();
    // The class loader is set before any read so the Bundle can unparcel the conversation type
    // object using this app's classes.
    bundle.setClassLoader(ChatFragmentArgs.class.getClassLoader());
    // Presence is checked first because getLong returns 0 for a missing key, which could not be
    // told apart from a real id of 0.
    if (bundle.containsKey("extraId")) {
      long extraId;
      extraId = bundle.getLong("extraId");
      __result.arguments.put("extraId", extraId);
    } else {
      throw new IllegalArgumentException("Required argument \"extraId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("extra_conversation_type")) {
      MOConversationType extraConversationType;
      // The check is on the declared class, not the value, so an unsupported type fails with
      // UnsupportedOperationException even when the key is present.
      if (Parcelable.class.isAssignableFrom(MOConversationType.class) || Serializable.class.isAssignableFrom(MOConversationType.class)) {
        extraConversationType = (MOConversationType) bundle.get("extra_conversation_type");
      } else {
        throw new UnsupportedOperationException(MOConversationType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected with its own message, separate from the
      // missing-key message below.
      if (extraConversationType == null) {
        throw new IllegalArgumentException("Argument \"extra_conversation_type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("extra_conversation_type", extraConversationType);
    } else {
      throw new IllegalArgumentException("Required argument \"extra_conversation_type\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChatFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ChatFragmentArgs __result = new ChatFragmentArgs();
    // Unlike fromBundle, no class loader is set and no Parcelable or Serializable check is made;
    // the handle's generic get returns the stored object, and the assignment unboxes it into a
    // primitive long.
    if (savedStateHandle.contains("extraId")) {
      long extraId;
      extraId = savedStateHandle.get("extraId");
      __result.arguments.put("extraId", extraId);
    } else {
      throw new IllegalArgumentException("Required argument \"extraId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("extra_conversation_type")) {
      MOConversationType extraConversationType;
      extraConversationType = savedStateHandle.get("extra_conversation_type");
      if (extraConversationType == null) {
        throw new IllegalArgumentException("Argument \"extra_conversation_type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("extra_conversation_type", extraConversationType);
    } else {
      throw new IllegalArgumentException("Required argument \"extra_conversation_type\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Every shown way of creating an instance puts this key or throws, so this lookup is expected to
   * find a Long.
   */
  public long getExtraId() {
    return (long) arguments.get("extraId");
  }

  @NonNull
  public MOConversationType getExtraConversationType() {
    return (MOConversationType) arguments.get("extra_conversation_type");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The containsKey guards write only entries the map holds; for instances from the shown
    // factories and Builder, both keys are always present and written.
    if (arguments.containsKey("extraId")) {
      long extraId = (long) arguments.get("extraId");
      __result.putLong("extraId", extraId);
    }
    if (arguments.containsKey("extra_conversation_type")) {
      MOConversationType extraConversationType = (MOConversationType) arguments.get("extra_conversation_type");
      // The Bundle method is chosen from MOConversationType's declared interfaces, mirroring the
      // check in fromBundle, so a value written here can be read back there with bundle.get.
      if (Parcelable.class.isAssignableFrom(MOConversationType.class) || extraConversationType == null) {
        __result.putParcelable("extra_conversation_type", (Parcelable) Parcelable.class.cast(extraConversationType));
      } else if (Serializable.class.isAssignableFrom(MOConversationType.class)) {
        __result.putSerializable("extra_conversation_type", (Serializable) Serializable.class.cast(extraConversationType));
      } else {
        throw new UnsupportedOperationException(MOConversationType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Builds a fresh handle with the same two keys that fromSavedStateHandle reads.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("extraId")) {
      long extraId = (long) arguments.get("extraId");
      __result.set("extraId", extraId);
    }
    if (arguments.containsKey("extra_conversation_type")) {
      MOConversationType extraConversationType = (MOConversationType) arguments.get("extra_conversation_type");
      if (Parcelable.class.isAssignableFrom(MOConversationType.class) || extraConversationType == null) {
        __result.set("extra_conversation_type", (Parcelable) Parcelable.class.cast(extraConversationType));
      } else if (Serializable.class.isAssignableFrom(MOConversationType.class)) {
        __result.set("extra_conversation_type", (Serializable) Serializable.class.cast(extraConversationType));
      } else {
        throw new UnsupportedOperationException(MOConversationType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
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
    ChatFragmentArgs that = (ChatFragmentArgs) object;
    // Equality requires the same key set and equal values: the id is compared by value and the
    // conversation type with equals.
    if (arguments.containsKey("extraId") != that.arguments.containsKey("extraId")) {
      return false;
    }
    if (getExtraId() != that.getExtraId()) {
      return false;
    }
    if (arguments.containsKey("extra_conversation_type") != that.arguments.containsKey("extra_conversation_type")) {
      return false;
    }
    if (getExtraConversationType() != null ? !getExtraConversationType().equals(that.getExtraConversationType()) : that.getExtraConversationType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits by XOR of its high and low halves; for id 1L, (int)(1 ^ 0)
    // is 1, so result becomes 31*1 + 1 = 32 before the type's hash is mixed in.
    result = 31 * result + (int)(getExtraId() ^ (getExtraId() >>> 32));
    result = 31 * result + (getExtraConversationType() != null ? getExtraConversationType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChatFragmentArgs{"
        + "extraId=" + getExtraId()
        + ", extraConversationType=" + getExtraConversationType()
        + "}";
  }

  /**
   * Mutable counterpart that enforces the same non-null rule on the conversation type, both in the
   * constructor and in its setter, and copies its map into a new ChatFragmentArgs on build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(long extraId, @NonNull MOConversationType extraConversationType) {
      this.arguments.put("extraId", extraId);
      if (extraConversationType == null) {
        throw new IllegalArgumentException("Argument \"extra_conversation_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("extra_conversation_type", extraConversationType);
    }

    /**
     * Starts from an existing instance's entries so that one value can be changed while the other
     * is kept; the entries are copied, so the setters here leave the original untouched.
     */
    public Builder(@NonNull ChatFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ChatFragmentArgs build() {
      // Each call makes a new instance with its own copy of the map, so one Builder can produce
      // several independent results.
      ChatFragmentArgs result = new ChatFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setExtraId(long extraId) {
      this.arguments.put("extraId", extraId);
      return this;
    }

    @NonNull
    public Builder setExtraConversationType(@NonNull MOConversationType extraConversationType) {
      if (extraConversationType == null) {
        throw new IllegalArgumentException("Argument \"extra_conversation_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("extra_conversation_type", extraConversationType);
      return this;
    }

    public long getExtraId() {
      return (long) arguments.get("extraId");
    }

    @NonNull
    public MOConversationType getExtraConversationType() {
      return (MOConversationType) arguments.get("extra_conversation_type");
    }
  }
}
