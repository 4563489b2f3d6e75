/*
 * Defines the closed set of inputs the main activity's MVI store receives, covering lifecycle
 * changes, plain links, deep links and push notifications.
 */
package ru.draroza.erza.activity.store.state

import ru.draroza.erza.activity.store.models.ActivityState
import ru.draroza.mvi.entities.Action

sealed class MainAction : Action {

    data object Init : MainAction()

    data object OnActivityPause : MainAction()

    /**
     * A resume carries the ActivityState observed at that moment.
     */
    data class OnActivityResume(val activityState: ActivityState) : MainAction()

    data class OnLinkHandle(val link: String) : MainAction()

    data class OnDeepLinkHandle(val link: String) : MainAction()

    data object OnReceivePush : MainAction()

    data object OnClickPush : MainAction()
}
