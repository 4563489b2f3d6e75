/*
 * One-shot effects the view model asks the fragment to run: show the reward confirmation, or pass
 * the finished repost data on.
 */
package ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state

import ru.draroza.mvi.entities.Event
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.RepostNewsData

sealed class RepostNewsDialogEvent : Event {

    data class ShowAcceptRepostDialog(val reward: Int) : RepostNewsDialogEvent()

    data class SendRepostData(val data: RepostNewsData) : RepostNewsDialogEvent()
}
