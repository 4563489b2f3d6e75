/*
 * Defines the search destination; the getter builds a new FragmentScreen on every access.
 */
package ru.draroza.screens.scenes.searchStories.search

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.draroza.screens.scenes.searchStories.search.ui.SearchFragment

object SearchScreen {

    val fragment: FragmentScreen get() = FragmentScreen {
        SearchFragment.newInstance()
    }
}
