package ru.draroza.screens.scenes.teamStories.teamRates.store.state

import ru.draroza.mvi.entities.Event

/**
 * **Events**
 *
 * Основная задача Event — это передача в стейт-машину событий из внешнего (по отношению к этой стейт-машине) мира.
 */
sealed class TeamRatesEvent : Event {

    /**
     * The message is nullable, so an error may come without text.
     */
    data class ShowError(val error: String?) : TeamRatesEvent()
}
