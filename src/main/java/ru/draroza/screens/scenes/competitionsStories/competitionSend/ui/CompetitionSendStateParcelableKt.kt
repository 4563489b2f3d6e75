/*
 * Converts between the empty parcelable and CompetitionSendState, so restoring always yields a
 * default state and no fields are saved.
 */
@file:JvmName("CompetitionSendStateParcelableKt")

package ru.draroza.screens.scenes.competitionsStories.competitionSend.ui

import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendState

fun CompetitionSendStateParcelable.toState() = CompetitionSendState()
fun CompetitionSendState.toParcelable() = CompetitionSendStateParcelable
