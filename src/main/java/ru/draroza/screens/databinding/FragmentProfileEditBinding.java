/*
 * Builds typed references to the views of the fragment_profile_edit layout. inflate creates the
 * view tree and passes its root to bind. bind finds fifteen children by id in a fixed order, then
 * wraps them with the ConstraintLayout root in an instance whose fields are set once. The first
 * missing id aborts the lookups and is reported through a NullPointerException that carries its
 * resource name.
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

public final class FragmentProfileEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final FrameLayout addressLabel;

  @NonNull
  public final ImageView avatar;

  /**
   * Here backButton is looked up as a FrameLayout, not a Button, so the layout must declare a
   * FrameLayout, or a subclass of it, under this id.
   */
  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final TextInputEditText birthday;

  @NonNull
  public final FrameLayout birthdayLabel;

  @NonNull
  public final View blur;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView editAvatar;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final TextInputEditText middleName;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ToolBar toolBar2;

  /**
   * Reached only through bind with non-null views. The five TextInputEditText and four FrameLayout
   * parameters share types, so their order must match bind's call or fields would silently bind to
   * the wrong views.
   */
  private FragmentProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText address, @NonNull FrameLayout addressLabel,
      @NonNull ImageView avatar, @NonNull FrameLayout backButton,
      @NonNull TextInputEditText birthday, @NonNull FrameLayout birthdayLabel, @NonNull View blur,
      @NonNull LinearLayout container, @NonNull TextView editAvatar,
      @NonNull TextInputEditText firstName, @NonNull TextInputEditText lastName,
      @NonNull FrameLayout loader, @NonNull TextInputEditText middleName,
      @NonNull Button saveButton, @NonNull ToolBar toolBar2) {
    this.rootView = rootView;
    this.address = address;
    this.addressLabel = addressLabel;
    this.avatar = avatar;
    this.backButton = backButton;
    this.birthday = birthday;
    this.birthdayLabel = birthdayLabel;
    this.blur = blur;
    this.container = container;
    this.editAvatar = editAvatar;
    this.firstName = firstName;
    this.lastName = lastName;
    this.loader = loader;
    this.middleName = middleName;
    this.saveButton = saveButton;
    this.toolBar2 = toolBar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; the layout root itself is returned so bind gets
    // the view it expects.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout inflated from this layout. A wrong root type fails at the
   * cast after all fifteen lookups, while a wrong child type fails at that child's lookup.
   */
  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // Updated before each search, so after an early break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.address;
      TextInputEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressLabel;
      FrameLayout addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextInputEditText birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayLabel;
      FrameLayout birthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLabel == null) {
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

      id = R.id.editAvatar;
      TextView editAvatar = ViewBindings.findChildViewById(rootView, id);
      if (editAvatar == null) {
        break missingId;
      }

      id = R.id.firstName;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.lastName;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.middleName;
      TextInputEditText middleName = ViewBindings.findChildViewById(rootView, id);
      if (middleName == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The id is toolBar2, not toolbar as in the sibling bindings. Renaming the id in the layout
      // changes this lookup and the field name together.
      id = R.id.toolBar2;
      ToolBar toolBar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolBar2 == null) {
        break missingId;
      }

      // Runs only when every lookup found a view. Arguments follow the constructor's parameter
      // order.
      return new FragmentProfileEditBinding((ConstraintLayout) rootView, address, addressLabel,
          avatar, backButton, birthday, birthdayLabel, blur, container, editAvatar, firstName,
          lastName, loader, middleName, saveButton, toolBar2);
    }
    // For example, a missing saveButton leaves id at R.id.saveButton, and the message ends with
    // its name of the form package:id/saveButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
