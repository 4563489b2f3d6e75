/*
 * Screen state for the repost dialog: the reward offered, and repost data that starts as a
 * default-constructed RepostNewsData.
 */
package ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state

import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.RepostNewsData

data class RepostNewsDialogState(
    val reward: Int,
    val data: RepostNewsData = RepostNewsData()
) : State
