/*
 * Checks that a fresh launch first shows SplashFragment in the container.
 */
package ru.draroza.erza

import org.junit.Assert.assertTrue
import org.junit.Test
import ru.draroza.screens.scenes.splash.ui.SplashFragment

class AppStartTest : AppTest() {

    @Test
    fun launchOpensTheSplashScreen() {
        launch()
        assertTrue(screen is SplashFragment)
    }
}
