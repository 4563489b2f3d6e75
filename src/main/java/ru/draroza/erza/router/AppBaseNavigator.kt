/*
 * Extends the Cicerone fragment navigator so that back and forward act on the deepest visible
 * fragment. Both start from the last visible top-level fragment and descend through the last
 * visible child of each child fragment manager. Back dismisses that fragment when it is a dialog.
 * Forward shows dialog and bottom-sheet screens as its children instead of replacing the
 * container.
 */
package ru.draroza.erza.router

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.draroza.screens.base.BottomSheetScreen
import ru.draroza.screens.base.DialogScreen

abstract class AppBaseNavigator(activity: FragmentActivity, containerId: Int) :
        AppNavigator(activity, containerId) {

    /**
     * A dialog on top is dismissed instead of popping the back stack.
     */
    override fun back() {
        val lastFragment = lastFragment(fragmentManager.fragments.findLast { it.isVisible })
        when (lastFragment) {
            is DialogFragment -> lastFragment.dismiss()
            else -> super.back()
        }
    }

    /**
     * Recurses until a fragment has no visible children: host → visible child A → visible child B
     * with none returns B; null input returns null.
     */
    private fun lastFragment(fragment: Fragment?): Fragment? {
        val fragments = fragment?.childFragmentManager?.fragments?.filter { it.isVisible }
        return if (fragments.isNullOrEmpty()) {
            fragment
        } else {
            lastFragment(fragments.last())
        }
    }

    override fun forward(command: Forward) {
        val screen = command.screen
        val lastFragment = lastFragment(fragmentManager.fragments.findLast { it.isVisible })
        if (!checkNavigateToDialog(screen, lastFragment)) {
            super.forward(command)
        }
    }

    /**
     * Returns true for dialog and bottom-sheet screens, so the standard forward is skipped even
     * when the screen is not shown because the deepest fragment's class differs from
     * allowedNavigateFrom(). Other screens return false.
     */
    private fun checkNavigateToDialog(screen: Screen, lastFragment: Fragment?): Boolean {
        return when (screen) {
            is DialogScreen -> {
                if (screen.allowedNavigateFrom() == lastFragment?.javaClass) {
                    // The cast throws ClassCastException if the factory creates something else.
                    val fragment = screen.createFragment(FragmentFactory()) as DialogFragment
                    fragment.show(lastFragment!!.childFragmentManager, screen.screenKey)
                    // Runs the show transaction now, so the dialog is attached before any later
                    // command looks for the last visible fragment.
                    lastFragment.childFragmentManager.executePendingTransactions()
                }
                true
            }
            is BottomSheetScreen -> {
                if (screen.allowedNavigateFrom() == lastFragment?.javaClass) {
                    val fragment = screen.createFragment(FragmentFactory()) as BottomSheetDialogFragment
                    fragment.show(lastFragment!!.childFragmentManager, screen.screenKey)
                    lastFragment.childFragmentManager.executePendingTransactions()
                }
                true
            }
            else -> false
        }
    }
}
