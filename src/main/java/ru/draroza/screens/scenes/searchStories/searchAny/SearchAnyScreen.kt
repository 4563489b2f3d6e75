/*
 * Navigation target that carries the SearchAny input data and a result listener. Every read of
 * fragment creates a new FragmentScreen, which builds the fragment through newInstance.
 */
package ru.draroza.screens.scenes.searchStories.searchAny

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchAnyData
import ru.draroza.screens.scenes.searchStories.searchAny.ui.SearchAnyFragment

data class SearchAnyScreen(
    val data: SearchAnyData,
    val listener: SearchAnyResultListener
) {
    val fragment: FragmentScreen get() = FragmentScreen {
        SearchAnyFragment.newInstance(listener, data)
    }
}
