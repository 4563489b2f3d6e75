/*
 * Defines the actions of the competitions screen as one sealed hierarchy. Flat objects and classes
 * stand for user input, and three nested sealed groups each model one load through loading,
 * success and failure states.
 */
package ru.draroza.screens.scenes.competitionsStories.competitions.store.state

import ru.draroza.data.models.activity.UserActivity
import ru.draroza.data.models.competitions.CompetitionRequest
import ru.draroza.data.models.competitions.CompetitionsData
import ru.draroza.mvi.entities.Action

/**
 * Because the class is sealed, a when over these actions can be exhaustive, so adding a subtype
 * makes every such when handle it.
 */
sealed class CompetitionsAction : Action {
    data object Init : CompetitionsAction()
    data object OnRequestsClick : CompetitionsAction()
    data object OnBackButtonClick : CompetitionsAction()
    data object OnBottomReached : CompetitionsAction()
    data class OnActivityClick(val id: Int) : CompetitionsAction()
    data class OnUserClick(val id: Int) : CompetitionsAction()
    data class OnCompetitionClick(val id: Int) : CompetitionsAction()

    data object OnStartCompetitionButtonClick : CompetitionsAction()

    data class CurrentUserId(val id: Int) : CompetitionsAction()

    /**
     * In each nested group only the success variant carries the loaded payload. Loading and Failed
     * carry nothing, so a failure holds no error detail here.
     */
    sealed class CompetitionsProcess : CompetitionsAction() {
        data object Loading : CompetitionsProcess()
        data class Success(val data: CompetitionsData) : CompetitionsProcess()
        data object Failed : CompetitionsProcess()
    }

    sealed class CompetitionActivityProcess : CompetitionsAction() {
        data object Loading : CompetitionActivityProcess()
        data class Success(val items: List<UserActivity>) : CompetitionActivityProcess()
        data object Failed : CompetitionActivityProcess()
    }

    sealed class RequestsProcess : CompetitionsAction() {
        data object Loading : RequestsProcess()
        data class Succeed(val items: List<CompetitionRequest>) : RequestsProcess()
        data object Failed : RequestsProcess()
    }
}
