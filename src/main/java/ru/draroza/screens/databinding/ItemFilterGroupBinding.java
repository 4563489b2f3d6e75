/*
 * Binds the item_filter_group layout: a ConstraintLayout root with a divider, an icon image and a
 * title text. bind finds divider, expandedIcon and title in that order and constructs the binding
 * only after all three are found. Any absent id ends in a NullPointerException naming it.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class ItemFilterGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under the divider id is accepted by bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView expandedIcon;

  @NonNull
  public final TextView title;

  private ItemFilterGroupBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView expandedIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.expandedIcon = expandedIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the ConstraintLayout root is what comes back, with attaching done by
    // addView below.
    View root = inflater.inflate(R.layout.item_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterGroupBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block. The block ends in a return, so the error path
    // after it runs only through a break.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandedIcon;
      ImageView expandedIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandedIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class fails with
      // ClassCastException.
      return new ItemFilterGroupBinding((ConstraintLayout) rootView, divider, expandedIcon, title);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message, for
    // example package:id/expandedIcon when the icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
