package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

/**
 * Binding for item_media_video: a ConstraintLayout root with one required cover image.
 */
@SuppressWarnings({"unused", "deprecation"})
public final class ItemMediaVideoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cover;

    private ItemMediaVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover) {
        this.rootView = rootView;
        this.cover = cover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate {@code R.layout.item_media_video} without a parent.
     *
     * @param inflater      The LayoutInflater used to inflate the layout.
     * @return A new ItemMediaVideoBinding.
     */
    @NonNull
    @CheckResult
    public static ItemMediaVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate {@code R.layout.item_media_video}.
     *
     * @param inflater      The LayoutInflater used to inflate the layout.
     * @param parent        The parent view if you intend to use attachToRoot, typically a RecyclerView item/viewGroup.
     * @param attachToRoot  Whether to attach the inflated view to the parent.
     * @return A new ItemMediaVideoBinding.
     */
    @NonNull
    @CheckResult
    public static ItemMediaVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToRoot) {
        // Passing false keeps the returned view the layout root for bind. A given parent only
        // lends layout params until it is added below.
        final View root = inflater.inflate(R.layout.item_media_video, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing view hierarchy to this Binding object.
     *
     * @param view The root view of the inflated hierarchy.
     * @return A new ItemMediaVideoBinding.
     */
    @NonNull
    public static ItemMediaVideoBinding bind(@NonNull View view) {
        int rootId;
        // With a single required child the lookup fails fast, without a labeled block.
        rootId = R.id.cover;
        ImageView cover = ViewBindings.findChildViewById(view, rootId);
        if (cover == null) {
            String missingId = view.getResources().getResourceName(rootId);
            // The message carries the full resource name of the missing cover id.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout or the cast throws ClassCastException.
        return new ItemMediaVideoBinding((ConstraintLayout) view, cover);
    }
}
