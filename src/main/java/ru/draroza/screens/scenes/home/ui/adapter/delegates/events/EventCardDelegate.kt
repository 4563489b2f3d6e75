/*
 * Adapter delegate that claims only HomeItem.EventCard entries of the home list, inflates
 * item_event_card for them and builds an EventCardViewHolder with the six click callbacks passed
 * to its constructor. When a card's view leaves the window, the delegate asks the holder to clean
 * up its header.
 */
package ru.draroza.screens.scenes.home.ui.adapter.delegates.events

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.draroza.data.models.events.EventShort
import ru.draroza.data.models.events.Tag
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.home.store.models.HomeItem
import ru.draroza.screens.scenes.home.ui.adapter.holders.events.EventCardViewHolder

/**
 * onShareNewsClick may be left null. The holder calls it with a safe call, so tapping the join
 * button of a news event then does nothing.
 */
class EventCardDelegate(
    private val onJoinButtonClick: (EventShort) -> Unit,
    private val onShareClick: (EventShort) -> Unit,
    private val onLikeClick: (EventShort) -> Unit,
    private val onItemClick: (EventShort) -> Unit,
    private val onTagClick: (Tag) -> Unit,
    private val onShareNewsClick: ((EventShort) -> Unit)? = null
) : BaseAdapterDelegate<HomeItem.EventCard, HomeItem, EventCardViewHolder>() {

    override fun isForViewType(item: HomeItem): Boolean = item is HomeItem.EventCard

    override fun onCreateViewHolder(parent: ViewGroup): EventCardViewHolder {
        return EventCardViewHolder(
            onJoinButtonClick,
            onShareClick,
            onLikeClick,
            onItemClick,
            onTagClick,
            onShareNewsClick,
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_event_card,
                parent,
                false
            )
        )
    }

    /**
     * Assumes every holder that reaches here was created by this delegate; the cast throws for any
     * other holder type.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as EventCardViewHolder).cleanUp()
    }
}
