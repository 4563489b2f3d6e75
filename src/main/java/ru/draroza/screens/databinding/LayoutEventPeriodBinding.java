/*
 * Exposes the day, monthTime and title TextViews of layout_event_period as typed fields over a
 * LinearLayout root. inflate creates the tree and delegates to bind, which resolves the three
 * children and throws a NullPointerException if any is missing.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class LayoutEventPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView monthTime;

  @NonNull
  public final TextView title;

  private LayoutEventPeriodBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull TextView monthTime, @NonNull TextView title) {
    this.rootView = rootView;
    this.day = day;
    this.monthTime = monthTime;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root. Attaching afterwards with
    // addView gives the same tree while leaving root pointing at this layout for bind.
    View root = inflater.inflate(R.layout.layout_event_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventPeriodBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups stop at the first miss. With day present but monthTime absent, id is left
    // at R.id.monthTime and title is never searched.
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.monthTime;
      TextView monthTime = ViewBindings.findChildViewById(rootView, id);
      if (monthTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three children are non-null here; the root must be a LinearLayout or the cast throws.
      return new LayoutEventPeriodBinding((LinearLayout) rootView, day, monthTime, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
