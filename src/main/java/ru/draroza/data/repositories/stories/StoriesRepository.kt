/*
 * Contract for loading the stories list and the content of a single story selected by a user's
 * integer id.
 */
package ru.draroza.data.repositories.stories

import io.reactivex.Observable
import ru.draroza.data.models.stories.Stories
import ru.draroza.data.models.stories.StoryContentResponse
import ru.draroza.data.network.core.ReactiveData

interface StoriesRepository {

    fun fetchStories(): Observable<ReactiveData<Stories>>
    fun fetchStory(userId: Int): Observable<ReactiveData<StoryContentResponse>>
}
