/*
 * Actions the poll results store can receive: user intents such as Init, back and download clicks,
 * plus reports for three loads. Each load is its own sealed group of Loading, Succeed with its
 * payload, or Failed, so a `when` over one group covers every outcome of that load.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.store.state

import java.util.HashMap

import okhttp3.ResponseBody

import ru.draroza.data.models.events.Event
import ru.draroza.data.models.events.Poll
import ru.draroza.mvi.entities.Action

sealed class PollResultsAction : Action {

    sealed class EventProgress : PollResultsAction() {
        data class Succeed(
            val data: Event
        ) : EventProgress()

        data object Loading : EventProgress()

        data object Failed : EventProgress()
    }

    /**
     * CurrentPoll carries a Poll directly instead of going through a Loading/Succeed/Failed group.
     */
    data class CurrentPoll(val poll: Poll) : PollResultsAction()

    sealed class ResultsProgress : PollResultsAction() {
        /**
         * The loaded results come as a java.util.HashMap from Int keys to Int lists, which this
         * data class compares by content.
         */
        data class Succeed(
            val data: HashMap<Int, List<Int>>
        ) : ResultsProgress()

        data object Loading : ResultsProgress()

        data object Failed : ResultsProgress()
    }

    sealed class DocumentResultsProgress : PollResultsAction() {

        /**
         * An OkHttp ResponseBody is a stream that can be consumed only once.
         */
        data class Succeed(val data: ResponseBody) : DocumentResultsProgress()

        data object Loading: DocumentResultsProgress()

        data object Failed: DocumentResultsProgress()
    }

    data object Init : PollResultsAction()

    data object OnBackButtonClick : PollResultsAction()

    data object OnDownloadResultsButtonClick: PollResultsAction()
}
