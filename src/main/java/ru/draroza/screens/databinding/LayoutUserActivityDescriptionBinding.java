/*
 * Binds the views of the layout_user_activity_description layout to typed fields. inflate builds
 * the view tree from that layout and passes its root to bind. bind looks up each required child by
 * id, in field order, and either returns a holder with all four children or throws, naming the
 * first one it could not find. Callers read the public fields only after inflate or bind has
 * returned.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.draroza.screens.R;

public final class LayoutUserActivityDescriptionBinding implements ViewBinding {
  /**
   * The root is the view handed to bind, cast rather than looked up by id, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator diagram;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  @NonNull
  public final CardView valueContainer;

  private LayoutUserActivityDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator diagram, @NonNull TextView title,
      @NonNull TextView value, @NonNull CardView valueContainer) {
    this.rootView = rootView;
    this.diagram = diagram;
    this.title = title;
    this.value = value;
    this.valueContainer = valueContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserActivityDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserActivityDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_activity_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserActivityDescriptionBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after a break it names the missing view. For
    // example, if diagram is found but title is not, the message is built from R.id.title.
    int id;
    missingId: {
      id = R.id.diagram;
      CircularProgressIndicator diagram = ViewBindings.findChildViewById(rootView, id);
      if (diagram == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.valueContainer;
      CardView valueContainer = ViewBindings.findChildViewById(rootView, id);
      if (valueContainer == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new LayoutUserActivityDescriptionBinding((ConstraintLayout) rootView, diagram, title,
          value, valueContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
