/*
 * Target pixel lengths for the shorter side, passed to getBmpImage as its multiplier.
 */
package ru.draroza.screens.extensions

enum class BtmMultiplierType(val value: Int) {
    SMALL(value = 140),
    LARGE(value = 280)
}
