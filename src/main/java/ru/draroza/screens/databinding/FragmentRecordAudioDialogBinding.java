/*
 * Holds direct references to the views of the audio-recording dialog layout, so callers read
 * fields instead of searching the view tree. Either inflate overload builds the tree from the
 * layout and passes its root to bind. bind looks up each required child by id and, when all are
 * found, hands them to the private constructor. bind can also be called alone on a tree that
 * already exists. Every field is final and nothing else is stored, so the object reflects the tree
 * as it was when bind ran.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

/**
 * View binding for layout fragment_record_audio_dialog
 */
public final class FragmentRecordAudioDialogBinding implements ViewBinding {
  /**
   * The root of the layout; bind casts the view it is given to LinearLayout, so a root of another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final LinearLayout playContainer;

  @NonNull
  public final AppCompatButton recordButton;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView vDurationAudio;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private FragmentRecordAudioDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull Chronometer chronometer,
      @NonNull AppCompatButton okButton, @NonNull ImageButton playButton,
      @NonNull LinearLayout playContainer, @NonNull AppCompatButton recordButton,
      @NonNull SeekBar seekbar, @NonNull TextView titleTextView, @NonNull TextView vDurationAudio) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.chronometer = chronometer;
    this.okButton = okButton;
    this.playButton = playButton;
    this.playContainer = playContainer;
    this.recordButton = recordButton;
    this.seekbar = seekbar;
    this.titleTextView = titleTextView;
    this.vDurationAudio = vDurationAudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordAudioDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordAudioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach always false means parent only supplies layout parameters for the
    // root; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_record_audio_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordAudioDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id kept in "id".
    int id;
    missingId: {
      id = R.id.cancelButton;
      // findChildViewById searches beneath rootView, and lookups run in field order, so if
      // cancelButton and okButton are both absent the error names cancelButton, the first one
      // checked.
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.okButton;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playContainer;
      LinearLayout playContainer = ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      id = R.id.recordButton;
      AppCompatButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.vDurationAudio;
      TextView vDurationAudio = ViewBindings.findChildViewById(rootView, id);
      if (vDurationAudio == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new FragmentRecordAudioDialogBinding((LinearLayout) rootView, cancelButton, chronometer,
          okButton, playButton, playContainer, recordButton, seekbar, titleTextView, vDurationAudio);
    }
    // getResourceName turns the numeric id into its full resource name, with package and type, so
    // the message names the missing view instead of showing a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
