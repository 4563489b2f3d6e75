/*
 * Cicerone screen for social login; each access builds a new FragmentScreen.
 */
package ru.draroza.screens.scenes.socialLogin

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.socialLogin.ui.SocialLoginFragment

object SocialLoginScreen {

    val fragment get() = FragmentScreen { SocialLoginFragment.newInstance() }
}
