/*
 * Collects the views of the event-details layout into one object whose final fields give typed
 * access to each named view. Either inflate overload inflates R.layout.fragment_event_details,
 * optionally adds the result to a parent, and passes the root to bind. bind can also be called
 * directly with a root that is already inflated. bind looks up every required id under that root
 * in a fixed order and stops at the first id it cannot find, throwing an exception that names that
 * id. Only when all lookups succeed does it call the private constructor, so a binding that exists
 * always holds a non-null view in every field.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.base.widgets.ProgressButton;
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.subviews.DescriptionView;
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.subviews.SimilarEventView;
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.subviews.TitleActionView;
import ru.draroza.screens.scenes.home.ui.subviews.EventDateView;
import ru.draroza.screens.scenes.home.ui.subviews.MembersView;
import ru.draroza.screens.scenes.home.ui.subviews.TagsContainerView;

/**
 * Instances come only from bind, because the constructor is private. Each field therefore points
 * to a view that was found in the inflated tree, and because the fields are final, they keep
 * pointing to the same views for the life of the binding.
 */
public final class FragmentEventDetailsBinding implements ViewBinding {
  /**
   * This is the same view that bind received, cast to ConstraintLayout. The layout's top-level
   * element must therefore be a ConstraintLayout, or the cast in bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton actionsButton;

  @NonNull
  public final FrameLayout actionsButtonBackground;

  @NonNull
  public final FrameLayout allButtonsContainer;

  @NonNull
  public final Button backButton;

  @NonNull
  public final View blur;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final LinearLayout calendarButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final Button createTestContent;

  @NonNull
  public final EventDateView dateView;

  /**
   * descriptionView and mechanicsView share the DescriptionView type but are bound to different
   * ids. Swapping them would still compile and would fill the wrong view.
   */
  @NonNull
  public final DescriptionView descriptionView;

  @NonNull
  public final FrameLayout downloadLabel;

  @NonNull
  public final TextView eventId;

  @NonNull
  public final SimilarEventView firstSimilarEvent;

  @NonNull
  public final Button leave;

  @NonNull
  public final LinearLayout likeButton;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final DescriptionView mechanicsView;

  @NonNull
  public final RecyclerView mediaItems;

  @NonNull
  public final MembersView membersView;

  @NonNull
  public final Button pollButton;

  @NonNull
  public final Button pollResultsButton;

  @NonNull
  public final TextView rateReportValue;

  @NonNull
  public final FrameLayout ratereportContainer;

  @NonNull
  public final CardView ratingContainer;

  @NonNull
  public final FrameLayout ratingLabel;

  @NonNull
  public final TextView ratingValue;

  @NonNull
  public final RecyclerView relatedEventItems;

  @NonNull
  public final LinearLayout relatedEventsContainer;

  @NonNull
  public final TextView relatedEventsTitle;

  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final FrameLayout shortBackButton;

  @NonNull
  public final LinearLayout similarEventsContainer;

  /**
   * similarEventsTitle and similarNews share the TitleActionView type, so mixing them up gives no
   * compile error either.
   */
  @NonNull
  public final TitleActionView similarEventsTitle;

  @NonNull
  public final TitleActionView similarNews;

  @NonNull
  public final TagsContainerView tagsContainer;

  @NonNull
  public final Button testContent;

  @NonNull
  public final TextView title;

  /**
   * Stores each argument without checks and relies on bind to reject a lookup that returned null.
   * Many parameters share a type: seven are FrameLayout and six are Button. The argument order at
   * the single call in bind must match this parameter order exactly, because a swap would compile
   * and bind the wrong view.
   */
  private FragmentEventDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton actionsButton, @NonNull FrameLayout actionsButtonBackground,
      @NonNull FrameLayout allButtonsContainer, @NonNull Button backButton, @NonNull View blur,
      @NonNull ConstraintLayout buttonsContainer, @NonNull LinearLayout calendarButton,
      @NonNull LinearLayout container, @NonNull ImageView cover, @NonNull Button createTestContent,
      @NonNull EventDateView dateView, @NonNull DescriptionView descriptionView,
      @NonNull FrameLayout downloadLabel, @NonNull TextView eventId,
      @NonNull SimilarEventView firstSimilarEvent, @NonNull Button leave,
      @NonNull LinearLayout likeButton, @NonNull ImageView likeIcon, @NonNull TextView likeText,
      @NonNull FrameLayout loader, @NonNull DescriptionView mechanicsView,
      @NonNull RecyclerView mediaItems, @NonNull MembersView membersView,
      @NonNull Button pollButton, @NonNull Button pollResultsButton,
      @NonNull TextView rateReportValue, @NonNull FrameLayout ratereportContainer,
      @NonNull CardView ratingContainer, @NonNull FrameLayout ratingLabel,
      @NonNull TextView ratingValue, @NonNull RecyclerView relatedEventItems,
      @NonNull LinearLayout relatedEventsContainer, @NonNull TextView relatedEventsTitle,
      @NonNull LinearLayout shareButton, @NonNull FrameLayout shortBackButton,
      @NonNull LinearLayout similarEventsContainer, @NonNull TitleActionView similarEventsTitle,
      @NonNull TitleActionView similarNews, @NonNull TagsContainerView tagsContainer,
      @NonNull Button testContent, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionsButton = actionsButton;
    this.actionsButtonBackground = actionsButtonBackground;
    this.allButtonsContainer = allButtonsContainer;
    this.backButton = backButton;
    this.blur = blur;
    this.buttonsContainer = buttonsContainer;
    this.calendarButton = calendarButton;
    this.container = container;
    this.cover = cover;
    this.createTestContent = createTestContent;
    this.dateView = dateView;
    this.descriptionView = descriptionView;
    this.downloadLabel = downloadLabel;
    this.eventId = eventId;
    this.firstSimilarEvent = firstSimilarEvent;
    this.leave = leave;
    this.likeButton = likeButton;
    this.likeIcon = likeIcon;
    this.likeText = likeText;
    this.loader = loader;
    this.mechanicsView = mechanicsView;
    this.mediaItems = mediaItems;
    this.membersView = membersView;
    this.pollButton = pollButton;
    this.pollResultsButton = pollResultsButton;
    this.rateReportValue = rateReportValue;
    this.ratereportContainer = ratereportContainer;
    this.ratingContainer = ratingContainer;
    this.ratingLabel = ratingLabel;
    this.ratingValue = ratingValue;
    this.relatedEventItems = relatedEventItems;
    this.relatedEventsContainer = relatedEventsContainer;
    this.relatedEventsTitle = relatedEventsTitle;
    this.shareButton = shareButton;
    this.shortBackButton = shortBackButton;
    this.similarEventsContainer = similarEventsContainer;
    this.similarEventsTitle = similarEventsTitle;
    this.similarNews = similarNews;
    this.tagsContainer = tagsContainer;
    this.testContent = testContent;
    this.title = title;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root with its
   * concrete type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. LayoutInflater only builds layout params for the
   * root when it is given a parent, so any layout attributes on the root element are not applied
   * here.
   */
  @NonNull
  public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but attach
    // is always false so that this method controls attachment itself.
    View root = inflater.inflate(R.layout.fragment_event_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The view is added before bind runs, so if bind then throws, the view
    // is still left in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches below the given root and skips
   * the root itself. A view is therefore required only to be somewhere in the tree, not at a fixed
   * depth.
   */
  @NonNull
  public static FragmentEventDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skips the constructor call and falls
    // through to the error path, with id still holding the id that was not found. Reaching the
    // return means that every lookup succeeded.
    missingId: {
      // The order of lookups decides which id is reported when several are missing. For example,
      // if both actionsButton and title are absent, only actionsButton's name appears in the
      // message.
      id = R.id.actionsButton;
      // The generic result is cast when it is assigned. A view that has the right id but a
      // different class causes a ClassCastException here, not the missing-view error.
      ProgressButton actionsButton = ViewBindings.findChildViewById(rootView, id);
      if (actionsButton == null) {
        break missingId;
      }

      id = R.id.actionsButtonBackground;
      FrameLayout actionsButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (actionsButtonBackground == null) {
        break missingId;
      }

      id = R.id.allButtonsContainer;
      FrameLayout allButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (allButtonsContainer == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blur;
      // blur is typed as plain View, so a view of any class with this id passes the lookup.
      View blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.calendarButton;
      LinearLayout calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.createTestContent;
      Button createTestContent = ViewBindings.findChildViewById(rootView, id);
      if (createTestContent == null) {
        break missingId;
      }

      id = R.id.dateView;
      EventDateView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      DescriptionView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.downloadLabel;
      FrameLayout downloadLabel = ViewBindings.findChildViewById(rootView, id);
      if (downloadLabel == null) {
        break missingId;
      }

      id = R.id.eventId;
      TextView eventId = ViewBindings.findChildViewById(rootView, id);
      if (eventId == null) {
        break missingId;
      }

      id = R.id.firstSimilarEvent;
      SimilarEventView firstSimilarEvent = ViewBindings.findChildViewById(rootView, id);
      if (firstSimilarEvent == null) {
        break missingId;
      }

      id = R.id.leave;
      Button leave = ViewBindings.findChildViewById(rootView, id);
      if (leave == null) {
        break missingId;
      }

      id = R.id.likeButton;
      LinearLayout likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.likeIcon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.likeText;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // mechanicsView is looked up by its own id even though it has the same type as
      // descriptionView above.
      id = R.id.mechanicsView;
      DescriptionView mechanicsView = ViewBindings.findChildViewById(rootView, id);
      if (mechanicsView == null) {
        break missingId;
      }

      id = R.id.mediaItems;
      RecyclerView mediaItems = ViewBindings.findChildViewById(rootView, id);
      if (mediaItems == null) {
        break missingId;
      }

      id = R.id.membersView;
      MembersView membersView = ViewBindings.findChildViewById(rootView, id);
      if (membersView == null) {
        break missingId;
      }

      id = R.id.pollButton;
      Button pollButton = ViewBindings.findChildViewById(rootView, id);
      if (pollButton == null) {
        break missingId;
      }

      id = R.id.pollResultsButton;
      Button pollResultsButton = ViewBindings.findChildViewById(rootView, id);
      if (pollResultsButton == null) {
        break missingId;
      }

      id = R.id.rateReportValue;
      TextView rateReportValue = ViewBindings.findChildViewById(rootView, id);
      if (rateReportValue == null) {
        break missingId;
      }

      id = R.id.ratereportContainer;
      FrameLayout ratereportContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratereportContainer == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      CardView ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.ratingLabel;
      FrameLayout ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.ratingValue;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.relatedEventItems;
      RecyclerView relatedEventItems = ViewBindings.findChildViewById(rootView, id);
      if (relatedEventItems == null) {
        break missingId;
      }

      id = R.id.relatedEventsContainer;
      LinearLayout relatedEventsContainer = ViewBindings.findChildViewById(rootView, id);
      if (relatedEventsContainer == null) {
        break missingId;
      }

      id = R.id.relatedEventsTitle;
      TextView relatedEventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedEventsTitle == null) {
        break missingId;
      }

      id = R.id.shareButton;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shortBackButton;
      FrameLayout shortBackButton = ViewBindings.findChildViewById(rootView, id);
      if (shortBackButton == null) {
        break missingId;
      }

      id = R.id.similarEventsContainer;
      LinearLayout similarEventsContainer = ViewBindings.findChildViewById(rootView, id);
      if (similarEventsContainer == null) {
        break missingId;
      }

      id = R.id.similarEventsTitle;
      TitleActionView similarEventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (similarEventsTitle == null) {
        break missingId;
      }

      id = R.id.similarNews;
      TitleActionView similarNews = ViewBindings.findChildViewById(rootView, id);
      if (similarNews == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      TagsContainerView tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.testContent;
      Button testContent = ViewBindings.findChildViewById(rootView, id);
      if (testContent == null) {
        break missingId;
      }

      // title is the last check. Once it passes, every one of the required ids has been found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // throws a ClassCastException here rather than a missing-view error.
      return new FragmentEventDetailsBinding((ConstraintLayout) rootView, actionsButton,
          actionsButtonBackground, allButtonsContainer, backButton, blur, buttonsContainer,
          calendarButton, container, cover, createTestContent, dateView, descriptionView,
          downloadLabel, eventId, firstSimilarEvent, leave, likeButton, likeIcon, likeText, loader,
          mechanicsView, mediaItems, membersView, pollButton, pollResultsButton, rateReportValue,
          ratereportContainer, ratingContainer, ratingLabel, ratingValue, relatedEventItems,
          relatedEventsContainer, relatedEventsTitle, shareButton, shortBackButton,
          similarEventsContainer, similarEventsTitle, similarNews, tagsContainer, testContent,
          title);
    }
    // Turns the numeric id into a readable name. For example, if the loader view is absent the
    // name is "ru.draroza.screens:id/loader".
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces as a NullPointerException whose message ends with the resource name built
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
