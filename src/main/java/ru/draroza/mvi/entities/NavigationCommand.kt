/*
 * Marker type for navigation commands, used only as a generic bound.
 */
package ru.draroza.mvi.entities

interface NavigationCommand
