/*
 * updateQuestion passes each QuestionData straight to a PublishSubject, and subscribers of
 * updatedTrigger see only updates sent after they subscribed.
 */
package ru.draroza.data.receivers.questions

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.draroza.data.models.events.QuestionData

class QuestionsReceiverImpl : QuestionsReceiver {

    private val updatedSubject = PublishSubject.create<QuestionData>()
    override var updatedTrigger: Observable<QuestionData> =
        updatedSubject.cast(QuestionData::class.java)

    /**
     * Calls made from several threads at once are not serialized here.
     */
    override fun updateQuestion(question: QuestionData) = updatedSubject.onNext(question)
}
