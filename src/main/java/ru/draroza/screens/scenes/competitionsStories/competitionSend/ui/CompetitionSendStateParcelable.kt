/*
 * Serves as the screen's saved state: a parcelable singleton with no fields.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionSend.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object CompetitionSendStateParcelable : Parcelable
