/*
 * Each read of fragment yields a new FragmentScreen whose factory creates a fresh SplashFragment.
 */
package ru.draroza.screens.scenes.splash

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.splash.ui.SplashFragment

object SplashScreen {
    val fragment: FragmentScreen
        get() = FragmentScreen { SplashFragment.newInstance() }
}
