/*
 * Binds the item_competitions_card layout, exposing a MembersView and a TextView under a
 * ConstraintLayout root. inflate creates the view tree and passes the root to bind. bind looks up
 * membersView and then textView2, and constructs the binding only when both exist. A missing id
 * ends the lookup and is reported by resource name in a NullPointerException.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.scenes.home.ui.subviews.MembersView;

public final class ItemCompetitionsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom view from the home screen's subviews, found by the membersView id.
   */
  @NonNull
  public final MembersView membersView;

  @NonNull
  public final TextView textView2;

  private ItemCompetitionsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MembersView membersView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.membersView = membersView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetitionsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetitionsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only sets layout params here; attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_competitions_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetitionsCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the error path. If membersView is
    // missing, textView2 is never looked up.
    missingId: {
      id = R.id.membersView;
      MembersView membersView = ViewBindings.findChildViewById(rootView, id);
      if (membersView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ItemCompetitionsCardBinding((ConstraintLayout) rootView, membersView, textView2);
    }
    // Example: a layout without textView2 leaves id equal to R.id.textView2, so the exception
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
