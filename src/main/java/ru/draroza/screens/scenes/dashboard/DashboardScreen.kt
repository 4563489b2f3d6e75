/*
 * Provides the dashboard as a Cicerone FragmentScreen whose creator ignores the FragmentFactory
 * and calls DashboardFragment.newInstance().
 */
package ru.draroza.screens.scenes.dashboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.dashboard.ui.DashboardFragment

object DashboardScreen {

    /**
     * The getter builds a new FragmentScreen on every access.
     */
    val fragment: FragmentScreen
        get() = FragmentScreen(
            fragmentCreator = Creator<FragmentFactory, Fragment>{ DashboardFragment.newInstance() })

}
