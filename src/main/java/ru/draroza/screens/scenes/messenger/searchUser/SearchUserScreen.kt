/*
 * Exposes a Cicerone screen whose getter wraps a fresh SearchUserFragment factory on every read.
 */
package ru.draroza.screens.scenes.messenger.searchUser

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.draroza.screens.scenes.messenger.searchUser.ui.SearchUserFragment

object SearchUserScreen {
    val fragment get() = FragmentScreen { SearchUserFragment.newInstance() }
}
