/*
 * Field-less parcelable marker used as this screen's saved state; it carries no data.
 */
package ru.draroza.screens.scenes.appInviteStories.appInvite.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object AppInviteStateParcelable : Parcelable
