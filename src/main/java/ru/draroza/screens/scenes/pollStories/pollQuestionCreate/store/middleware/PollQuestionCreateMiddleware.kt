/*
 * Turns two of the question editor's user actions into side effects, each paired with the latest
 * state through withLatestFrom, so a click arriving before any state has been emitted is dropped.
 * A delete click either reports an error event or yields a DeleteOption action in the returned
 * stream. A create click builds QuestionData from the state, passes it to the receiver and then
 * navigates back, contributing no action.
 */
package ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom

import ru.draroza.data.models.events.QuestionData
import ru.draroza.data.models.events.QuestionType
import ru.draroza.data.receivers.questions.QuestionsReceiver
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachmentItem
import ru.draroza.screens.scenes.pollStories.pollCreate.store.models.PollOptionItem
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateAction
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateEvent
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateNavigation
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateState

class PollQuestionCreateMiddleware(private val receiver: QuestionsReceiver) :
    BaseMiddleware<PollQuestionCreateState, PollQuestionCreateAction, PollQuestionCreateEvent, PollQuestionCreateNavigation>() {

    override fun bind(
        states: Observable<PollQuestionCreateState>,
        actions: Observable<PollQuestionCreateAction>,
        events: Consumer<PollQuestionCreateEvent>,
        navigationCommands: Consumer<PollQuestionCreateNavigation>
    ): Observable<PollQuestionCreateAction> {
        return Observable.merge(
            actions
                .ofType(PollQuestionCreateAction.OnDeleteOptionClick::class.java)
                .withLatestFrom(states)
                .switchMap {
                    val(action, state) = it

                    // A question must keep at least two options
                    if(state.optionItems.size <= 2) {
                        // With exactly 2 entries the click only shows this error; with 3 it yields
                        // DeleteOption, leaving 2. The size counts every entry of optionItems,
                        // whatever its kind.
                        events.accept(PollQuestionCreateEvent.ShowOptionsQuantityError)
                        // Never emits or completes; switchMap disposes it when the next delete
                        // click arrives.
                        Observable.never()
                    }
                    else {
                        Observable.just(PollQuestionCreateAction.DeleteOption(action.option))
                    }
                },

            actions
                .ofType(PollQuestionCreateAction.OnCreateButtonClick::class.java)
                .withLatestFrom(states)
                .switchMap {
                    val(_, state) = it

                    // Only NewCard entries become answer options; other option item kinds are left
                    // out of the saved question.
                    val option = state.optionItems.filterIsInstance<PollOptionItem.NewCard>().map {item -> item.item}
                    val photos = state.attachmentsItems.filterIsInstance<AttachmentItem.Image>().map {item -> item.item}
                    // Attachments are split by kind; the image and document ids below come from
                    // these two lists.
                    val documents = state.attachmentsItems.filterIsInstance<AttachmentItem.Document>().map {item -> item.item}
                    val questionType = if(state.isMultiselect) QuestionType.MULTISELECT else QuestionType.SINGLE_SELECT


                    // docs and docList both take state.documents, while docIds is built from the
                    // Document attachments.
                    val result = QuestionData(
                        state.questionText,
                        questionType,
                        1,
                        option,
                        imageIds = photos.map {photo -> photo.id},
                        docIds = documents.map {document -> document.id},
                        imageList = photos,
                        docs = state.documents,
                        docList = state.documents
                    )

                    // Called synchronously inside switchMap, before navigation, so the data is
                    // handed over before the screen leaves.
                    receiver.updateQuestion(result)

                    navigationCommands.accept(PollQuestionCreateNavigation.Back)

                    // The create path yields no action; its effects happen only through the
                    // receiver and the navigation consumer.
                    Observable.never()
                }
        )
    }
}
