/*
 * Converts between the parcelable arguments and the screen state. toState fills only the three
 * carried fields, so loading, user and option states start at their defaults. toParcelable drops
 * those fields again.
 */
@file:JvmName("TestContentStateParcelableKt")

package ru.draroza.screens.scenes.testContentStories.testContent.ui

import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentState

fun TestContentStateParcelable.toState(): TestContentState =
    TestContentState(
        eventId = eventId,
        questionNumber = questionNumber,
        currentQuestion = question,
    )

fun TestContentState.toParcelable(): TestContentStateParcelable =
    TestContentStateParcelable(
        eventId = eventId,
        questionNumber = questionNumber,
        question = currentQuestion,
    )
