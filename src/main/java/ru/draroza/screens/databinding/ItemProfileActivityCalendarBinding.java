/*
 * Wraps the item_profile_activity_calendar layout, a LinearLayout with a title-action header and a
 * week calendar, and exposes those two children as final fields. inflate creates the tree and
 * passes its root to bind. bind looks up allActivity and then calendar by id, and either builds
 * the binding or throws a NullPointerException that names the first id it could not find.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.subviews.TitleActionView;
import ru.draroza.screens.scenes.profileStories.profile.ui.subviews.calendar.WeekCalendarView;

public final class ItemProfileActivityCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleActionView allActivity;

  @NonNull
  public final WeekCalendarView calendar;

  private ItemProfileActivityCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull TitleActionView allActivity, @NonNull WeekCalendarView calendar) {
    this.rootView = rootView;
    this.allActivity = allActivity;
    this.calendar = calendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent set to false the inflater returns this layout's root rather than parent.
    // The root is attached afterwards only on request, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileActivityCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.allActivity;
      // The result is assigned to a TitleActionView local, so a view of another type under this id
      // fails with ClassCastException rather than returning null.
      TitleActionView allActivity = ViewBindings.findChildViewById(rootView, id);
      if (allActivity == null) {
        break missingId;
      }

      id = R.id.calendar;
      WeekCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast needs the root to be a LinearLayout.
      return new ItemProfileActivityCalendarBinding((LinearLayout) rootView, allActivity, calendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
