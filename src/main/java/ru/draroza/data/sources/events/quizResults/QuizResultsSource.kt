/*
 * Declares the source type mapping an Int key to QuizAnswersData.
 */
package ru.draroza.data.sources.events.quizResults

import ru.draroza.data.models.events.QuizAnswersData
import ru.draroza.data.network.core.ReactiveSource

abstract class QuizResultsSource : ReactiveSource<QuizAnswersData, Int>()
