/*
 * Enumerates the four sides TOP, LEFT, BOTTOM and RIGHT, plus ALL.
 */
package ru.draroza.screens.extensions

enum class Angle {
    TOP, LEFT, BOTTOM, RIGHT, ALL
}
