/*
 * Defines the closed set of actions this profile-activity store can receive: a start signal,
 * loading results for the profile and for the activity data, and user clicks on days, months, the
 * title, the user and back.
 */
package ru.draroza.screens.scenes.profileStories.profileActivity.store.state

import ru.draroza.data.models.activity.MyActivity
import ru.draroza.data.models.events.Tag
import ru.draroza.data.models.profile.Profile
import ru.draroza.mvi.entities.Action
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityDiagramState

sealed class ProfileActivityAction : Action{
    data object Init: ProfileActivityAction()

    /**
     * Profile and activity loading each report through their own Loading, Success or Failed
     * subtype, so a `when` over either group can be exhaustive.
     */
    sealed class ProfileProcess: ProfileActivityAction(){
        data class Success(val profile: Profile): ProfileProcess()
        data object Loading: ProfileProcess()
        data object Failed: ProfileProcess()
    }
    sealed class ActivityProcess: ProfileActivityAction(){
        data class Success(val data: MyActivity): ActivityProcess()
        data object Loading: ActivityProcess()
        data object Failed: ActivityProcess()
    }

    data class OnDayClick(val item: UserActivityDiagramState) : ProfileActivityAction()
    data class OnMonthClick(val item: Tag): ProfileActivityAction()
    /**
     * EmptyDiagrams carries activity data, while CreateEmptyDiagrams carries none.
     */
    data class EmptyDiagrams(val data: MyActivity): ProfileActivityAction()
    data object CreateEmptyDiagrams: ProfileActivityAction()
    data object OnBackButtonClick: ProfileActivityAction()
    data object OnMonthTitleClick: ProfileActivityAction()
    data object OnUserClick: ProfileActivityAction()

}
