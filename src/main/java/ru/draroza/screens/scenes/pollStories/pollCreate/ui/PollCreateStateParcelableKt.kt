/*
 * Converts between the parcelable form and PollCreateState; only isQuiz crosses, so any other
 * state fields take their defaults on restore.
 */
@file:JvmName("PollCreateStateParcelableKt")

package ru.draroza.screens.scenes.pollStories.pollCreate.ui

import ru.draroza.screens.scenes.pollStories.pollCreate.store.state.PollCreateState

fun PollCreateStateParcelable.toState() = PollCreateState(
    isQuiz = isQuiz
)

fun PollCreateState.toParcelable() = PollCreateStateParcelable(
    isQuiz = isQuiz
)
