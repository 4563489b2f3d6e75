/*
 * Gives String.empty, the interned empty string shared by every call.
 */
package ru.draroza.screens.extensions

val String.Companion.empty: String
    get() {
        return String()
            .intern()
    }
