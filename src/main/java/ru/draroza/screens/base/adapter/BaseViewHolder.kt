/*
 * Base view holder with the item view's context, a bind contract with an optional payload variant,
 * a detach hook and click helpers that report the holder's adapter position.
 */
package ru.draroza.screens.base.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

abstract class BaseViewHolder<I>(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    protected val context: Context
        get() = itemView.context

    internal abstract fun bind(item: I)

    /**
     * By default payloads are ignored and a full bind runs.
     */
    internal open fun bind(item: I, payloads: List<Any>) {
        bind(item)
    }

    internal open fun onDetached() {
    }

    internal fun setOnAdapterPositionClickListener(view: View, onClickListener: ((Int) -> Unit)) {
        view.setOnClickListener {
            // During removal or before layout the position is NO_POSITION, and the click is
            // ignored.
            if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                onClickListener.invoke(absoluteAdapterPosition)
            }
        }
    }

    internal fun setOnAdapterPositionLongClickListener(view: View, onLongClickListener: ((Int) -> Unit)?) {
        view.setOnLongClickListener {
            if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                onLongClickListener?.invoke(absoluteAdapterPosition)
                // Consumes the long click even when the listener is null; with no position it
                // returns false so the event passes on.
                true
            } else false
        }
    }
}
