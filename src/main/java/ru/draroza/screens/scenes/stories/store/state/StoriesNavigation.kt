/*
 * Destinations the stories flow can request; Back, Vpsh and UsersRating carry no data, while Event
 * carries an Int id.
 */
package ru.draroza.screens.scenes.stories.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class StoriesNavigation : NavigationCommand {
    data object Back : StoriesNavigation()
    data object Vpsh : StoriesNavigation()
    data object UsersRating : StoriesNavigation()
    data class Event(val id: Int) : StoriesNavigation()
}
