/*
 * Base for list-item delegates that choose a view type from the item alone and pass payloads to
 * the view holder only when some are present.
 */
package ru.draroza.screens.base.adapter

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

abstract class BaseAdapterDelegate<I : T, T : Any, VH : BaseViewHolder<I>> : AbsListItemAdapterDelegate<I, T, VH>() {

    protected abstract fun isForViewType(item: T): Boolean

    /**
     * Final, so subclasses decide only from the item; list and position are ignored.
     */
    protected final override fun isForViewType(item: T, items: MutableList<T>, position: Int): Boolean {
        return isForViewType(item)
    }

    protected final override fun onBindViewHolder(item: I, viewHolder: VH, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            viewHolder.bind(item)
        } else {
            viewHolder.bind(item, payloads)
        }
    }
}
