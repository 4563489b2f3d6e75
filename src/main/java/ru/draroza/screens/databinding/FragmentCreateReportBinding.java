/*
 * Collects typed references to the 24 child views of R.layout.fragment_create_report and its
 * ConstraintLayout root into one holder whose fields never change after construction. The inflate
 * overloads inflate that layout and hand the root to bind; bind can also wrap a root inflated
 * elsewhere. bind resolves the views one by one, in the alphabetical order of their field names,
 * and throws NullPointerException naming the first ID that fails, so a layout missing several
 * views reports only one of them. The views include Material text input widgets and two
 * SocialPostView instances.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.draroza.screens.R;
import ru.draroza.screens.base.widgets.ToolBar;
import ru.draroza.screens.scenes.reportStories.createReport.ui.subviews.SocialPostView;

public final class FragmentCreateReportBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind obtains it by casting, so the layout root must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final Button attachMediaButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final View blur;

  @NonNull
  public final TextInputEditText branchTitle;

  @NonNull
  public final Button create;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final LinearLayout fieldsContainer;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final Button locationButton;

  /**
   * A RecyclerView reference only; this holder sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final TextView noOkLink;

  @NonNull
  public final TextView noVkLink;

  /**
   * Despite its name this is a TextInputLayout, not an editable field; the editable
   * TextInputEditText is okLinkEditTextField.
   */
  @NonNull
  public final TextInputLayout okLinkEditText;

  @NonNull
  public final TextInputEditText okLinkEditTextField;

  /**
   * A SocialPostView rather than a standard widget; bind only checks that a view of this class
   * exists with this ID.
   */
  @NonNull
  public final SocialPostView okPostView;

  @NonNull
  public final TextInputEditText quantity;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final LinearLayout socialLinkContainer;

  @NonNull
  public final LinearLayout socialPostContainer;

  @NonNull
  public final ToolBar toolbar;

  /**
   * Same split as the ok pair: vkLinkEditText is the TextInputLayout and vkLinkEditTextField the
   * TextInputEditText.
   */
  @NonNull
  public final TextInputLayout vkLinkEditText;

  @NonNull
  public final TextInputEditText vkLinkEditTextField;

  @NonNull
  public final SocialPostView vkPostView;

  /**
   * Takes 25 arguments by position, and several share a type, such as the four Buttons and five
   * TextInputEditTexts; bind must pass them in exactly this order, since a swap among same-typed
   * ones compiles and silently mislabels views.
   */
  private FragmentCreateReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull Button attachMediaButton, @NonNull Button backButton, @NonNull View blur,
      @NonNull TextInputEditText branchTitle, @NonNull Button create,
      @NonNull TextInputEditText description, @NonNull LinearLayout fieldsContainer,
      @NonNull FrameLayout loader, @NonNull Button locationButton, @NonNull RecyclerView mediaList,
      @NonNull TextView noOkLink, @NonNull TextView noVkLink,
      @NonNull TextInputLayout okLinkEditText, @NonNull TextInputEditText okLinkEditTextField,
      @NonNull SocialPostView okPostView, @NonNull TextInputEditText quantity,
      @NonNull ScrollView scrollContainer, @NonNull LinearLayout socialLinkContainer,
      @NonNull LinearLayout socialPostContainer, @NonNull ToolBar toolbar,
      @NonNull TextInputLayout vkLinkEditText, @NonNull TextInputEditText vkLinkEditTextField,
      @NonNull SocialPostView vkPostView) {
    this.rootView = rootView;
    this.address = address;
    this.attachMediaButton = attachMediaButton;
    this.backButton = backButton;
    this.blur = blur;
    this.branchTitle = branchTitle;
    this.create = create;
    this.description = description;
    this.fieldsContainer = fieldsContainer;
    this.loader = loader;
    this.locationButton = locationButton;
    this.mediaList = mediaList;
    this.noOkLink = noOkLink;
    this.noVkLink = noVkLink;
    this.okLinkEditText = okLinkEditText;
    this.okLinkEditTextField = okLinkEditTextField;
    this.okPostView = okPostView;
    this.quantity = quantity;
    this.scrollContainer = scrollContainer;
    this.socialLinkContainer = socialLinkContainer;
    this.socialPostContainer = socialPostContainer;
    this.toolbar = toolbar;
    this.vkLinkEditText = vkLinkEditText;
    this.vkLinkEditTextField = vkLinkEditTextField;
    this.vkPostView = vkPostView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the root comes back detached with no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false regardless of attachToParent; parent only informs layout params, and the
    // addView below does the attaching, which fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_create_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateReportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.address;
      // The lookup result is cast to TextView here, so a view with this ID of an unrelated class
      // throws ClassCastException instead of taking the missing-view path.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.attachMediaButton;
      Button attachMediaButton = ViewBindings.findChildViewById(rootView, id);
      if (attachMediaButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // blur is typed as plain View, so any widget class with this ID passes.
      id = R.id.blur;
      View blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.branchTitle;
      TextInputEditText branchTitle = ViewBindings.findChildViewById(rootView, id);
      if (branchTitle == null) {
        break missingId;
      }

      id = R.id.create;
      Button create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.description;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fieldsContainer;
      LinearLayout fieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldsContainer == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.locationButton;
      Button locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.mediaList;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = R.id.noOkLink;
      TextView noOkLink = ViewBindings.findChildViewById(rootView, id);
      if (noOkLink == null) {
        break missingId;
      }

      id = R.id.noVkLink;
      TextView noVkLink = ViewBindings.findChildViewById(rootView, id);
      if (noVkLink == null) {
        break missingId;
      }

      // okLinkEditText and okLinkEditTextField are looked up separately from the root, so each
      // needs its own ID present under it.
      id = R.id.okLinkEditText;
      TextInputLayout okLinkEditText = ViewBindings.findChildViewById(rootView, id);
      if (okLinkEditText == null) {
        break missingId;
      }

      id = R.id.okLinkEditTextField;
      TextInputEditText okLinkEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (okLinkEditTextField == null) {
        break missingId;
      }

      id = R.id.okPostView;
      SocialPostView okPostView = ViewBindings.findChildViewById(rootView, id);
      if (okPostView == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextInputEditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // Each check leaves id set to the view just tried; the break skips every later lookup.
      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.socialLinkContainer;
      LinearLayout socialLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialLinkContainer == null) {
        break missingId;
      }

      id = R.id.socialPostContainer;
      LinearLayout socialPostContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialPostContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vkLinkEditText;
      TextInputLayout vkLinkEditText = ViewBindings.findChildViewById(rootView, id);
      if (vkLinkEditText == null) {
        break missingId;
      }

      id = R.id.vkLinkEditTextField;
      TextInputEditText vkLinkEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (vkLinkEditTextField == null) {
        break missingId;
      }

      id = R.id.vkPostView;
      SocialPostView vkPostView = ViewBindings.findChildViewById(rootView, id);
      if (vkPostView == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed; arguments follow the constructor's parameter
      // order, which here matches the lookup order, so adding a view means updating the field,
      // constructor, lookup and this call together.
      return new FragmentCreateReportBinding((ConstraintLayout) rootView, address, attachMediaButton,
          backButton, blur, branchTitle, create, description, fieldsContainer, loader,
          locationButton, mediaList, noOkLink, noVkLink, okLinkEditText, okLinkEditTextField,
          okPostView, quantity, scrollContainer, socialLinkContainer, socialPostContainer, toolbar,
          vkLinkEditText, vkLinkEditTextField, vkPostView);
    }
    // id names the first failing lookup; e.g. if address through locationButton exist but
    // mediaList does not, the message gives R.id.mediaList's resource name and later views such as
    // toolbar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
