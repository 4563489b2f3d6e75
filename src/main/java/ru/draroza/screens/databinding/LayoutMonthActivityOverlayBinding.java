/*
 * Binds the views of layout_month_activity_overlay under a ConstraintLayout root: a title, plus
 * three pairs of FrameLayout overlay and TextView value for individual events, news dissemination
 * and team events. inflate produces the view tree and hands it to bind, which resolves all seven
 * children by ID. The binding is built only when none is missing. Callers then read or change the
 * overlays and values through the public final fields, and reach the root through getRoot.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class LayoutMonthActivityOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each overlay FrameLayout is paired by name prefix with a value TextView. They are separate
   * fields, and bind looks each one up independently.
   */
  @NonNull
  public final FrameLayout individualEventsOverlay;

  @NonNull
  public final TextView individualEventsValue;

  @NonNull
  public final FrameLayout newsDisseminationOverlay;

  @NonNull
  public final TextView newsDisseminationValue;

  @NonNull
  public final FrameLayout teamEventsOverlay;

  @NonNull
  public final TextView teamEventsValue;

  @NonNull
  public final TextView title;

  private LayoutMonthActivityOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout individualEventsOverlay, @NonNull TextView individualEventsValue,
      @NonNull FrameLayout newsDisseminationOverlay, @NonNull TextView newsDisseminationValue,
      @NonNull FrameLayout teamEventsOverlay, @NonNull TextView teamEventsValue,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.individualEventsOverlay = individualEventsOverlay;
    this.individualEventsValue = individualEventsValue;
    this.newsDisseminationOverlay = newsDisseminationOverlay;
    this.newsDisseminationValue = newsDisseminationValue;
    this.teamEventsOverlay = teamEventsOverlay;
    this.teamEventsValue = teamEventsValue;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthActivityOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthActivityOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false in the inflate call so the ConstraintLayout root comes back.
    // Attaching is done separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_month_activity_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthActivityOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: the first ID not found ends the block. For example, if
    // individualEventsValue and title are both absent, the exception names individualEventsValue
    // and title is never looked up.
    missingId: {
      id = R.id.individualEventsOverlay;
      FrameLayout individualEventsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (individualEventsOverlay == null) {
        break missingId;
      }

      id = R.id.individualEventsValue;
      TextView individualEventsValue = ViewBindings.findChildViewById(rootView, id);
      if (individualEventsValue == null) {
        break missingId;
      }

      id = R.id.newsDisseminationOverlay;
      FrameLayout newsDisseminationOverlay = ViewBindings.findChildViewById(rootView, id);
      if (newsDisseminationOverlay == null) {
        break missingId;
      }

      id = R.id.newsDisseminationValue;
      TextView newsDisseminationValue = ViewBindings.findChildViewById(rootView, id);
      if (newsDisseminationValue == null) {
        break missingId;
      }

      id = R.id.teamEventsOverlay;
      FrameLayout teamEventsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (teamEventsOverlay == null) {
        break missingId;
      }

      id = R.id.teamEventsValue;
      TextView teamEventsValue = ViewBindings.findChildViewById(rootView, id);
      if (teamEventsValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout; otherwise this cast throws
      // ClassCastException even though all seven children were found.
      return new LayoutMonthActivityOverlayBinding((ConstraintLayout) rootView,
          individualEventsOverlay, individualEventsValue, newsDisseminationOverlay,
          newsDisseminationValue, teamEventsOverlay, teamEventsValue, title);
    }
    // getResourceName gives the resource name for the int ID held in id, so the
    // NullPointerException message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
