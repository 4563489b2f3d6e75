/*
 * Builds typed references to the views of the fragment_profile_details layout. The two inflate
 * methods turn the layout resource into a view tree and pass its root to bind. bind looks up
 * twenty-one child views by id and hands them, with the ConstraintLayout root, to the private
 * constructor. The first id that cannot be found stops the lookups and is named in a
 * NullPointerException, so the order of lookups decides which id gets reported. Every view is held
 * in a final field that is set once and never reassigned.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ru.draroza.screens.R;
import ru.draroza.screens.base.widgets.ToolBar;

public final class FragmentProfileDetailsBinding implements ViewBinding {
  /**
   * This is the top view of the inflated layout. It is exposed only through getRoot, which returns
   * it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextInputEditText birthday;

  @NonNull
  public final View blur;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button deleteAccountButton;

  @NonNull
  public final LinearLayout deleteInfoLayout;

  @NonNull
  public final TextView deletionTimer;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final TextInputEditText middleName;

  @NonNull
  public final TextInputEditText office;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final TextInputEditText region;

  @NonNull
  public final Button restoreAccountButton;

  @NonNull
  public final RecyclerView socialNetworksItems;

  @NonNull
  public final ToolBar toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null. Eleven of the
   * parameters are TextInputEditText, so swapping two of them in bind's call would still compile
   * but would attach fields to the wrong views.
   */
  private FragmentProfileDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText address, @NonNull Button backButton,
      @NonNull TextInputEditText birthday, @NonNull View blur, @NonNull TextInputEditText city,
      @NonNull LinearLayout container, @NonNull Button deleteAccountButton,
      @NonNull LinearLayout deleteInfoLayout, @NonNull TextView deletionTimer,
      @NonNull TextInputEditText description, @NonNull TextInputEditText firstName,
      @NonNull TextInputEditText lastName, @NonNull FrameLayout loader,
      @NonNull Button logoutButton, @NonNull TextInputEditText middleName,
      @NonNull TextInputEditText office, @NonNull TextInputEditText phoneNumber,
      @NonNull TextInputEditText region, @NonNull Button restoreAccountButton,
      @NonNull RecyclerView socialNetworksItems, @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.address = address;
    this.backButton = backButton;
    this.birthday = birthday;
    this.blur = blur;
    this.city = city;
    this.container = container;
    this.deleteAccountButton = deleteAccountButton;
    this.deleteInfoLayout = deleteInfoLayout;
    this.deletionTimer = deletionTimer;
    this.description = description;
    this.firstName = firstName;
    this.lastName = lastName;
    this.loader = loader;
    this.logoutButton = logoutButton;
    this.middleName = middleName;
    this.office = office;
    this.phoneNumber = phoneNumber;
    this.region = region;
    this.restoreAccountButton = restoreAccountButton;
    this.socialNetworksItems = socialNetworksItems;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root instance stored at construction on every call, typed so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params;
   * the caller attaches the view later.
   */
  @NonNull
  public static FragmentProfileDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, parent.addView throws a NullPointerException after inflation has already run.
   */
  @NonNull
  public static FragmentProfileDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type. It still returns the layout's own root, which is what bind needs,
    // whereas attaching here would return parent.
    View root = inflater.inflate(R.layout.fragment_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. rootView must be a ConstraintLayout;
   * otherwise the cast at the end throws ClassCastException, but only after all the lookups have
   * succeeded.
   */
  @NonNull
  public static FragmentProfileDetailsBinding bind(@NonNull View rootView) {
    // Each step assigns the id before searching, so when the block is left early this variable
    // still names the view that was not found.
    int id;
    // The labelled block acts as a forward jump: any failed lookup breaks out to the error code
    // below it. The block's last statement returns, so control reaches that code only through a
    // break.
    missingId: {
      id = R.id.address;
      // findChildViewById is generic, so the declared local type acts as the check. A view with
      // this id but of another class throws ClassCastException here rather than yielding null.
      TextInputEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextInputEditText birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.blur;
      View blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.deleteAccountButton;
      Button deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.deleteInfoLayout;
      LinearLayout deleteInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteInfoLayout == null) {
        break missingId;
      }

      id = R.id.deletionTimer;
      TextView deletionTimer = ViewBindings.findChildViewById(rootView, id);
      if (deletionTimer == null) {
        break missingId;
      }

      id = R.id.description;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = R.id.logoutButton;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.middleName;
      TextInputEditText middleName = ViewBindings.findChildViewById(rootView, id);
      if (middleName == null) {
        break missingId;
      }

      id = R.id.office;
      TextInputEditText office = ViewBindings.findChildViewById(rootView, id);
      if (office == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.region;
      TextInputEditText region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.restoreAccountButton;
      Button restoreAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreAccountButton == null) {
        break missingId;
      }

      id = R.id.socialNetworksItems;
      RecyclerView socialNetworksItems = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworksItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly.
      return new FragmentProfileDetailsBinding((ConstraintLayout) rootView, address, backButton,
          birthday, blur, city, container, deleteAccountButton, deleteInfoLayout, deletionTimer,
          description, firstName, lastName, loader, logoutButton, middleName, office, phoneNumber,
          region, restoreAccountButton, socialNetworksItems, toolbar);
    }
    // Example: if address and backButton are found but birthday is not, id still equals
    // R.id.birthday, and getResourceName yields a name of the form package:id/birthday.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of these ids fails here at bind time, not later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
