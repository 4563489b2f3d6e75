/*
 * Builds a navigation screen whose fragment shows stories for the given user id.
 */
package ru.draroza.screens.scenes.stories

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.stories.ui.StoriesFragment

data class StoriesScreen(val userId: Int) {

    val fragment get() = FragmentScreen { StoriesFragment.newInstance(userId) }

}
