/*
 * Binds the profile activity layout. It holds an activity diagram, a calendar with a day title,
 * month selection and month overlay views, and three activity description blocks. It also holds a
 * user header with cover image and name, a scroll container, a toolbar, a back button, and blur
 * and loader overlays. inflate builds R.layout.fragment_profile_activity and hands the root to
 * bind, which checks sixteen child ids one after another and constructs the binding only when all
 * are found. Any absent view stops binding with a NullPointerException naming it, so a screen
 * using this class never sees a null field.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.base.widgets.ToolBar;
import ru.draroza.screens.scenes.profileStories.myActivity.ui.subviews.MonthActivityOverlayView;
import ru.draroza.screens.scenes.profileStories.myActivity.ui.subviews.MonthSelectionView;
import ru.draroza.screens.scenes.profileStories.profile.ui.subviews.UserActivityDescriptionView;
import ru.draroza.screens.scenes.profileStories.profile.ui.subviews.UserActivityDiagramView;
import ru.draroza.screens.scenes.profileStories.profile.ui.subviews.calendar.CalendarView;

public final class FragmentProfileActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserActivityDiagramView activity;

  /**
   * Typed Button here, whereas the poll bindings type the same backButton id as FrameLayout, so
   * the view under this id in this layout must be a Button.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final View blur;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView dayTitle;

  /**
   * individualEvents, newsDissemination and teamEvents share the UserActivityDescriptionView type
   * and differ only by id. Swapping their ids in the layout would swap which field drives which
   * block without any error.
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
  public final ScrollView scrollContainer;

  @NonNull
  public final UserActivityDescriptionView teamEvents;

  @NonNull
  public final ToolBar toolBar;

  @NonNull
  public final LinearLayout userContainer;

  @NonNull
  public final ImageView userCover;

  @NonNull
  public final TextView userName;

  private FragmentProfileActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserActivityDiagramView activity, @NonNull Button backButton, @NonNull View blur,
      @NonNull CalendarView calendarView, @NonNull TextView dayTitle,
      @NonNull UserActivityDescriptionView individualEvents, @NonNull FrameLayout loader,
      @NonNull MonthActivityOverlayView monthOverlay, @NonNull MonthSelectionView monthSelection,
      @NonNull UserActivityDescriptionView newsDissemination, @NonNull ScrollView scrollContainer,
      @NonNull UserActivityDescriptionView teamEvents, @NonNull ToolBar toolBar,
      @NonNull LinearLayout userContainer, @NonNull ImageView userCover, @NonNull TextView userName) {
    this.rootView = rootView;
    this.activity = activity;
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
    this.userContainer = userContainer;
    this.userCover = userCover;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be turned into LayoutParams; use the
    // three-argument overload when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is always false, and attaching happens separately below.
    // With attachToParent true and parent null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.activity;
      // findChildViewById is generic, so the result is cast to the declared type at assignment. A
      // view of a different class under this id throws ClassCastException instead of breaking out
      // with a missing-id error.
      UserActivityDiagramView activity = ViewBindings.findChildViewById(rootView, id);
      if (activity == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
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
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.userContainer;
      LinearLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.userCover;
      ImageView userCover = ViewBindings.findChildViewById(rootView, id);
      if (userCover == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // All sixteen lookups have succeeded at this point; the root itself must be a
      // ConstraintLayout or this cast throws.
      return new FragmentProfileActivityBinding((ConstraintLayout) rootView, activity, backButton,
          blur, calendarView, dayTitle, individualEvents, loader, monthOverlay, monthSelection,
          newsDissemination, scrollContainer, teamEvents, toolBar, userContainer, userCover,
          userName);
    }
    // Because id is reassigned before each lookup, it names the first failure. With userCover and
    // userName both missing, userCover is checked earlier and is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
