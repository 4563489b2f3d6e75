/*
 * Marker type for screen state, used only as a generic bound.
 */
package ru.draroza.mvi.entities

interface State
