/*
 * Stateless parcelable object passed as the auth screen's arguments; it carries no data.
 */
package ru.draroza.screens.scenes.auth.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object AuthStateParcelable : Parcelable
