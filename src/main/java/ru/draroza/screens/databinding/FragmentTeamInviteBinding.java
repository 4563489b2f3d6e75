/*
 * Binds the team invite screen, a ConstraintLayout holding seven tracked children. They are a back
 * button, a blur view, a link text input field, a FrameLayout named linkLabel, a loader frame, a
 * QR code image and a toolbar. inflate turns R.layout.fragment_team_invite into a view tree, and
 * bind resolves these seven children, in alphabetical ID order, into a binding whose fields are
 * all set. bind throws rather than returns if any child is not found.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ru.draroza.screens.R;
import ru.draroza.screens.base.widgets.ToolBar;

public final class FragmentTeamInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  /**
   * This field has the plain View type, so only View methods are available through it.
   */
  @NonNull
  public final View blur;

  @NonNull
  public final TextInputEditText linkField;

  /**
   * Typed as a FrameLayout, not a text view. Any text it shows therefore comes from its children,
   * which this binding does not expose.
   */
  @NonNull
  public final FrameLayout linkLabel;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final ToolBar toolbar;

  private FragmentTeamInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull View blur, @NonNull TextInputEditText linkField,
      @NonNull FrameLayout linkLabel, @NonNull FrameLayout loader, @NonNull ImageView qrCode,
      @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blur = blur;
    this.linkField = linkField;
    this.linkLabel = linkLabel;
    this.loader = loader;
    this.qrCode = qrCode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only shapes layout params. When attachToParent is true, the
    // explicit addView adds the root, and it throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_team_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamInviteBinding bind(@NonNull View rootView) {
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

      id = R.id.linkField;
      TextInputEditText linkField = ViewBindings.findChildViewById(rootView, id);
      if (linkField == null) {
        break missingId;
      }

      id = R.id.linkLabel;
      FrameLayout linkLabel = ViewBindings.findChildViewById(rootView, id);
      if (linkLabel == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point. The root must be a ConstraintLayout, or this
      // cast throws a ClassCastException.
      return new FragmentTeamInviteBinding((ConstraintLayout) rootView, backButton, blur, linkField,
          linkLabel, loader, qrCode, toolbar);
    }
    // For example, if the QR code image is missing, the break at the qrCode lookup leaves id as
    // R.id.qrCode, and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
