/*
 * Formats with six decimals, then swaps a comma decimal separator for a dot.
 */
package ru.draroza.screens.extensions

fun Double.toCoordinatesFormat() = String.format("%.6f", this).replace(",", ".")
