/*
 * Two-value choice between a dark and a light look.
 */
package ru.draroza.screens.scenes.home.store.models

enum class ViewType {
    DARK, LIGHT
}
