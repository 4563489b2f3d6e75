/*
 * Poll-creation screen state: whether a quiz is being built, an activity status that starts as
 * None, and the poll cards, which start empty.
 */
package ru.draroza.screens.scenes.pollStories.pollCreate.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.pollStories.pollCreate.store.models.PollItem

data class PollCreateState(
    val isQuiz: Boolean,
    val active: ActiveState = ActiveState.None,
    val items: List<PollItem> = emptyList()
) : State
