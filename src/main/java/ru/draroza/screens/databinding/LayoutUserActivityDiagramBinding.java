/*
 * Binds the layout_user_activity_diagram layout, a FrameLayout holding an avatar image with its
 * card container and three circular progress indicators, to typed fields. Both inflate overloads
 * end in bind, so a holder exists only when all five children were found. bind tries the ids in a
 * fixed order and stops at the first one that is absent, then turns that id into a resource name
 * for the exception message.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.draroza.screens.R;

public final class LayoutUserActivityDiagramBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CardView avatarContainer;

  @NonNull
  public final CircularProgressIndicator individualEventsDiagram;

  @NonNull
  public final CircularProgressIndicator newsDisseminationDiagram;

  @NonNull
  public final CircularProgressIndicator teamEventsDiagram;

  private LayoutUserActivityDiagramBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avatar, @NonNull CardView avatarContainer,
      @NonNull CircularProgressIndicator individualEventsDiagram,
      @NonNull CircularProgressIndicator newsDisseminationDiagram,
      @NonNull CircularProgressIndicator teamEventsDiagram) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.individualEventsDiagram = individualEventsDiagram;
    this.newsDisseminationDiagram = newsDisseminationDiagram;
    this.teamEventsDiagram = teamEventsDiagram;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserActivityDiagramBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root's layout attributes.
    // The returned root is also unattached, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserActivityDiagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView separately still lets parent supply layout params for
    // the root, while bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_user_activity_diagram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserActivityDiagramBinding bind(@NonNull View rootView) {
    // This local is updated before every lookup so that the code after the labeled block knows
    // which id failed. If avatar and avatarContainer are found but individualEventsDiagram is not,
    // the error names individualEventsDiagram and the two later lookups never run.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarContainer;
      CardView avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.individualEventsDiagram;
      CircularProgressIndicator individualEventsDiagram = ViewBindings.findChildViewById(rootView, id);
      if (individualEventsDiagram == null) {
        break missingId;
      }

      id = R.id.newsDisseminationDiagram;
      CircularProgressIndicator newsDisseminationDiagram = ViewBindings.findChildViewById(rootView, id);
      if (newsDisseminationDiagram == null) {
        break missingId;
      }

      id = R.id.teamEventsDiagram;
      CircularProgressIndicator teamEventsDiagram = ViewBindings.findChildViewById(rootView, id);
      if (teamEventsDiagram == null) {
        break missingId;
      }

      // The FrameLayout cast is the rule for the root type; a view of another class passed to bind
      // fails here even when every child was found.
      return new LayoutUserActivityDiagramBinding((FrameLayout) rootView, avatar, avatarContainer,
          individualEventsDiagram, newsDisseminationDiagram, teamEventsDiagram);
    }
    // This line runs only after a break out of missingId; on success the return inside the block
    // skips it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
