/*
 * Declares a QuestionData stream and the method that publishes updates to it.
 */
package ru.draroza.data.receivers.questions

import io.reactivex.Observable
import ru.draroza.data.models.events.QuestionData

interface QuestionsReceiver {

    var updatedTrigger: Observable<QuestionData>
    fun updateQuestion(question: QuestionData)

}
