/*
 * Binds the team details screen: a ConstraintLayout root holding ten tracked children. These
 * include back and leave buttons, cover and download images, title and description text input
 * fields, a toolbar, a loader frame, a container layout and a blur view. inflate produces the tree
 * from R.layout.fragment_team_details, and bind fetches each child by ID in alphabetical order
 * before building the binding. The constructor is private and bind throws on the first absent
 * view, so every instance has all ten fields set.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ru.draroza.screens.R;
import ru.draroza.screens.base.widgets.ToolBar;

public final class FragmentTeamDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  /**
   * Declared as a plain View, so callers get only View methods from this field unless they cast
   * it.
   */
  @NonNull
  public final View blur;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final Button leaveButton;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final TextInputEditText title;

  @NonNull
  public final ToolBar toolbar;

  /**
   * The parameter order matches the field order, which is alphabetical by ID name.
   */
  private FragmentTeamDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull View blur, @NonNull LinearLayout container,
      @NonNull ImageView cover, @NonNull TextInputEditText description,
      @NonNull ImageView downloadButton, @NonNull Button leaveButton, @NonNull FrameLayout loader,
      @NonNull TextInputEditText title, @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blur = blur;
    this.container = container;
    this.cover = cover;
    this.description = description;
    this.downloadButton = downloadButton;
    this.leaveButton = leaveButton;
    this.loader = loader;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is left to the explicit addView
    // that follows, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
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

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.description;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.leaveButton;
      Button leaveButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveButton == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.title;
      TextInputEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeeded. The cast throws a
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentTeamDetailsBinding((ConstraintLayout) rootView, backButton, blur,
          container, cover, description, downloadButton, leaveButton, loader, title, toolbar);
    }
    // For example, if both cover and title are absent, the first break happens at the cover
    // lookup. id is then R.id.cover, and only cover is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
