/*
 * Declares the actions the team-empty store accepts: setup (Init, current user), rating load
 * progress, and clicks for creating or joining a team, switching rating tabs, opening the full
 * rating, or opening one team by id.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.store.state

import ru.draroza.data.models.teams.TeamsRating
import ru.draroza.data.models.user.User
import ru.draroza.mvi.entities.Action

sealed class TeamEmptyAction : Action {

    data object Init : TeamEmptyAction()

    data class CurrentUser(val user: User) : TeamEmptyAction()

    /**
     * Loading, Succeed and Failed track one rating request; being internal, they are visible only
     * inside this module.
     */
    internal sealed class RatingProgress : TeamEmptyAction() {
        data object Loading : RatingProgress()
        data class Succeed(val rating: TeamsRating) : RatingProgress()
        data object Failed : RatingProgress()
    }

    data object OnCreateTeamRequestClick : TeamEmptyAction()

    data object OnCreateTeamClick : TeamEmptyAction()

    data object OnJoinTeamClick : TeamEmptyAction()

    data object OnFederalTabClick : TeamEmptyAction()

    data object OnRegionalTabClick : TeamEmptyAction()

    data object OnAllRatingClick : TeamEmptyAction()

    data class OnTeamClick(val id: Int) : TeamEmptyAction()
}
