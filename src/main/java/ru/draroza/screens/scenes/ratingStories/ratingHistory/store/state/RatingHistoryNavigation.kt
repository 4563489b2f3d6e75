/*
 * Lists where the rating history screen can navigate; Back is the only target.
 */
package ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class RatingHistoryNavigation: NavigationCommand {

    data object Back: RatingHistoryNavigation()
}
