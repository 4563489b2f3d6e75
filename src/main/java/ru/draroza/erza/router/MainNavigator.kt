/*
 * Concrete navigator that uses the dialog-aware base behaviour unchanged.
 */
package ru.draroza.erza.router

import androidx.fragment.app.FragmentActivity

class MainNavigator(activity: FragmentActivity, containerId: Int) :
        AppBaseNavigator(activity, containerId)
