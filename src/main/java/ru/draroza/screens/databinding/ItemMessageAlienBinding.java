/*
 * Wraps the item_message_alien layout in an object whose final fields point straight at its nine
 * required child views, so callers need no repeated lookups. Both inflate overloads inflate the
 * layout without attaching it, add the root to the parent only when asked, and then pass the root
 * to bind. bind looks up each child by id in a fixed order and builds the binding only if every
 * lookup succeeds. Otherwise it throws a NullPointerException that names the first id it could not
 * find.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

/**
 * Every field is assigned once from the hierarchy passed to bind, so an instance stays tied to
 * that one view tree.
 */
@SuppressWarnings({"unused", "deprecation"})
public final class ItemMessageAlienBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView mediaList;

    @NonNull
    public final LinearLayout messageContainer;

    @NonNull
    public final View replyDivider;

    @NonNull
    public final CardView replyMessage;

    @NonNull
    public final TextView replyMessageAuthor;

    @NonNull
    public final TextView replyMessageText;

    // This child is looked up as an EditText, so the layout must supply an EditText (or a
    // subclass) under this id; a plain TextView would fail the cast in bind.
    @NonNull
    public final EditText text;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView userName;

    // Private, so bind is the only path to an instance and it reaches this only after all nine
    // lookups returned non-null.
    private ItemMessageAlienBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView mediaList,
            @NonNull LinearLayout messageContainer, @NonNull View replyDivider, @NonNull CardView replyMessage,
            @NonNull TextView replyMessageAuthor, @NonNull TextView replyMessageText, @NonNull EditText text,
            @NonNull TextView time, @NonNull TextView userName) {
        this.rootView = rootView;
        this.mediaList = mediaList;
        this.messageContainer = messageContainer;
        this.replyDivider = replyDivider;
        this.replyMessage = replyMessage;
        this.replyMessageAuthor = replyMessageAuthor;
        this.replyMessageText = replyMessageText;
        this.text = text;
        this.time = time;
        this.userName = userName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate {@code R.layout.item_message_alien} without a parent.
     *
     * @param inflater      The LayoutInflater used to inflate the layout.
     * @return A new ItemMessageAlienBinding.
     */
    @NonNull
    @CheckResult
    public static ItemMessageAlienBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the addView branch below never runs, so a
        // null parent is acceptable here.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate {@code R.layout.item_message_alien}.
     *
     * @param inflater      The LayoutInflater used to inflate the layout.
     * @param parent        The parent view if you intend to use attachToRoot, typically a RecyclerView item/viewGroup.
     * @param attachToRoot  Whether to attach the inflated view to the parent.
     * @return A new ItemMessageAlienBinding.
     */
    @NonNull
    @CheckResult
    public static ItemMessageAlienBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Passing false keeps LayoutInflater from attaching the view itself, so the call returns
        // the inflated root rather than the parent; the parent, when given, still supplies layout
        // params.
        final View root = inflater.inflate(R.layout.item_message_alien, parent, false);
        if (attachToRoot) {
            // Only reached when attachToRoot is true, which needs a non-null parent; a null parent
            // here throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing view hierarchy to this Binding object.
     *
     * @param view The root view of the inflated hierarchy.
     * @return A new ItemMessageAlienBinding.
     */
    @NonNull
    public static ItemMessageAlienBinding bind(@NonNull View view) {
        // rootId holds the id of the first required child that could not be found
        int rootId;
        // Each failed lookup leaves this labeled block with rootId still holding the id just
        // searched; reaching the return means all children were found.
        missingId: {
            rootId = R.id.mediaList;
            RecyclerView mediaList = ViewBindings.findChildViewById(view, rootId);
            if (mediaList == null) {
                break missingId;
            }

            rootId = R.id.messageContainer;
            LinearLayout messageContainer = ViewBindings.findChildViewById(view, rootId);
            if (messageContainer == null) {
                break missingId;
            }

            rootId = R.id.replyDivider;
            // Declared as a plain View, so any view class under this id satisfies the lookup.
            View replyDivider = ViewBindings.findChildViewById(view, rootId);
            if (replyDivider == null) {
                break missingId;
            }

            rootId = R.id.replyMessage;
            CardView replyMessage = ViewBindings.findChildViewById(view, rootId);
            if (replyMessage == null) {
                break missingId;
            }

            rootId = R.id.replyMessageAuthor;
            TextView replyMessageAuthor = ViewBindings.findChildViewById(view, rootId);
            if (replyMessageAuthor == null) {
                break missingId;
            }

            rootId = R.id.replyMessageText;
            TextView replyMessageText = ViewBindings.findChildViewById(view, rootId);
            if (replyMessageText == null) {
                break missingId;
            }

            rootId = R.id.text;
            EditText text = ViewBindings.findChildViewById(view, rootId);
            if (text == null) {
                break missingId;
            }

            rootId = R.id.time;
            TextView time = ViewBindings.findChildViewById(view, rootId);
            if (time == null) {
                break missingId;
            }

            rootId = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(view, rootId);
            if (userName == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a
            // ConstraintLayout fails here with a ClassCastException.
            return new ItemMessageAlienBinding((ConstraintLayout) view, mediaList, messageContainer, replyDivider,
                    replyMessage, replyMessageAuthor, replyMessageText, text, time, userName);
        }
        // For example, if only replyMessage is missing, rootId is R.id.replyMessage and the
        // message ends with that id's full resource name.
        String missingId = view.getResources().getResourceName(rootId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
