/*
 * Loads stories and story content from two sources, running the work on the ioScheduler and
 * delivering results on the uiScheduler without keeping any state.
 */
package ru.draroza.data.repositories.stories

import io.reactivex.Observable
import ru.draroza.data.models.stories.Stories
import ru.draroza.data.models.stories.StoryContentResponse
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.sources.stories.storiesHeader.StoriesSource
import ru.draroza.data.sources.stories.storyContent.StoryContentSource
import ru.draroza.mvi.SchedulersProvider

class StoriesRepositoryImpl(
    private val storiesSource: StoriesSource,
    private val storyContentSource: StoryContentSource,
    private val schedulersProvider: SchedulersProvider
) : StoriesRepository {

    override fun fetchStories(): Observable<ReactiveData<Stories>> {
        // The argument is the fully qualified class name of Stories, a constant, so every call
        // passes the source the same value.
        return storiesSource.observe(Stories::class.java.name)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    override fun fetchStory(userId: Int): Observable<ReactiveData<StoryContentResponse>> {
        // userId is forwarded to the source unchanged.
        return storyContentSource.observe(userId)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }
}
