/*
 * All inputs the stories store can receive: setup, moving between stories, completion, content
 * loading results, closing and two taps.
 */
package ru.draroza.screens.scenes.stories.store.state

import ru.draroza.data.models.stories.StoryContent
import ru.draroza.mvi.entities.Action

sealed class StoriesAction : Action {
    data object Init : StoriesAction()

    data object Next : StoriesAction()

    data object Previous : StoriesAction()

    data object Complete : StoriesAction()

    /**
     * Selects a story by a plain Int index; no range check happens here.
     */
    data class CurrentStory(val index: Int) : StoriesAction()

    /**
     * Nested stages of fetching StoryContent; only Succeed carries the loaded data.
     */
    sealed class Content : StoriesAction() {
        data object Loading : Content()

        data object Failed : Content()

        data class Succeed(val content: StoryContent) : Content()
    }

    data object Close : StoriesAction()

    data object OnJumpClick : StoriesAction()

    data object OnRatesClick : StoriesAction()
}
