/*
 * Picks one of three noun forms from the last digits of a number, taking the forms from
 * WordDeclinations.
 */
package ru.draroza.screens.utils.wordDeclinations

sealed class WordDeclinationSelector {
    companion object {
        // Picks the Russian noun form that agrees with the given number.
        fun declineWord(number: Int, declensions: WordDeclinations): String {
            // Teens are checked first: 12 gives 12 % 100 = 12, so the plural form wins even though
            // 12 % 10 = 2.
            return when (number % 100) {
                in 11..19 -> declensions.genetivePlural
                else -> when (number % 10) {
                    1 -> declensions.singularNominative
                    2, 3, 4 -> declensions.genetiveSingular
                    else -> declensions.genetivePlural
                }
            }
        }
    }
}
