/*
 * Empty parcelable object used as this screen's fragment state arguments.
 */
package ru.draroza.screens.scenes.profileStories.myActivity.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object MyActivityStateParcelable : Parcelable
