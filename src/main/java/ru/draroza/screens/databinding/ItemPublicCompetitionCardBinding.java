/*
 * Binds the public competition card layout: a LinearLayout root holding a diagram image, a
 * description, a sent-challenge indication and three buttons for sending, cancelling and opening
 * requests. inflate creates the view and passes it to bind, and bind can also wrap a view inflated
 * elsewhere. All six children are required. A missing one stops binding with an exception that
 * names it.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

/**
 * Binding for item_public_competition_card: a LinearLayout root with the diagram, the description,
 * the sent-challenge indication and the send, cancel and requests buttons.
 */
public final class ItemPublicCompetitionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView diagram;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView sentChallengeIndication;

  @NonNull
  public final Button sendChallengeButton;

  @NonNull
  public final Button cancelChallengeButton;

  @NonNull
  public final Button requestsButton;

  /**
   * Private, so instances come only from bind, which has already checked that every child is
   * non-null. The NonNull fields rely on that.
   */
  private ItemPublicCompetitionCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView diagram,
      @NonNull TextView description, @NonNull TextView sentChallengeIndication,
      @NonNull Button sendChallengeButton, @NonNull Button cancelChallengeButton,
      @NonNull Button requestsButton) {
    this.rootView = rootView;
    this.diagram = diagram;
    this.description = description;
    this.sentChallengeIndication = sentChallengeIndication;
    this.sendChallengeButton = sendChallengeButton;
    this.cancelChallengeButton = cancelChallengeButton;
    this.requestsButton = requestsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment, so the caller decides where the root
   * goes.
   */
  @NonNull
  public static ItemPublicCompetitionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicCompetitionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even though the root is not attached here.
    View root = inflater.inflate(R.layout.item_public_competition_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicCompetitionCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first gap. With sendChallengeButton absent,
    // the cancel and requests buttons are never looked up, and the message names
    // sendChallengeButton.
    missingId: {
      id = R.id.diagram;
      ImageView diagram = ViewBindings.findChildViewById(rootView, id);
      if (diagram == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.sentChallengeIndication;
      TextView sentChallengeIndication = ViewBindings.findChildViewById(rootView, id);
      if (sentChallengeIndication == null) {
        break missingId;
      }

      id = R.id.sendChallengeButton;
      Button sendChallengeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendChallengeButton == null) {
        break missingId;
      }

      id = R.id.cancelChallengeButton;
      Button cancelChallengeButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelChallengeButton == null) {
        break missingId;
      }

      id = R.id.requestsButton;
      Button requestsButton = ViewBindings.findChildViewById(rootView, id);
      if (requestsButton == null) {
        break missingId;
      }

      // The unchecked cast assumes the root passed to bind is a LinearLayout. Any other root type
      // fails here with ClassCastException, after every child was already found.
      return new ItemPublicCompetitionCardBinding((LinearLayout) rootView, diagram, description,
          sentChallengeIndication, sendChallengeButton, cancelChallengeButton, requestsButton);
    }
    // Only reached by a break. id then holds the missing child's id, never the id of a later
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
