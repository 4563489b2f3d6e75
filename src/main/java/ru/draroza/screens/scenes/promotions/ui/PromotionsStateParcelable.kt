/*
 * Stateless parcelable stored as fragment arguments; it carries no data.
 */
package ru.draroza.screens.scenes.promotions.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object PromotionsStateParcelable : Parcelable
