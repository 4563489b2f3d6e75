/*
 * Converts between the store's PollQuestionCreateState and PollQuestionCreateStateParcelable by
 * copying isQuiz and editedQuestion, so the state can travel through a Parcel. JvmName fixes the
 * Java class name that holds these functions.
 */
@file:JvmName("PollQuestionCreateStateParcelableKt")

package ru.draroza.screens.scenes.pollStories.pollQuestionCreate.ui

import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateState

fun PollQuestionCreateStateParcelable.toState(): PollQuestionCreateState {
    return PollQuestionCreateState(
        isQuiz = this.isQuiz,
        editedQuestion = this.editedQuestion
    )
}

fun PollQuestionCreateState.toParcelable(): PollQuestionCreateStateParcelable {
    return PollQuestionCreateStateParcelable(
        isQuiz = this.isQuiz,
        editedQuestion = this.editedQuestion
    )
}
