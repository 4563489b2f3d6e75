/*
 * Store state holding only the activity lifecycle stage, starting at NEW.
 */
package ru.draroza.erza.activity.store.state

import ru.draroza.erza.activity.store.models.ActivityState
import ru.draroza.mvi.entities.State

data class MainState(
    val activityState: ActivityState = ActivityState.NEW
) : State
