/*
 * Marker type for events; isHoldable returns true unless an implementation overrides it.
 */
package ru.draroza.mvi.entities

interface Event {
    fun isHoldable() = true
}
