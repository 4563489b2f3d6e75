/*
 * Creates a StoriesRepositoryImpl by resolving the StoriesSource, the StoryContentSource and the
 * SchedulersProvider from the Koin Scope passed to invoke.
 */
package ru.draroza.data.repositories

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.repositories.stories.StoriesRepositoryImpl
import ru.draroza.data.sources.stories.storiesHeader.StoriesSource
import ru.draroza.data.sources.stories.storyContent.StoryContentSource
import ru.draroza.mvi.SchedulersProvider

class StoriesRepositoryFactory: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val storiesSource: StoriesSource = scope.get()
        val storyContentSource: StoryContentSource = scope.get()
        val schedulersProvider: SchedulersProvider = scope.get()
        // The arguments are positional and follow the constructor's parameter order; a new
        // repository is built on every call.
        return StoriesRepositoryImpl(
            storiesSource,
            storyContentSource,
            schedulersProvider
        )
    }
}
