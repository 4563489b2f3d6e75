/*
 * Declares the screen's only navigation command, Back, as a sealed NavigationCommand.
 */
package ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class TestContentCreateNavigation : NavigationCommand {

    data object Back : TestContentCreateNavigation()
}
