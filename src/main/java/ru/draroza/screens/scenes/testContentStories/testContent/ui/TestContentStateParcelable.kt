/*
 * Parcelable form of the screen's starting data, so the fragment can carry the event id, question
 * number and question in its arguments.
 */
package ru.draroza.screens.scenes.testContentStories.testContent.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.draroza.data.models.testContent.TestContentQuestion

@Parcelize
data class TestContentStateParcelable(
    val eventId: Int,
    val questionNumber: Int,
    val question: TestContentQuestion,
) : Parcelable
