package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

/**
 * Binding for item_load_media: a RelativeLayout root with cover, delete and play children, all
 * required.
 */
@SuppressWarnings({"unused", "deprecation"})
public final class ItemLoadMediaBinding implements ViewBinding {
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final ImageButton delete;

    @NonNull
    public final ImageView play;

    private ItemLoadMediaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cover,
                                 @NonNull ImageButton delete, @NonNull ImageView play) {
        this.rootView = rootView;
        this.cover = cover;
        this.delete = delete;
        this.play = play;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate {@code R.layout.item_load_media} without a parent.
     *
     * @param inflater      The LayoutInflater used to inflate the layout.
     * @return A new ItemLoadMediaBinding.
     */
    @NonNull
    @CheckResult
    public static ItemLoadMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate {@code R.layout.item_load_media}.
     *
     * @param inflater      The LayoutInflater used to inflate the layout.
     * @param parent        The parent view if you intend to use attachToRoot, typically a RecyclerView item/viewGroup.
     * @param attachToRoot  Whether to attach the inflated view to the parent.
     * @return A new ItemLoadMediaBinding.
     */
    @NonNull
    @CheckResult
    public static ItemLoadMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToRoot) {
        // Passing false keeps the returned view the layout root for bind. A given parent only
        // lends layout params until it is added below.
        final View root = inflater.inflate(R.layout.item_load_media, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing view hierarchy to this Binding object.
     *
     * @param view The root view of the inflated hierarchy.
     * @return A new ItemLoadMediaBinding.
     */
    @NonNull
    public static ItemLoadMediaBinding bind(@NonNull View view) {
        // rootId holds the id of the first required child that could not be found
        int rootId;
        // Children are looked up in the order cover, delete, play. The first one absent ends the
        // search and is the only one reported.
        missingId: {
            rootId = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(view, rootId);
            if (cover == null) {
                break missingId;
            }

            rootId = R.id.delete;
            ImageButton delete = ViewBindings.findChildViewById(view, rootId);
            if (delete == null) {
                break missingId;
            }

            // If cover and delete exist but play does not, the message names play alone.
            rootId = R.id.play;
            ImageView play = ViewBindings.findChildViewById(view, rootId);
            if (play == null) {
                break missingId;
            }

            // Every child was found. The root must be a RelativeLayout or the cast throws
            // ClassCastException.
            return new ItemLoadMediaBinding((RelativeLayout) view, cover, delete, play);
        }
        // rootId still holds the id that failed, since it is set before each lookup.
        String missingId = view.getResources().getResourceName(rootId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
