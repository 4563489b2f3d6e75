/*
 * Returns the incoming state unchanged for every action, so this reducer never alters
 * PollCreateState.
 */
package ru.draroza.screens.scenes.pollStories.pollCreate.store

import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.pollStories.pollCreate.store.state.PollCreateAction
import ru.draroza.screens.scenes.pollStories.pollCreate.store.state.PollCreateState

class PollCreateReducer : Reducer<PollCreateState, PollCreateAction> {

    override fun reduce(action: PollCreateAction, state: PollCreateState): PollCreateState {
        return state
    }
}
