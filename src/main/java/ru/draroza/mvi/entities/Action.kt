/*
 * Marker type for actions, with no members; other types use it as a generic bound.
 */
package ru.draroza.mvi.entities

interface Action
