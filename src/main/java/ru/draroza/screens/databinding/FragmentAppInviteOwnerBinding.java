/*
 * Gives typed, non-null access to eleven named views of the fragment_app_invite_owner layout.
 * These include a TextInputEditText code field, two buttons, several LinearLayout containers and a
 * ToolBar. The inflate overloads build the view tree and hand it to bind, the only place an
 * instance is created. bind either finds every view or throws a NullPointerException naming the
 * first one missing, and getRoot then returns the ConstraintLayout at the top of that tree.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ru.draroza.screens.R;
import ru.draroza.screens.base.widgets.ToolBar;

public final class FragmentAppInviteOwnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyButton;

  /**
   * Typed as FrameLayout, not Button; the layout element with this ID must be a FrameLayout or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final TextInputEditText codeField;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout inviterContainer;

  @NonNull
  public final ImageView inviterCover;

  @NonNull
  public final LinearLayout inviterDataContainer;

  @NonNull
  public final TextView inviterName;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ToolBar toolBar5;

  /**
   * Private, so every instance has passed bind's checks and each view field holds a view that was
   * found.
   */
  private FragmentAppInviteOwnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button applyButton, @NonNull FrameLayout backButton,
      @NonNull TextInputEditText codeField, @NonNull LinearLayout container,
      @NonNull LinearLayout inviterContainer, @NonNull ImageView inviterCover,
      @NonNull LinearLayout inviterDataContainer, @NonNull TextView inviterName,
      @NonNull FrameLayout loader, @NonNull Button saveButton, @NonNull ToolBar toolBar5) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.backButton = backButton;
    this.codeField = codeField;
    this.container = container;
    this.inviterContainer = inviterContainer;
    this.inviterCover = inviterCover;
    this.inviterDataContainer = inviterDataContainer;
    this.inviterName = inviterName;
    this.loader = loader;
    this.saveButton = saveButton;
    this.toolBar5 = toolBar5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppInviteOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppInviteOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below instead of by the inflater, so a true value needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_app_invite_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppInviteOwnerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the view that was absent. Checks
    // run in field order: with both container and toolBar5 absent, container is reported.
    missingId: {
      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.codeField;
      TextInputEditText codeField = ViewBindings.findChildViewById(rootView, id);
      if (codeField == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.inviterContainer;
      LinearLayout inviterContainer = ViewBindings.findChildViewById(rootView, id);
      if (inviterContainer == null) {
        break missingId;
      }

      id = R.id.inviterCover;
      ImageView inviterCover = ViewBindings.findChildViewById(rootView, id);
      if (inviterCover == null) {
        break missingId;
      }

      id = R.id.inviterDataContainer;
      LinearLayout inviterDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (inviterDataContainer == null) {
        break missingId;
      }

      id = R.id.inviterName;
      TextView inviterName = ViewBindings.findChildViewById(rootView, id);
      if (inviterName == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Looked up last, so its absence is reported only if the ten views before it were all found.
      id = R.id.toolBar5;
      ToolBar toolBar5 = ViewBindings.findChildViewById(rootView, id);
      if (toolBar5 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all eleven lookups; any other root
      // type throws ClassCastException.
      return new FragmentAppInviteOwnerBinding((ConstraintLayout) rootView, applyButton, backButton,
          codeField, container, inviterContainer, inviterCover, inviterDataContainer, inviterName,
          loader, saveButton, toolBar5);
    }
    // Builds the package:type/entry name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
