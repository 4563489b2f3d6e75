package ru.draroza.screens.scenes.home.store.models

/**
 * One image of an event card's header gallery.
 */
data class EventHeaderImageItem(val url: String)
