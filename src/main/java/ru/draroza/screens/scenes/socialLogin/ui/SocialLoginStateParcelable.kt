/*
 * Parcelable object saved as the screen's arguments; it carries no fields.
 */
package ru.draroza.screens.scenes.socialLogin.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object SocialLoginStateParcelable : Parcelable
