/*
 * Wraps the inflated item_rating_history_header layout so callers reach its tabs, title and
 * totalPoints views through fields instead of repeated lookups. Both inflate overloads end in
 * bind, which looks each required child up by id once and throws with the resource name of the
 * first one it cannot find.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.subviews.TitleActionView;
import ru.draroza.screens.scenes.teamStories.teamEmpty.ui.subviews.CustomTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

/**
 * Holds a LinearLayout root with a TitleActionView title, a totalPoints TextView and the CustomTabLayout tabs.
 */
public final class ItemRatingHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTabLayout tabs;

  @NonNull
  public final TitleActionView title;

  @NonNull
  public final TextView totalPoints;

  private ItemRatingHistoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTabLayout tabs,
      @NonNull TitleActionView title,
      @NonNull TextView totalPoints) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.title = title;
    this.totalPoints = totalPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards, so root is the layout itself
    // rather than the parent an attaching inflate would return; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_rating_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingHistoryHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tabs;
      CustomTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      TitleActionView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalPoints;
      TextView totalPoints = ViewBindings.findChildViewById(rootView, id);
      if (totalPoints == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemRatingHistoryHeaderBinding((LinearLayout) rootView, tabs, title, totalPoints);
    }
    // id still holds the last id tried: when tabs and title are found but totalPoints is not, it
    // is R.id.totalPoints and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
