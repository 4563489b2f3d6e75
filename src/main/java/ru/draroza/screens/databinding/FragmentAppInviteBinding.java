/*
 * Gives typed, non-null access to the sixteen named views of the fragment_app_invite layout, which
 * include buttons, text views, a RecyclerView, a NestedScrollView and a custom TitleActionView.
 * The inflate overloads build the view tree from that layout and pass it to bind. bind is the only
 * place an instance is made, and it either finds every view or throws. The object holds view
 * references only, with no state of its own, and getRoot hands back the ConstraintLayout at the
 * top of the tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.subviews.TitleActionView;

public final class FragmentAppInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  /**
   * Declared as a plain View, so the layout element with this ID may be any view type without the
   * cast in bind failing.
   */
  @NonNull
  public final View blur;

  @NonNull
  public final Button changeInviter;

  @NonNull
  public final TextView code;

  @NonNull
  public final FrameLayout codeLabel;

  @NonNull
  public final LinearLayout inviterContainer;

  @NonNull
  public final ImageView inviterCover;

  @NonNull
  public final TextView inviterName;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final RecyclerView referralUserItems;

  @NonNull
  public final LinearLayout referralUsersContainer;

  /**
   * A custom view type; bind's lookup casts to it, so the layout element with this ID must be a
   * TitleActionView or a subclass.
   */
  @NonNull
  public final TitleActionView referralUsersTitle;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView userId;

  @NonNull
  public final FrameLayout userIdLabel;

  /**
   * Private, so instances come only from bind after every field has been found, which is what
   * keeps the NonNull annotations true.
   */
  private FragmentAppInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull View blur, @NonNull Button changeInviter,
      @NonNull TextView code, @NonNull FrameLayout codeLabel,
      @NonNull LinearLayout inviterContainer, @NonNull ImageView inviterCover,
      @NonNull TextView inviterName, @NonNull FrameLayout loader, @NonNull ImageView qrCode,
      @NonNull RecyclerView referralUserItems, @NonNull LinearLayout referralUsersContainer,
      @NonNull TitleActionView referralUsersTitle, @NonNull NestedScrollView scrollContainer,
      @NonNull TextView userId, @NonNull FrameLayout userIdLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blur = blur;
    this.changeInviter = changeInviter;
    this.code = code;
    this.codeLabel = codeLabel;
    this.inviterContainer = inviterContainer;
    this.inviterCover = inviterCover;
    this.inviterName = inviterName;
    this.loader = loader;
    this.qrCode = qrCode;
    this.referralUserItems = referralUserItems;
    this.referralUsersContainer = referralUsersContainer;
    this.referralUsersTitle = referralUsersTitle;
    this.scrollContainer = scrollContainer;
    this.userId = userId;
    this.userIdLabel = userIdLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but the inflater does not attach to it. When
    // attachToParent is true the root is added below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppInviteBinding bind(@NonNull View rootView) {
    int id;
    // Each of the sixteen lookups stores its ID in id before searching, so a break leaves id
    // naming the view that was not found. The order is fixed: if loader and qrCode are both
    // absent, the message reports loader.
    missingId: {
      id = R.id.backButton;
      // findChildViewById is generic, so a view with this ID but of another class fails with
      // ClassCastException at this assignment, before the null check is reached.
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blur;
      View blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.changeInviter;
      Button changeInviter = ViewBindings.findChildViewById(rootView, id);
      if (changeInviter == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeLabel;
      FrameLayout codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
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

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.referralUserItems;
      RecyclerView referralUserItems = ViewBindings.findChildViewById(rootView, id);
      if (referralUserItems == null) {
        break missingId;
      }

      id = R.id.referralUsersContainer;
      LinearLayout referralUsersContainer = ViewBindings.findChildViewById(rootView, id);
      if (referralUsersContainer == null) {
        break missingId;
      }

      id = R.id.referralUsersTitle;
      TitleActionView referralUsersTitle = ViewBindings.findChildViewById(rootView, id);
      if (referralUsersTitle == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.userIdLabel;
      FrameLayout userIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (userIdLabel == null) {
        break missingId;
      }

      // Runs only after all sixteen views were found; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentAppInviteBinding((ConstraintLayout) rootView, backButton, blur,
          changeInviter, code, codeLabel, inviterContainer, inviterCover, inviterName, loader,
          qrCode, referralUserItems, referralUsersContainer, referralUsersTitle, scrollContainer,
          userId, userIdLabel);
    }
    // Turns the numeric ID into its package:type/entry resource name so the failure message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
