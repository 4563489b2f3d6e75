/*
 * Defines the closed set of actions for the my-activity MVI store: user clicks, incoming data such
 * as the current user and limit options, and three async processes, each split into Loading,
 * Success and Failed. Because the class is sealed, a `when` over these actions can be checked for
 * completeness.
 */
package ru.draroza.screens.scenes.profileStories.myActivity.store.state

import ru.draroza.data.models.activity.MyActivity
import ru.draroza.data.models.events.Tag
import ru.draroza.data.models.user.User
import ru.draroza.mvi.entities.Action
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityDiagramState

sealed class MyActivityAction : Action {
    data object Init : MyActivityAction()
    data object OnBackClick : MyActivityAction()
    data object OnMonthTitleClick : MyActivityAction()
    data class OnMonthClick(val item: Tag) : MyActivityAction()
    data class OnDayClick(val item: UserActivityDiagramState) : MyActivityAction()
    data object OnActivityNormButtonClick : MyActivityAction()
    /**
     * Carries only a position, not the chosen limit value itself.
     */
    data class OnActivityNormSelect(val index: Int) : MyActivityAction()
    data class CurrentUser(val user: User) : MyActivityAction()
    data class ActivityLimit(val limits: List<Int>) : MyActivityAction()
    data class EmptyDiagrams(val data: MyActivity) : MyActivityAction()
    data object CreateEmptyDiagrams : MyActivityAction()

    /**
     * Only Success carries a payload, the fetched MyActivity; Loading and Failed are objects with
     * no data.
     */
    sealed class FetchActivityProcess : MyActivityAction() {
        data class Success(val data: MyActivity) : FetchActivityProcess()
        data object Loading : FetchActivityProcess()
        data object Failed : FetchActivityProcess()
    }

    sealed class FetchActivityLimitProcess : MyActivityAction() {
        data class Success(val limit: Int) : FetchActivityLimitProcess()
        data object Loading : FetchActivityLimitProcess()
        data object Failed : FetchActivityLimitProcess()
    }

    /**
     * Unlike both fetch processes, even Success has no payload, so the value that was set is not
     * echoed back.
     */
    sealed class ActivityLimitSetProcess : MyActivityAction() {
        data object Success : ActivityLimitSetProcess()
        data object Loading : ActivityLimitSetProcess()
        data object Failed : ActivityLimitSetProcess()
    }
}
