/*
 * Exposes a Cicerone screen; every read builds a new FragmentScreen that creates
 * ProfileDetailsFragment through newInstance.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.profileStories.profileDetails.ui.ProfileDetailsFragment

object ProfileDetailsScreen {

	val fragment
		get() = FragmentScreen { ProfileDetailsFragment.newInstance() }

}
