/*
 * Defines a Cicerone Screen for a bottom sheet. It holds how to create the fragment, which
 * fragment class it may be opened from, and whether the container is cleared. The companion invoke
 * builds an anonymous instance from these values.
 */
package ru.draroza.screens.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.Creator

interface BottomSheetScreen: Screen {
    /**
     * Defaults to true, both here and in invoke.
     */
    val clearContainer: Boolean get() = true
    fun allowedNavigateFrom(): Class<out Fragment>

    fun createFragment(factory: FragmentFactory): Fragment

    companion object {
        operator fun invoke(
            allowedNavigateFrom: Class<out Fragment>,
            key: String? = null,
            clearContainer: Boolean = true,
            fragmentCreator: Creator<FragmentFactory, Fragment>
        ) =
            object : BottomSheetScreen {
                // Without an explicit key, the creator's class name is used. Screens built from
                // the same creator class then share one key.
                override val screenKey: String = key ?: fragmentCreator.javaClass.name
                override val clearContainer: Boolean = clearContainer
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return fragmentCreator.create(factory)
                }

                override fun allowedNavigateFrom(): Class<out Fragment> {
                    // Returns the class given to invoke, unchanged.
                    return allowedNavigateFrom
                }
            }
    }
}
