/*
 * Converts between state and its parcelable form; nothing is kept, so restoring always yields a
 * fresh default state.
 */
@file:JvmName("PromotionsStateParcelableKt")

package ru.draroza.screens.scenes.promotions.ui

import ru.draroza.screens.scenes.promotions.store.state.PromotionsState

fun PromotionsStateParcelable.toState(): PromotionsState =
    PromotionsState()

fun PromotionsState.toParcelable(): PromotionsStateParcelable =
    PromotionsStateParcelable
