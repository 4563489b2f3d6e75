/*
 * Parcelable snapshot of poll creation, holding only the quiz flag.
 */
package ru.draroza.screens.scenes.pollStories.pollCreate.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PollCreateStateParcelable(
    val isQuiz: Boolean
) : Parcelable
