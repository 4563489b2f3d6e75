package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.draroza.screens.R;

/**
 * Binding for item_incoming_competitions_shimmer. The shimmer root is its only view.
 */
@SuppressWarnings({"unused", "deprecation"})
public final class ItemIncomingCompetitionsShimmerBinding implements ViewBinding {
    private final ShimmerFrameLayout rootView;

    private ItemIncomingCompetitionsShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate {@code R.layout.item_incoming_competitions_shimmer} without a parent.
     *
     * @param inflater      The LayoutInflater used to inflate the layout.
     * @return A new ItemIncomingCompetitionsShimmerBinding.
     */
    @NonNull
    @CheckResult
    public static ItemIncomingCompetitionsShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate {@code R.layout.item_incoming_competitions_shimmer}.
     *
     * @param inflater      The LayoutInflater used to inflate the layout.
     * @param parent        The parent view if you intend to use attachToRoot, typically a RecyclerView item/viewGroup.
     * @param attachToRoot  Whether to attach the inflated view to the parent.
     * @return A new ItemIncomingCompetitionsShimmerBinding.
     */
    @NonNull
    @CheckResult
    public static ItemIncomingCompetitionsShimmerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // Inflating with attachToRoot false returns the layout root, not parent, and bind relies
        // on that. A given parent still provides layout params.
        final View root = inflater.inflate(R.layout.item_incoming_competitions_shimmer, parent, false);
        if (attachToRoot) {
            // The view is added here instead of by the inflater, so it is attached once and the
            // value passed to bind stays the layout root.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing view hierarchy to this Binding object.
     *
     * @param view The root view of the inflated hierarchy.
     * @return A new ItemIncomingCompetitionsShimmerBinding.
     */
    @NonNull
    public static ItemIncomingCompetitionsShimmerBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // Any root other than a ShimmerFrameLayout throws ClassCastException.
        return new ItemIncomingCompetitionsShimmerBinding((ShimmerFrameLayout) view);
    }
}
