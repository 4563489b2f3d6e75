/*
 * Gives typed access to layout_members under a LinearLayout root: four MemberItemView avatar
 * slots, plus a count TextView inside a FrameLayout. Both inflate overloads create the tree and
 * call bind. bind resolves all six children by ID before constructing the binding; otherwise it
 * throws, naming the first missing ID.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.scenes.home.ui.subviews.MemberItemView;

public final class LayoutMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final FrameLayout countContainer;

  @NonNull
  public final MemberItemView firstAvatar;

  @NonNull
  public final MemberItemView fourthAvatar;

  @NonNull
  public final MemberItemView secondAvatar;

  @NonNull
  public final MemberItemView thirdAvatar;

  private LayoutMembersBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull FrameLayout countContainer, @NonNull MemberItemView firstAvatar,
      @NonNull MemberItemView fourthAvatar, @NonNull MemberItemView secondAvatar,
      @NonNull MemberItemView thirdAvatar) {
    this.rootView = rootView;
    this.count = count;
    this.countContainer = countContainer;
    this.firstAvatar = firstAvatar;
    this.fourthAvatar = fourthAvatar;
    this.secondAvatar = secondAvatar;
    this.thirdAvatar = thirdAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is this layout's LinearLayout. When
    // attachToParent is true it is added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.layout_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMembersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run alphabetically by ID, not by avatar position: fourthAvatar is checked before
    // secondAvatar. A layout lacking both the second and fourth avatars therefore reports
    // fourthAvatar.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.countContainer;
      FrameLayout countContainer = ViewBindings.findChildViewById(rootView, id);
      if (countContainer == null) {
        break missingId;
      }

      id = R.id.firstAvatar;
      MemberItemView firstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (firstAvatar == null) {
        break missingId;
      }

      id = R.id.fourthAvatar;
      MemberItemView fourthAvatar = ViewBindings.findChildViewById(rootView, id);
      if (fourthAvatar == null) {
        break missingId;
      }

      id = R.id.secondAvatar;
      MemberItemView secondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatar == null) {
        break missingId;
      }

      id = R.id.thirdAvatar;
      MemberItemView thirdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (thirdAvatar == null) {
        break missingId;
      }

      // The constructor takes the avatars in the same alphabetical order: first, fourth, second,
      // third. All four share one type, so a swapped argument would still compile; keep the
      // argument order matched to the parameter names when editing.
      return new LayoutMembersBinding((LinearLayout) rootView, count, countContainer, firstAvatar,
          fourthAvatar, secondAvatar, thirdAvatar);
    }
    // Only reached through a break; id then names the missing view, which getResourceName turns
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
