/*
 * Exposes the competition send fragment as a Cicerone screen. Each read of fragment builds a new
 * FragmentScreen that calls newInstance.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionSend

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.competitionsStories.competitionSend.ui.CompetitionSendFragment

object CompetitionSendScreen {
    val fragment: FragmentScreen
        get() = FragmentScreen { CompetitionSendFragment.newInstance() }
}
