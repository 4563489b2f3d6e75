/*
 * Binds the item_calendar_month_header layout, a ConstraintLayout root with seven CalendarWeekItem
 * children named after the weekdays. Either inflate overload builds the tree and passes it to
 * bind, which resolves each child by id and constructs the binding only if all seven are found.
 * Fields, constructor parameters and lookups all run in alphabetical order, friday first, not in
 * weekday order.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.scenes.profileStories.profile.ui.subviews.calendar.CalendarWeekItem;

public final class ItemCalendarMonthHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarWeekItem friday;

  @NonNull
  public final CalendarWeekItem monday;

  @NonNull
  public final CalendarWeekItem saturday;

  @NonNull
  public final CalendarWeekItem sunday;

  @NonNull
  public final CalendarWeekItem thursday;

  @NonNull
  public final CalendarWeekItem tuesday;

  @NonNull
  public final CalendarWeekItem wednesday;

  /**
   * Arguments are matched by position and all seven share one type, so swapping two at the call
   * site would compile and wire the wrong day to a field.
   */
  private ItemCalendarMonthHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarWeekItem friday, @NonNull CalendarWeekItem monday,
      @NonNull CalendarWeekItem saturday, @NonNull CalendarWeekItem sunday,
      @NonNull CalendarWeekItem thursday, @NonNull CalendarWeekItem tuesday,
      @NonNull CalendarWeekItem wednesday) {
    this.rootView = rootView;
    this.friday = friday;
    this.monday = monday;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarMonthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the header's own root; attaching, if
    // requested, happens by hand below.
    View root = inflater.inflate(R.layout.item_calendar_month_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarMonthHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. Example: if both saturday and sunday are absent, the break
    // after the saturday search leaves id at R.id.saturday, so the exception names saturday and
    // sunday is never searched.
    missingId: {
      id = R.id.friday;
      CalendarWeekItem friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.monday;
      CalendarWeekItem monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.saturday;
      CalendarWeekItem saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.sunday;
      CalendarWeekItem sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thursday;
      CalendarWeekItem thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.tuesday;
      CalendarWeekItem tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wednesday;
      CalendarWeekItem wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; a different root
      // throws ClassCastException.
      return new ItemCalendarMonthHeaderBinding((ConstraintLayout) rootView, friday, monday,
          saturday, sunday, thursday, tuesday, wednesday);
    }
    // The message joins a fixed prefix with the resource name, for example ending in id/monday
    // when monday is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
