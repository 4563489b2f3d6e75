/*
 * A contract that turns a link string into a Cicerone fragment screen to open.
 */
package ru.draroza.screens.utils.navigationService

import com.github.terrakok.cicerone.androidx.FragmentScreen

interface NavigationLinkService {
    fun getScreenForNavigate(link: String): FragmentScreen
}
