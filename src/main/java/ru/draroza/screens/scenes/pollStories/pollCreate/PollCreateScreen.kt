/*
 * A Cicerone navigation target for poll creation that carries the quiz flag.
 */
package ru.draroza.screens.scenes.pollStories.pollCreate

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.draroza.screens.scenes.pollStories.pollCreate.ui.PollCreateFragment

data class PollCreateScreen(val isQuiz: Boolean) {
    val fragment: FragmentScreen get() {
        // The fragment is built only when the router invokes this lambda.
        return FragmentScreen { PollCreateFragment.newInstance(isQuiz = isQuiz) }
    }
}
