/*
 * Declares the closed set of actions for the notifications store: user gestures with their
 * payloads, the loaded current user, and three-state progress reports for push confirmation,
 * notification loading and location attaching.
 */
package ru.draroza.screens.scenes.notifications.store.state

import ru.draroza.data.models.notifications.Notification
import ru.draroza.data.models.notifications.Notifications
import ru.draroza.data.models.user.User
import ru.draroza.mvi.entities.Action
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem

/**
 * Because the class is sealed, a when over these actions can be exhaustive without an else branch,
 * so adding a subtype forces every such when to handle it.
 */
sealed class NotificationsAction : Action {
    data object Init : NotificationsAction()
    data object OnBackButtonClick : NotificationsAction()
    data object OnNavigateToEventClick : NotificationsAction()
    data class OnTabSelected(val item: TabItem) : NotificationsAction()
    data class OnItemClick(val notification: Notification) : NotificationsAction()
    data class OnAnswerClick(val notification: Notification) : NotificationsAction()

    data class CurrentUser(val user: User) : NotificationsAction()
    /**
     * Each progress group nests its own Loading, Succeed and Failed, so a handler can match the
     * whole group or a single state; only NotificationsProgress.Succeed carries data.
     */
    sealed class PushConfirmProgress : NotificationsAction() {
        data object Loading : PushConfirmProgress()
        data object Succeed : PushConfirmProgress()
        data object Failed : PushConfirmProgress()
    }
    sealed class NotificationsProgress : NotificationsAction() {
        data object Loading : NotificationsProgress()
        data class Succeed(val data: Notifications) : NotificationsProgress()
        data object Failed : NotificationsProgress()
    }

    data class OnAnswerSelect(val answer: Boolean, val mailingId: String) : NotificationsAction()

    data object OnBottomReached : NotificationsAction()

    data class OnAttachLocationClick(val mailingId: Int) : NotificationsAction()
    sealed class LocationAttachProgress : NotificationsAction() {
        data object Loading : LocationAttachProgress()
        data object Succeed : LocationAttachProgress()
        data object Failed : LocationAttachProgress()
    }

    data object OnPause: NotificationsAction()
}
