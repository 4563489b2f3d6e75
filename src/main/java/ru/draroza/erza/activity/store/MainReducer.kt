/*
 * Pure reducer for the activity lifecycle part of the main state. Pause forces the PAUSE state,
 * resume copies the state carried by the action, and every other action returns the state
 * unchanged.
 */
package ru.draroza.erza.activity.store

import ru.draroza.erza.activity.store.models.ActivityState
import ru.draroza.erza.activity.store.state.MainAction
import ru.draroza.erza.activity.store.state.MainState
import ru.draroza.mvi.reducer.Reducer

class MainReducer : Reducer<MainState, MainAction> {

    override fun reduce(action: MainAction, state: MainState): MainState {
        var newState = state
        when (action) {
            is MainAction.OnActivityPause -> newState = state.copy(ActivityState.PAUSE)
            is MainAction.OnActivityResume -> newState = state.copy(action.activityState)
            else -> {}
        }
        return newState
    }

}
