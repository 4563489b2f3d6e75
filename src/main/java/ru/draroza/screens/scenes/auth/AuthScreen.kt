/*
 * Supplies a Cicerone screen for auth, and each read of fragment builds a new one.
 */
package ru.draroza.screens.scenes.auth

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.auth.ui.AuthFragment

object AuthScreen {

    val fragment: FragmentScreen
        get() {
            return FragmentScreen { AuthFragment.newInstance() }
        }

}
