/*
 * Holds the three noun forms that WordDeclinationSelector chooses between for a count.
 */
package ru.draroza.screens.utils.wordDeclinations

data class WordDeclinations(
    val singularNominative: String,
    val genetiveSingular: String,
    val genetivePlural: String,
)
