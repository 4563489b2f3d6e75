/*
 * Gives typed access to the fourteen named child views of a notification item: three
 * AppCompatButtons, plus image views, text labels, two LinearLayouts and a CardView. inflate
 * builds the tree from item_notification and hands its root to bind. bind checks each id in the
 * order the fields are declared and builds the binding only after all fourteen are found. The
 * first absent view stops the checks and raises a NullPointerException naming that id, so the
 * views after it are never looked up.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class ItemNotificationBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton answerButton;

  @NonNull
  public final TextView changeLabel;

  @NonNull
  public final LinearLayout changeStatusView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final CardView coverContainer;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final AppCompatButton navigateToEvent;

  @NonNull
  public final AppCompatButton sendLocation;

  @NonNull
  public final ImageView statusIconAccept;

  @NonNull
  public final ImageView statusIconReject;

  @NonNull
  public final TextView statusLabelAccepted;

  @NonNull
  public final TextView statusLabelRejected;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final LinearLayout voteLayout;

  /**
   * bind is the only caller of this private constructor, so every argument here has already been
   * checked for null.
   */
  private ItemNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton answerButton, @NonNull TextView changeLabel,
      @NonNull LinearLayout changeStatusView, @NonNull ImageView cover,
      @NonNull CardView coverContainer, @NonNull TextView dateLabel,
      @NonNull AppCompatButton navigateToEvent, @NonNull AppCompatButton sendLocation,
      @NonNull ImageView statusIconAccept, @NonNull ImageView statusIconReject,
      @NonNull TextView statusLabelAccepted, @NonNull TextView statusLabelRejected,
      @NonNull TextView textLabel, @NonNull LinearLayout voteLayout) {
    this.rootView = rootView;
    this.answerButton = answerButton;
    this.changeLabel = changeLabel;
    this.changeStatusView = changeStatusView;
    this.cover = cover;
    this.coverContainer = coverContainer;
    this.dateLabel = dateLabel;
    this.navigateToEvent = navigateToEvent;
    this.sendLocation = sendLocation;
    this.statusIconAccept = statusIconAccept;
    this.statusIconReject = statusIconReject;
    this.statusLabelAccepted = statusLabelAccepted;
    this.statusLabelRejected = statusLabelRejected;
    this.textLabel = textLabel;
    this.voteLayout = voteLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached and parentless, so the result has no layout parameters from a container until one
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent, and bind
    // must receive the item's own root. When attachToParent is true, the root is added by hand,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id, so the code after the labelled block knows which view was
    // missing. If every view up to dateLabel is found and navigateToEvent is not, id equals
    // R.id.navigateToEvent at the break, and the remaining seven lookups are skipped.
    int id;
    missingId: {
      id = R.id.answerButton;
      // findChildViewById returns null when nothing below the root has the id. If a view of
      // another class carries the id, the assignment to the declared type throws
      // ClassCastException instead.
      AppCompatButton answerButton = ViewBindings.findChildViewById(rootView, id);
      if (answerButton == null) {
        break missingId;
      }

      id = R.id.changeLabel;
      TextView changeLabel = ViewBindings.findChildViewById(rootView, id);
      if (changeLabel == null) {
        break missingId;
      }

      id = R.id.changeStatusView;
      LinearLayout changeStatusView = ViewBindings.findChildViewById(rootView, id);
      if (changeStatusView == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.coverContainer;
      CardView coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.navigateToEvent;
      AppCompatButton navigateToEvent = ViewBindings.findChildViewById(rootView, id);
      if (navigateToEvent == null) {
        break missingId;
      }

      id = R.id.sendLocation;
      AppCompatButton sendLocation = ViewBindings.findChildViewById(rootView, id);
      if (sendLocation == null) {
        break missingId;
      }

      id = R.id.statusIconAccept;
      ImageView statusIconAccept = ViewBindings.findChildViewById(rootView, id);
      if (statusIconAccept == null) {
        break missingId;
      }

      id = R.id.statusIconReject;
      ImageView statusIconReject = ViewBindings.findChildViewById(rootView, id);
      if (statusIconReject == null) {
        break missingId;
      }

      id = R.id.statusLabelAccepted;
      TextView statusLabelAccepted = ViewBindings.findChildViewById(rootView, id);
      if (statusLabelAccepted == null) {
        break missingId;
      }

      id = R.id.statusLabelRejected;
      TextView statusLabelRejected = ViewBindings.findChildViewById(rootView, id);
      if (statusLabelRejected == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.voteLayout;
      LinearLayout voteLayout = ViewBindings.findChildViewById(rootView, id);
      if (voteLayout == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. The cast fails with
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemNotificationBinding((ConstraintLayout) rootView, answerButton, changeLabel,
          changeStatusView, cover, coverContainer, dateLabel, navigateToEvent, sendLocation,
          statusIconAccept, statusIconReject, statusLabelAccepted, statusLabelRejected, textLabel,
          voteLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception reads as
    // the layout id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
