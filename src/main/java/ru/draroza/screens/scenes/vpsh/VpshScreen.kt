/*
 * Gives navigation a Cicerone FragmentScreen, and each read of fragment builds a new screen that
 * creates a fresh VpshFragment.
 */
package ru.draroza.screens.scenes.vpsh

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.vpsh.ui.VpshFragment

object VpshScreen {
    val fragment: FragmentScreen get() {
        return FragmentScreen {
            VpshFragment.newInstance()
        }
    }
}
