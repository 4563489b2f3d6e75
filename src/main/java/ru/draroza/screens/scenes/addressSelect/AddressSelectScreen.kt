/*
 * Exposes the address selection fragment as a Cicerone navigation screen.
 */
package ru.draroza.screens.scenes.addressSelect

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.addressSelect.ui.AddressSelectFragment

object AddressSelectScreen {

    /**
     * Each access builds a new screen object.
     */
    val fragment get() = FragmentScreen {
        AddressSelectFragment.newInstance()
    }
}
