/*
 * Describes navigation to the repost news dialog as a bottom sheet that carries a reward value.
 */
package ru.draroza.screens.scenes.dialogs.repostNewsDialog

import androidx.fragment.app.Fragment
import ru.draroza.screens.base.BottomSheetScreen
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.ui.RepostNewsDialogFragment

data class RepostNewsDialogScreen(
    val parent: Class<out Fragment>,
    val reward: Int,
) {

    /**
     * Each access builds a new BottomSheetScreen whose fragment is created with reward and is
     * reachable only from parent.
     */
    val fragment
        get() = BottomSheetScreen(
            allowedNavigateFrom = parent,
            clearContainer = false,
            fragmentCreator = { RepostNewsDialogFragment.newInstance(reward) }
        )

}
