/*
 * Binds the badge layout item_new_messages_badge. The inflate overloads create it, and bind finds
 * the single newMessagesCount TextView under the FrameLayout root, throwing a NullPointerException
 * that names the id if that view is absent.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class ItemNewMessagesBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView newMessagesCount;

  private ItemNewMessagesBadgeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView newMessagesCount) {
    this.rootView = rootView;
    this.newMessagesCount = newMessagesCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewMessagesBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMessagesBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that inflate returns the new root for bind. Attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_messages_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMessagesBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is recorded before the search so the failure path can name it. The search looks
      // among the views below the root, not at the root itself.
      id = R.id.newMessagesCount;
      TextView newMessagesCount = ViewBindings.findChildViewById(rootView, id);
      if (newMessagesCount == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ItemNewMessagesBadgeBinding((FrameLayout) rootView, newMessagesCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
