/*
 * Empty parcelable singleton used as the screen argument; it carries no data.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionRequests.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object CompetitionRequestsStateParcelable : Parcelable
