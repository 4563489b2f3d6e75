/*
 * Carries quiz answers as a map from an int key to a list of ints, typed as an ApiError subclass.
 */
package ru.draroza.data.models.events

import ru.draroza.data.models.errors.ApiError

data class QuizAnswersData(
    val answer: HashMap<Int, List<Int>>,
) : ApiError()
