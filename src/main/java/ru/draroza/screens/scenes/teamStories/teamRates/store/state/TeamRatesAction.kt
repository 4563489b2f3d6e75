/*
 * Defines the actions the team rating screen's state machine accepts: user input (period tab,
 * filters, team tap, back, reaching the list bottom) and rating load progress reported as loading,
 * success or failure.
 */
package ru.draroza.screens.scenes.teamStories.teamRates.store.state

import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.teams.TeamsRating
import ru.draroza.mvi.entities.Action
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.PeriodItem

/**
 * **Action**
 *
 * Набор действий можно рассматривать как API состояния для остальной части системы.
 */
sealed class TeamRatesAction : Action {

    data object Init : TeamRatesAction()

    data class OnPeriodClick(val item: PeriodItem.Tab) : TeamRatesAction()

    /**
     * Carries the selected filters keyed by group, each group mapping to its list of chosen
     * elements.
     */
    data class OnFiltersChange(val filters: Map<FilterGroup, List<FilterElementType>>) : TeamRatesAction()

    data class OnTeamClick(val id: Int) : TeamRatesAction()

    data object OnFiltersClick : TeamRatesAction()

    data object OnBackClick : TeamRatesAction()

    data object OnBottomReached : TeamRatesAction()

    /**
     * Nested sealed subtype, so a when over RatingProgress is exhaustive with just its three
     * cases.
     */
    sealed class RatingProgress : TeamRatesAction() {

        data object Loading : RatingProgress()

        data class Succeed(val items: TeamsRating) : RatingProgress()

        data object Failed : RatingProgress()
    }
}
