package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

/**
 * Binding for item_incoming_competition_card: a LinearLayout root holding the diagram image and
 * the nav button, both required.
 */
@SuppressWarnings({"unused", "deprecation"})
public final class ItemIncomingCompetitionCardBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final ImageView diagram;

    @NonNull
    public final Button navButton;

    private ItemIncomingCompetitionCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView diagram,
                                               @NonNull Button navButton) {
        this.rootView = rootView;
        this.diagram = diagram;
        this.navButton = navButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate {@code R.layout.item_incoming_competition_card} without a parent.
     *
     * @param inflater      The LayoutInflater used to inflate the layout.
     * @return A new ItemIncomingCompetitionCardBinding.
     */
    @NonNull
    @CheckResult
    public static ItemIncomingCompetitionCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate {@code R.layout.item_incoming_competition_card}.
     *
     * @param inflater      The LayoutInflater used to inflate the layout.
     * @param parent        The parent view if you intend to use attachToRoot, typically a RecyclerView item/viewGroup.
     * @param attachToRoot  Whether to attach the inflated view to the parent.
     * @return A new ItemIncomingCompetitionCardBinding.
     */
    @NonNull
    @CheckResult
    public static ItemIncomingCompetitionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                             boolean attachToRoot) {
        // Passing false keeps the returned view the card root. A given parent only supplies layout
        // params until the explicit addView below.
        final View root = inflater.inflate(R.layout.item_incoming_competition_card, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing view hierarchy to this Binding object.
     *
     * @param view The root view of the inflated hierarchy.
     * @return A new ItemIncomingCompetitionCardBinding.
     */
    @NonNull
    public static ItemIncomingCompetitionCardBinding bind(@NonNull View view) {
        // rootId holds the id of the first required child that could not be found
        int rootId;
        // Lookups run in declaration order and stop at the first miss, so the exception names only
        // that id, not every missing one.
        missingId: {
            rootId = R.id.diagram;
            ImageView diagram = ViewBindings.findChildViewById(view, rootId);
            if (diagram == null) {
                break missingId;
            }

            // rootId is reassigned before each lookup, so on a miss it still names the view that
            // failed.
            rootId = R.id.navButton;
            Button navButton = ViewBindings.findChildViewById(view, rootId);
            if (navButton == null) {
                break missingId;
            }

            // Reached only when both children were found. The root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new ItemIncomingCompetitionCardBinding((LinearLayout) view, diagram, navButton);
        }
        // Turns the numeric id into its full resource name for the message.
        String missingId = view.getResources().getResourceName(rootId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
