/*
 * Navigation commands for this screen; Back is the only destination defined.
 */
package ru.draroza.screens.scenes.testContentStories.testContent.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class TestContentNavigation : NavigationCommand {
    data object Back : TestContentNavigation()
}
