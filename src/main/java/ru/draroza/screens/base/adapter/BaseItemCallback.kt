package ru.draroza.screens.base.adapter

import androidx.recyclerview.widget.DiffUtil

abstract class BaseItemCallback<I : Any> : DiffUtil.ItemCallback<I>() {
    /**
     * {@inheritDoc}
     */
    override fun areContentsTheSame(oldItem: I, newItem: I) = sameContents(oldItem, newItem)

    /**
     * @return `true` if `a` and `b` have the same data, otherwise `false`.
     */
    private fun sameContents(a: I, b: I): Boolean = a == b

    /**
     * A non-null payload always routes changed items to bind(item, payloads) and lets RecyclerView
     * reuse the holder without a crossfade.
     */
    override fun getChangePayload(oldItem: I, newItem: I): Any {
        return Any()
    }
}
