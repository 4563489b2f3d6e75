/*
 * Binds the item_calendar_day layout: a CardView root holding a LinearLayout, a TextView and a
 * UserActivityDiagramView. The inflate overloads create the view tree and hand it to bind, which
 * finds the three children by id in a fixed order. It builds the binding only when all three are
 * present; otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.scenes.profileStories.profile.ui.subviews.UserActivityDiagramView;

public final class ItemCalendarDayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView dayOfMonth;

  @NonNull
  public final UserActivityDiagramView diagram;

  private ItemCalendarDayBinding(@NonNull CardView rootView, @NonNull LinearLayout container,
      @NonNull TextView dayOfMonth, @NonNull UserActivityDiagramView diagram) {
    this.rootView = rootView;
    this.container = container;
    this.dayOfMonth = dayOfMonth;
    this.diagram = diagram;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so inflate returns the inflated card rather
    // than parent, and the card is added afterwards.
    View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for early returns: every break skips the constructor and lands on
    // the error path with id still set.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dayOfMonth;
      TextView dayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (dayOfMonth == null) {
        break missingId;
      }

      id = R.id.diagram;
      UserActivityDiagramView diagram = ViewBindings.findChildViewById(rootView, id);
      if (diagram == null) {
        break missingId;
      }

      return new ItemCalendarDayBinding((CardView) rootView, container, dayOfMonth, diagram);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id
    // unknown to these resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
