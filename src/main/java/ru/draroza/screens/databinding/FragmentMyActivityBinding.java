/*
 * Binds the my-activity layout to typed fields for fourteen required child views under a
 * ConstraintLayout root. inflate expands R.layout.fragment_my_activity and passes the root to
 * bind. bind searches each id in the order the fields are declared and stops at the first absent
 * view with an exception naming it. The private constructor runs only when all fourteen are found,
 * so a binding never holds a partial set of views.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.base.widgets.ToolBar;
import ru.draroza.screens.scenes.profileStories.myActivity.ui.subviews.MonthActivityOverlayView;
import ru.draroza.screens.scenes.profileStories.myActivity.ui.subviews.MonthSelectionView;
import ru.draroza.screens.scenes.profileStories.profile.ui.subviews.UserActivityDescriptionView;
import ru.draroza.screens.scenes.profileStories.profile.ui.subviews.UserActivityDiagramView;
import ru.draroza.screens.scenes.profileStories.profile.ui.subviews.calendar.CalendarView;

public final class FragmentMyActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserActivityDiagramView activity;

  @NonNull
  public final Button activityNormButton;

  @NonNull
  public final FrameLayout backButton;

  /**
   * Declared as plain View, so a view of any class carrying the blur id binds here without a cast
   * failure.
   */
  @NonNull
  public final View blur;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView dayTitle;

  /**
   * individualEvents, newsDissemination and teamEvents share the UserActivityDescriptionView type
   * and differ only by the id each was found under.
   */
  @NonNull
  public final UserActivityDescriptionView individualEvents;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final MonthActivityOverlayView monthOverlay;

  @NonNull
  public final MonthSelectionView monthSelection;

  @NonNull
  public final UserActivityDescriptionView newsDissemination;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final UserActivityDescriptionView teamEvents;

  @NonNull
  public final ToolBar toolBar;

  /**
   * Stores the root and the fourteen children as given; bind is its only caller and passes nothing
   * null.
   */
  private FragmentMyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserActivityDiagramView activity, @NonNull Button activityNormButton,
      @NonNull FrameLayout backButton, @NonNull View blur, @NonNull CalendarView calendarView,
      @NonNull TextView dayTitle, @NonNull UserActivityDescriptionView individualEvents,
      @NonNull FrameLayout loader, @NonNull MonthActivityOverlayView monthOverlay,
      @NonNull MonthSelectionView monthSelection,
      @NonNull UserActivityDescriptionView newsDissemination,
      @NonNull NestedScrollView scrollContainer, @NonNull UserActivityDescriptionView teamEvents,
      @NonNull ToolBar toolBar) {
    this.rootView = rootView;
    this.activity = activity;
    this.activityNormButton = activityNormButton;
    this.backButton = backButton;
    this.blur = blur;
    this.calendarView = calendarView;
    this.dayTitle = dayTitle;
    this.individualEvents = individualEvents;
    this.loader = loader;
    this.monthOverlay = monthOverlay;
    this.monthSelection = monthSelection;
    this.newsDissemination = newsDissemination;
    this.scrollContainer = scrollContainer;
    this.teamEvents = teamEvents;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout reference that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentMyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is never left to LayoutInflater; addView below does it and needs a non-null
    // parent whenever attachToParent is true. Passing parent alone still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_my_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and each overwrites id first. Example: if the layout has
    // activity through calendarView but no dayTitle, id ends as R.id.dayTitle, the eight later ids
    // are skipped, and the message below names dayTitle.
    missingId: {
      id = R.id.activity;
      // The assignment casts the found view to UserActivityDiagramView; a different view class
      // under this id throws ClassCastException rather than the missing-view error.
      UserActivityDiagramView activity = ViewBindings.findChildViewById(rootView, id);
      if (activity == null) {
        break missingId;
      }

      id = R.id.activityNormButton;
      Button activityNormButton = ViewBindings.findChildViewById(rootView, id);
      if (activityNormButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blur;
      View blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.dayTitle;
      TextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      id = R.id.individualEvents;
      UserActivityDescriptionView individualEvents = ViewBindings.findChildViewById(rootView, id);
      if (individualEvents == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.monthOverlay;
      MonthActivityOverlayView monthOverlay = ViewBindings.findChildViewById(rootView, id);
      if (monthOverlay == null) {
        break missingId;
      }

      id = R.id.monthSelection;
      MonthSelectionView monthSelection = ViewBindings.findChildViewById(rootView, id);
      if (monthSelection == null) {
        break missingId;
      }

      id = R.id.newsDissemination;
      UserActivityDescriptionView newsDissemination = ViewBindings.findChildViewById(rootView, id);
      if (newsDissemination == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.teamEvents;
      UserActivityDescriptionView teamEvents = ViewBindings.findChildViewById(rootView, id);
      if (teamEvents == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root cast comes last, after all fourteen children were found; a root of another class
      // throws ClassCastException here.
      return new FragmentMyActivityBinding((ConstraintLayout) rootView, activity,
          activityNormButton, backButton, blur, calendarView, dayTitle, individualEvents, loader,
          monthOverlay, monthSelection, newsDissemination, scrollContainer, teamEvents, toolBar);
    }
    // Example: "Missing required view with ID: ru.draroza.screens:id/monthOverlay".
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with NullPointerException instead of returning null, so binding fails
    // at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
