/*
 * Binds the item_empty_competition layout: an image and a start button under a LinearLayout root.
 * inflate creates the view tree and hands the root to bind. bind looks up diagram and then
 * startButton, and builds the binding only if both are found. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class ItemEmptyCompetitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite sharing the id name diagram with the competition card, here it is a plain ImageView.
   */
  @NonNull
  public final ImageView diagram;

  @NonNull
  public final Button startButton;

  private ItemEmptyCompetitionBinding(@NonNull LinearLayout rootView, @NonNull ImageView diagram,
      @NonNull Button startButton) {
    this.rootView = rootView;
    this.diagram = diagram;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; attaching happens below, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_empty_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyCompetitionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // The first null lookup leaves this block. A missing diagram means startButton is never
    // searched.
    missingId: {
      id = R.id.diagram;
      ImageView diagram = ViewBindings.findChildViewById(rootView, id);
      if (diagram == null) {
        break missingId;
      }

      id = R.id.startButton;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ItemEmptyCompetitionBinding((LinearLayout) rootView, diagram, startButton);
    }
    // The resource name of the last id tried, for example startButton's when only that view is
    // missing, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
